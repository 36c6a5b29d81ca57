/*
 * Creates RankingViewModel instances from a catalogs repository and a scheduler provider. create()
 * only stores the providers; get() resolves both on every call and passes the results to
 * newInstance, which always calls the constructor, so each get() returns a new view model.
 */
package jp.co.syvovio.movieplayer.feature.catalog.ranking;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RankingViewModel_Factory implements Factory<RankingViewModel> {
  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  // An injection Provider that wraps a SchedulerProvider, despite the field name; get() unwraps
  // it.
  private final Provider<SchedulerProvider> schedulerProvider;

  public RankingViewModel_Factory(Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RankingViewModel get() {
    // Resolved in constructor argument order: repository first, then the scheduler provider.
    return newInstance(catalogsRepositoryProvider.get(), schedulerProvider.get());
  }

  public static RankingViewModel_Factory create(
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RankingViewModel_Factory(catalogsRepositoryProvider, schedulerProvider);
  }

  public static RankingViewModel newInstance(CatalogsRepository catalogsRepository,
      SchedulerProvider schedulerProvider) {
    return new RankingViewModel(catalogsRepository, schedulerProvider);
  }
}
