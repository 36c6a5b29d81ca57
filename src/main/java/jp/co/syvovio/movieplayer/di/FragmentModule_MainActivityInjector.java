/*
 * Maps MainActivity.class to a subcomponent Factory, so an injector dispatcher for activities can
 * build a subcomponent with MainActivityModule's bindings and inject the activity.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.host.MainActivity;

@dagger.Module(subcomponents = FragmentModule_MainActivityInjector.MainActivitySubcomponent.class)
public abstract class FragmentModule_MainActivityInjector {
  private FragmentModule_MainActivityInjector() {}

  /**
   * Keyed by an activity class, so only a dispatcher whose map holds activity entries will use
   * this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {FragmentModule.MainActivityModule.class})
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
