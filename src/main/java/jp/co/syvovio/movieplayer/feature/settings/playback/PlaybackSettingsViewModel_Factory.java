/*
 * Builds a PlaybackSettingsViewModel from the application Context and a PlaybackRepository. get()
 * reads both providers and passes them to newInstance, which calls the constructor directly. The
 * static newInstance can also be used with values already in hand.
 */
package jp.co.syvovio.movieplayer.feature.settings.playback;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.PlaybackRepository;

public final class PlaybackSettingsViewModel_Factory implements Factory<PlaybackSettingsViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<PlaybackRepository> playbackRepositoryProvider;

  public PlaybackSettingsViewModel_Factory(
      Provider<Context> appContextProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.playbackRepositoryProvider = playbackRepositoryProvider;
  }

  @Override
  public PlaybackSettingsViewModel get() {
    // Each call makes a new view model, because this factory keeps no instance.
    return newInstance(appContextProvider.get(), playbackRepositoryProvider.get());
  }

  public static PlaybackSettingsViewModel_Factory create(
      Provider<Context> appContextProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider) {
    return new PlaybackSettingsViewModel_Factory(appContextProvider, playbackRepositoryProvider);
  }

  public static PlaybackSettingsViewModel newInstance(Context appContext, PlaybackRepository playbackRepository) {
    // The values reach the constructor as given, without a null check.
    return new PlaybackSettingsViewModel(appContext, playbackRepository);
  }
}
