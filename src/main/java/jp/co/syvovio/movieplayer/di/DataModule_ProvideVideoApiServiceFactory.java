/*
 * Builds a VideoApiService from a VideoApiConfig and an OkHttpClient, through
 * DataModule.provideVideoApiService. The config is the singleton that ConfigModule builds, whose
 * base URL has already gone through backend, so the service sees any host the system property set.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.video.config.VideoApiConfig;
import jp.co.syvovio.movieplayer.data.source.video.service.VideoApiService;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideVideoApiServiceFactory implements Factory<VideoApiService> {
  private final Provider<VideoApiConfig> configProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public DataModule_ProvideVideoApiServiceFactory(Provider<VideoApiConfig> configProvider, Provider<OkHttpClient> httpClientProvider) {
    this.configProvider = configProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public VideoApiService get() {
    // Config first and client second, each resolved on this call in the order the module method
    // takes them.
    return provideVideoApiService(configProvider.get(), httpClientProvider.get());
  }

  public static DataModule_ProvideVideoApiServiceFactory create(Provider<VideoApiConfig> configProvider, Provider<OkHttpClient> httpClientProvider) {
    return new DataModule_ProvideVideoApiServiceFactory(configProvider, httpClientProvider);
  }

  public static VideoApiService provideVideoApiService(VideoApiConfig config, OkHttpClient httpClient) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideVideoApiService(config, httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
