/*
 * Supplies CatalogSearchQueryViewModel instances with the search tab, the catalogs repository and
 * the scheduler provider. It has the same shape as the playlist view model factory and differs
 * only in the tab type, CatalogsTopicTab.Search instead of Playlist. get calls every provider
 * again on each call, so each call builds a new view model.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab;

public final class CatalogSearchQueryViewModel_Factory implements Factory<CatalogSearchQueryViewModel> {
  /**
   * Supplies the search tab the view model receives, the same type that
   * CatalogSearchQueryFragmentArgs carries.
   */
  private final Provider<CatalogsTopicTab.Search> tabProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CatalogSearchQueryViewModel_Factory(Provider<CatalogsTopicTab.Search> tabProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.tabProvider = tabProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CatalogSearchQueryViewModel get() {
    // Resolves the providers in constructor order: tab, then repository, then scheduler.
    return newInstance(tabProvider.get(), catalogsRepositoryProvider.get(), schedulerProvider.get());
  }

  public static CatalogSearchQueryViewModel_Factory create(
      Provider<CatalogsTopicTab.Search> tabProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Static entry point with the same effect as calling the constructor.
    return new CatalogSearchQueryViewModel_Factory(tabProvider, catalogsRepositoryProvider, schedulerProvider);
  }

  public static CatalogSearchQueryViewModel newInstance(CatalogsTopicTab.Search tab,
      CatalogsRepository catalogsRepository, SchedulerProvider schedulerProvider) {
    // Skips the providers, for callers that already hold the values, and adds no checks of its
    // own.
    return new CatalogSearchQueryViewModel(tab, catalogsRepository, schedulerProvider);
  }
}
