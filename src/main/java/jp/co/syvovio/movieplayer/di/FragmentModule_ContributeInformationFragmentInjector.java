package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.information.NotificationFragment;

/**
 * Registers injection for NotificationFragment. The map key is NotificationFragment, and the
 * subcomponent it produces installs FragmentModule.InformationFragmentModule.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeInformationFragmentInjector.NotificationFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeInformationFragmentInjector {
  private FragmentModule_ContributeInformationFragmentInjector() {
  }

  /**
   * If this binding is removed, injecting a NotificationFragment finds no factory for its class
   * and fails at run time rather than at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          FragmentModule.InformationFragmentModule.class
      }
  )
  public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationFragment> {
    }
  }
}
