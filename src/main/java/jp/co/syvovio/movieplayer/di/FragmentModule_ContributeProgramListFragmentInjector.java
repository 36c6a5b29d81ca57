package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramListFragment;

/**
 * Registers injection for ProgramListFragment by placing its subcomponent factory in the
 * class-keyed injector map. The subcomponent installs FragmentModule.ProgramListFragmentModule.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeProgramListFragmentInjector.ProgramListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeProgramListFragmentInjector {
  private FragmentModule_ContributeProgramListFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProgramListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProgramListFragmentSubcomponent.Factory builder);

  /**
   * Only the modules listed here are added for this fragment; other bindings come from the graph
   * that owns this subcomponent.
   */
  @Subcomponent(
      modules = {
          FragmentModule.ProgramListFragmentModule.class
      }
  )
  public interface ProgramListFragmentSubcomponent extends AndroidInjector<ProgramListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProgramListFragment> {
    }
  }
}
