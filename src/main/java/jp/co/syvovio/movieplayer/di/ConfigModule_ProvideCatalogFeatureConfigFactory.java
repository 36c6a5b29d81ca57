/*
 * Builds a CatalogFeatureConfig for Dagger from the application Context. get() fetches the Context
 * from appContextProvider and passes it to ConfigModule.INSTANCE.provideCatalogFeatureConfig.
 * Unlike the config factories that take no arguments, create() makes a new factory each time,
 * because each factory holds its own provider.
 */
package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.feature.config.CatalogFeatureConfig;

public final class ConfigModule_ProvideCatalogFeatureConfigFactory implements Factory<CatalogFeatureConfig> {
  private final Provider<Context> appContextProvider;

  public ConfigModule_ProvideCatalogFeatureConfigFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CatalogFeatureConfig get() {
    return provideCatalogFeatureConfig(appContextProvider.get());
  }

  public static ConfigModule_ProvideCatalogFeatureConfigFactory create(
      Provider<Context> appContextProvider) {
    return new ConfigModule_ProvideCatalogFeatureConfigFactory(appContextProvider);
  }

  public static CatalogFeatureConfig provideCatalogFeatureConfig(Context appContext) {
    // A null module result becomes a NullPointerException here instead of reaching the consumer.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideCatalogFeatureConfig(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
