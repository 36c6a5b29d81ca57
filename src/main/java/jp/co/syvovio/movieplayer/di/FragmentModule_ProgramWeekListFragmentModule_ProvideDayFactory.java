/*
 * Supplies an Integer day for ProgramWeekListFragment's bindings by fetching the fragment from
 * fragmentProvider and passing it to ProgramWeekListFragmentModule's provideDay.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramWeekListFragment;

public final class FragmentModule_ProgramWeekListFragmentModule_ProvideDayFactory implements Factory<Integer> {
  private final Provider<ProgramWeekListFragment> fragmentProvider;

  public FragmentModule_ProgramWeekListFragmentModule_ProvideDayFactory(
      Provider<ProgramWeekListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    return provideDay(fragmentProvider.get());
  }

  public static FragmentModule_ProgramWeekListFragmentModule_ProvideDayFactory create(
      Provider<ProgramWeekListFragment> fragmentProvider) {
    return new FragmentModule_ProgramWeekListFragmentModule_ProvideDayFactory(fragmentProvider);
  }

  /**
   * Returns a primitive int, so no null check is needed; get() boxes it to fit Factory<Integer>.
   */
  public static int provideDay(ProgramWeekListFragment fragment) {
    return FragmentModule.ProgramWeekListFragmentModule.INSTANCE.provideDay(fragment);
  }
}
