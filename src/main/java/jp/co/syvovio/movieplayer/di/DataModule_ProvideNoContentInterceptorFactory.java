/*
 * Supplies the no-content interceptor, which takes no inputs, so one shared factory instance
 * serves every caller of create().
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class DataModule_ProvideNoContentInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideNoContentInterceptor();
  }

  public static DataModule_ProvideNoContentInterceptorFactory create() {
    // The JVM initializes InstanceHolder once, on its first use, so the shared factory is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideNoContentInterceptor() {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideNoContentInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final DataModule_ProvideNoContentInterceptorFactory INSTANCE = new DataModule_ProvideNoContentInterceptorFactory();
  }
}
