/*
 * Supplies the default user agent string by passing the provided Context to
 * DataModule.INSTANCE.provideDefaultUserAgent.
 */
package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideDefaultUserAgentFactory implements Factory<String> {
  private final Provider<Context> appContextProvider;

  public DataModule_ProvideDefaultUserAgentFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String get() {
    return provideDefaultUserAgent(appContextProvider.get());
  }

  public static DataModule_ProvideDefaultUserAgentFactory create(
      Provider<Context> appContextProvider) {
    return new DataModule_ProvideDefaultUserAgentFactory(appContextProvider);
  }

  public static String provideDefaultUserAgent(Context appContext) {
    // Unlike the sibling factories, the result is returned without a checkNotNull call, so a null
    // from the module reaches the caller unchanged.
    return DataModule.INSTANCE.provideDefaultUserAgent(appContext);
  }
}
