/*
 * Dagger factory for VideoPlayerViewModel that keeps eight providers unresolved until get() runs.
 * get() then pulls one value from each provider and hands them to newInstance, which calls the
 * constructor. Besides repositories and helpers, the ViewModel receives a VideoRef through a
 * provider, so the dependency graph supplies the video at creation time rather than the caller.
 * create() wraps the providers without resolving any of them.
 */
package jp.co.syvovio.movieplayer.feature.videoplayer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.AdRepository;
import jp.co.syvovio.movieplayer.data.repository.ThumbnailRepository;
import jp.co.syvovio.movieplayer.data.repository.UserStatsRepository;
import jp.co.syvovio.movieplayer.data.repository.VideoRepository;
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;
import jp.co.syvovio.movieplayer.model.VideoRef;

/**
 * Nothing is cached: each get() builds a new ViewModel and asks every provider again, the VideoRef
 * provider included.
 */
public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  private final Provider<Context> appContextProvider;

  /**
   * Whatever binding stands behind this provider decides which video a newly built ViewModel
   * receives; it is read at each get().
   */
  private final Provider<VideoRef> videoProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ThumbnailRepository> thumbnailRepositoryProvider;

  private final Provider<UserStatsRepository> userStatsRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public VideoPlayerViewModel_Factory(
      Provider<Context> appContextProvider,
      Provider<VideoRef> videoProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ThumbnailRepository> thumbnailRepositoryProvider,
      Provider<UserStatsRepository> userStatsRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<PreferencesHelper> preferencesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.videoProvider = videoProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.thumbnailRepositoryProvider = thumbnailRepositoryProvider;
    this.userStatsRepositoryProvider = userStatsRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    // The argument order follows the constructor: context, video, four repositories, preferences,
    // then scheduler. SplashViewModel puts its scheduler before its preferences, so the two orders
    // differ.
    return newInstance(appContextProvider.get(), videoProvider.get(), videoRepositoryProvider.get(), thumbnailRepositoryProvider.get(), userStatsRepositoryProvider.get(), adRepositoryProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static VideoPlayerViewModel_Factory create(
      Provider<Context> appContextProvider,
      Provider<VideoRef> videoProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ThumbnailRepository> thumbnailRepositoryProvider,
      Provider<UserStatsRepository> userStatsRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<PreferencesHelper> preferencesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only wraps the providers; nothing is resolved until get() is called.
    return new VideoPlayerViewModel_Factory(appContextProvider, videoProvider, videoRepositoryProvider, thumbnailRepositoryProvider, userStatsRepositoryProvider, adRepositoryProvider, preferencesProvider, schedulerProvider);
  }

  public static VideoPlayerViewModel newInstance(Context appContext, VideoRef video, VideoRepository videoRepository, ThumbnailRepository thumbnailRepository, UserStatsRepository userStatsRepository, AdRepository adRepository, PreferencesHelper preferences, SchedulerProvider schedulerProvider) {
    // Passes the arguments through unchanged, so a caller that already holds the dependencies can
    // build the ViewModel without any providers.
    return new VideoPlayerViewModel(appContext, video, videoRepository, thumbnailRepository, userStatsRepository, adRepository, preferences, schedulerProvider);
  }
}
