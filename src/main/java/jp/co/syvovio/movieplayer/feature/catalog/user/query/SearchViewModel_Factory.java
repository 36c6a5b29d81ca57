/*
 * Builds SearchViewModel objects from four dependencies: an application Context,
 * CatalogsRepository, SearchRepository and SchedulerProvider. The factory keeps providers rather
 * than values, so each get call resolves all four at that moment and passes them to newInstance,
 * which calls the constructor directly.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.query;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.data.repository.SearchRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SearchViewModel_Factory(Provider<Context> appContextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns a new SearchViewModel on every call. The providers are read in argument order, so one
   * that throws stops the later ones from being asked.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(appContextProvider.get(), catalogsRepositoryProvider.get(), searchRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static SearchViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SearchViewModel_Factory(appContextProvider, catalogsRepositoryProvider, searchRepositoryProvider, schedulerProvider);
  }

  /**
   * Builds one view model from values already in hand, without going through any provider.
   */
  public static SearchViewModel newInstance(Context appContext,
      CatalogsRepository catalogsRepository, SearchRepository searchRepository,
      SchedulerProvider schedulerProvider) {
    return new SearchViewModel(appContext, catalogsRepository, searchRepository, schedulerProvider);
  }
}
