/*
 * Injects an EnqueteEditFragment after it is created: first the android injector field that
 * DaggerFragment holds, then the fragment's viewModelFactory. Both values are taken from their
 * providers on each injectMembers call, and nothing is kept here between calls.
 */
package jp.co.syvovio.movieplayer.feature.enquete;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EnqueteEditFragment_MembersInjector implements MembersInjector<EnqueteEditFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EnqueteEditFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnqueteEditFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EnqueteEditFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnqueteEditFragment instance) {
    // DaggerFragment_MembersInjector writes the base-class field, so this class only handles the
    // field EnqueteEditFragment adds.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EnqueteEditFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The value from the provider is stored as is, and a later call replaces it.
    instance.viewModelFactory = viewModelFactory;
  }
}
