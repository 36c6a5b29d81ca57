/*
 * Fills the injectable fields of a CatalogPlaylistFragment from four providers. injectMembers
 * first passes the Android injector to the DaggerFragment base through that base's members
 * injector. It then sets the view model factory and the two repository fields. Each provider's
 * get() is called once per injection, so whether instances are shared depends on how those
 * providers are bound.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

public final class CatalogPlaylistFragment_MembersInjector implements MembersInjector<CatalogPlaylistFragment> {
  /**
   * Providers are held instead of resolved values, so nothing is obtained until injectMembers
   * runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  private final Provider<FaRepository> faRepoProvider;

  public CatalogPlaylistFragment_MembersInjector(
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
   * Static entry point that returns the injector behind the MembersInjector interface, with the
   * same effect as calling the constructor.
   */
  public static MembersInjector<CatalogPlaylistFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    return new CatalogPlaylistFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, faRepositoryProvider, faRepoProvider);
  }

  @Override
  public void injectMembers(CatalogPlaylistFragment instance) {
    // The base class field is filled first, before the fields declared on the fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFaRepository(instance, faRepositoryProvider.get());
    injectFaRepo(instance, faRepoProvider.get());
  }

  /**
   * These static setters write directly into the fragment's fields, so those fields must be
   * visible from this package. Each setter can also be called on its own to set a single
   * dependency.
   */
  public static void injectViewModelFactory(CatalogPlaylistFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFaRepository(CatalogPlaylistFragment instance,
      FirebaseAnalyticsRepository faRepository) {
    instance.faRepository = faRepository;
  }

  /**
   * Sets only faRepo, and its value comes from a different provider than faRepository's.
   */
  public static void injectFaRepo(CatalogPlaylistFragment instance, FaRepository faRepo) {
    instance.faRepo = faRepo;
  }
}
