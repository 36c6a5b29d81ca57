/*
 * Maps UserHistoryFragment.class to a subcomponent Factory in the injector map, so when the
 * fragment asks to be injected the dispatcher builds a subcomponent with
 * UserHistoryFragmentModule's bindings and injects it.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.catalog.user.history.UserHistoryFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeUserHistoryFragmentInjector.UserHistoryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeUserHistoryFragmentInjector {
  private FragmentModule_ContributeUserHistoryFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(UserHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserHistoryFragmentSubcomponent.Factory builder);

  /**
   * The Factory takes the fragment instance itself, so UserHistoryFragmentModule's providers can
   * read values from that fragment.
   */
  @Subcomponent(modules = {FragmentModule.UserHistoryFragmentModule.class})
  public interface UserHistoryFragmentSubcomponent extends AndroidInjector<UserHistoryFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UserHistoryFragment> {}
  }
}
