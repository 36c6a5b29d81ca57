/*
 * Creates ProgramViewModel instances from six providers. Each get() call pulls one value from
 * every provider and passes them in constructor order to newInstance, which always builds a new
 * view model. Whether the repositories or scheduler are shared between view models depends on what
 * the providers return, not on this factory. The content id comes from a String binding, so each
 * view model receives whatever id that binding supplies when it is built.
 */
package jp.co.syvovio.movieplayer.feature.program;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.data.repository.FavoriteRepository;
import jp.co.syvovio.movieplayer.data.repository.MaintenanceRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class ProgramViewModel_Factory implements Factory<ProgramViewModel> {
  private final Provider<Context> appContextProvider;

  /**
   * The only String dependency, so it cannot be confused with another argument of the same type.
   */
  private final Provider<String> contentIdProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Despite its name, this holds a Provider that yields a SchedulerProvider, not the scheduler
   * provider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ProgramViewModel_Factory(Provider<Context> appContextProvider,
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
  public ProgramViewModel get() {
    // Values are resolved at call time rather than when the factory is made, so each view model
    // can get current values from its providers.
    return newInstance(appContextProvider.get(), contentIdProvider.get(), catalogsRepositoryProvider.get(), maintenanceRepositoryProvider.get(), favoriteRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get() is called.
   */
  public static ProgramViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<String> contentIdProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ProgramViewModel_Factory(appContextProvider, contentIdProvider, catalogsRepositoryProvider, maintenanceRepositoryProvider, favoriteRepositoryProvider, schedulerProvider);
  }

  /**
   * Builds a view model straight from ready values without going through providers.
   */
  public static ProgramViewModel newInstance(Context appContext, String contentId,
      CatalogsRepository catalogsRepository, MaintenanceRepository maintenanceRepository,
      FavoriteRepository favoriteRepository, SchedulerProvider schedulerProvider) {
    return new ProgramViewModel(appContext, contentId, catalogsRepository, maintenanceRepository, favoriteRepository, schedulerProvider);
  }
}
