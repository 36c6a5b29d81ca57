/*
 * Fills the injectable fields of a FavoriteFragment. Dagger's android injector is set first,
 * through the DaggerFragment helper, and then the scheduler provider, the view model factory and
 * two analytics repositories, each taken from its own provider. Each static inject method assigns
 * one field directly, so those fields must be reachable from this package rather than private.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  private final Provider<FaRepository> faRepoProvider;

  // Only stores the providers and calls none of them, so nothing is resolved until injectMembers
  // runs.
  public FavoriteFragment_MembersInjector(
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

  // The argument order here puts the scheduler before the view model factory, which is the reverse
  // of MyListFragment's injector, so positional callers must follow this signature.
  public static MembersInjector<FavoriteFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    return new FavoriteFragment_MembersInjector(
        androidInjectorProvider,
        schedulerProvider,
        viewModelFactoryProvider,
        faRepositoryProvider,
        faRepoProvider);
  }

  // Each provider is queried exactly once per call, and every field is overwritten, so injecting
  // the same fragment again replaces all of its dependencies with fresh lookups.
  @Override
  public void injectMembers(FavoriteFragment instance) {
    // The android injector is set through DaggerFragment's own injector helper instead of a local
    // static method.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFaRepository(instance, faRepositoryProvider.get());
    injectFaRepo(instance, faRepoProvider.get());
  }

  public static void injectSchedulerProvider(
      FavoriteFragment instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectViewModelFactory(
      FavoriteFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The two analytics dependencies have different types, so FirebaseAnalyticsRepository goes into
  // faRepository and FaRepository goes into faRepo despite the similar names.
  public static void injectFaRepository(
      FavoriteFragment instance, FirebaseAnalyticsRepository faRepository) {
    instance.faRepository = faRepository;
  }

  public static void injectFaRepo(FavoriteFragment instance, FaRepository faRepo) {
    instance.faRepo = faRepo;
  }
}
