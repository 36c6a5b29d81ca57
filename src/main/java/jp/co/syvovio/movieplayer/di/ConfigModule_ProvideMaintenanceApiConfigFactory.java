/*
 * Supplies MaintenanceApiConfig to Dagger through
 * ConfigModule.INSTANCE.provideMaintenanceApiConfig(), and get() and the static method share that
 * one path.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.syvovio.movieplayer.data.source.maintenance.config.MaintenanceApiConfig;

public final class ConfigModule_ProvideMaintenanceApiConfigFactory implements Factory<MaintenanceApiConfig> {
  @Override
  public MaintenanceApiConfig get() {
    return provideMaintenanceApiConfig();
  }

  public static ConfigModule_ProvideMaintenanceApiConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaintenanceApiConfig provideMaintenanceApiConfig() {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideMaintenanceApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is built when InstanceHolder is first loaded, which happens on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final ConfigModule_ProvideMaintenanceApiConfigFactory INSTANCE = new ConfigModule_ProvideMaintenanceApiConfigFactory();
  }
}
