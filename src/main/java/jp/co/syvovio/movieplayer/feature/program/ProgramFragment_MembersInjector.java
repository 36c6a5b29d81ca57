/*
 * Fills a ProgramFragment's injected fields from four providers. injectMembers calls get on every
 * provider each time it runs and writes the values in a fixed order: first the Android injector
 * through DaggerFragment's own injector, then the view model factory and the two repositories. The
 * static inject methods each assign one field directly, so those fields must be visible within the
 * package, and they can be used alone to set a single dependency.
 */
package jp.co.syvovio.movieplayer.feature.program;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

public final class ProgramFragment_MembersInjector implements MembersInjector<ProgramFragment> {
  /**
   * Supplies the injector stored on the DaggerFragment part of the fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Two distinct repository types are injected into two separate fields, faRepository and faRepo.
   */
  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  private final Provider<FaRepository> faRepoProvider;

  public ProgramFragment_MembersInjector(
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
   * Static entry point; it only wraps the providers and resolves nothing until injectMembers runs.
   */
  public static MembersInjector<ProgramFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    return new ProgramFragment_MembersInjector(
        androidInjectorProvider, viewModelFactoryProvider, faRepositoryProvider, faRepoProvider);
  }

  @Override
  public void injectMembers(ProgramFragment instance) {
    // Passing a ProgramFragment where a DaggerFragment is expected means the fragment is a
    // DaggerFragment subtype, so that injector sets the inherited field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFaRepository(instance, faRepositoryProvider.get());
    injectFaRepo(instance, faRepoProvider.get());
  }

  public static void injectViewModelFactory(ProgramFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFaRepository(ProgramFragment instance,
      FirebaseAnalyticsRepository faRepository) {
    instance.faRepository = faRepository;
  }

  public static void injectFaRepo(ProgramFragment instance, FaRepository faRepo) {
    instance.faRepo = faRepo;
  }
}
