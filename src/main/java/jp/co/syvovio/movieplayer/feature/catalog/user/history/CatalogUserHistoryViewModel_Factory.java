/*
 * Builds CatalogUserHistoryViewModel instances for Dagger. It keeps one provider per constructor
 * dependency, and on each get() it takes a catalogs repository, a user stats repository and a
 * scheduler provider from them and passes them to the view model's constructor. The static create
 * and newInstance methods let wiring code build the factory, or the view model itself, without
 * going through an instance.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.data.repository.UserStatsRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogUserHistoryViewModel_Factory implements Factory<CatalogUserHistoryViewModel> {
  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<UserStatsRepository> userStatsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  // Only stores the providers and calls none of them, so no dependency is resolved until get()
  // runs.
  public CatalogUserHistoryViewModel_Factory(
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<UserStatsRepository> userStatsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.userStatsRepositoryProvider = userStatsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  // Calls each provider once per invocation, in constructor-argument order. Whether view models
  // share a repository depends on how those providers are bound, not on this factory.
  @Override
  public CatalogUserHistoryViewModel get() {
    return newInstance(
        catalogsRepositoryProvider.get(), userStatsRepositoryProvider.get(), schedulerProvider.get());
  }

  public static CatalogUserHistoryViewModel_Factory create(
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<UserStatsRepository> userStatsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CatalogUserHistoryViewModel_Factory(
        catalogsRepositoryProvider, userStatsRepositoryProvider, schedulerProvider);
  }

  // A plain constructor call, kept static so callers that already hold the dependencies can skip
  // the providers.
  public static CatalogUserHistoryViewModel newInstance(
      CatalogsRepository catalogsRepository,
      UserStatsRepository userStatsRepository,
      SchedulerProvider schedulerProvider) {
    return new CatalogUserHistoryViewModel(catalogsRepository, userStatsRepository, schedulerProvider);
  }
}
