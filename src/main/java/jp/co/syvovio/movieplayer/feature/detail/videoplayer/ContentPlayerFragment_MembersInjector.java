/*
 * Fills the dependencies of a ContentPlayerFragment by assigning each one straight into a field of
 * the fragment. It is built from six providers, through create or the constructor, and
 * injectMembers is then called once per fragment instance. That call asks every provider for a
 * value and hands each value to the matching static inject method. The Android injector is set
 * first, through DaggerFragment_MembersInjector, and then the five fields declared by the fragment
 * itself follow.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;
import jp.co.syvovio.movieplayer.data.source.ssai.config.SsaiApiConfig;
import jp.co.syvovio.movieplayer.feature.config.PlaybackFeatureConfig;

public final class ContentPlayerFragment_MembersInjector implements MembersInjector<ContentPlayerFragment> {
  /**
   * One provider per injected field. Each injectMembers call asks each provider again, so whether
   * fragments share a value depends on how that provider is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SsaiApiConfig> ssaiApiConfigProvider;

  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  private final Provider<FaRepository> faRepoProvider;

  private final Provider<PlaybackFeatureConfig> playbackFeatureConfigProvider;

  public ContentPlayerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SsaiApiConfig> ssaiApiConfigProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider,
      Provider<PlaybackFeatureConfig> playbackFeatureConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ssaiApiConfigProvider = ssaiApiConfigProvider;
    this.faRepositoryProvider = faRepositoryProvider;
    this.faRepoProvider = faRepoProvider;
    this.playbackFeatureConfigProvider = playbackFeatureConfigProvider;
  }

  /**
   * Static shorthand for the constructor, taking the same six providers in the same order.
   */
  public static MembersInjector<ContentPlayerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SsaiApiConfig> ssaiApiConfigProvider,
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider,
      Provider<PlaybackFeatureConfig> playbackFeatureConfigProvider) {
    return new ContentPlayerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, ssaiApiConfigProvider, faRepositoryProvider, faRepoProvider, playbackFeatureConfigProvider);
  }

  @Override
  public void injectMembers(ContentPlayerFragment instance) {
    // The inherited Android injector field is set before the fragment's own fields. All six are
    // assigned before injectMembers returns.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSsaiApiConfig(instance, ssaiApiConfigProvider.get());
    injectFaRepository(instance, faRepositoryProvider.get());
    injectFaRepo(instance, faRepoProvider.get());
    injectPlaybackFeatureConfig(instance, playbackFeatureConfigProvider.get());
  }

  public static void injectViewModelFactory(ContentPlayerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment, so the fragment's field must be visible from this package; making it
    // private would stop this from compiling.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSsaiApiConfig(ContentPlayerFragment instance,
      SsaiApiConfig ssaiApiConfig) {
    instance.ssaiApiConfig = ssaiApiConfig;
  }

  public static void injectFaRepository(ContentPlayerFragment instance,
      FirebaseAnalyticsRepository faRepository) {
    // faRepository takes a FirebaseAnalyticsRepository while faRepo below takes a FaRepository.
    // The types differ, so passing one in place of the other fails to compile.
    instance.faRepository = faRepository;
  }

  public static void injectFaRepo(ContentPlayerFragment instance, FaRepository faRepo) {
    instance.faRepo = faRepo;
  }

  public static void injectPlaybackFeatureConfig(ContentPlayerFragment instance,
      PlaybackFeatureConfig playbackFeatureConfig) {
    // The last field set. Once injectMembers returns, all five of the fragment's own fields hold
    // provider values.
    instance.playbackFeatureConfig = playbackFeatureConfig;
  }
}
