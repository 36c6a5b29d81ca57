/*
 * Fills the injected fields of an EnqueteInputFragment. injectMembers pulls one value from each of
 * four providers and writes them in a fixed order: first the Android injector through the
 * DaggerFragment helper, then the view model factory, then the two repository fields. Each static
 * inject method assigns one field and can be called on its own. They write the fragment's fields
 * directly, so those fields cannot be private.
 */
package jp.co.syvovio.movieplayer.feature.enquete;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

/**
 * Holds providers only and resolves them at injection time rather than when the injector is built.
 */
public final class EnqueteInputFragment_MembersInjector implements MembersInjector<EnqueteInputFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  /**
   * faRepositoryProvider and faRepoProvider have different types, FirebaseAnalyticsRepository and
   * FaRepository, and fill different fields.
   */
  private final Provider<FaRepository> faRepoProvider;

  public EnqueteInputFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.faRepositoryProvider = faRepositoryProvider;
    this.faRepoProvider = faRepoProvider;
  }

  public static MembersInjector<EnqueteInputFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    return new EnqueteInputFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, faRepositoryProvider, faRepoProvider);
  }

  /**
   * Every call asks each provider once, so injecting two fragments gets whatever each provider
   * returns on two separate calls.
   */
  @Override
  public void injectMembers(EnqueteInputFragment instance) {
    // The inherited Android injector field is set before the fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFaRepository(instance, faRepositoryProvider.get());
    injectFaRepo(instance, faRepoProvider.get());
  }

  public static void injectViewModelFactory(EnqueteInputFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field assignment with no null check, so a null factory from the provider is stored
    // as null.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFaRepository(EnqueteInputFragment instance,
      FirebaseAnalyticsRepository faRepository) {
    instance.faRepository = faRepository;
  }

  public static void injectFaRepo(EnqueteInputFragment instance, FaRepository faRepo) {
    instance.faRepo = faRepo;
  }
}
