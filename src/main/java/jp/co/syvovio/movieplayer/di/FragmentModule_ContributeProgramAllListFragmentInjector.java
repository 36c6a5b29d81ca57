package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramAllListFragment;

/**
 * Registers injection for ProgramAllListFragment. Its subcomponent factory is bound into the
 * class-keyed injector map, and each subcomponent created from it installs
 * FragmentModule.ProgramAllListFragmentModule.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeProgramAllListFragmentInjector.ProgramAllListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeProgramAllListFragmentInjector {
  private FragmentModule_ContributeProgramAllListFragmentInjector() {
  }

  /**
   * The ClassKey, the AndroidInjector type argument and the Factory's type argument all name
   * ProgramAllListFragment, and changing one without the others breaks the lookup or the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ProgramAllListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProgramAllListFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          FragmentModule.ProgramAllListFragmentModule.class
      }
  )
  public interface ProgramAllListFragmentSubcomponent extends AndroidInjector<ProgramAllListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProgramAllListFragment> {
    }
  }
}
