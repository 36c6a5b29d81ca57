/*
 * Builds NotificationViewModel objects for Dagger from two providers, one for the
 * NotificationRepository and one for the SchedulerProvider. create() just stores both providers.
 * Each get() then resolves them, repository first, and passes the results to newInstance(), which
 * calls the constructor, so every get() returns a new view model.
 */
package jp.co.syvovio.movieplayer.feature.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.NotificationRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public NotificationViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NotificationViewModel get() {
    // The providers are read here rather than in the constructor, so the dependencies are resolved
    // each time a view model is built.
    return newInstance(notificationRepositoryProvider.get(), schedulerProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new NotificationViewModel_Factory(notificationRepositoryProvider, schedulerProvider);
  }

  public static NotificationViewModel newInstance(NotificationRepository notificationRepository,
      SchedulerProvider schedulerProvider) {
    return new NotificationViewModel(notificationRepository, schedulerProvider);
  }
}
