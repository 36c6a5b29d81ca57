/*
 * Fills the injectable fields of a MyListFragment. Dagger's android injector is set through the
 * DaggerFragment helper, and then the view model factory, the scheduler provider and the two
 * analytics repositories, each taken from its own provider. Every static inject method writes one
 * field directly, so those fields must be reachable from this package.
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
public final class MyListFragment_MembersInjector implements MembersInjector<MyListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  private final Provider<FaRepository> faRepoProvider;

  // The parameters put the view model factory before the scheduler provider, which is the reverse
  // of FavoriteFragment's injector. Swapping two providers of different types would not compile,
  // but positional callers must still follow this order.
  public MyListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.faRepositoryProvider = faRepositoryProvider;
    this.faRepoProvider = faRepoProvider;
  }

  public static MembersInjector<MyListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    return new MyListFragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        schedulerProvider,
        faRepositoryProvider,
        faRepoProvider);
  }

  // Each provider's get() runs once per call and every field is overwritten, so injecting the same
  // fragment twice replaces all of its dependencies with new lookups.
  @Override
  public void injectMembers(MyListFragment instance) {
    // The android injector is delegated to DaggerFragment's helper instead of a local static
    // method.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectFaRepository(instance, faRepositoryProvider.get());
    injectFaRepo(instance, faRepoProvider.get());
  }

  public static void injectViewModelFactory(
      MyListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSchedulerProvider(
      MyListFragment instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  // FirebaseAnalyticsRepository goes into faRepository and FaRepository goes into faRepo; the
  // similar names map to different types.
  public static void injectFaRepository(
      MyListFragment instance, FirebaseAnalyticsRepository faRepository) {
    instance.faRepository = faRepository;
  }

  public static void injectFaRepo(MyListFragment instance, FaRepository faRepo) {
    instance.faRepo = faRepo;
  }
}
