/*
 * Fills the injected fields of a CatalogSearchQueryFragment that already exists. injectMembers
 * reads both providers and sets the android injector field that DaggerFragment declares, then the
 * fragment's own viewModelFactory. The static injectViewModelFactory sets that one field alone,
 * for callers that already hold a factory.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CatalogSearchQueryFragment_MembersInjector implements MembersInjector<CatalogSearchQueryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CatalogSearchQueryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CatalogSearchQueryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CatalogSearchQueryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CatalogSearchQueryFragment instance) {
    // The inherited field is filled through DaggerFragment's own injector before the subclass
    // field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CatalogSearchQueryFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // This is a direct assignment, so the field must be visible from this package, and a second
    // call overwrites the first value.
    instance.viewModelFactory = viewModelFactory;
  }
}
