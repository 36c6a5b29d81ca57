/*
 * Fills the injected fields of an EpisodeDetailFragment from four Dagger providers. injectMembers
 * first sets the Android injector through the DaggerFragment injector, then the ViewModel factory
 * and the two analytics repositories. It asks each provider for a value at the moment of the call.
 * The static inject methods assign fields directly, so those fields cannot be private in
 * EpisodeDetailFragment.
 */
package jp.co.syvovio.movieplayer.feature.detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

public final class EpisodeDetailFragment_MembersInjector implements MembersInjector<EpisodeDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  private final Provider<FaRepository> faRepoProvider;

  public EpisodeDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.faRepositoryProvider = faRepositoryProvider;
    this.faRepoProvider = faRepoProvider;
  }

  public static MembersInjector<EpisodeDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    // Stores the four providers without calling them. Nothing is resolved until injectMembers
    // runs.
    return new EpisodeDetailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, faRepositoryProvider, faRepoProvider);
  }

  @Override
  public void injectMembers(EpisodeDetailFragment instance) {
    // Calls every provider's get on each injectMembers call. Whether the fragment receives a
    // shared or a new instance depends on each provider's scope.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFaRepository(instance, faRepositoryProvider.get());
    injectFaRepo(instance, faRepoProvider.get());
  }

  public static void injectViewModelFactory(EpisodeDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment that can also be called alone to set one dependency, for example with
    // a hand-built factory.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFaRepository(EpisodeDetailFragment instance,
      FirebaseAnalyticsRepository faRepository) {
    instance.faRepository = faRepository;
  }

  public static void injectFaRepo(EpisodeDetailFragment instance, FaRepository faRepo) {
    instance.faRepo = faRepo;
  }
}
