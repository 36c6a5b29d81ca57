/*
 * Supplies a VrApiAdService built by DataModule from a VrApiConfig, an OkHttpClient and a
 * SchedulerProvider. get() reads the three providers on every call and forwards them to the static
 * provideVrApiAdService, which does the one real step: calling the module and refusing a null
 * result. create() and the constructor only store the providers, so nothing is built until get()
 * runs.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig;
import jp.co.syvovio.movieplayer.data.source.vr.service.VrApiAdService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideVrApiAdServiceFactory implements Factory<VrApiAdService> {
  private final Provider<VrApiConfig> configProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DataModule_ProvideVrApiAdServiceFactory(Provider<VrApiConfig> configProvider, Provider<OkHttpClient> httpClientProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.configProvider = configProvider;
    this.httpClientProvider = httpClientProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public VrApiAdService get() {
    // No instance is cached, so a second call asks each provider again.
    return provideVrApiAdService(configProvider.get(), httpClientProvider.get(), schedulerProviderProvider.get());
  }

  public static DataModule_ProvideVrApiAdServiceFactory create(Provider<VrApiConfig> configProvider, Provider<OkHttpClient> httpClientProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DataModule_ProvideVrApiAdServiceFactory(configProvider, httpClientProvider, schedulerProviderProvider);
  }

  public static VrApiAdService provideVrApiAdService(VrApiConfig config, OkHttpClient httpClient, SchedulerProvider schedulerProvider) {
    // A null service from the module ends here as a NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideVrApiAdService(config, httpClient, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
