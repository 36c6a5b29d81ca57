package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.main.MainFragment;

/**
 * Registers injection for MainFragment by keying its subcomponent factory by class; the
 * subcomponent installs FragmentModule.MainFragmentModule.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMainFragmentInjector {
  private FragmentModule_ContributeMainFragmentInjector() {
  }

  /**
   * The map value is the Factory, so no subcomponent exists until a MainFragment is actually
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          FragmentModule.MainFragmentModule.class
      }
  )
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFragment> {
    }
  }
}
