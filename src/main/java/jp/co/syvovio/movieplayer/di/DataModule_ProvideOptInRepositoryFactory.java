/*
 * Builds the OptInRepository from the opt-in preference service, the opt-in Android service and a
 * SchedulerProvider. It does this via DataModule.INSTANCE.provideOptInRepository. These are the
 * outputs of the two opt-in service factories plus the scheduler, each resolved from its provider
 * on every get().
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.OptInRepository;
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInAndroidService;
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInPrefService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideOptInRepositoryFactory implements Factory<OptInRepository> {
  /**
   * The three providers have distinct types, so an argument-order mistake in the constructor or
   * create() fails to compile.
   */
  private final Provider<OptInPrefService> prefServiceProvider;

  private final Provider<OptInAndroidService> androidServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DataModule_ProvideOptInRepositoryFactory(Provider<OptInPrefService> prefServiceProvider,
      Provider<OptInAndroidService> androidServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.prefServiceProvider = prefServiceProvider;
    this.androidServiceProvider = androidServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OptInRepository get() {
    // Resolution order is the pref service, then the Android service, then the scheduler, and
    // nothing is kept between calls.
    return provideOptInRepository(prefServiceProvider.get(), androidServiceProvider.get(), schedulerProvider.get());
  }

  public static DataModule_ProvideOptInRepositoryFactory create(
      Provider<OptInPrefService> prefServiceProvider,
      Provider<OptInAndroidService> androidServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DataModule_ProvideOptInRepositoryFactory(prefServiceProvider, androidServiceProvider, schedulerProvider);
  }

  /**
   * Static entry point for already-resolved values. It applies the same check as get(), throwing
   * NullPointerException when the module returns null.
   */
  public static OptInRepository provideOptInRepository(OptInPrefService prefService,
      OptInAndroidService androidService, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideOptInRepository(prefService, androidService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
