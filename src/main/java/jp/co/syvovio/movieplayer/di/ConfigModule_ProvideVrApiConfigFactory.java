/*
 * Provides VrApiConfig from the application Context: get() takes the Context from
 * appContextProvider and passes it to ConfigModule.INSTANCE.provideVrApiConfig. Each factory
 * carries its own provider, so create() builds a new instance rather than returning a shared one.
 */
package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig;

public final class ConfigModule_ProvideVrApiConfigFactory implements Factory<VrApiConfig> {
  private final Provider<Context> appContextProvider;

  public ConfigModule_ProvideVrApiConfigFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public VrApiConfig get() {
    return provideVrApiConfig(appContextProvider.get());
  }

  public static ConfigModule_ProvideVrApiConfigFactory create(
      Provider<Context> appContextProvider) {
    return new ConfigModule_ProvideVrApiConfigFactory(appContextProvider);
  }

  public static VrApiConfig provideVrApiConfig(Context appContext) {
    // A null result from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideVrApiConfig(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
