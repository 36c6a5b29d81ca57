/*
 * Supplies the MaintenanceApiService from its MaintenanceApiConfig, an OkHttpClient and a Moshi
 * instance. It does this by handing them to DataModule.INSTANCE.provideMaintenanceApiService. The
 * three providers are stored at construction and asked again on each get(), so the factory itself
 * holds no service.
 */
package jp.co.syvovio.movieplayer.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.maintenance.config.MaintenanceApiConfig;
import jp.co.syvovio.movieplayer.data.source.maintenance.service.MaintenanceApiService;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideMaintenanceApiServiceFactory implements Factory<MaintenanceApiService> {
  private final Provider<MaintenanceApiConfig> configProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public DataModule_ProvideMaintenanceApiServiceFactory(Provider<MaintenanceApiConfig> configProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Moshi> moshiProvider) {
    this.configProvider = configProvider;
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MaintenanceApiService get() {
    // Java evaluates the arguments left to right, so the config is resolved before the HTTP client
    // and the Moshi instance.
    return provideMaintenanceApiService(configProvider.get(), httpClientProvider.get(), moshiProvider.get());
  }

  public static DataModule_ProvideMaintenanceApiServiceFactory create(
      Provider<MaintenanceApiConfig> configProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    return new DataModule_ProvideMaintenanceApiServiceFactory(configProvider, httpClientProvider, moshiProvider);
  }

  /**
   * Static form taking resolved values instead of providers. A null return from the module throws
   * NullPointerException with the message below rather than handing null to the caller.
   */
  public static MaintenanceApiService provideMaintenanceApiService(MaintenanceApiConfig config,
      OkHttpClient httpClient, Moshi moshi) {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideMaintenanceApiService(config, httpClient, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
