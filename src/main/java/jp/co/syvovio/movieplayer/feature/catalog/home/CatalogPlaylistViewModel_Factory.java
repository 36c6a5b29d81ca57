/*
 * Creates CatalogPlaylistViewModel instances from three providers: the playlist tab, the catalogs
 * repository and the scheduler provider. get resolves all three on every call and passes them to
 * newInstance, so each call yields a new view model.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab;

public final class CatalogPlaylistViewModel_Factory implements Factory<CatalogPlaylistViewModel> {
  private final Provider<CatalogsTopicTab.Playlist> tabProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CatalogPlaylistViewModel_Factory(Provider<CatalogsTopicTab.Playlist> tabProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.tabProvider = tabProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CatalogPlaylistViewModel get() {
    // Resolves the providers in constructor order: tab, then repository, then scheduler.
    return newInstance(tabProvider.get(), catalogsRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor with these providers.
   */
  public static CatalogPlaylistViewModel_Factory create(
      Provider<CatalogsTopicTab.Playlist> tabProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CatalogPlaylistViewModel_Factory(tabProvider, catalogsRepositoryProvider, schedulerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three values, and adds no
   * checks of its own.
   */
  public static CatalogPlaylistViewModel newInstance(CatalogsTopicTab.Playlist tab,
      CatalogsRepository catalogsRepository, SchedulerProvider schedulerProvider) {
    return new CatalogPlaylistViewModel(tab, catalogsRepository, schedulerProvider);
  }
}
