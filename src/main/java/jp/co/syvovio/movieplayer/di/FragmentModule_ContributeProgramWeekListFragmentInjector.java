/*
 * Registers a Dagger subcomponent for ProgramWeekListFragment: the Factory below is put into a map
 * keyed by ProgramWeekListFragment.class. An AndroidInjector dispatcher picks the Factory from
 * that map, builds the subcomponent and injects the fragment using ProgramWeekListFragmentModule's
 * bindings.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramWeekListFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeProgramWeekListFragmentInjector.ProgramWeekListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeProgramWeekListFragmentInjector {
  private FragmentModule_ContributeProgramWeekListFragmentInjector() {}

  /**
   * A second binding with the same class key anywhere in the graph would make Dagger reject the
   * map, so each target class gets exactly one such entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ProgramWeekListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProgramWeekListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {FragmentModule.ProgramWeekListFragmentModule.class})
  public interface ProgramWeekListFragmentSubcomponent extends AndroidInjector<ProgramWeekListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ProgramWeekListFragment> {}
  }
}
