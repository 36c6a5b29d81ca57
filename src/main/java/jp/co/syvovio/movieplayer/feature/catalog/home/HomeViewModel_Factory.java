/*
 * Supplies HomeViewModel instances to Dagger from three providers: a catalogs repository, a
 * scheduler provider and preferences. get() reads each provider and passes the values to
 * newInstance, which calls the constructor. Every get() call therefore builds a new view model.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public HomeViewModel_Factory(Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(catalogsRepositoryProvider.get(), schedulerProvider.get(), preferencesProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new HomeViewModel_Factory(catalogsRepositoryProvider, schedulerProvider, preferencesProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers. The
   * arguments go to the constructor in the same order they are received.
   */
  public static HomeViewModel newInstance(CatalogsRepository catalogsRepository,
      SchedulerProvider schedulerProvider, PreferencesHelper preferences) {
    return new HomeViewModel(catalogsRepository, schedulerProvider, preferences);
  }
}
