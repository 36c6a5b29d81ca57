/*
 * Assembles an AdApiService for Dagger from an AdApiConfig and an OkHttpClient. Each is read from
 * its own provider when get() runs and handed to DataModule.INSTANCE.provideAdApiService. The
 * static create() and provideAdApiService let a component either build the factory or call the
 * provision logic directly.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.ad.config.AdApiConfig;
import jp.co.syvovio.movieplayer.data.source.ad.service.AdApiService;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideAdApiServiceFactory implements Factory<AdApiService> {
  private final Provider<AdApiConfig> configProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public DataModule_ProvideAdApiServiceFactory(Provider<AdApiConfig> configProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.configProvider = configProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AdApiService get() {
    // The config is fetched before the HTTP client, matching the parameter order of
    // provideAdApiService.
    return provideAdApiService(configProvider.get(), httpClientProvider.get());
  }

  public static DataModule_ProvideAdApiServiceFactory create(
      Provider<AdApiConfig> configProvider, Provider<OkHttpClient> httpClientProvider) {
    return new DataModule_ProvideAdApiServiceFactory(configProvider, httpClientProvider);
  }

  public static AdApiService provideAdApiService(AdApiConfig config, OkHttpClient httpClient) {
    // A null service from the module throws NullPointerException here.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideAdApiService(config, httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
