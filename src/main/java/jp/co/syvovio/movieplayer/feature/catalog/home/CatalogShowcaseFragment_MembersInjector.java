/*
 * Fills the four injected fields of a CatalogShowcaseFragment from the providers given at
 * construction. injectMembers calls get() on each provider once per call. It first hands the
 * Android injector to the DaggerFragment base-class injector, then assigns the view-model factory
 * and the two repositories straight into the fragment's fields. The static inject methods let a
 * caller set one field on its own, without holding providers.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

public final class CatalogShowcaseFragment_MembersInjector implements MembersInjector<CatalogShowcaseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  private final Provider<FaRepository> faRepoProvider;

  public CatalogShowcaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.faRepositoryProvider = faRepositoryProvider;
    this.faRepoProvider = faRepoProvider;
  }

  public static MembersInjector<CatalogShowcaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    return new CatalogShowcaseFragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        faRepositoryProvider,
        faRepoProvider);
  }

  @Override
  public void injectMembers(CatalogShowcaseFragment instance) {
    // The base-class field is set before the fragment's own fields. Whether each get() returns a
    // new object or a shared one depends on the provider passed in.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFaRepository(instance, faRepositoryProvider.get());
    injectFaRepo(instance, faRepoProvider.get());
  }

  public static void injectViewModelFactory(
      CatalogShowcaseFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so it has to be visible from this package, and no null check
    // is made. The two methods below follow the same pattern.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFaRepository(
      CatalogShowcaseFragment instance, FirebaseAnalyticsRepository faRepository) {
    instance.faRepository = faRepository;
  }

  public static void injectFaRepo(CatalogShowcaseFragment instance, FaRepository faRepo) {
    instance.faRepo = faRepo;
  }
}
