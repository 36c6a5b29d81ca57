/*
 * Creates ContentPlayerViewModel instances from nine providers: a debuggable flag, the application
 * Context, the ContentPlayback to play, five repositories and a SchedulerProvider. get pulls a
 * value from every provider and passes them to newInstance, which calls the view model constructor
 * with them in that same parameter order. Each call to get builds a new view model, and nothing is
 * cached in this class. create is a static shorthand for the constructor, and newInstance can be
 * called directly when the nine values are already at hand.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.AdRepository;
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.data.repository.PlaybackRepository;
import jp.co.syvovio.movieplayer.data.repository.ThumbnailRepository;
import jp.co.syvovio.movieplayer.data.repository.UserStatsRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;
import jp.co.syvovio.movieplayer.model.ContentPlayback;

public final class ContentPlayerViewModel_Factory implements Factory<ContentPlayerViewModel> {
  /**
   * Yields a boxed Boolean, which is unboxed to the primitive boolean parameter when get passes it
   * to newInstance.
   */
  private final Provider<Boolean> debuggableProvider;

  private final Provider<Context> appContextProvider;

  /**
   * The playback is fetched through a provider at each get call, so the view model receives
   * whatever ContentPlayback the provider supplies at that moment.
   */
  private final Provider<ContentPlayback> contentPlaybackProvider;

  private final Provider<PlaybackRepository> playbackRepositoryProvider;

  private final Provider<ThumbnailRepository> thumbnailRepositoryProvider;

  private final Provider<UserStatsRepository> userStatsRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ContentPlayerViewModel_Factory(Provider<Boolean> debuggableProvider,
      Provider<Context> appContextProvider,
      Provider<ContentPlayback> contentPlaybackProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<ThumbnailRepository> thumbnailRepositoryProvider,
      Provider<UserStatsRepository> userStatsRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The constructor only stores the providers. No provider is asked for a value until get runs.
    this.debuggableProvider = debuggableProvider;
    this.appContextProvider = appContextProvider;
    this.contentPlaybackProvider = contentPlaybackProvider;
    this.playbackRepositoryProvider = playbackRepositoryProvider;
    this.thumbnailRepositoryProvider = thumbnailRepositoryProvider;
    this.userStatsRepositoryProvider = userStatsRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ContentPlayerViewModel get() {
    // Calls each provider's get once, left to right in argument order, then passes the nine
    // results to newInstance.
    return newInstance(debuggableProvider.get(), appContextProvider.get(), contentPlaybackProvider.get(), playbackRepositoryProvider.get(), thumbnailRepositoryProvider.get(), userStatsRepositoryProvider.get(), adRepositoryProvider.get(), catalogsRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Returns a new factory on every call; it does not reuse an earlier one.
   */
  public static ContentPlayerViewModel_Factory create(Provider<Boolean> debuggableProvider,
      Provider<Context> appContextProvider,
      Provider<ContentPlayback> contentPlaybackProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<ThumbnailRepository> thumbnailRepositoryProvider,
      Provider<UserStatsRepository> userStatsRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ContentPlayerViewModel_Factory(debuggableProvider, appContextProvider, contentPlaybackProvider, playbackRepositoryProvider, thumbnailRepositoryProvider, userStatsRepositoryProvider, adRepositoryProvider, catalogsRepositoryProvider, schedulerProvider);
  }

  public static ContentPlayerViewModel newInstance(boolean debuggable, Context appContext,
      ContentPlayback contentPlayback, PlaybackRepository playbackRepository,
      ThumbnailRepository thumbnailRepository, UserStatsRepository userStatsRepository,
      AdRepository adRepository, CatalogsRepository catalogsRepository,
      SchedulerProvider schedulerProvider) {
    // Arguments pass through unchanged and in the same order as the parameters, so the two
    // signatures must stay aligned.
    return new ContentPlayerViewModel(debuggable, appContext, contentPlayback, playbackRepository, thumbnailRepository, userStatsRepository, adRepository, catalogsRepository, schedulerProvider);
  }
}
