/*
 * Fills the injectable fields of a SearchFragment from four providers held since construction.
 * injectMembers takes one value from each provider per call and assigns them in order. The Android
 * injector goes first, through DaggerFragment_MembersInjector, then the view-model factory,
 * FirebaseAnalyticsRepository and FaRepository. Unlike the user-history injector, this one injects
 * no scheduler.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.query;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  private final Provider<FaRepository> faRepoProvider;

  public SearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.faRepositoryProvider = faRepositoryProvider;
    this.faRepoProvider = faRepoProvider;
  }

  /**
   * Wraps the same four providers as the constructor and exposes only the MembersInjector
   * interface.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    return new SearchFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, faRepositoryProvider, faRepoProvider);
  }

  /**
   * Calls get on each provider once per call. If one get throws, the fields after it stay
   * unassigned, so the order decides what a partly failed injection leaves set.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFaRepository(instance, faRepositoryProvider.get());
    injectFaRepo(instance, faRepoProvider.get());
  }

  /**
   * Each of the three static methods assigns a package-visible field directly, with no null check
   * and no provider, overwriting any earlier value.
   */
  public static void injectViewModelFactory(SearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFaRepository(SearchFragment instance,
      FirebaseAnalyticsRepository faRepository) {
    instance.faRepository = faRepository;
  }

  public static void injectFaRepo(SearchFragment instance, FaRepository faRepo) {
    instance.faRepo = faRepo;
  }
}
