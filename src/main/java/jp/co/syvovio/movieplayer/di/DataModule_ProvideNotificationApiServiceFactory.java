/*
 * Supplies the NotificationApiService from a NotificationApiConfig, an OkHttpClient and a Moshi
 * instance. It does this through DataModule.INSTANCE.provideNotificationApiService. Dependencies
 * are resolved afresh from the stored providers on every get(), and a null service triggers a
 * NullPointerException.
 */
package jp.co.syvovio.movieplayer.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.information.config.NotificationApiConfig;
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationApiService;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideNotificationApiServiceFactory implements Factory<NotificationApiService> {
  private final Provider<NotificationApiConfig> configProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public DataModule_ProvideNotificationApiServiceFactory(
      Provider<NotificationApiConfig> configProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.configProvider = configProvider;
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public NotificationApiService get() {
    // Arguments resolve left to right: config, then HTTP client, then Moshi. Nothing is cached
    // between calls.
    return provideNotificationApiService(configProvider.get(), httpClientProvider.get(), moshiProvider.get());
  }

  public static DataModule_ProvideNotificationApiServiceFactory create(
      Provider<NotificationApiConfig> configProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    return new DataModule_ProvideNotificationApiServiceFactory(configProvider, httpClientProvider, moshiProvider);
  }

  /**
   * Static path for callers with resolved values. The constructor and create() only store
   * providers and never call this until get().
   */
  public static NotificationApiService provideNotificationApiService(NotificationApiConfig config,
      OkHttpClient httpClient, Moshi moshi) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideNotificationApiService(config, httpClient, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
