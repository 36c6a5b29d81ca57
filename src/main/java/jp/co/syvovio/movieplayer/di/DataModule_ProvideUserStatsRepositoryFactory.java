/*
 * Builds a UserStatsRepository from a UserStatsService and a SchedulerProvider, both resolved on
 * each get and handed to DataModule.provideUserStatsRepository. The service is the one built from
 * the application context by UserStatsServiceFactory.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.UserStatsRepository;
import jp.co.syvovio.movieplayer.data.source.userstats.service.UserStatsService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideUserStatsRepositoryFactory implements Factory<UserStatsRepository> {
  /**
   * Supplies the UserStatsService that the module method receives as dbService.
   */
  private final Provider<UserStatsService> dbServiceProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DataModule_ProvideUserStatsRepositoryFactory(Provider<UserStatsService> dbServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.dbServiceProvider = dbServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public UserStatsRepository get() {
    // Service first and scheduler second, matching the order of the module method's parameters.
    return provideUserStatsRepository(dbServiceProvider.get(), schedulerProviderProvider.get());
  }

  public static DataModule_ProvideUserStatsRepositoryFactory create(Provider<UserStatsService> dbServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DataModule_ProvideUserStatsRepositoryFactory(dbServiceProvider, schedulerProviderProvider);
  }

  public static UserStatsRepository provideUserStatsRepository(UserStatsService dbService, SchedulerProvider schedulerProvider) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideUserStatsRepository(dbService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
