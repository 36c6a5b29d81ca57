/*
 * Builds EpisodeDetailViewModel objects for Dagger from six providers: the application Context, a
 * content ID String, three repositories and a scheduler provider. The constructor and create only
 * store the providers. get resolves all six at call time and passes them to newInstance in this
 * order, and newInstance calls the view model constructor. newInstance can also be called directly
 * with ready values, bypassing the providers.
 */
package jp.co.syvovio.movieplayer.feature.detail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.data.repository.FavoriteRepository;
import jp.co.syvovio.movieplayer.data.repository.MaintenanceRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class EpisodeDetailViewModel_Factory implements Factory<EpisodeDetailViewModel> {
  private final Provider<Context> appContextProvider;

  /**
   * Read again on every get, so each new view model receives whatever content ID the String
   * binding yields when it is built.
   */
  private final Provider<String> contentIdProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Holds a Provider of SchedulerProvider, and get unwraps it once per view model.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public EpisodeDetailViewModel_Factory(Provider<Context> appContextProvider,
      Provider<String> contentIdProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.contentIdProvider = contentIdProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EpisodeDetailViewModel get() {
    // Resolves the providers left to right and builds a new view model on every call. This factory
    // keeps no cached instance.
    return newInstance(appContextProvider.get(), contentIdProvider.get(), catalogsRepositoryProvider.get(), maintenanceRepositoryProvider.get(), favoriteRepositoryProvider.get(), schedulerProvider.get());
  }

  public static EpisodeDetailViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<String> contentIdProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Returns a new factory each time, unlike the shared view model's factory, because it has to
    // hold the given providers.
    return new EpisodeDetailViewModel_Factory(appContextProvider, contentIdProvider, catalogsRepositoryProvider, maintenanceRepositoryProvider, favoriteRepositoryProvider, schedulerProvider);
  }

  public static EpisodeDetailViewModel newInstance(Context appContext, String contentId,
      CatalogsRepository catalogsRepository, MaintenanceRepository maintenanceRepository,
      FavoriteRepository favoriteRepository, SchedulerProvider schedulerProvider) {
    // The argument order must match the EpisodeDetailViewModel constructor: context, content ID,
    // catalogs, maintenance, favorites, scheduler.
    return new EpisodeDetailViewModel(appContext, contentId, catalogsRepository, maintenanceRepository, favoriteRepository, schedulerProvider);
  }
}
