/*
 * Supplies the EnqueteRepository from four dependencies: the EnqueteApiService, the
 * EnquetePrefService, an OptInRepository and a SchedulerProvider. The constructor and create()
 * only capture providers, so none of these is built when the factory is made. On get(), each
 * provider is resolved in declared order, and the results pass through provideEnqueteRepository to
 * DataModule.INSTANCE, whose result is null-checked.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository;
import jp.co.syvovio.movieplayer.data.repository.OptInRepository;
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiService;
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnquetePrefService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideEnqueteRepositoryFactory implements Factory<EnqueteRepository> {
  private final Provider<EnqueteApiService> apiServiceProvider;

  private final Provider<EnquetePrefService> prefServiceProvider;

  /**
   * OptInRepository is also an input of the FaRepository factory, so both receive whatever
   * instance this provider yields.
   */
  private final Provider<OptInRepository> optInRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DataModule_ProvideEnqueteRepositoryFactory(
      Provider<EnqueteApiService> apiServiceProvider,
      Provider<EnquetePrefService> prefServiceProvider,
      Provider<OptInRepository> optInRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.optInRepositoryProvider = optInRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EnqueteRepository get() {
    // No caching happens here: every call resolves the four providers again and calls the module,
    // returning whatever object it builds.
    return provideEnqueteRepository(apiServiceProvider.get(), prefServiceProvider.get(), optInRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DataModule_ProvideEnqueteRepositoryFactory create(
      Provider<EnqueteApiService> apiServiceProvider,
      Provider<EnquetePrefService> prefServiceProvider,
      Provider<OptInRepository> optInRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DataModule_ProvideEnqueteRepositoryFactory(apiServiceProvider, prefServiceProvider, optInRepositoryProvider, schedulerProvider);
  }

  public static EnqueteRepository provideEnqueteRepository(EnqueteApiService apiService,
      EnquetePrefService prefService, OptInRepository optInRepository,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideEnqueteRepository(apiService, prefService, optInRepository, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
