package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.other.OtherFragment;

/**
 * Registers injection for OtherFragment. Its subcomponent factory is added under OtherFragment's
 * class key, and the subcomponent installs FragmentModule.OtherFragmentModule.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeOtherFragmentInjector.OtherFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeOtherFragmentInjector {
  private FragmentModule_ContributeOtherFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(OtherFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OtherFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          FragmentModule.OtherFragmentModule.class
      }
  )
  public interface OtherFragmentSubcomponent extends AndroidInjector<OtherFragment> {
    // The Factory receives the OtherFragment being injected, which makes that instance available
    // as a binding inside the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtherFragment> {
    }
  }
}
