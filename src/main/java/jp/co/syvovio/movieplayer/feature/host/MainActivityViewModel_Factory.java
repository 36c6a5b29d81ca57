/*
 * Builds MainActivityViewModel instances from six injected providers. The constructor only stores
 * the providers, and get() asks each one for a value at call time, in the fixed order catalogs,
 * opt-in, VR, enquete, scheduler and preferences, then hands them to newInstance, which calls the
 * view model constructor. create is a static shortcut for the constructor. newInstance lets a
 * caller that already holds all six dependencies build the view model without providers.
 */
package jp.co.syvovio.movieplayer.feature.host;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository;
import jp.co.syvovio.movieplayer.data.repository.OptInRepository;
import jp.co.syvovio.movieplayer.data.repository.VrRepository;
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get() runs.
   */
  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<OptInRepository> optInRepositoryProvider;

  private final Provider<VrRepository> vrRepositoryProvider;

  private final Provider<EnqueteRepository> enqueteRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public MainActivityViewModel_Factory(
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<OptInRepository> optInRepositoryProvider,
      Provider<VrRepository> vrRepositoryProvider,
      Provider<EnqueteRepository> enqueteRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.optInRepositoryProvider = optInRepositoryProvider;
    this.vrRepositoryProvider = vrRepositoryProvider;
    this.enqueteRepositoryProvider = enqueteRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call asks every provider again and builds a new view model, so this factory caches
   * nothing. Whether the six dependencies are shared between view models depends only on how each
   * provider is scoped.
   */
  @Override
  public MainActivityViewModel get() {
    return newInstance(catalogsRepositoryProvider.get(), optInRepositoryProvider.get(), vrRepositoryProvider.get(), enqueteRepositoryProvider.get(), schedulerProvider.get(), preferencesProvider.get());
  }

  /**
   * Same as calling the constructor; the providers are stored, not resolved.
   */
  public static MainActivityViewModel_Factory create(
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<OptInRepository> optInRepositoryProvider,
      Provider<VrRepository> vrRepositoryProvider,
      Provider<EnqueteRepository> enqueteRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new MainActivityViewModel_Factory(catalogsRepositoryProvider, optInRepositoryProvider, vrRepositoryProvider, enqueteRepositoryProvider, schedulerProvider, preferencesProvider);
  }

  /**
   * The argument order must match the view model constructor. All six parameter types differ, so a
   * wrong order fails to compile rather than mixing dependencies.
   */
  public static MainActivityViewModel newInstance(CatalogsRepository catalogsRepository,
      OptInRepository optInRepository, VrRepository vrRepository,
      EnqueteRepository enqueteRepository, SchedulerProvider schedulerProvider,
      PreferencesHelper preferences) {
    return new MainActivityViewModel(catalogsRepository, optInRepository, vrRepository, enqueteRepository, schedulerProvider, preferences);
  }
}
