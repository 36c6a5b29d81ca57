/*
 * Builds the OkHttp Interceptor used for request headers from two user-agent strings and a
 * PlaybackApiConfig. Each get() resolves all three providers and passes the values to
 * DataModule.INSTANCE.provideHeaderInterceptor, and a null result is rejected.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.playback.config.PlaybackApiConfig;

import okhttp3.Interceptor;

public final class DataModule_ProvideHeaderInterceptorFactory implements Factory<Interceptor> {
  /**
   * Both user-agent providers have the type Provider<String>, so only their position tells them
   * apart. Swapping them in the constructor or in create() still compiles and silently swaps the
   * two values.
   */
  private final Provider<String> defaultUserAgentProvider;

  private final Provider<String> streaksUserAgentProvider;

  private final Provider<PlaybackApiConfig> playbackApiConfigProvider;

  public DataModule_ProvideHeaderInterceptorFactory(Provider<String> defaultUserAgentProvider,
      Provider<String> streaksUserAgentProvider,
      Provider<PlaybackApiConfig> playbackApiConfigProvider) {
    this.defaultUserAgentProvider = defaultUserAgentProvider;
    this.streaksUserAgentProvider = streaksUserAgentProvider;
    this.playbackApiConfigProvider = playbackApiConfigProvider;
  }

  @Override
  public Interceptor get() {
    // Providers are asked again on every call, left to right, and the factory keeps no instance of
    // its own.
    return provideHeaderInterceptor(defaultUserAgentProvider.get(), streaksUserAgentProvider.get(), playbackApiConfigProvider.get());
  }

  public static DataModule_ProvideHeaderInterceptorFactory create(
      Provider<String> defaultUserAgentProvider, Provider<String> streaksUserAgentProvider,
      Provider<PlaybackApiConfig> playbackApiConfigProvider) {
    return new DataModule_ProvideHeaderInterceptorFactory(defaultUserAgentProvider, streaksUserAgentProvider, playbackApiConfigProvider);
  }

  public static Interceptor provideHeaderInterceptor(String defaultUserAgent,
      String streaksUserAgent, PlaybackApiConfig playbackApiConfig) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // null never enters the graph.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideHeaderInterceptor(defaultUserAgent, streaksUserAgent, playbackApiConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
