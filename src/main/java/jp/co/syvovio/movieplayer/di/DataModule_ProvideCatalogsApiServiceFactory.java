/*
 * Builds a CatalogsApiService from four inputs: a CatalogsApiConfig, an OkHttpClient, a Moshi
 * instance and a debuggable flag. The constructor only stores the four providers, and nothing is
 * resolved until get() runs. get() reads each provider in turn and passes the values to the static
 * provideCatalogsApiService. That method forwards to DataModule.INSTANCE and rejects a null
 * result.
 */
package jp.co.syvovio.movieplayer.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.catalogs.config.CatalogsApiConfig;
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideCatalogsApiServiceFactory implements Factory<CatalogsApiService> {
  private final Provider<CatalogsApiConfig> configProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Holds a boxed Boolean; get() unboxes it into the boolean parameter of
   * provideCatalogsApiService, so a null value from this provider would throw a
   * NullPointerException.
   */
  private final Provider<Boolean> debuggableProvider;

  public DataModule_ProvideCatalogsApiServiceFactory(Provider<CatalogsApiConfig> configProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Moshi> moshiProvider,
      Provider<Boolean> debuggableProvider) {
    this.configProvider = configProvider;
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
    this.debuggableProvider = debuggableProvider;
  }

  @Override
  public CatalogsApiService get() {
    // Each call resolves all four providers again and calls the module anew; Java evaluates the
    // arguments left to right, so config is read first and debuggable last.
    return provideCatalogsApiService(configProvider.get(), httpClientProvider.get(), moshiProvider.get(), debuggableProvider.get());
  }

  public static DataModule_ProvideCatalogsApiServiceFactory create(
      Provider<CatalogsApiConfig> configProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider, Provider<Boolean> debuggableProvider) {
    return new DataModule_ProvideCatalogsApiServiceFactory(configProvider, httpClientProvider, moshiProvider, debuggableProvider);
  }

  public static CatalogsApiService provideCatalogsApiService(CatalogsApiConfig config,
      OkHttpClient httpClient, Moshi moshi, boolean debuggable) {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideCatalogsApiService(config, httpClient, moshi, debuggable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
