/*
 * Fills a RankingFragment's injected fields from four providers. injectMembers first passes the
 * Android injector to the base DaggerFragment injection, then sets the view model factory and two
 * analytics repositories in that order, pulling each value from its provider at that moment. The
 * static inject methods assign the fields directly, so those RankingFragment fields must stay
 * visible to this package.
 */
package jp.co.syvovio.movieplayer.feature.catalog.ranking;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RankingFragment_MembersInjector implements MembersInjector<RankingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Two distinct repository types are injected: this one fills faRepository, while faRepoProvider
  // fills faRepo.
  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  private final Provider<FaRepository> faRepoProvider;

  public RankingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.faRepositoryProvider = faRepositoryProvider;
    this.faRepoProvider = faRepoProvider;
  }

  public static MembersInjector<RankingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    return new RankingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, faRepositoryProvider, faRepoProvider);
  }

  @Override
  public void injectMembers(RankingFragment instance) {
    // Sets the inherited androidInjector through the base class's injector; the remaining three
    // fields belong to RankingFragment itself.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFaRepository(instance, faRepositoryProvider.get());
    injectFaRepo(instance, faRepoProvider.get());
  }

  public static void injectViewModelFactory(RankingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no null check, so whatever the provider returned is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFaRepository(RankingFragment instance,
      FirebaseAnalyticsRepository faRepository) {
    instance.faRepository = faRepository;
  }

  public static void injectFaRepo(RankingFragment instance, FaRepository faRepo) {
    instance.faRepo = faRepo;
  }
}
