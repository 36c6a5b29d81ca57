/*
 * Puts HomeFragment's subcomponent Factory into the class-keyed injector map, so injecting a
 * HomeFragment builds a subcomponent with HomeFragmentModule's bindings.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.catalog.home.HomeFragment;

@dagger.Module(subcomponents = FragmentModule_HomeFragmentInjector.HomeFragmentSubcomponent.class)
public abstract class FragmentModule_HomeFragmentInjector {
  private FragmentModule_HomeFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Factory builder);

  /**
   * Only the exact class HomeFragment is matched by this key.
   */
  @Subcomponent(modules = {FragmentModule.HomeFragmentModule.class})
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
