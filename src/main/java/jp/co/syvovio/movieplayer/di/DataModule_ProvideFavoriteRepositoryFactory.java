/*
 * Supplies the FavoriteRepository from a FavoriteService and a SchedulerProvider. The
 * FavoriteService arrives through dbServiceProvider and, together with the scheduler, is resolved
 * each time get() runs, then passed via provideFavoriteRepository to DataModule.INSTANCE.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FavoriteRepository;
import jp.co.syvovio.movieplayer.data.source.favorite.service.FavoriteService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideFavoriteRepositoryFactory implements Factory<FavoriteRepository> {
  /**
   * Although it is named dbServiceProvider, its type is Provider<FavoriteService>; the module
   * receives the resolved value as its dbService argument.
   */
  private final Provider<FavoriteService> dbServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DataModule_ProvideFavoriteRepositoryFactory(Provider<FavoriteService> dbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.dbServiceProvider = dbServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FavoriteRepository get() {
    return provideFavoriteRepository(dbServiceProvider.get(), schedulerProvider.get());
  }

  public static DataModule_ProvideFavoriteRepositoryFactory create(
      Provider<FavoriteService> dbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DataModule_ProvideFavoriteRepositoryFactory(dbServiceProvider, schedulerProvider);
  }

  public static FavoriteRepository provideFavoriteRepository(FavoriteService dbService,
      SchedulerProvider schedulerProvider) {
    // checkNotNull makes a null repository from the module fail here with a NullPointerException
    // and this message.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideFavoriteRepository(dbService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
