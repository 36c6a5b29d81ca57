/*
 * Wires SplashFragment into dispatch-based injection by mapping SplashFragment.class to its
 * subcomponent Factory; the subcomponent pulls in SplashFragmentModule.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.splash.SplashFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeSplashFragmentInjector.SplashFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSplashFragmentInjector {
  private FragmentModule_ContributeSplashFragmentInjector() {}

  /**
   * The class key must match the fragment's runtime class exactly, so a subclass of SplashFragment
   * would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {FragmentModule.SplashFragmentModule.class})
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SplashFragment> {}
  }
}
