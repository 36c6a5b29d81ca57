/*
 * Produces the MaintenanceRepository from the maintenance API service and a SchedulerProvider via
 * DataModule.INSTANCE.provideMaintenanceRepository. Both inputs come from providers held since
 * construction and are looked up anew on each get().
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.MaintenanceRepository;
import jp.co.syvovio.movieplayer.data.source.maintenance.service.MaintenanceApiService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideMaintenanceRepositoryFactory implements Factory<MaintenanceRepository> {
  private final Provider<MaintenanceApiService> apiServiceProvider;

  /**
   * This field is a provider of SchedulerProvider. The static provideMaintenanceRepository has a
   * parameter with the same name that is the resolved SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public DataModule_ProvideMaintenanceRepositoryFactory(
      Provider<MaintenanceApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MaintenanceRepository get() {
    return provideMaintenanceRepository(apiServiceProvider.get(), schedulerProvider.get());
  }

  public static DataModule_ProvideMaintenanceRepositoryFactory create(
      Provider<MaintenanceApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DataModule_ProvideMaintenanceRepositoryFactory(apiServiceProvider, schedulerProvider);
  }

  public static MaintenanceRepository provideMaintenanceRepository(
      MaintenanceApiService apiService, SchedulerProvider schedulerProvider) {
    // A null repository from the module throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideMaintenanceRepository(apiService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
