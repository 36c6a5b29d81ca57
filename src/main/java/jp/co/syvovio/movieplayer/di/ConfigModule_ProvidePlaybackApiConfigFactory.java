/*
 * Provides PlaybackApiConfig by delegating to ConfigModule.INSTANCE.providePlaybackApiConfig(). It
 * has no dependencies and uses one shared factory instance from InstanceHolder.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.syvovio.movieplayer.data.source.playback.config.PlaybackApiConfig;

public final class ConfigModule_ProvidePlaybackApiConfigFactory implements Factory<PlaybackApiConfig> {
  @Override
  public PlaybackApiConfig get() {
    // Routes through the static method so that both entry points apply the same null check.
    return providePlaybackApiConfig();
  }

  public static ConfigModule_ProvidePlaybackApiConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackApiConfig providePlaybackApiConfig() {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.providePlaybackApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ConfigModule_ProvidePlaybackApiConfigFactory INSTANCE = new ConfigModule_ProvidePlaybackApiConfigFactory();
  }
}
