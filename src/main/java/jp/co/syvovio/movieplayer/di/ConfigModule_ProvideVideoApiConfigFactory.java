/*
 * Provides VideoApiConfig by calling ConfigModule.INSTANCE.provideVideoApiConfig() without
 * arguments, so create() can hand out the same stateless factory every time.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.syvovio.movieplayer.data.source.video.config.VideoApiConfig;

public final class ConfigModule_ProvideVideoApiConfigFactory implements Factory<VideoApiConfig> {
  @Override
  public VideoApiConfig get() {
    return provideVideoApiConfig();
  }

  public static ConfigModule_ProvideVideoApiConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoApiConfig provideVideoApiConfig() {
    // Checks the module result and throws NullPointerException with the given message if it is
    // null.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideVideoApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ConfigModule_ProvideVideoApiConfigFactory INSTANCE = new ConfigModule_ProvideVideoApiConfigFactory();
  }
}
