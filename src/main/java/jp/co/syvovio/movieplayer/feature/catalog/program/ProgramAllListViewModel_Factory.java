/*
 * Builds ProgramAllListViewModel instances for Dagger. get() calls get() on the stored
 * CatalogsRepository and SchedulerProvider providers and passes the results to newInstance, which
 * invokes the view model's constructor. Each call to get() therefore returns a new view model.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class ProgramAllListViewModel_Factory implements Factory<ProgramAllListViewModel> {
  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only stores the providers; neither is asked for a value until get() is called.
   */
  public ProgramAllListViewModel_Factory(
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Resolves both dependencies at call time, repository first, then the scheduler provider.
   */
  @Override
  public ProgramAllListViewModel get() {
    return newInstance(catalogsRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static ProgramAllListViewModel_Factory create(
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ProgramAllListViewModel_Factory(catalogsRepositoryProvider, schedulerProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without providers.
   */
  public static ProgramAllListViewModel newInstance(
      CatalogsRepository catalogsRepository, SchedulerProvider schedulerProvider) {
    return new ProgramAllListViewModel(catalogsRepository, schedulerProvider);
  }
}
