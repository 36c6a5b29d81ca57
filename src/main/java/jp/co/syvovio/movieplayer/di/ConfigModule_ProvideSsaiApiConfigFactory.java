/*
 * Provides SsaiApiConfig from ConfigModule.INSTANCE.provideSsaiApiConfig(). With no dependencies,
 * one factory instance from InstanceHolder serves all requests.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.syvovio.movieplayer.data.source.ssai.config.SsaiApiConfig;

public final class ConfigModule_ProvideSsaiApiConfigFactory implements Factory<SsaiApiConfig> {
  @Override
  public SsaiApiConfig get() {
    return provideSsaiApiConfig();
  }

  public static ConfigModule_ProvideSsaiApiConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SsaiApiConfig provideSsaiApiConfig() {
    // A null return from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideSsaiApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Created once, when create() first causes the holder class to be initialized.
   */
  private static final class InstanceHolder {
    private static final ConfigModule_ProvideSsaiApiConfigFactory INSTANCE = new ConfigModule_ProvideSsaiApiConfigFactory();
  }
}
