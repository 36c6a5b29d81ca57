/*
 * Supplies a VrRepository by handing five dependencies to DataModule.provideVrRepository: the VR
 * API config, the VR ad service, an OptInRepository, a SchedulerProvider and a PreferencesHelper.
 * The constructor only stores the providers. get() reads every one of them, in that order, each
 * time it is called and keeps no result. The static provideVrRepository takes the values directly
 * and rejects a null from the module.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.OptInRepository;
import jp.co.syvovio.movieplayer.data.repository.VrRepository;
import jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig;
import jp.co.syvovio.movieplayer.data.source.vr.service.VrApiAdService;
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

/**
 * The factory holds no repository, only the five providers, so whether callers share one
 * VrRepository depends on how this factory is wrapped where it is used.
 */
public final class DataModule_ProvideVrRepositoryFactory implements Factory<VrRepository> {
  private final Provider<VrApiConfig> apiConfigProvider;

  private final Provider<VrApiAdService> apiAdServiceProvider;

  private final Provider<OptInRepository> optInRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public DataModule_ProvideVrRepositoryFactory(Provider<VrApiConfig> apiConfigProvider, Provider<VrApiAdService> apiAdServiceProvider, Provider<OptInRepository> optInRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<PreferencesHelper> preferencesProvider) {
    this.apiConfigProvider = apiConfigProvider;
    this.apiAdServiceProvider = apiAdServiceProvider;
    this.optInRepositoryProvider = optInRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VrRepository get() {
    // Each provider's get() runs here before the module is called, so an exception from any of
    // them stops the repository from being built.
    return provideVrRepository(apiConfigProvider.get(), apiAdServiceProvider.get(), optInRepositoryProvider.get(), schedulerProviderProvider.get(), preferencesProvider.get());
  }

  public static DataModule_ProvideVrRepositoryFactory create(Provider<VrApiConfig> apiConfigProvider, Provider<VrApiAdService> apiAdServiceProvider, Provider<OptInRepository> optInRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<PreferencesHelper> preferencesProvider) {
    return new DataModule_ProvideVrRepositoryFactory(apiConfigProvider, apiAdServiceProvider, optInRepositoryProvider, schedulerProviderProvider, preferencesProvider);
  }

  public static VrRepository provideVrRepository(VrApiConfig apiConfig, VrApiAdService apiAdService, OptInRepository optInRepository, SchedulerProvider schedulerProvider, PreferencesHelper preferences) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideVrRepository(apiConfig, apiAdService, optInRepository, schedulerProvider, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
