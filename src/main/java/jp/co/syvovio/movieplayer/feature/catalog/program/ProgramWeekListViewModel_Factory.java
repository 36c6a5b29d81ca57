/*
 * Builds ProgramWeekListViewModel instances from four providers. create() only stores the
 * providers, so nothing is resolved until get() runs. get() then pulls one value from each
 * provider and passes them, in constructor order, to newInstance, which calls the constructor.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgramWeekListViewModel_Factory implements Factory<ProgramWeekListViewModel> {
  private final Provider<Context> appContextProvider;

  // Supplies the day as a boxed Integer, but newInstance takes an int, so get() unboxes it and a
  // null from this provider would throw NullPointerException.
  private final Provider<Integer> dayProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  // An injection Provider that wraps a SchedulerProvider; get() unwraps it before construction.
  private final Provider<SchedulerProvider> schedulerProvider;

  public ProgramWeekListViewModel_Factory(Provider<Context> appContextProvider,
      Provider<Integer> dayProvider, Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.dayProvider = dayProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProgramWeekListViewModel get() {
    // Resolves the providers left to right on every call, and newInstance always calls the
    // constructor, so each call yields a new view model.
    return newInstance(appContextProvider.get(), dayProvider.get(), catalogsRepositoryProvider.get(), schedulerProvider.get());
  }

  public static ProgramWeekListViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<Integer> dayProvider, Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ProgramWeekListViewModel_Factory(appContextProvider, dayProvider, catalogsRepositoryProvider, schedulerProvider);
  }

  // Also usable without providers: newInstance(ctx, 3, repo, schedulers) builds a view model for
  // day 3 directly.
  public static ProgramWeekListViewModel newInstance(Context appContext, int day,
      CatalogsRepository catalogsRepository, SchedulerProvider schedulerProvider) {
    return new ProgramWeekListViewModel(appContext, day, catalogsRepository, schedulerProvider);
  }
}
