/*
 * Registers injection for EnqueteEditFragment by binding its subcomponent factory into the
 * class-keyed injector map. The resulting subcomponent carries
 * FragmentModule.EnqueteEditFragmentModule.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeEnqueteEditFragmentInjector.EnqueteEditFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeEnqueteEditFragmentInjector {
  private FragmentModule_ContributeEnqueteEditFragmentInjector() {
  }

  /**
   * Duplicate keys in this map fail the graph build, so each fragment class can be contributed
   * only once across all such modules.
   */
  @Binds
  @IntoMap
  @ClassKey(EnqueteEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnqueteEditFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          FragmentModule.EnqueteEditFragmentModule.class
      }
  )
  public interface EnqueteEditFragmentSubcomponent extends AndroidInjector<EnqueteEditFragment> {
    // Creating through this Factory binds the given fragment into the new subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnqueteEditFragment> {
    }
  }
}
