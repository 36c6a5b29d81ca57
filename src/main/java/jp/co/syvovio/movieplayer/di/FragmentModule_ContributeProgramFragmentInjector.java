package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.program.ProgramFragment;

/**
 * Registers injection for ProgramFragment. A class-keyed subcomponent factory is bound for it, and
 * the subcomponent installs FragmentModule.ProgramFragmentModule.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeProgramFragmentInjector.ProgramFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeProgramFragmentInjector {
  private FragmentModule_ContributeProgramFragmentInjector() {
  }

  /**
   * This entry joins the same map as the other fragment injectors, and a fragment is matched by
   * its exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(ProgramFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProgramFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          FragmentModule.ProgramFragmentModule.class
      }
  )
  public interface ProgramFragmentSubcomponent extends AndroidInjector<ProgramFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProgramFragment> {
    }
  }
}
