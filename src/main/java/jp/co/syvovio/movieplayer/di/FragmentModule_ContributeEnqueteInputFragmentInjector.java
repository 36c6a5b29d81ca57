/*
 * Registers injection for EnqueteInputFragment. Its subcomponent factory is keyed by the fragment
 * class, and each subcomponent it builds installs FragmentModule.EnqueteInputFragmentModule.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeEnqueteInputFragmentInjector.EnqueteInputFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeEnqueteInputFragmentInjector {
  /**
   * The class has only abstract members and a private constructor, so it serves purely as
   * configuration.
   */
  private FragmentModule_ContributeEnqueteInputFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(EnqueteInputFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnqueteInputFragmentSubcomponent.Factory builder);

  /**
   * Each call through the Factory makes a new subcomponent, so the objects it builds are tied to
   * that one fragment instance.
   */
  @Subcomponent(
      modules = {
          FragmentModule.EnqueteInputFragmentModule.class
      }
  )
  public interface EnqueteInputFragmentSubcomponent extends AndroidInjector<EnqueteInputFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnqueteInputFragment> {
    }
  }
}
