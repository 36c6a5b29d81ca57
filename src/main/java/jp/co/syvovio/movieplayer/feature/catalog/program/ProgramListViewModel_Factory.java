/*
 * Builds ProgramListViewModel instances for Dagger. get() resolves a CatalogsRepository and a
 * SchedulerProvider from the stored providers and passes them to newInstance, which calls the view
 * model's constructor, so each get() call yields a new view model.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class ProgramListViewModel_Factory implements Factory<ProgramListViewModel> {
  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores the providers only; resolution is deferred to get().
   */
  public ProgramListViewModel_Factory(Provider<CatalogsRepository> catalogsRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Repository is resolved before the scheduler provider on every call.
   */
  @Override
  public ProgramListViewModel get() {
    return newInstance(catalogsRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static ProgramListViewModel_Factory create(Provider<CatalogsRepository> catalogsRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new ProgramListViewModel_Factory(catalogsRepositoryProvider, schedulerProvider);
  }

  /**
   * For callers that already hold both dependencies and do not need providers.
   */
  public static ProgramListViewModel newInstance(CatalogsRepository catalogsRepository, SchedulerProvider schedulerProvider) {
    return new ProgramListViewModel(catalogsRepository, schedulerProvider);
  }
}
