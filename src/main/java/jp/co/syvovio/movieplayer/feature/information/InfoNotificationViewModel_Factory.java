/*
 * Builds InfoNotificationViewModel instances from a notification repository provider and a
 * scheduler provider. get() resolves both providers on every call and passes them to newInstance,
 * which calls the view model constructor. create wraps the constructor for callers that hold only
 * providers.
 */
package jp.co.syvovio.movieplayer.feature.information;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.NotificationRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class InfoNotificationViewModel_Factory implements Factory<InfoNotificationViewModel> {
  private final Provider<NotificationRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InfoNotificationViewModel_Factory(
      Provider<NotificationRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The repository is resolved before the scheduler, and both are fetched anew on every call. Each
   * call returns a new view model.
   */
  @Override
  public InfoNotificationViewModel get() {
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static InfoNotificationViewModel_Factory create(
      Provider<NotificationRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InfoNotificationViewModel_Factory(repositoryProvider, schedulerProvider);
  }

  /**
   * For callers that already hold both dependencies; no providers are involved.
   */
  public static InfoNotificationViewModel newInstance(NotificationRepository repository,
      SchedulerProvider schedulerProvider) {
    return new InfoNotificationViewModel(repository, schedulerProvider);
  }
}
