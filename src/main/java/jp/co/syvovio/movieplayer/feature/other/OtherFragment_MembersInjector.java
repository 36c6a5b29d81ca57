/*
 * Fills the injectable members of an OtherFragment. injectMembers takes one value from each of
 * four providers and writes it into the fragment: first the Android injector that DaggerFragment
 * expects, then the view-model factory and the two analytics repositories. The static inject
 * methods assign the fragment's fields directly, so those fields must stay non-private and visible
 * to this package. Each of those methods can also be called on its own to set a single field.
 */
package jp.co.syvovio.movieplayer.feature.other;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

public final class OtherFragment_MembersInjector implements MembersInjector<OtherFragment> {
  /**
   * Each provider is asked once per injectMembers call, so whether the fragment gets a shared
   * instance or a fresh one depends on how that provider is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  private final Provider<FaRepository> faRepoProvider;

  public OtherFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FirebaseAnalyticsRepository> faRepositoryProvider, Provider<FaRepository> faRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.faRepositoryProvider = faRepositoryProvider;
    this.faRepoProvider = faRepoProvider;
  }

  public static MembersInjector<OtherFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FirebaseAnalyticsRepository> faRepositoryProvider, Provider<FaRepository> faRepoProvider) {
    return new OtherFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, faRepositoryProvider, faRepoProvider);
  }

  @Override
  public void injectMembers(OtherFragment instance) {
    // The superclass member is set first through DaggerFragment's own injector helper, and the
    // fragment's own fields follow.
    DaggerFragment_MembersInjector.<Object>injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFaRepository(instance, faRepositoryProvider.get());
    injectFaRepo(instance, faRepoProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified path. The assignment does no null
   * check, so whatever the provider returned is stored.
   */
  @InjectedFieldSignature("jp.co.syvovio.movieplayer.feature.other.OtherFragment.viewModelFactory")
  public static void injectViewModelFactory(OtherFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("jp.co.syvovio.movieplayer.feature.other.OtherFragment.faRepository")
  public static void injectFaRepository(OtherFragment instance,
      FirebaseAnalyticsRepository faRepository) {
    instance.faRepository = faRepository;
  }

  @InjectedFieldSignature("jp.co.syvovio.movieplayer.feature.other.OtherFragment.faRepo")
  public static void injectFaRepo(OtherFragment instance, FaRepository faRepo) {
    instance.faRepo = faRepo;
  }
}
