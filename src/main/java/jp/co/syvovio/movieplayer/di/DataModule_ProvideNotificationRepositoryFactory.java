/*
 * Builds the NotificationRepository from the notification API service, the notification preference
 * service and a SchedulerProvider. It does this via
 * DataModule.INSTANCE.provideNotificationRepository. All three are held as providers and resolved
 * again on every get(), and a null repository is rejected.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.NotificationRepository;
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationApiService;
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationPrefService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  /**
   * The three providers have distinct types, so the compiler catches a wrong argument order in the
   * constructor or create().
   */
  private final Provider<NotificationApiService> apiServiceProvider;

  private final Provider<NotificationPrefService> prefServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DataModule_ProvideNotificationRepositoryFactory(
      Provider<NotificationApiService> apiServiceProvider,
      Provider<NotificationPrefService> prefServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NotificationRepository get() {
    // The API service, then the pref service, then the scheduler are resolved, in argument order.
    return provideNotificationRepository(apiServiceProvider.get(), prefServiceProvider.get(), schedulerProvider.get());
  }

  public static DataModule_ProvideNotificationRepositoryFactory create(
      Provider<NotificationApiService> apiServiceProvider,
      Provider<NotificationPrefService> prefServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DataModule_ProvideNotificationRepositoryFactory(apiServiceProvider, prefServiceProvider, schedulerProvider);
  }

  /**
   * Static form taking resolved dependencies. It performs the same null check as get() and throws
   * NullPointerException when the module returns null.
   */
  public static NotificationRepository provideNotificationRepository(
      NotificationApiService apiService, NotificationPrefService prefService,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideNotificationRepository(apiService, prefService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
