/*
 * Dagger factory for SplashViewModel that keeps one provider per constructor dependency and
 * resolves none of them until get() runs. At that point it pulls one value from each of the seven
 * providers and passes them to newInstance, which calls the constructor. The static create()
 * builds the factory from the same providers. Code that already holds the dependencies can call
 * newInstance itself and skip the providers.
 */
package jp.co.syvovio.movieplayer.feature.splash;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository;
import jp.co.syvovio.movieplayer.data.repository.MaintenanceRepository;
import jp.co.syvovio.movieplayer.data.repository.OptInRepository;
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

/**
 * Creates a new SplashViewModel on every get() and caches nothing.
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Providers are stored unresolved, so each dependency is looked up only when get() builds a
   * ViewModel; whatever scoping a provider carries decides whether ViewModels share that
   * dependency.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<OptInRepository> optInRepositoryProvider;

  private final Provider<EnqueteRepository> enqueteRepositoryProvider;

  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public SplashViewModel_Factory(Provider<Context> appContextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<OptInRepository> optInRepositoryProvider,
      Provider<EnqueteRepository> enqueteRepositoryProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.optInRepositoryProvider = optInRepositoryProvider;
    this.enqueteRepositoryProvider = enqueteRepositoryProvider;
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SplashViewModel get() {
    // Every call asks all seven providers again, in constructor-parameter order; if one provider
    // throws, the constructor never runs.
    return newInstance(appContextProvider.get(), catalogsRepositoryProvider.get(), optInRepositoryProvider.get(), enqueteRepositoryProvider.get(), maintenanceRepositoryProvider.get(), schedulerProvider.get(), preferencesProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<OptInRepository> optInRepositoryProvider,
      Provider<EnqueteRepository> enqueteRepositoryProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    // Does no more than the constructor; the returned factory still holds only providers, with
    // nothing resolved until get().
    return new SplashViewModel_Factory(appContextProvider, catalogsRepositoryProvider, optInRepositoryProvider, enqueteRepositoryProvider, maintenanceRepositoryProvider, schedulerProvider, preferencesProvider);
  }

  /**
   * Builds the ViewModel without providers. The argument order must match the injected
   * SplashViewModel constructor.
   */
  public static SplashViewModel newInstance(Context appContext,
      CatalogsRepository catalogsRepository, OptInRepository optInRepository,
      EnqueteRepository enqueteRepository, MaintenanceRepository maintenanceRepository,
      SchedulerProvider schedulerProvider, PreferencesHelper preferences) {
    return new SplashViewModel(appContext, catalogsRepository, optInRepository, enqueteRepository, maintenanceRepository, schedulerProvider, preferences);
  }
}
