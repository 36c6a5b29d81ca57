/*
 * Builds CatalogShowcaseViewModel instances from three providers: the showcase tab, the catalogs
 * repository and the scheduler provider. get() takes a value from each provider and passes all
 * three to newInstance, the only place here that calls the view model's constructor.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab;

public final class CatalogShowcaseViewModel_Factory implements Factory<CatalogShowcaseViewModel> {
  private final Provider<CatalogsTopicTab.Showcase> tabProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CatalogShowcaseViewModel_Factory(
      Provider<CatalogsTopicTab.Showcase> tabProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.tabProvider = tabProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CatalogShowcaseViewModel get() {
    // Each get() call creates a new view model, so keeping a single instance is up to the caller.
    return newInstance(
        tabProvider.get(), catalogsRepositoryProvider.get(), schedulerProvider.get());
  }

  public static CatalogShowcaseViewModel_Factory create(
      Provider<CatalogsTopicTab.Showcase> tabProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CatalogShowcaseViewModel_Factory(
        tabProvider, catalogsRepositoryProvider, schedulerProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller can build a view model without wrapping
   * its arguments in Provider.
   */
  public static CatalogShowcaseViewModel newInstance(
      CatalogsTopicTab.Showcase tab,
      CatalogsRepository catalogsRepository,
      SchedulerProvider schedulerProvider) {
    return new CatalogShowcaseViewModel(tab, catalogsRepository, schedulerProvider);
  }
}
