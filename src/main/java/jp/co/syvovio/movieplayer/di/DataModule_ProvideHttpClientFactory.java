/*
 * Assembles the OkHttpClient from a debug flag and five interceptors: header, no-content, logging,
 * Stetho and curl. get() pulls every dependency from its provider and forwards them to
 * DataModule.INSTANCE.provideHttpClient, which decides how they are used. A null client becomes a
 * NullPointerException.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The Boolean from this provider is auto-unboxed into the boolean parameter of
   * provideHttpClient. A provider that yields null therefore throws NullPointerException inside
   * get(), before the module method runs.
   */
  private final Provider<Boolean> debuggableProvider;

  /**
   * All five interceptor providers share the type Provider<Interceptor>, and the constructor and
   * create() bind them by position only. Callers must keep the order header, no-content, logging,
   * Stetho, curl, or the interceptors end up in the wrong roles without any compile error.
   */
  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<Interceptor> noContentInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> stethoInterceptorProvider;

  private final Provider<Interceptor> curlInterceptorProvider;

  public DataModule_ProvideHttpClientFactory(Provider<Boolean> debuggableProvider,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> noContentInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> stethoInterceptorProvider,
      Provider<Interceptor> curlInterceptorProvider) {
    this.debuggableProvider = debuggableProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.noContentInterceptorProvider = noContentInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
    this.curlInterceptorProvider = curlInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every interceptor provider is resolved on each call, even when debuggable is false, because
    // the flag is only read inside the module.
    return provideHttpClient(debuggableProvider.get(), headerInterceptorProvider.get(), noContentInterceptorProvider.get(), loggingInterceptorProvider.get(), stethoInterceptorProvider.get(), curlInterceptorProvider.get());
  }

  public static DataModule_ProvideHttpClientFactory create(Provider<Boolean> debuggableProvider,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> noContentInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> stethoInterceptorProvider,
      Provider<Interceptor> curlInterceptorProvider) {
    return new DataModule_ProvideHttpClientFactory(debuggableProvider, headerInterceptorProvider, noContentInterceptorProvider, loggingInterceptorProvider, stethoInterceptorProvider, curlInterceptorProvider);
  }

  /**
   * Lets callers that already hold resolved values skip the providers. It applies the same null
   * check as get().
   */
  public static OkHttpClient provideHttpClient(boolean debuggable, Interceptor headerInterceptor,
      Interceptor noContentInterceptor, Interceptor loggingInterceptor,
      Interceptor stethoInterceptor, Interceptor curlInterceptor) {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideHttpClient(debuggable, headerInterceptor, noContentInterceptor, loggingInterceptor, stethoInterceptor, curlInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
