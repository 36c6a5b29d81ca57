/*
 * Supplies the PlaybackApiService from a PlaybackApiConfig and an OkHttpClient via
 * DataModule.INSTANCE.providePlaybackApiService. Both are resolved from stored providers on every
 * get(). PlaybackApiConfig is also one input of DataModule_ProvideHeaderInterceptorFactory.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.playback.config.PlaybackApiConfig;
import jp.co.syvovio.movieplayer.data.source.playback.service.PlaybackApiService;

import okhttp3.OkHttpClient;

public final class DataModule_ProvidePlaybackApiServiceFactory implements Factory<PlaybackApiService> {
  private final Provider<PlaybackApiConfig> configProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public DataModule_ProvidePlaybackApiServiceFactory(Provider<PlaybackApiConfig> configProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.configProvider = configProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public PlaybackApiService get() {
    // The config is resolved before the HTTP client, and neither value is cached by the factory.
    return providePlaybackApiService(configProvider.get(), httpClientProvider.get());
  }

  public static DataModule_ProvidePlaybackApiServiceFactory create(
      Provider<PlaybackApiConfig> configProvider, Provider<OkHttpClient> httpClientProvider) {
    return new DataModule_ProvidePlaybackApiServiceFactory(configProvider, httpClientProvider);
  }

  public static PlaybackApiService providePlaybackApiService(PlaybackApiConfig config,
      OkHttpClient httpClient) {
    // A null service from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.INSTANCE.providePlaybackApiService(config, httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
