/*
 * Hands Dagger the AdApiConfig from ConfigModule.INSTANCE.provideAdApiConfig(), which takes no
 * arguments, so one stateless factory instance serves every request.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.syvovio.movieplayer.data.source.ad.config.AdApiConfig;

public final class ConfigModule_ProvideAdApiConfigFactory implements Factory<AdApiConfig> {
  @Override
  public AdApiConfig get() {
    return provideAdApiConfig();
  }

  public static ConfigModule_ProvideAdApiConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdApiConfig provideAdApiConfig() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideAdApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes the nested holder class on first use, so INSTANCE is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final ConfigModule_ProvideAdApiConfigFactory INSTANCE = new ConfigModule_ProvideAdApiConfigFactory();
  }
}
