/*
 * Supplies CatalogsApiConfig by calling ConfigModule.INSTANCE.provideCatalogsApiConfig() with no
 * inputs. The factory holds no state, so create() returns one shared instance.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.syvovio.movieplayer.data.source.catalogs.config.CatalogsApiConfig;

public final class ConfigModule_ProvideCatalogsApiConfigFactory implements Factory<CatalogsApiConfig> {
  @Override
  public CatalogsApiConfig get() {
    return provideCatalogsApiConfig();
  }

  public static ConfigModule_ProvideCatalogsApiConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogsApiConfig provideCatalogsApiConfig() {
    // Each call reaches the module method again, since nothing is cached here. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideCatalogsApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ConfigModule_ProvideCatalogsApiConfigFactory INSTANCE = new ConfigModule_ProvideCatalogsApiConfigFactory();
  }
}
