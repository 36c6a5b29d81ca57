/*
 * Provides the OptInAndroidService from an Android Context and a SchedulerProvider through
 * DataModule.INSTANCE.provideOptInAndroidService. Both values come from providers stored at
 * construction and are resolved on each get().
 */
package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.optin.service.OptInAndroidService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideOptInAndroidServiceFactory implements Factory<OptInAndroidService> {
  /**
   * Supplies the Context handed to the module as appContext. Whatever the graph binds here is
   * passed on as is.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DataModule_ProvideOptInAndroidServiceFactory(Provider<Context> appContextProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OptInAndroidService get() {
    // Each call resolves both providers again, context first.
    return provideOptInAndroidService(appContextProvider.get(), schedulerProvider.get());
  }

  public static DataModule_ProvideOptInAndroidServiceFactory create(
      Provider<Context> appContextProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new DataModule_ProvideOptInAndroidServiceFactory(appContextProvider, schedulerProvider);
  }

  public static OptInAndroidService provideOptInAndroidService(Context appContext,
      SchedulerProvider schedulerProvider) {
    // A null service from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideOptInAndroidService(appContext, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
