/*
 * Builds FavoriteViewModel instances for Dagger. It holds providers for a catalogs repository, a
 * favorite repository and a scheduler provider, and on each get() it resolves all three and hands
 * them to the view model's constructor. The static create and newInstance methods let wiring code
 * build the factory, or the view model itself, directly.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.data.repository.FavoriteRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  // Only stores the providers, so no dependency is resolved until get() is called.
  public FavoriteViewModel_Factory(
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  // Each call resolves all three providers again, in argument order. Whether instances are shared
  // depends on how those providers are bound.
  @Override
  public FavoriteViewModel get() {
    return newInstance(
        catalogsRepositoryProvider.get(), favoriteRepositoryProvider.get(), schedulerProvider.get());
  }

  public static FavoriteViewModel_Factory create(
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FavoriteViewModel_Factory(
        catalogsRepositoryProvider, favoriteRepositoryProvider, schedulerProvider);
  }

  // A static constructor call for callers that already hold the three dependencies.
  public static FavoriteViewModel newInstance(
      CatalogsRepository catalogsRepository,
      FavoriteRepository favoriteRepository,
      SchedulerProvider schedulerProvider) {
    return new FavoriteViewModel(catalogsRepository, favoriteRepository, schedulerProvider);
  }
}
