/*
 * Provides PlaybackFeatureConfig from ConfigModule.INSTANCE.providePlaybackFeatureConfig(). Unlike
 * the catalog feature config, it needs no Context, so the factory is a single stateless instance.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.syvovio.movieplayer.feature.config.PlaybackFeatureConfig;

public final class ConfigModule_ProvidePlaybackFeatureConfigFactory implements Factory<PlaybackFeatureConfig> {
  @Override
  public PlaybackFeatureConfig get() {
    return providePlaybackFeatureConfig();
  }

  public static ConfigModule_ProvidePlaybackFeatureConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackFeatureConfig providePlaybackFeatureConfig() {
    // Nothing is cached: each call asks the module again and rejects a null result with
    // NullPointerException.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.providePlaybackFeatureConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ConfigModule_ProvidePlaybackFeatureConfigFactory INSTANCE = new ConfigModule_ProvidePlaybackFeatureConfigFactory();
  }
}
