/*
 * Fills the injectable fields of a UserHistoryFragment from five providers held since
 * construction. injectMembers takes one value from each provider per call and assigns them in a
 * fixed order. The Android injector goes first, through DaggerFragment_MembersInjector, then the
 * SchedulerProvider, the view-model factory, FirebaseAnalyticsRepository and FaRepository. Each
 * static inject method writes one package-visible field directly, with no null check and no
 * provider involved.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class UserHistoryFragment_MembersInjector implements MembersInjector<UserHistoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  private final Provider<FaRepository> faRepoProvider;

  public UserHistoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.schedulerProvider = schedulerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.faRepositoryProvider = faRepositoryProvider;
    this.faRepoProvider = faRepoProvider;
  }

  /**
   * Does the same as the constructor, but the result is typed as the MembersInjector interface, so
   * callers see only injectMembers.
   */
  public static MembersInjector<UserHistoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    return new UserHistoryFragment_MembersInjector(androidInjectorProvider, schedulerProvider, viewModelFactoryProvider, faRepositoryProvider, faRepoProvider);
  }

  /**
   * Calls get on every provider once per call, so whether the fragment gets shared or new objects
   * depends on each provider's scope. If one get throws, the fields after it stay unassigned.
   */
  @Override
  public void injectMembers(UserHistoryFragment instance) {
    // The base fragment's Android injector is set before this class's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFaRepository(instance, faRepositoryProvider.get());
    injectFaRepo(instance, faRepoProvider.get());
  }

  /**
   * Works on its own when a caller already holds a SchedulerProvider, and overwrites any value set
   * before.
   */
  public static void injectSchedulerProvider(UserHistoryFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectViewModelFactory(UserHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFaRepository(UserHistoryFragment instance,
      FirebaseAnalyticsRepository faRepository) {
    instance.faRepository = faRepository;
  }

  public static void injectFaRepo(UserHistoryFragment instance, FaRepository faRepo) {
    instance.faRepo = faRepo;
  }
}
