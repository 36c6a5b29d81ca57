/*
 * Wraps ConfigModule.INSTANCE.provideNotificationApiConfig() as a Dagger Factory. The config takes
 * no inputs, so every create() call returns the same factory.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.syvovio.movieplayer.data.source.information.config.NotificationApiConfig;

public final class ConfigModule_ProvideNotificationApiConfigFactory implements Factory<NotificationApiConfig> {
  @Override
  public NotificationApiConfig get() {
    return provideNotificationApiConfig();
  }

  public static ConfigModule_ProvideNotificationApiConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationApiConfig provideNotificationApiConfig() {
    // Turns a null module result into a NullPointerException carrying the given message, raised at
    // the point of provision.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideNotificationApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ConfigModule_ProvideNotificationApiConfigFactory INSTANCE = new ConfigModule_ProvideNotificationApiConfigFactory();
  }
}
