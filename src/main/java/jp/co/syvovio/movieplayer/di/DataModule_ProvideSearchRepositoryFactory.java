/*
 * Builds a SearchRepository from a SearchService and a SchedulerProvider. Both are fetched from
 * their providers on each get and passed to DataModule.provideSearchRepository, whose result must
 * not be null.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.SearchRepository;
import jp.co.syvovio.movieplayer.data.source.userquery.service.SearchService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  /**
   * Supplies the SearchService that the module method receives as dbService.
   */
  private final Provider<SearchService> dbServiceProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DataModule_ProvideSearchRepositoryFactory(Provider<SearchService> dbServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.dbServiceProvider = dbServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public SearchRepository get() {
    // Service first and scheduler second, matching the order of the module method's parameters.
    return provideSearchRepository(dbServiceProvider.get(), schedulerProviderProvider.get());
  }

  /**
   * Each call wraps the given providers in a new factory.
   */
  public static DataModule_ProvideSearchRepositoryFactory create(Provider<SearchService> dbServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DataModule_ProvideSearchRepositoryFactory(dbServiceProvider, schedulerProviderProvider);
  }

  public static SearchRepository provideSearchRepository(SearchService dbService, SchedulerProvider schedulerProvider) {
    // A null result throws NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideSearchRepository(dbService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
