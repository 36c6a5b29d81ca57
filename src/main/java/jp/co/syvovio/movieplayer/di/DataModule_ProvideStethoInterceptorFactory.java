/*
 * Supplies the Interceptor that DataModule.provideStethoInterceptor returns, with no dependencies
 * to resolve.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class DataModule_ProvideStethoInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideStethoInterceptor();
  }

  public static DataModule_ProvideStethoInterceptorFactory create() {
    // Every call returns the same factory, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideStethoInterceptor() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideStethoInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final DataModule_ProvideStethoInterceptorFactory INSTANCE = new DataModule_ProvideStethoInterceptorFactory();
  }
}
