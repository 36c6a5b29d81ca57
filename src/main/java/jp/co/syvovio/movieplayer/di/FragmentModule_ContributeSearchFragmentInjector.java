/*
 * Makes SearchFragment injectable: binding its subcomponent Factory under SearchFragment.class
 * lets the injector dispatcher find it at runtime, and the subcomponent adds SearchFragmentModule
 * to the parent's bindings.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSearchFragmentInjector {
  private FragmentModule_ContributeSearchFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchFragmentSubcomponent.Factory builder);

  /**
   * Each inject call creates a fresh subcomponent from the Factory, so anything scoped to it lives
   * with that one fragment instance.
   */
  @Subcomponent(modules = {FragmentModule.SearchFragmentModule.class})
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SearchFragment> {}
  }
}
