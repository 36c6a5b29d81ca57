/*
 * Supplies an OkHttp Interceptor that needs no inputs, so one shared factory instance serves every
 * caller of create().
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class DataModule_ProvideCurlInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideCurlInterceptor();
  }

  public static DataModule_ProvideCurlInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideCurlInterceptor() {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideCurlInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class delays creating the shared factory until create() first reads INSTANCE,
   * relying on the JVM's lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final DataModule_ProvideCurlInterceptorFactory INSTANCE = new DataModule_ProvideCurlInterceptorFactory();
  }
}
