/*
 * Supplies the CatalogsRepository, built from a CatalogsApiService, a CatalogsPrefService, a Moshi
 * instance and a SchedulerProvider. Those four dependencies arrive as providers and are only
 * resolved when get() runs, so this factory can be created before any of them exist. get() reads
 * them in declared order and forwards them through provideCatalogsRepository to
 * DataModule.INSTANCE, whose result must not be null.
 */
package jp.co.syvovio.movieplayer.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService;
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideCatalogsRepositoryFactory implements Factory<CatalogsRepository> {
  private final Provider<CatalogsApiService> apiServiceProvider;

  private final Provider<CatalogsPrefService> prefServiceProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Holds a Provider<SchedulerProvider>, one level of indirection above the value the module
   * receives; get() unwraps it once per call.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public DataModule_ProvideCatalogsRepositoryFactory(Provider<CatalogsApiService> apiServiceProvider,
      Provider<CatalogsPrefService> prefServiceProvider, Provider<Moshi> moshiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.moshiProvider = moshiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CatalogsRepository get() {
    // Every call re-resolves all four providers and invokes the module again, so any
    // single-instance behaviour depends on how those providers and the module are scoped.
    return provideCatalogsRepository(apiServiceProvider.get(), prefServiceProvider.get(), moshiProvider.get(), schedulerProvider.get());
  }

  public static DataModule_ProvideCatalogsRepositoryFactory create(
      Provider<CatalogsApiService> apiServiceProvider,
      Provider<CatalogsPrefService> prefServiceProvider, Provider<Moshi> moshiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DataModule_ProvideCatalogsRepositoryFactory(apiServiceProvider, prefServiceProvider, moshiProvider, schedulerProvider);
  }

  public static CatalogsRepository provideCatalogsRepository(CatalogsApiService apiService,
      CatalogsPrefService prefService, Moshi moshi, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideCatalogsRepository(apiService, prefService, moshi, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
