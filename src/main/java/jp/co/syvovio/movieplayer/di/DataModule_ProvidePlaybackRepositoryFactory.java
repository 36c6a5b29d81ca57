/*
 * Builds a PlaybackRepository from five dependencies held as providers: the playback API service,
 * preferences, Moshi, the ad repository and the scheduler provider. On every call, get resolves
 * each provider in that order and hands the values to the static providePlaybackRepository. That
 * method calls DataModule and rejects a null result. The factory keeps no instance, so whether
 * callers share a repository depends on how the graph scopes it.
 */
package jp.co.syvovio.movieplayer.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.AdRepository;
import jp.co.syvovio.movieplayer.data.repository.PlaybackRepository;
import jp.co.syvovio.movieplayer.data.source.playback.service.PlaybackApiService;
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvidePlaybackRepositoryFactory implements Factory<PlaybackRepository> {
  private final Provider<PlaybackApiService> apiServiceProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public DataModule_ProvidePlaybackRepositoryFactory(Provider<PlaybackApiService> apiServiceProvider, Provider<PreferencesHelper> preferencesProvider, Provider<Moshi> moshiProvider, Provider<AdRepository> adRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public PlaybackRepository get() {
    // Each provider's get runs at this point, so any dependency that fails to build fails this
    // call.
    return providePlaybackRepository(apiServiceProvider.get(), preferencesProvider.get(), moshiProvider.get(), adRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the argument-free factories in this package, which
   * share one.
   */
  public static DataModule_ProvidePlaybackRepositoryFactory create(Provider<PlaybackApiService> apiServiceProvider, Provider<PreferencesHelper> preferencesProvider, Provider<Moshi> moshiProvider, Provider<AdRepository> adRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DataModule_ProvidePlaybackRepositoryFactory(apiServiceProvider, preferencesProvider, moshiProvider, adRepositoryProvider, schedulerProviderProvider);
  }

  public static PlaybackRepository providePlaybackRepository(PlaybackApiService apiService, PreferencesHelper preferences, Moshi moshi, AdRepository adRepository, SchedulerProvider schedulerProvider) {
    // Throws NullPointerException with the given message if DataModule returns null.
    return Preconditions.checkNotNull(DataModule.INSTANCE.providePlaybackRepository(apiService, preferences, moshi, adRepository, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
