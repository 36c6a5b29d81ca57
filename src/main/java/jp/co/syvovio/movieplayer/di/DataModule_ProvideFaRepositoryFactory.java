/*
 * Supplies the FaRepository from a SchedulerProvider and an OptInRepository. get() resolves both
 * stored providers, scheduler first, and passes them through the static provideFaRepository to
 * DataModule.INSTANCE; a null result is rejected with a NullPointerException.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.OptInRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideFaRepositoryFactory implements Factory<FaRepository> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OptInRepository> optInRepositoryProvider;

  public DataModule_ProvideFaRepositoryFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<OptInRepository> optInRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.optInRepositoryProvider = optInRepositoryProvider;
  }

  @Override
  public FaRepository get() {
    // Each call repeats both provider lookups and the module call, so the factory itself keeps no
    // instance.
    return provideFaRepository(schedulerProvider.get(), optInRepositoryProvider.get());
  }

  public static DataModule_ProvideFaRepositoryFactory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OptInRepository> optInRepositoryProvider) {
    return new DataModule_ProvideFaRepositoryFactory(schedulerProvider, optInRepositoryProvider);
  }

  /**
   * Static entry that skips the providers, for callers that already hold both values; it still
   * applies the null check.
   */
  public static FaRepository provideFaRepository(SchedulerProvider schedulerProvider,
      OptInRepository optInRepository) {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideFaRepository(schedulerProvider, optInRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
