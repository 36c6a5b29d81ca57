/*
 * Supplies a String from DataModule.provideStreaksUserAgent, computed from the Context that the
 * provider gives on each get.
 */
package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStreaksUserAgentFactory implements Factory<String> {
  private final Provider<Context> appContextProvider;

  public DataModule_ProvideStreaksUserAgentFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String get() {
    // The context is asked for anew on each call, and the string is not cached here.
    return provideStreaksUserAgent(appContextProvider.get());
  }

  public static DataModule_ProvideStreaksUserAgentFactory create(Provider<Context> appContextProvider) {
    return new DataModule_ProvideStreaksUserAgentFactory(appContextProvider);
  }

  public static String provideStreaksUserAgent(Context appContext) {
    // A null string from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideStreaksUserAgent(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
