/*
 * Schedules and plays client-side ad breaks over HLS content that can be seeked, using the main
 * and secondary players passed to the parent class. On each content progress tick, the nested
 * position checker compares the playhead with ad ranges built from playlist date-range cues. It
 * then calls back to fetch, play, cancel or skip a break, and the outer class loads the break's
 * ads, pauses content, seeks past a range or resumes. The listeners and the tick handler share
 * pause and discontinuity timestamps, and the tick handler restores playback after 4 s or 500 ms.
 * No ad is scheduled until init runs, and release detaches both listeners.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;
import com.google.android.exoplayer2.source.hls.h;
import com.google.android.exoplayer2.source.hls.playlist.e;
import com.google.android.exoplayer2.trackselection.c;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.j0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import jp.melrovio.streaksplayer.imaad.AdStatusListener;
import jp.melrovio.streaksplayer.model.DateRangeParams;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRCSAIAd;
import jp.melrovio.streaksplayer.monitor.AdMonitor;

/**
 * Offset types used throughout are 0 for pre-roll, 1 for mid-roll, -1 for post-roll and -2 for no
 * break, matching the tests in LoadingAdInfo.
 */
@Deprecated
public class CompositeDVRVideoPlayer extends CompositeVideoPlayer {

  public static final String TAG = "CompositeDVRVideoPlayer";

  /**
   * Built once by init when the ad params carry ads. It is null before that and after release, so
   * every path that uses it checks for null first.
   */
  private DVRAdPositionChecker adChecker;
  /**
   * Break announced by the checker's fetch callback that has not started yet. startPendingAd moves
   * it into currentAdInfo and sets this back to null.
   */
  private LoadingAdInfo pendingAdInfo;
  /**
   * Last snapshot sent to the status listener, compared by equals so that an unchanged ad state is
   * not sent twice.
   */
  private AdStatusListener.AdStateSnapshot lastAdState;
  /**
   * The break being loaded or played. It is final and reused: setup and reset change it in place
   * instead of replacing it.
   */
  private final LoadingAdInfo currentAdInfo = new LoadingAdInfo();
  private STRAd currentAd;
  /**
   * Content time captured once after a reason-1 timeline update. refreshAdPositions passes it as
   * the total duration, so ranges ending before it are marked played. It drops back to 0 when a
   * seek lands more than 5 s away.
   */
  private long lastContentProgressMs = 0L;
  /**
   * True until captureContentProgress records a value. release sets it back so the next session
   * captures again.
   */
  private boolean awaitingContentProgress = true;
  /**
   * Main-player listener. It starts a pending break once play is requested in state 3 or 4,
   * cancels the discontinuity timer when play is turned off, and on reason-1 discontinuities
   * pauses content so the checker can judge the new position.
   */
  private final f0.d playerListener = new f0.d() {
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
      int state = CompositeDVRVideoPlayer.this.player.getPlaybackState();
      this.handlePlayStateTransition(playWhenReady, state);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
      boolean playWhenReady = CompositeDVRVideoPlayer.this.player.getPlayWhenReady();
      this.handlePlayStateTransition(playWhenReady, state);
    }

    // Both callbacks route here with the other value read back from the player, so the pending
    // break starts on whichever of the two events completes the condition.
    private void handlePlayStateTransition(boolean playWhenReady, int state) {
      if (playWhenReady && (state == 3 || state == 4)) {
        CompositeDVRVideoPlayer.this.startPendingAd();
      }

      // Clearing the timer here means resumeAfterDiscontinuity will not later report the ad state
      // as stopped for this pause.
      if (!playWhenReady) {
        CompositeDVRVideoPlayer.this.clearPendingDiscontinuity();
      }

    }

    @Override
    public void onPositionDiscontinuity(f0.e oldPosition, f0.e newPosition, int reason) {
      String tag = CompositeDVRVideoPlayer.TAG;
      new StringBuilder().append("本編　onPositionDiscontinuity ").append(reason);
      if (reason == 1) {
        // Only a jump during plain content playback with no ad pending is handled. The pause
        // records the play state to restore, and the captured progress is dropped if the jump
        // moved more than 5 s from it.
        if (!CompositeDVRVideoPlayer.this.adPending && CompositeDVRVideoPlayer.this.isPlaying() && CompositeDVRVideoPlayer.this.componentListener != null) {
          CompositeDVRVideoPlayer.this.pauseForAd(false);
          VideoProgressUpdate contentProgress = CompositeDVRVideoPlayer.this.componentListener.getContentProgress();
          CompositeDVRVideoPlayer.this.resetStaleProgress(contentProgress.getCurrentTimeMs());
        }
      }

    }
  };
  /**
   * Secondary-player listener that starts a pending break when that player has play requested
   * while in state 1.
   */
  private final f0.d secondaryPlayerListener = new f0.d() {
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
      int state = CompositeDVRVideoPlayer.this.secondaryPlayer.getPlaybackState();
      this.handlePlayStateTransition(playWhenReady, state);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
      boolean playWhenReady = CompositeDVRVideoPlayer.this.secondaryPlayer.getPlayWhenReady();
      this.handlePlayStateTransition(playWhenReady, state);
    }

    // No discontinuity handling here, unlike the main listener; only the pending-break start is
    // driven from this player.
    private void handlePlayStateTransition(boolean playWhenReady, int state) {
      if (playWhenReady && state == 1) {
        CompositeDVRVideoPlayer.this.startPendingAd();
      }

    }
  };
  /**
   * Monotonic time in ms at which content was paused for an ad, or -1 when not paused.
   * wasPlayWhenReady holds the play state to restore when the pause ends.
   */
  private long pausedAtMs = -1L;
  private boolean wasPlayWhenReady = false;
  /**
   * Set by markDiscontinuity when play stops inside a playable ad range, and -1 otherwise. It
   * feeds the 500 ms check in resumeAfterDiscontinuity.
   */
  private long discontinuityAtMs = -1L;
  /**
   * Receives the checker's decisions and turns them into player actions. Each method runs on the
   * thread that calls the checker's task, which is the content progress tick.
   */
  private final DVRAdPositionChecker.Callback checkerCallback = new DVRAdPositionChecker.Callback() {
    @Override
    public void fetchAd(List<STRCSAIAd> ads, long startMs, long endMs) {
      // A new fetch replaces any earlier pending break that never started.
      CompositeDVRVideoPlayer.this.pendingAdInfo = new LoadingAdInfo();
      CompositeDVRVideoPlayer.this.pendingAdInfo.setup(ads, startMs, endMs);
      // A pre-roll starts loading at once only when preloading is on. Other breaks start only if
      // content is playing or already paused for an ad; otherwise the break waits in pendingAdInfo
      // until a player listener starts it.
      if (CompositeDVRVideoPlayer.this.pendingAdInfo.adType == 0) {
        if (!CompositeDVRVideoPlayer.this.preloadAds) {
          return;
        }
      } else if (!CompositeDVRVideoPlayer.this.isPlaying() && CompositeDVRVideoPlayer.this.pausedAtMs == -1L) {
        return;
      }

      CompositeDVRVideoPlayer.this.startPendingAd();
    }

    @Override
    public void playAd(List<STRCSAIAd> ads, long startMs, long endMs) {
      if (ads != null && !ads.isEmpty()) {
        long pausedAt = CompositeDVRVideoPlayer.this.pausedAtMs;
        boolean playWhenReady = true;
        // Only the break that was already loaded, matched by its start time, is switched to ad
        // playback. For a mid-roll, autoplay follows the saved play state while paused (or the
        // live one otherwise), and for pre- and post-rolls it stays true. Example: paused at a
        // mid-roll with wasPlayWhenReady false, the ad is switched in but does not autoplay.
        if (CompositeDVRVideoPlayer.this.currentAdInfo.startMs == startMs) {
          if (CompositeDVRVideoPlayer.this.currentAdInfo.adType == 1) {
            if (pausedAt != -1L) {
              playWhenReady = CompositeDVRVideoPlayer.this.wasPlayWhenReady;
            } else {
              playWhenReady = CompositeDVRVideoPlayer.this.isPlaying();
            }
          }

          CompositeDVRVideoPlayer.this.setAdPlayback(true, playWhenReady);
        }

        // Pause bookkeeping is cleared even when the start did not match, so the 4 s timeout no
        // longer applies.
        CompositeDVRVideoPlayer.this.pausedAtMs = -1L;
      }
    }

    @Override
    public void cancelAd(List<STRCSAIAd> ads, long startMs) {
      // Drops the loaded break whatever list and start were passed.
      CompositeDVRVideoPlayer.this.currentAdInfo.reset();
      CompositeDVRVideoPlayer.this.resetAdState();
    }

    @Override
    public void noAdAtPositionDiscontinuity() {
      // The seek landed outside every range, so content resumes with the play state saved by
      // pauseForAd, if a pause was recorded.
      CompositeDVRVideoPlayer.this.resumePlaybackAfterAd();
    }

    // The range at the playhead was already played. Content mode is restored with the saved play
    // state, the playhead moves to the range end and the break is forgotten. Example: range 60000
    // to 90000 leads to seekWithinContent(90000), which does nothing if content is already past
    // 90000.
    @Override
    public void onDisableAd(long startMs, long endMs) {
      String tag = CompositeDVRVideoPlayer.TAG;
      boolean playWhenReady;
      if (CompositeDVRVideoPlayer.this.pausedAtMs != -1L) {
        playWhenReady = CompositeDVRVideoPlayer.this.wasPlayWhenReady;
      } else {
        playWhenReady = CompositeDVRVideoPlayer.this.isPlaying();
      }

      CompositeDVRVideoPlayer.this.setAdPlayback(false, playWhenReady);
      CompositeDVRVideoPlayer.this.pausedAtMs = -1L;
      CompositeDVRVideoPlayer.this.seekWithinContent(endMs);
      CompositeDVRVideoPlayer.this.currentAdInfo.reset();
      CompositeDVRVideoPlayer.this.resetAdState();
    }
  };

  /**
   * Collects six required collaborators, each asserted non-null, plus an optional surface, view,
   * listeners and IMA settings. build hands them unchanged to the public constructor.
   */
  public static final class Builder {
    private final Context context;
    private final n player;
    private final c trackSelector;
    private final PlayerDataSourceProvider dataSourceProvider;
    private final n secondaryPlayer;
    private final c secondaryTrackSelector;
    private Surface surface;
    private View view;
    private AdStatusListener strAdListener;
    private AdMonitor monitorAdListener;
    private ImaSdkSettings imaSdkSettings;

    public Builder(Context context, n player, c trackSelector, PlayerDataSourceProvider dataSourceProvider, n secondaryPlayer, c secondaryTrackSelector) {
      Assertions.checkNotNull(context);
      Assertions.checkNotNull(player);
      Assertions.checkNotNull(trackSelector);
      Assertions.checkNotNull(dataSourceProvider);
      Assertions.checkNotNull(secondaryPlayer);
      Assertions.checkNotNull(secondaryTrackSelector);
      this.context = context;
      this.player = player;
      this.trackSelector = trackSelector;
      this.dataSourceProvider = dataSourceProvider;
      this.secondaryPlayer = secondaryPlayer;
      this.secondaryTrackSelector = secondaryTrackSelector;
    }

    public Builder setSurface(Surface surface) {
      this.surface = surface;
      return this;
    }

    public Builder setVideoView(View view) {
      this.view = view;
      return this;
    }

    public Builder setStrAdListener(AdStatusListener listener) {
      this.strAdListener = listener;
      return this;
    }

    public Builder setMonitorAdListener(AdMonitor listener) {
      this.monitorAdListener = listener;
      return this;
    }

    public Builder setImaSdkSettings(ImaSdkSettings settings) {
      this.imaSdkSettings = settings;
      return this;
    }

    public CompositeDVRVideoPlayer build() {
      return new CompositeDVRVideoPlayer(this.context, this.view, this.surface, this.player, this.trackSelector, this.dataSourceProvider, this.secondaryPlayer, this.secondaryTrackSelector, this.strAdListener, this.monitorAdListener, this.imaSdkSettings);
    }
  }

  /**
   * Registers both listeners before any ads are known and starts with setAdPlayback(true, false).
   * init later switches to content mode when there are no ad params, no ads or no pre-roll.
   */
  public CompositeDVRVideoPlayer(Context context, View view, Surface surface, n player, c trackSelector, PlayerDataSourceProvider dataSourceProvider, n secondaryPlayer, c secondaryTrackSelector, AdStatusListener strAdListener, AdMonitor monitorAdListener, ImaSdkSettings imaSdkSettings) {
    super(context, player, trackSelector, secondaryPlayer, secondaryTrackSelector, dataSourceProvider, view, surface, strAdListener, monitorAdListener, imaSdkSettings);
    player.b(this.playerListener);
    secondaryPlayer.b(this.secondaryPlayerListener);
    this.adPending = false;
    this.setAdPlayback(true, false);
  }

  /**
   * Marks the break finished in the checker, which records a mid-roll's start as played. It then
   * plays a loaded post-roll if enabled and clears the break. The post-roll test reads
   * currentAdInfo, so it must come before reset.
   */
  private void clearCurrentAdBreak() {
    if (this.adChecker != null) {
      this.adChecker.finishBreak(this.currentAdInfo.adType);
    }

    this.playPostRollIfNeeded();
    this.currentAdInfo.reset();
  }

  /**
   * Records the content position once per session, and not at all when the ad params disable
   * capture or no component listener is set.
   */
  private void captureContentProgress() {
    if (this.adParams != null && !this.adParams.disableCapture && this.awaitingContentProgress && this.componentListener != null) {
      this.awaitingContentProgress = false;
      VideoProgressUpdate contentProgress = this.componentListener.getContentProgress();
      this.lastContentProgressMs = contentProgress.getCurrentTimeMs();
    }

  }

  /**
   * Ends a pause for an ad by restoring the saved play state. It does nothing when no pause is
   * recorded.
   */
  private void resumePlaybackAfterAd() {
    if (this.pausedAtMs != -1L) {
      this.pausedAtMs = -1L;
      this.player.setPlayWhenReady(this.wasPlayWhenReady);
    }
  }

  // Gives up waiting for an ad after 4 seconds and restores the saved play state.
  private void resumeIfPauseTimedOut() {
    if (this.pausedAtMs != -1L) {
      // nanoTime is monotonic, so the elapsed ms here is not affected by wall-clock changes.
      long now = System.nanoTime() / 1000L / 1000L;
      if (!(now - this.pausedAtMs < 4000L)) {
        this.pausedAtMs = -1L;
        this.player.setPlayWhenReady(this.wasPlayWhenReady);
      }
    }
  }

  /**
   * Cancels the discontinuity timer started by markDiscontinuity.
   */
  private void clearPendingDiscontinuity() {
    if (this.discontinuityAtMs != -1L) {
      this.discontinuityAtMs = -1L;
    }
  }

  /**
   * Called each tick; once 500 ms have passed since play stopped inside an ad range, it reports
   * the ad state as not playing. Example: marked at 10000, a tick at 10300 waits, and a tick at
   * 10600 clears the timer and notifies.
   */
  private void resumeAfterDiscontinuity() {
    if (this.discontinuityAtMs != -1L) {
      long now = System.nanoTime() / 1000L / 1000L;
      if (!(now - this.discontinuityAtMs < 500L)) {
        this.clearPendingDiscontinuity();
        this.notifyAdStateChanged(false);
      }
    }
  }

  /**
   * Rebuilds the checker's ad ranges from the current playlist, subtracting the window start so
   * that keys are content-relative. It returns without change when the timeline is empty, no
   * checker exists or the manifest is not of type h.
   */
  private void refreshAdPositions() {
    if (this.timeline != null && !this.timeline.c() && this.adChecker != null) {
      this.timeline.a(this.player.m(), this.period);
      this.timeline.a(this.player.k(), this.window);
      this.player.getCurrentPosition();
      long windowStartMs = this.getWindowStartMs();
      Object manifest = this.period.d;
      if (!(manifest instanceof h)) {
        return;
      }

      e playlist = ((h) manifest).c;
      // The last argument is the captured content progress. Ranges ending before it are treated as
      // already played, and 0 disables that marking.
      this.adChecker.updateAdPositions(playlist.r, windowStartMs, playlist.o, this.lastContentProgressMs);
    }

  }

  /**
   * Stamps the time at which play stopped inside an ad range; resumeAfterDiscontinuity checks it
   * on each tick.
   */
  private void markDiscontinuity() {
    this.discontinuityAtMs = System.nanoTime() / 1000L / 1000L;
  }

  /**
   * Keeps only the first load exception, using the message form when one is given. It then tries
   * the next ad in the break. If none can start, the break ends and either content resumes from ad
   * mode (when an ad is pending) or the paused play state is restored.
   */
  private void handleAdLoadFailure(Exception exception, String message) {
    if (this.adLoadException == null) {
      if (message == null) {
        this.adLoadException = StreaksAdsMediaSource.AdLoadException.b(exception);
      } else {
        this.adLoadException = StreaksAdsMediaSource.AdLoadException.a(exception, message);
      }
    }

    if (!this.tryStartPendingAd()) {
      this.clearCurrentAdBreak();
      if (this.adPending) {
        this.resumeContentAfterAd();
      } else {
        this.resumePlaybackAfterAd();
      }
    }

  }

  /**
   * Requests the ad break from the parent using the ad's offset type and source. It is skipped
   * before init has set the ad params or when the ad is null.
   */
  private void startAd(STRCSAIAd ad) {
    if (this.adParams != null) {
      if (ad != null) {
        super.startAdBreak(ad.getOffsetType(), ad.getSrc());
      }
    }
  }

  /**
   * Ignores any target behind the current content position. For live content, a target at or past
   * the content duration goes to the default position instead. Example: window start 1000 and
   * player duration 61000 give content duration 60000; a live target of 60000 goes to the default
   * position, while a target of 30000 calls seekTo(31000).
   */
  private void seekWithinContent(long absContentPositionMs) {
    long windowStartMs = this.getWindowStartMs();
    long contentDuration = this.player.getDuration() - windowStartMs;
    long currentContentPositionMs = PlayerWrapper.getContentPeriodPositionMs(this.player, this.timeline, this.window);
    if (absContentPositionMs < currentContentPositionMs) {
      return;
    }

    if (this.isLive() && contentDuration <= absContentPositionMs) {
      this.seekToDefaultPosition();
    } else {
      this.getVideoPlayer().seekTo(absContentPositionMs + windowStartMs);
    }

  }

  /**
   * Sends the state with both indexes -1, and only when it differs from the last snapshot sent.
   */
  private void notifyAdStateChanged(boolean isPlaying) {
    if (this.strAdListener != null) {
      AdStatusListener.AdStateSnapshot snapshot = new AdStatusListener.AdStateSnapshot(isPlaying, -1, -1);
      if (!snapshot.equals(this.lastAdState)) {
        this.lastAdState = snapshot;
        this.strAdListener.onAdChanged(isPlaying, -1, -1);
      }
    }
  }

  /**
   * Forgets the captured progress when a valid new position lies more than 5 s from it. Example: a
   * captured value of 20000 and a current value of 26000 differ by 6000, which resets it to 0; a
   * current value of 24000 keeps it.
   */
  private void resetStaleProgress(long currentTimeMs) {
    if (0L < this.lastContentProgressMs && 0L <= currentTimeMs && 5000L < Math.abs(currentTimeMs - this.lastContentProgressMs)) {
      this.lastContentProgressMs = 0L;
    }

  }

  /**
   * With forcePause, play resumes after the ad whatever the current state. Otherwise the first
   * pause reads the player's play state, and a repeated pause keeps the earlier saved value so the
   * already-paused state is not recorded. Each call restarts the 4 s timer.
   */
  private void pauseForAd(boolean forcePause) {
    if (this.adChecker != null) {
      boolean shouldResumeAfterAd = forcePause || (this.pausedAtMs == -1L ? this.player.getPlayWhenReady() : this.wasPlayWhenReady);
      this.pausedAtMs = System.nanoTime() / 1000L / 1000L;
      this.wasPlayWhenReady = shouldResumeAfterAd;
      this.player.setPlayWhenReady(false);
    }
  }

  /**
   * Starts a post-roll only when post-rolls are enabled in the ad params and the current break is
   * of type -1.
   */
  private void playPostRollIfNeeded() {
    if (this.adParams != null) {
      if (this.adParams.postRollEnabled) {
        if (this.currentAdInfo.isPostRoll()) {
          this.prepareAdPlayback();
          this.startAdPlayback();
        }
      }
    }
  }

  /**
   * Builds the checker once from the ad params. Offset types 2, 3 and -2 are left out, and
   * pre-rolls are dropped when disabled. Mid-rolls pass without an isEnable test and other types
   * need it; the checker's constructor then applies its own isEnable test.
   */
  private void initAdChecker() {
    if (this.adParams != null) {
      if (this.adParams.ads != null && !this.adParams.ads.isEmpty()) {
        if (this.adChecker == null) {
          List<STRCSAIAd> enabledAds = new ArrayList<>();
          Iterator<STRCSAIAd> adIterator = this.adParams.ads.iterator();

          while (adIterator.hasNext()) {
            STRCSAIAd ad = adIterator.next();
            if (ad != null) {
              int offsetType = ad.getOffsetType();
              if (offsetType != 2) {
                if (offsetType != 3) {
                  if (offsetType != -2) {
                    if (offsetType != 0 || !this.adParams.disablePreRoll) {
                      if (offsetType == 1 || ad.isEnable()) {
                        enabledAds.add(ad);
                      }
                    }
                  }
                }
              }
            }
          }

          this.adChecker = new DVRAdPositionChecker(enabledAds);
          this.adChecker.setCallback(this.checkerCallback);
          this.adChecker.setPrefetchMs(this.adParams.prefetchMs);
          this.adChecker.setIgnoreLiveEdgeCue(this.adParams.ignoreLiveEdgeCue);
          boolean hasPreRoll = false;
          Iterator<STRCSAIAd> enabledIterator = enabledAds.iterator();

          while (enabledIterator.hasNext()) {
            STRCSAIAd ad = enabledIterator.next();
            if (ad.getOffsetType() == 0) {
              hasPreRoll = true;
              break;
            }
          }

          // With no pre-roll to show first, the starting ad mode from the constructor is replaced
          // by content mode, using the preload flag.
          if (!hasPreRoll) {
            this.setAdPlayback(false, this.preloadAds);
          }
        }

      }
    }
  }

  /**
   * Start of the first window from the timeline, or 0 while the timeline is missing or empty; it
   * is used to convert between player and content positions.
   */
  private long getWindowStartMs() {
    return this.timeline != null && !this.timeline.c() ? this.timeline.a(0, this.window).f() : 0L;
  }

  /**
   * A pending break with a different start replaces the current one and resets the ad state. The
   * same start sets up the same break again, putting the ad index back to -1.
   */
  private void startPendingAd() {
    if (this.pendingAdInfo != null) {
      if (this.currentAdInfo.startMs != this.pendingAdInfo.startMs) {
        this.currentAdInfo.reset();
        this.resetAdState();
      }

      this.currentAdInfo.setup(this.pendingAdInfo.list, this.pendingAdInfo.startMs, this.pendingAdInfo.endMs);
      this.pendingAdInfo = null;
      this.tryStartPendingAd();
    }
  }

  /**
   * After a break, content jumps to the break end, only once per break because of the executed
   * flag. A non-live post-roll has end -1, so the target becomes the current position plus 100 ms.
   * A target of 0 or less, as for a pre-roll, is skipped.
   */
  private void schedulePostRollSeek() {
    long seekMs = this.currentAdInfo.endMs;
    if (this.currentAdInfo.isPostRoll() && !this.isLive()) {
      long currentContentPositionMs = PlayerWrapper.getContentPeriodPositionMs(this.player, this.timeline, this.window);
      seekMs = currentContentPositionMs + 100L;
    }

    if (seekMs > 0L && !this.currentAdInfo.executed) {
      this.currentAdInfo.executed = true;
      this.seekWithinContent(seekMs);
    }

  }

  /**
   * If an ad is still playing and the playhead sits in an unplayed range ending more than 500 ms
   * ahead, content stays paused with resume forced on. Otherwise content mode returns with play
   * on.
   */
  private void resumeContentAfterAd() {
    this.schedulePostRollSeek();
    if (this.isPlayingAd() && this.componentListener != null && this.adChecker != null
        && this.adChecker.isInEnableAdRange(this.componentListener.getContentProgress().getCurrentTimeMs(), 500L)) {
      this.pauseForAd(true);
      return;
    }

    this.setAdPlayback(false, true);
  }

  /**
   * Advances the break with started(), then starts the current ad if the break is not yet started.
   * A first ad refused by isAdStartAllowed ends the break, returns to content with play on and
   * reports no ad. Returns true only when an ad was passed to startAd.
   */
  private boolean tryStartPendingAd() {
    this.currentAdInfo.started();
    STRCSAIAd ad = this.currentAdInfo.currentAd();
    if (!this.currentAdInfo.isStarted() && ad != null) {
      if (this.currentAdInfo.index == 0 && !this.isAdStartAllowed(this.currentAdInfo.startMs)) {
        this.clearCurrentAdBreak();
        this.setAdPlayback(false, true);
        this.notifyAdStateChanged(false);
        return false;
      } else {
        // Content is paused only if it is playing and not already paused for an ad, and the
        // playhead has reached the break start; pre-rolls count as reached at once.
        if (this.pausedAtMs == -1L && this.isPlaying()) {
          boolean reachedAdStart;
          if (this.currentAdInfo.isPreRoll()) {
            reachedAdStart = true;
          } else {
            reachedAdStart = this.timeline != null
                && this.currentAdInfo.startMs <= PlayerWrapper.getContentPeriodPositionMs(this.player, this.timeline, this.window);
          }

          if (reachedAdStart) {
            this.pauseForAd(false);
          }
        }

        this.startAd(ad);
        return true;
      }
    } else {
      return false;
    }
  }

  /**
   * Returns -1 for a missing or empty timeline; otherwise the period value made relative to the
   * window start.
   */
  @Override
  long computeAdStartOffset(r0 timeline) {
    if (timeline != null && !timeline.c()) {
      return j0.c(timeline.a(this.player.m(), this.period).n) - this.getWindowStartMs();
    } else {
      return -1L;
    }
  }

  /**
   * Empty response, media timeout and request failure map to a failure with a message carrying the
   * break's position info. Linear asset mismatch and unknown error fail without a message, and any
   * other code only falls through. In every case an exception is set if still missing and the load
   * error is reported.
   */
  @Override
  void handleAdError(AdErrorEvent event) {
    AdError error = event.getError();
    AdError.AdErrorCode errorCode = error.getErrorCode();
    String offsetInfo;
    if (errorCode == AdError.AdErrorCode.VAST_EMPTY_RESPONSE) {
      offsetInfo = this.currentAdInfo.getOffsetInfo();
      new StringBuilder().append("VASTが空で取得できない。 ").append(offsetInfo);
      this.handleAdLoadFailure(error, new StringBuilder().append("VASTが空で取得できませんでした。").append(offsetInfo).toString());
    } else if (errorCode == AdError.AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT) {
      offsetInfo = this.currentAdInfo.getOffsetInfo();
      new StringBuilder().append("VAST取得にタイムアウトした。 ").append(offsetInfo);
      this.handleAdLoadFailure(error, new StringBuilder().append("VAST取得にタイムアウトしました。").append(offsetInfo).toString());
    } else if (errorCode != AdError.AdErrorCode.VAST_LINEAR_ASSET_MISMATCH && errorCode != AdError.AdErrorCode.UNKNOWN_ERROR) {
      if (errorCode == AdError.AdErrorCode.FAILED_TO_REQUEST_ADS) {
        offsetInfo = this.currentAdInfo.getOffsetInfo();
        new StringBuilder().append("広告リクエストに失敗した。 ").append(offsetInfo);
        this.handleAdLoadFailure(error, new StringBuilder().append("広告リクエストに失敗しました。").append(offsetInfo).toString());
      } else {
        new StringBuilder().append("onAdError その他 ").append(error.getErrorCode());
      }
    } else {
      offsetInfo = this.currentAdInfo.getOffsetInfo();
      new StringBuilder().append("想定外のエラーが発生した。 ").append(offsetInfo);
      this.handleAdLoadFailure(error, null);
    }

    if (this.adLoadException == null) {
      this.adLoadException = StreaksAdsMediaSource.AdLoadException.b(error);
    }

    this.reportAdLoadError();
  }

  /**
   * Only three event types are acted on; all others pass through with no effect.
   */
  @Override
  void handleAdEvent(AdEvent event) {
    if (event.getType() != AdEvent.AdEventType.AD_PROGRESS) {
      new StringBuilder().append("onAdEvent type:").append(event.getType());
    }

    switch (event.getType()) {
      case AD_BREAK_FETCH_ERROR:
        String info = this.currentAdInfo.getOffsetInfo();
        // Handled like a load error. The first recorded exception also goes straight to the status
        // listener, because this path does not call reportAdLoadError.
        this.handleAdLoadFailure(new RuntimeException("AdBreakの取得に失敗しました。" + info), info);
        if (this.adLoadException != null && this.strAdListener != null) {
          this.strAdListener.onAdError(this.adLoadException);
        }
        break;
      case CONTENT_PAUSE_REQUESTED:
        this.contentPauseState = 0;
        break;
      case CONTENT_RESUME_REQUESTED:
        // When no further ad in the break can start, the checker marks the break cancelled. Unlike
        // finishBreak, endBreak does not record the start as played. A pending post-roll is then
        // played and content resumes.
        if (!this.tryStartPendingAd()) {
          if (this.adChecker != null) {
            this.adChecker.endBreak(this.currentAdInfo.adType);
          }

          this.playPostRollIfNeeded();
          this.currentAdInfo.reset();
          this.resumeContentAfterAd();
        }
        break;
      default:
        break;
    }

  }

  /**
   * The first media start of a break marks it ready in the checker, and a later tick passes it
   * through advanceBreak or the mid-roll path to playAd. The started flag stops later ads in the
   * same break from repeating this.
   */
  @Override
  void onAdMediaStarted(AdMediaInfo adMediaInfo) {
    if (!currentAdInfo.started) {
      currentAdInfo.started = true;
      if (adChecker != null) {
        adChecker.markBreakReady(currentAdInfo.adType);
      }
    }
  }

  /**
   * Only reason-1 updates capture progress and rebuild ad ranges, and both run after the parent
   * has taken the new timeline.
   */
  @Override
  void onTimelineUpdated(r0 newTimeline, int reason) {
    super.onTimelineUpdated(newTimeline, reason);
    if (reason == 1) {
      captureContentProgress();
      refreshAdPositions();
    }
  }

  /**
   * A pause inside a playable ad range is not reported at once. It starts the 500 ms timer
   * instead, and resumeAfterDiscontinuity reports it unless play resumes first.
   */
  @Override
  void handlePlayWhenReady(boolean playWhenReady) {
    if (!playWhenReady) {
      if (this.componentListener != null && this.adChecker != null) {
        VideoProgressUpdate contentProgress = this.componentListener.getContentProgress();
        if (this.adChecker.isInEnableAdRange(contentProgress.getCurrentTimeMs(), 0L)) {
          this.markDiscontinuity();
          return;
        }
      }
    }

    this.notifyAdStateChanged(playWhenReady);
  }

  /**
   * Passes the parent's result through and also sends its message, the break's time offset and the
   * ad id to the monitor.
   */
  @Override
  StreaksAdsMediaSource.AdLoadException reportAdLoadError() {
    StreaksAdsMediaSource.AdLoadException exception = super.reportAdLoadError();
    if (exception == null) {
      return null;
    } else {
      if (this.monitorAdListener != null) {
        String message = exception.getMessage();
        LoadingAdInfo adInfo = this.currentAdInfo;
        String timeOffset = adInfo == null ? null : adInfo.timeOffset;
        STRAd ad = this.currentAd;
        String adId = ad == null ? null : ad.getAdId();
        this.monitorAdListener.onAdLoadError(message, timeOffset, adId);
      }

      return exception;
    }
  }

  /**
   * No per-ad playing status is given for this player, so callers get null.
   */
  @Override
  public Pair<long[], boolean[]> getAdPlayingStatus() {
    return null;
  }

  /**
   * Null without a checker; the checker returns an empty array until ranges have been built.
   */
  @Override
  public long[][] getAdPositions() {
    return this.adChecker == null ? null : this.adChecker.getAdPositions();
  }

  /**
   * Returns -1 while the player's timeline is missing or empty.
   */
  @Override
  public long getContentPosition() {
    r0 timeline = this.player.s();
    return timeline != null && !timeline.c() ? PlayerWrapper.getContentPeriodPositionMs(this.player, timeline, this.window) : -1L;
  }

  /**
   * Lets the checker fetch or play post-roll ads; nothing happens before init has built the
   * checker.
   */
  @Override
  void runPostRoll() {
    if (this.adChecker != null) {
      this.adChecker.execPostRoll();
    }
  }

  /**
   * Drives the scheduler on each tick. Seconds from the progress update become ms (12.5 becomes
   * 12500) for task, and then both timers are checked. Nothing runs without a component listener.
   */
  @Override
  void onContentProgressTick() {
    if (this.componentListener != null) {
      VideoProgressUpdate contentProgress = this.componentListener.getContentProgress();
      if (this.adChecker != null) {
        this.adChecker.task((long) (contentProgress.getCurrentTime() * 1000.0F), (long) (contentProgress.getDuration() * 1000.0F));
      }

      this.resumeIfPauseTimedOut();
      this.resumeAfterDiscontinuity();
    }
  }

  /**
   * Null params, or params with no ads, switch to content mode with the given preload flag. The
   * checker is built only once; a later init with ads reuses it and only restarts the checks.
   */
  public void init(AdParams params, boolean preload) {
    if (params == null) {
      this.setAdPlayback(false, preload);
    } else {
      this.preloadAds = preload;
      this.adParams = params;
      if (params.ads != null && !params.ads.isEmpty()) {
        if (this.adChecker == null) {
          this.prepareAdState();
          this.initAdChecker();
        }

        if (this.adChecker != null) {
          this.startAdChecks();
        }

      } else {
        this.setAdPlayback(false, preload);
      }
    }
  }

  /**
   * Ignores both arguments and reports completion only from the main player's state 4.
   */
  @Override
  public boolean isContentComplete(r0 timeline, r0.b period) {
    return this.player.getPlaybackState() == 4;
  }

  /**
   * -1 means no post-roll, 1 pending, 2 done, and 3 cancelled or active, as mapped by
   * getAdFinishStatus.
   */
  @Override
  public int isPostRollFinished() {
    return this.adChecker == null ? -1 : this.adChecker.getAdFinishStatus()[2];
  }

  /**
   * Disabled pre-rolls report -1 whatever the checker holds.
   */
  @Override
  public int isPreRollFinished() {
    if (this.adParams != null) {
      if (this.adParams.disablePreRoll) {
        return -1;
      }
    }

    return this.adChecker == null ? -1 : this.adChecker.getAdFinishStatus()[0];
  }

  /**
   * Detaches both listeners and discards the checker, then clears the break and the capture flag
   * so a later init starts fresh.
   */
  @Override
  public void release() {
    super.release();
    this.player.a(this.playerListener);
    this.secondaryPlayer.a(this.secondaryPlayerListener);
    if (this.adChecker != null) {
      this.adChecker.removeCallback();
      this.adChecker.reset();
      this.adChecker = null;
    }

    this.currentAdInfo.reset();
    this.awaitingContentProgress = true;
  }

  /**
   * Keeps ad ranges keyed by content-relative start ms and a state per break type. States move
   * from idle to fetching, then to ready and done, or else to active and cancelled. task runs on
   * each tick and reports decisions through the callback. The cue maps and the played set are
   * guarded by one static lock shared by every instance.
   */
  private static class DVRAdPositionChecker {
    public static final String TAG = "DVRAdPositionChecker";
    private static final Object lock = new Object();
    private static final int BREAK_IDLE = 0;
    private static final int BREAK_FETCHING = 1;
    private static final int BREAK_READY = 2;
    private static final int BREAK_ACTIVE = 3;
    private static final int BREAK_DONE = 4;
    private static final int BREAK_CANCELLED = 5;
    private DVRAdPositionChecker.Callback callback;
    private List<STRCSAIAd> preRollAds;
    private List<STRCSAIAd> midRollAds;
    private List<STRCSAIAd> postRollAds;
    /**
     * -2 when no break drives task; otherwise the offset type whose break advanceBreak is moving
     * along.
     */
    private int activeOffsetType = -2;
    // Break states indexed by 0: pre-roll, 1: mid-roll, 2: post-roll.
    private final int[] breakStates = new int[]{BREAK_IDLE, BREAK_IDLE, BREAK_IDLE};
    /**
     * Range currently being tracked for mid-rolls. It is null until the first search, and may be
     * an invalid range when none is found.
     */
    private DVRAdPositionChecker.NextAdPosition nextAd;
    /**
     * A TreeMap, so keys iterate in ascending start order; findNextAdPosition and
     * isInEnableAdRange rely on this to meet the earliest range first.
     */
    private final TreeMap<Long, com.google.android.exoplayer2.source.hls.playlist.e.d> adCuesByStart;
    /**
     * End offset for each start key placed in adCuesByStart.
     */
    private final TreeMap<Long, Long> adEndsByStart;
    /**
     * Rows of start, end and planned duration in playlist ms, before the start offset is
     * subtracted.
     */
    private long[][] adPositions;
    /**
     * Starts of ranges that are played or lie before the captured progress; task skips such ranges
     * through onDisableAd instead of fetching ads.
     */
    private final Set<Long> playedAdStarts;
    /**
     * Starts at Integer.MIN_VALUE, so the first tick with a position of 0 or more counts as a jump
     * and triggers the range search.
     */
    private long lastPositionMs;
    private long lastDurationMs;
    private long prefetchMs;
    private boolean ignoreLiveEdgeCue;
    /**
     * Keeps the played set from being cleared on the first jump, so marks made by
     * updateAdPositions survive it.
     */
    private boolean firstTask;

    /**
     * Splits enabled ads by offset type, keeping only the first enabled mid-roll and dropping
     * other types. The three lists stay null when the input is null or empty, and the prefetch
     * window defaults to 4000 ms.
     */
    public DVRAdPositionChecker(List<STRCSAIAd> ads) {
      this.prefetchMs = 4000L;
      this.firstTask = true;
      this.adCuesByStart = new TreeMap<>();
      this.adEndsByStart = new TreeMap<>();
      this.adPositions = null;
      this.playedAdStarts = new HashSet<>();
      this.lastPositionMs = -2147483648L;
      this.lastDurationMs = -2147483648L;
      if (ads != null && !ads.isEmpty()) {
        int size = ads.size();
        List<STRCSAIAd> preRoll = new ArrayList<>();
        List<STRCSAIAd> midRoll = new ArrayList<>();
        List<STRCSAIAd> postRoll = new ArrayList<>();

        for (int i = 0; i < size; ++i) {
          STRCSAIAd ad = ads.get(i);
          if (ad.isEnable()) {
            if (ad.getOffsetType() == 0) {
              preRoll.add(ad);
            } else if (ad.getOffsetType() == -1) {
              postRoll.add(ad);
            } else if (ad.getOffsetType() == 1 && midRoll.isEmpty()) {
              midRoll.add(ad);
            }
          }
        }

        this.preRollAds = preRoll;
        this.postRollAds = postRoll;
        this.midRollAds = midRoll;
      }
    }

    /**
     * Finds the first range, in ascending order, that holds the position with its end pulled in by
     * the tolerance. Returns true only if that range is unplayed and ends before the last
     * duration, or the duration is unknown. Example: range 60000 to 90000 with tolerance 500 gives
     * true at 89400, but at 89600 that range is passed over.
     */
    public boolean isInEnableAdRange(long contentPositionMs, long toleranceMs) {
      if (contentPositionMs < 0L) {
        return false;
      } else {
        boolean inRange = false;
        synchronized (lock) {
          Iterator<Long> iterator = this.adCuesByStart.keySet().iterator();

          while (iterator.hasNext()) {
            long startMs = iterator.next();
            if (!(contentPositionMs < startMs)) {
              long endMs = this.adEndsByStart.get(startMs);
              if (contentPositionMs < endMs - toleranceMs) {
                if (!this.playedAdStarts.contains(startMs) && (this.lastDurationMs <= 0L || endMs < this.lastDurationMs)) {
                  inRange = true;
                }

                break;
              }
            }
          }

          return inRange;
        }
      }
    }

    public void setCallback(DVRAdPositionChecker.Callback callback) {
      this.callback = callback;
    }

    public void removeCallback() {
      this.callback = null;
    }

    /**
     * One code per type: -1 no ads, 1 pending, 2 done, 3 cancelled. Pre- and post-roll also give 3
     * while active, but a mid-roll gives 1 while active.
     */
    public int[] getAdFinishStatus() {
      int[] status = new int[3];
      if (this.preRollAds != null && !this.preRollAds.isEmpty()) {
        int state = this.breakStates[0];
        if (state == BREAK_DONE) {
          status[0] = 2;
        } else if (state != BREAK_CANCELLED && state != BREAK_ACTIVE) {
          status[0] = 1;
        } else {
          status[0] = 3;
        }
      } else {
        status[0] = -1;
      }

      if (this.midRollAds != null && !this.midRollAds.isEmpty()) {
        int state = this.breakStates[1];
        if (state == BREAK_DONE) {
          status[1] = 2;
        } else if (state == BREAK_CANCELLED) {
          status[1] = 3;
        } else {
          status[1] = 1;
        }
      } else {
        status[1] = -1;
      }

      if (this.postRollAds != null && !this.postRollAds.isEmpty()) {
        int state = this.breakStates[2];
        if (state == BREAK_DONE) {
          status[2] = 2;
        } else if (state != BREAK_CANCELLED && state != BREAK_ACTIVE) {
          status[2] = 1;
        } else {
          status[2] = 3;
        }
      } else {
        status[2] = -1;
      }

      return status;
    }

    public long[][] getAdPositions() {
      return this.adPositions == null ? new long[0][] : this.adPositions;
    }

    /**
     * Clears the mid-roll state and every cue structure. Pre- and post-roll states are kept, so a
     * pre-roll already fetched is not requested again.
     */
    public void reset() {
      this.activeOffsetType = -2;
      this.nextAd = null;
      this.breakStates[1] = BREAK_IDLE;
      synchronized (lock) {
        this.adCuesByStart.clear();
        this.playedAdStarts.clear();
        this.adEndsByStart.clear();
      }

      this.adPositions = null;
      this.firstTask = true;
    }

    public void setPrefetchMs(long prefetchMs) {
    }

    public void setIgnoreLiveEdgeCue(boolean ignoreLiveEdgeCue) {
      this.ignoreLiveEdgeCue = ignoreLiveEdgeCue;
    }

    /**
     * From idle or cancelled it requests the post-roll ads with start and end -1. From ready it
     * plays them and marks them done. Fetching, active and done leave it unchanged.
     */
    public void execPostRoll() {
      if (this.postRollAds != null && !this.postRollAds.isEmpty()) {
        int state = this.breakStates[2];
        if (state != BREAK_IDLE) {
          if (state == BREAK_READY) {
            this.breakStates[2] = BREAK_DONE;
            this.playAds(this.postRollAds, -1L, -1L);
            return;
          }

          if (state != BREAK_CANCELLED) {
            return;
          }
        }

        this.activeOffsetType = this.postRollAds.get(0).getOffsetType();
        this.breakStates[2] = BREAK_FETCHING;
        this.fetchAds(this.postRollAds, -1L, -1L);
      }
    }

    /**
     * Runs once per tick. A callback is required, because every decision is reported through it.
     */
    public void task(long currentContentPositionMs, long contentDurationMs) {
      if (this.callback == null) {
        return;
      }

      // The pre-roll is requested on the first tick that finds it idle, and that tick returns
      // without checking mid-rolls.
      if (this.breakStates[0] == BREAK_IDLE && this.preRollAds != null && !this.preRollAds.isEmpty()) {
        this.activeOffsetType = this.preRollAds.get(0).getOffsetType();
        this.breakStates[0] = BREAK_FETCHING;
        this.fetchAds(this.preRollAds, 0L, 0L);
        return;
      }

      // While the pre-roll drives the checker, each tick only tries to play or skip it.
      if (this.activeOffsetType == 0) {
        this.advanceBreak(0, this.preRollAds, 0L, 0L);
        return;
      }

      // Mid- and post-roll handling runs only when the pre-roll state is idle or cancelled; done
      // counts as active here.
      if (this.isBreakActive(0)) {
        return;
      }

      if (contentDurationMs < 0L) {
        return;
      }

      boolean isSeek = false;
      // A move of more than 1 s between ticks counts as a seek. Example: from 10000 to 10250 is
      // normal play, while from 10000 to 45000 is a seek.
      if (0L <= currentContentPositionMs && 1000L < Math.abs(this.lastPositionMs - currentContentPositionMs)) {
        // A pending mid-roll still inside its prefetch window survives the jump.
        boolean resetBreaks = true;
        if (this.isBreakPending(1) && this.nextAd != null && this.nextAd.isValid()) {
          if (this.isInWindow(this.nextAd, currentContentPositionMs, this.prefetchMs)) {
            resetBreaks = false;
          } else {
            this.cancelAds(this.midRollAds, this.getNextAdStart());
          }
        }

        // Drops the mid- and post-roll states and searches for a range the jump passed over or
        // landed in. Played marks are cleared except on the first jump.
        if (resetBreaks) {
          this.breakStates[1] = BREAK_IDLE;
          this.breakStates[2] = BREAK_IDLE;
          this.activeOffsetType = -2;
          if (!this.firstTask) {
            synchronized (lock) {
              this.playedAdStarts.clear();
            }
          }

          this.nextAd = this.findAdPositionBetween((float) this.lastPositionMs, (float) currentContentPositionMs);
          this.firstTask = false;
        }

        isSeek = true;
      }

      this.lastPositionMs = currentContentPositionMs;
      this.lastDurationMs = contentDurationMs;
      // A break already in progress is advanced with the list and bounds for its type; mid-rolls
      // use the tracked range.
      int activeType = this.activeOffsetType;
      if (activeType != -2) {
        List<STRCSAIAd> ads;
        long startMs;
        long endMs;
        int breakIndex;
        if (activeType != -1) {
          if (activeType != 1) {
            return;
          }

          ads = this.midRollAds;
          startMs = this.getNextAdStart();
          endMs = this.getNextAdEnd();
          breakIndex = 1;
        } else {
          ads = this.postRollAds;
          startMs = -1L;
          endMs = -1L;
          breakIndex = 2;
        }

        this.advanceBreak(breakIndex, ads, startMs, endMs);
      } else if (this.midRollAds != null && 0L < contentDurationMs) {
        // After a seek that found a range, that range is skipped at once if already played, or its
        // ads are requested.
        if (isSeek && this.nextAd.isValid() && this.breakStates[1] == BREAK_IDLE) {
          if (this.nextAd.played) {
            this.disableAd(this.getNextAdStart(), this.getNextAdEnd());
            this.breakStates[1] = BREAK_CANCELLED;
            this.activeOffsetType = -2;
          } else {
            this.activeOffsetType = 1;
            this.prepareMidRolls();
          }

        } else {
          // A cancelled mid-roll is forgotten on the next tick so that the following range is
          // searched.
          if (this.breakStates[1] == BREAK_CANCELLED) {
            this.nextAd = null;
            this.breakStates[1] = BREAK_IDLE;
          }

          if (this.nextAd == null || !this.nextAd.isValid()) {
            this.nextAd = this.findNextAdPosition((float) currentContentPositionMs);
          }

          // With ignoreLiveEdgeCue, a range ending beyond the current duration gets no prefetch
          // and is fetched only when reached. Example: prefetch 4000 and range start 60000 lead to
          // fetching from position 56000.
          long prefetchWindowMs = this.ignoreLiveEdgeCue && contentDurationMs < this.nextAd.endMs ? 0L : this.prefetchMs;
          if (this.nextAd.isValid() && this.nextAd.startMs <= currentContentPositionMs + prefetchWindowMs && this.breakStates[1] == BREAK_IDLE) {
            // isInsideNextAd also holds past the range end or within 250 ms of its start, so a
            // range reached during prefetch becomes the active break.
            if (this.isInsideNextAd(currentContentPositionMs)) {
              if (this.nextAd.played) {
                this.disableAd(this.getNextAdStart(), this.getNextAdEnd());
                this.breakStates[1] = BREAK_CANCELLED;
                this.activeOffsetType = -2;
                return;
              }

              this.activeOffsetType = 1;
            }

            this.prepareMidRolls();
          } else {
            // A ready or active break is played, or skipped if its range was played, once the
            // playhead reaches the range.
            int midRollState = this.breakStates[1];
            if ((midRollState == BREAK_READY || midRollState == BREAK_ACTIVE) && this.isInsideNextAd(currentContentPositionMs)) {
              long endMs = this.getNextAdEnd();
              long startMs = this.getNextAdStart();
              if (this.nextAd.played) {
                this.disableAd(startMs, endMs);
                this.breakStates[1] = BREAK_CANCELLED;
                this.activeOffsetType = -2;
              } else {
                this.playAds(this.midRollAds, startMs, endMs);
                this.breakStates[1] = BREAK_DONE;
              }
            }

            // A seek that left no mid-roll in progress lets the outer player restore its paused
            // play state.
            if (isSeek && this.breakStates[1] == BREAK_IDLE) {
              this.notifyNoAdAtDiscontinuity();
            }

            // 250 ms after the range end it is dropped, so the next tick searches for the
            // following range.
            if (this.isNextAdExpired(currentContentPositionMs)) {
              this.nextAd = null;
              this.breakStates[1] = BREAK_IDLE;
            }

          }
        }
      }
    }

    private long getNextAdStart() {
      return this.nextAd != null && this.nextAd.isValid() ? this.nextAd.startMs : -1L;
    }

    private long getNextAdEnd() {
      return this.nextAd != null && this.nextAd.isValid() ? this.nextAd.endMs : -1L;
    }

    /**
     * Returns the earliest range starting at or after the position, flagged if its start was
     * played. With none, start and end are -1 and the cue is null, which isValid rejects.
     */
    private DVRAdPositionChecker.NextAdPosition findNextAdPosition(float fromMs) {
      long adStartMs = -1L;
      long adEndMs = -1L;
      com.google.android.exoplayer2.source.hls.playlist.e.d adCue = null;
      synchronized (lock) {
        Iterator<Long> iterator = this.adCuesByStart.keySet().iterator();

        while (iterator.hasNext()) {
          long startMs = iterator.next();
          if (!(startMs < fromMs)) {
            adStartMs = startMs;
            adCue = this.adCuesByStart.get(startMs);
            adEndMs = this.adEndsByStart.get(startMs);
            break;
          }
        }
      }

      DVRAdPositionChecker.NextAdPosition nextAd = new DVRAdPositionChecker.NextAdPosition(adStartMs, adEndMs, adCue);
      if (this.playedAdStarts.contains(adStartMs)) {
        nextAd.played = true;
      }

      return nextAd;
    }

    /**
     * On a forward jump it picks the last range starting after the old position that either ended
     * more than 10 ms before the new one or still holds it with over 200 ms left. On a backward
     * jump, only ranges holding the new position count. Example: from 10000 to 100000 with ranges
     * 30000 to 60000 and 70000 to 95000, it picks the second.
     */
    private DVRAdPositionChecker.NextAdPosition findAdPositionBetween(float fromMs, float currentPositionMs) {
      boolean isRewind = currentPositionMs <= fromMs && 0.0F < currentPositionMs;
      long adStartMs = -1L;
      long adEndMs = -1L;
      com.google.android.exoplayer2.source.hls.playlist.e.d adCue = null;
      synchronized (lock) {
        Iterator<Long> iterator = this.adCuesByStart.keySet().iterator();

        while (iterator.hasNext()) {
          long startMs = iterator.next();
          if (!isRewind && startMs < fromMs) {
            continue;
          }

          if (currentPositionMs < (float) startMs) {
            break;
          }

          long endMs = this.adEndsByStart.get(startMs);
          boolean crossedWindow = !isRewind && fromMs < (float) startMs && endMs + 10L < currentPositionMs;
          boolean overlapsWindow = (float) startMs <= currentPositionMs && currentPositionMs + 200.0F < endMs;
          if (crossedWindow || overlapsWindow) {
            adStartMs = startMs;
            adEndMs = endMs;
            adCue = this.adCuesByStart.get(startMs);
          }
        }
      }

      DVRAdPositionChecker.NextAdPosition nextAd = new DVRAdPositionChecker.NextAdPosition(adStartMs, adEndMs, adCue);
      if (this.playedAdStarts.contains(adStartMs)) {
        nextAd.played = true;
      }

      return nextAd;
    }

    /**
     * Marks the mid-roll as fetching, copies the cue's SCTE-35 value onto the ads and requests
     * them. With no mid-roll ads, finishBreak runs at once, which turns fetching into active.
     */
    private void prepareMidRolls() {
      this.breakStates[1] = BREAK_FETCHING;
      this.applyScte35Marker(this.midRollAds);
      if (!this.fetchAds(this.midRollAds, this.getNextAdStart(), this.getNextAdEnd())) {
        this.finishBreak(1);
      }

    }

    /**
     * Returns whether the callback was asked to fetch, which is false for a null or empty list.
     */
    private boolean fetchAds(List<STRCSAIAd> ads, long startMs, long endMs) {
      if (ads != null && !ads.isEmpty()) {
        this.callback.fetchAd(ads, startMs, endMs);
        return true;
      } else {
        return false;
      }
    }

    private void playAds(List<STRCSAIAd> ads, long startMs, long endMs) {
      if (ads != null && !ads.isEmpty()) {
        this.callback.playAd(ads, startMs, endMs);
      }

    }

    private void cancelAds(List<STRCSAIAd> ads, long startMs) {
      if (ads != null && !ads.isEmpty()) {
        this.callback.cancelAd(ads, startMs);
      }

    }

    /**
     * True while a break is fetching, ready or active; an unknown type gives false.
     */
    private boolean isBreakPending(int offsetType) {
      int state;
      if (offsetType != 0) {
        if (offsetType != 1) {
          if (offsetType != -1) {
            return false;
          }

          state = this.breakStates[2];
        } else {
          state = this.breakStates[1];
        }
      } else {
        state = this.breakStates[0];
      }

      return state == 1 || state == 2 || state == 3;
    }

    /**
     * True for every state except idle and cancelled, done included.
     */
    private boolean isBreakActive(int offsetType) {
      int state;
      if (offsetType != 0) {
        if (offsetType != 1) {
          if (offsetType != -1) {
            return false;
          }

          state = this.breakStates[2];
        } else {
          state = this.breakStates[1];
        }
      } else {
        state = this.breakStates[0];
      }

      return state != 0 && state != 5;
    }

    /**
     * True from the window before the start up to the range end. Example: start 60000, end 90000
     * and window 4000 give true for 56000 up to 89999.
     */
    private boolean isInWindow(DVRAdPositionChecker.NextAdPosition adPosition, float positionMs, long windowMs) {
      return adPosition != null && adPosition.isValid() && adPosition.startMs - windowMs <= positionMs && positionMs < adPosition.endMs;
    }

    /**
     * Example for range 60000 to 90000: 59800 is true because it is within 250 ms of the start,
     * 59700 is false, and 95000 is true because it is past the end.
     */
    private boolean isInsideNextAd(long positionMs) {
      if (this.nextAd != null && this.nextAd.isValid()) {
        if (this.nextAd.startMs <= positionMs && positionMs < this.nextAd.endMs) {
          return true;
        } else if (this.nextAd.endMs <= positionMs) {
          return true;
        } else {
          return Math.abs(this.nextAd.startMs - positionMs) < 250L;
        }
      } else {
        return false;
      }
    }

    /**
     * Example: a range ending at 90000 expires once the position passes 90250.
     */
    private boolean isNextAdExpired(long positionMs) {
      return this.nextAd != null && this.nextAd.isValid() && this.nextAd.endMs + 250L < positionMs;
    }

    private void disableAd(long startMs, long endMs) {
      this.callback.onDisableAd(startMs, endMs);
    }

    private void notifyNoAdAtDiscontinuity() {
      if (this.callback != null) {
        this.callback.noAdAtPositionDiscontinuity();
      }

    }

    void markBreakReady(int offsetType) {
      this.setBreakState(offsetType, BREAK_READY);
    }

    void endBreak(int offsetType) {
      this.setBreakState(offsetType, BREAK_CANCELLED);
      this.activeOffsetType = -2;
    }

    /**
     * For a mid-roll, the tracked range's start is first recorded as played. A break still
     * fetching, other than a post-roll, becomes active, so the next advanceBreak skips its range
     * through onDisableAd. Any other state becomes cancelled and clears the active type.
     */
    void finishBreak(int offsetType) {
      int state;
      if (offsetType != 0) {
        if (offsetType != 1) {
          if (offsetType != -1) {
            state = -1;
          } else {
            state = this.breakStates[2];
          }
        } else {
          if (this.nextAd != null && 0L < this.nextAd.startMs) {
            synchronized (lock) {
              long startMs = this.nextAd.startMs;
              this.playedAdStarts.add(startMs);
              this.nextAd.played = true;
            }
          }

          state = this.breakStates[1];
        }
      } else {
        state = this.breakStates[0];
      }

      if (state == 1 && offsetType != -1) {
        this.setBreakState(offsetType, BREAK_ACTIVE);
      } else {
        this.setBreakState(offsetType, BREAK_CANCELLED);
        this.activeOffsetType = -2;
      }

    }

    /**
     * Maps offset types 0, 1 and -1 to slots 0, 1 and 2, and ignores any other type.
     */
    private void setBreakState(int offsetType, int state) {
      if (offsetType != 0) {
        if (offsetType != 1) {
          if (offsetType != -1) {
            return;
          }

          this.breakStates[2] = state;
        } else {
          this.breakStates[1] = state;
        }
      } else {
        this.breakStates[0] = state;
      }

    }

    /**
     * Ready plays the ads and becomes done; active skips the range and becomes cancelled; other
     * states are left as they are.
     */
    private void advanceBreak(int breakIndex, List<STRCSAIAd> ads, long startMs, long endMs) {
      int state = this.breakStates[breakIndex];
      if (state == BREAK_READY) {
        this.playAds(ads, startMs, endMs);
        this.breakStates[breakIndex] = BREAK_DONE;
      } else if (state == BREAK_ACTIVE) {
        this.disableAd(startMs, endMs);
        this.breakStates[breakIndex] = BREAK_CANCELLED;
        this.activeOffsetType = -2;
      }

    }

    /**
     * True when the position lies in any range, without the played or duration checks made by
     * isInEnableAdRange.
     */
    public boolean _isInAdRange(long contentPositionMs) {
      if (contentPositionMs < 0L) {
        return false;
      } else {
        synchronized (lock) {
          Iterator<Long> iterator = this.adCuesByStart.keySet().iterator();

          boolean inRange;
          while (true) {
            if (!iterator.hasNext()) {
              inRange = false;
              break;
            }

            long startMs = iterator.next();
            if (contentPositionMs >= startMs && contentPositionMs < this.adEndsByStart.get(startMs)) {
              inRange = true;
              break;
            }
          }

          return inRange;
        }
      }
    }

    /**
     * Sets every ad's SCTE-35 value from the tracked cue's ad-insertion params, writing null when
     * that value is empty. Ads are left unchanged when there is no valid range or no such params.
     */
    private void applyScte35Marker(List<STRCSAIAd> ads) {
      if (ads != null && !ads.isEmpty()) {
        String scte35Out = null;
        if (this.nextAd != null && this.nextAd.isValid()) {
          DateRangeParams adParams = this.findAdInsertionParams(this.nextAd.cue);
          if (adParams == null) {
            return;
          }

          if (!TextUtils.isEmpty(adParams.scte35Out)) {
            scte35Out = adParams.scte35Out;
          }

          Iterator<STRCSAIAd> iterator = ads.iterator();

          while (iterator.hasNext()) {
            STRCSAIAd ad = iterator.next();
            ad.setScte35(scte35Out);
          }
        }

      }
    }

    /**
     * First ad-insertion entry of the cue, or null for a null cue or an empty list.
     */
    private DateRangeParams findAdInsertionParams(com.google.android.exoplayer2.source.hls.playlist.e.d dateRange) {
      if (dateRange != null && !dateRange.m.isEmpty()) {
        for (DateRangeParams param : dateRange.m) {
          if (param.isAdInsertion()) {
            return param;
          }
        }
      }

      return null;
    }

    /**
     * Like findAdInsertionParams, but the entry must also carry a non-empty id.
     */
    private DateRangeParams findAdInsertionParamsWithId(com.google.android.exoplayer2.source.hls.playlist.e.d dateRange) {
      if (dateRange == null) {
        return null;
      } else {
        int size = dateRange.m.size();

        for (int i = 0; i < size; ++i) {
          DateRangeParams param = dateRange.m.get(i);
          if (param.isAdInsertion() && !TextUtils.isEmpty(param.id)) {
            return param;
          }
        }

        return null;
      }
    }

    /**
     * First entry that is not an ad insertion and has a non-empty id, which updateAdPositions uses
     * to close an open ad range.
     */
    private DateRangeParams findEventParams(com.google.android.exoplayer2.source.hls.playlist.e.d dateRange) {
      if (dateRange == null) {
        return null;
      } else {
        int size = dateRange.m.size();

        for (int i = 0; i < size; ++i) {
          DateRangeParams param = dateRange.m.get(i);
          if (!param.isAdInsertion() && !TextUtils.isEmpty(param.id)) {
            return param;
          }
        }

        return null;
      }
    }

    private long getPlannedDurationMs(com.google.android.exoplayer2.source.hls.playlist.e.d dateRange) {
      if (dateRange != null && dateRange.m != null) {
        DateRangeParams adParams = this.findAdInsertionParams(dateRange);
        // plannedDuration is in seconds, e.g. "30.5" gives 30500 ms. A missing or non-numeric
        // value gives -1.
        if (adParams == null || TextUtils.isEmpty(adParams.plannedDuration)) {
          return -1L;
        }
        try {
          return (long) (Double.parseDouble(adParams.plannedDuration) * 1000.0D);
        } catch (NumberFormatException ex) {
          return -1L;
        }
      } else {
        return -1L;
      }
    }

    /**
     * Ranges come from each cue's start and planned duration. An end that overlaps the next cue is
     * clipped to 500 ms before it. Example: a cue at 60000 with 30000 planned and the next cue at
     * 85000 gives an end of 84500.
     */
    public void _updateAdPositions(List<com.google.android.exoplayer2.source.hls.playlist.e.d> adCues, long startOffsetMs, boolean isLive, long totalDurationMs) {
      synchronized (lock) {
        this.adCuesByStart.clear();
        int size = adCues.size();
        this.adPositions = new long[size][];

        for (int i = 0; i < size; ++i) {
          com.google.android.exoplayer2.source.hls.playlist.e.d adCue = adCues.get(i);
          long startUs = adCue.f;
          if (0L <= startUs) {
            long adStartMs = startUs / 1000L;
            long adStartOffsetMs = adStartMs - startOffsetMs;
            long plannedDurationMs = this.getPlannedDurationMs(adCue);
            long adRawEndMs = adStartMs + plannedDurationMs;
            if (i + 1 < size) {
              long nextAdStartMs = adCues.get(i + 1).f / 1000L;
              if (nextAdStartMs < adRawEndMs) {
                adRawEndMs = nextAdStartMs - 500L;
              }
            }

            long adEndOffsetMs = adRawEndMs - startOffsetMs;
            if (0L < totalDurationMs && adEndOffsetMs < totalDurationMs) {
              this.playedAdStarts.add(adStartOffsetMs);
            }

            this.adCuesByStart.put(adStartOffsetMs, adCue);
            this.adEndsByStart.put(adStartOffsetMs, adEndOffsetMs);
            this.adPositions[i] = new long[]{adStartMs, adRawEndMs, plannedDurationMs};
          }
        }

      }
    }

    /**
     * Pairs each ad cue that has an id with the next event cue, whose time sets the ad's end. An
     * ad cue followed by another ad cue, or left at the end, uses its planned duration. Paired
     * ranges ending before totalDurationMs are marked played, and every paired range is marked
     * played when no mid-roll ads exist.
     */
    public void updateAdPositions(List<com.google.android.exoplayer2.source.hls.playlist.e.d> dateRanges, long startOffsetMs, boolean isLive, long totalDurationMs) {
      synchronized (lock) {
        this.adCuesByStart.clear();
        List<long[]> adPositions = new ArrayList<>();
        int size = dateRanges.size();
        boolean hasMidRolls = this.midRollAds != null && !this.midRollAds.isEmpty();
        com.google.android.exoplayer2.source.hls.playlist.e.d pendingAdCue = null;

        for (int i = 0; i < size; ++i) {
          com.google.android.exoplayer2.source.hls.playlist.e.d dateRange = dateRanges.get(i);
          // Null cues, cues without params and cues with a negative start are skipped and leave
          // any open ad cue unchanged.
          if (dateRange != null && !dateRange.m.isEmpty() && dateRange.f >= 0L) {
            DateRangeParams eventParams = this.findEventParams(dateRange);
            DateRangeParams adParams = this.findAdInsertionParamsWithId(dateRange);
            if (eventParams != null && pendingAdCue != null) {
              // The event range following an ad cue marks where that ad ends.
              long startMs = pendingAdCue.f / 1000L;
              long adStartOffsetMs = startMs - startOffsetMs;
              long plannedDurationMs = this.getPlannedDurationMs(pendingAdCue);
              long endMs = com.google.android.exoplayer2.h.b(dateRange.f);
              long endOffsetMs = endMs - startOffsetMs;
              if (!hasMidRolls || 0L < totalDurationMs && endOffsetMs < totalDurationMs) {
                this.playedAdStarts.add(adStartOffsetMs);
              }

              this.adCuesByStart.put(adStartOffsetMs, pendingAdCue);
              this.adEndsByStart.put(adStartOffsetMs, endOffsetMs);
              adPositions.add(new long[]{startMs, endMs, plannedDurationMs});
              pendingAdCue = null;
            }

            if (adParams != null) {
              if (pendingAdCue != null && this.findAdInsertionParamsWithId(pendingAdCue) != null) {
                this.addAdPosition(adPositions, pendingAdCue, startOffsetMs, totalDurationMs);
              }

              // The latest ad cue with an id stays open until an event cue or another ad cue
              // closes it.
              pendingAdCue = dateRange;
            }
          }
        }

        if (pendingAdCue != null) {
          this.addAdPosition(adPositions, pendingAdCue, startOffsetMs, totalDurationMs);
        }

        int adCount = adPositions.size();
        this.adPositions = new long[adCount][];

        for (int i = 0; i < adCount; ++i) {
          this.adPositions[i] = adPositions.get(i);
        }

      }
    }

    /**
     * Ends the range at start plus planned duration. A range ending before totalDurationMs is
     * marked played.
     */
    private void addAdPosition(List<long[]> adPositions, com.google.android.exoplayer2.source.hls.playlist.e.d dateRange, long startOffsetMs, long totalDurationMs) {
      DateRangeParams params = this.findAdInsertionParamsWithId(dateRange);
      if (params == null) {
        return;
      }

      long startMs = dateRange.f / 1000L;
      long adStartOffsetMs = startMs - startOffsetMs;
      long plannedDurationMs = this.getPlannedDurationMs(dateRange);
      long endMs = startMs + plannedDurationMs;
      long adEndOffsetMs = endMs - startOffsetMs;
      if (0L < totalDurationMs && adEndOffsetMs < totalDurationMs) {
        this.playedAdStarts.add(adStartOffsetMs);
      }

      this.adCuesByStart.put(adStartOffsetMs, dateRange);
      this.adEndsByStart.put(adStartOffsetMs, adEndOffsetMs);
      adPositions.add(new long[]{startMs, endMs, plannedDurationMs});
    }

    /**
     * Snapshot of one range. played reflects the played set at creation and is set again by
     * finishBreak.
     */
    private static final class NextAdPosition {
      long startMs;
      long endMs;
      com.google.android.exoplayer2.source.hls.playlist.e.d cue;
      boolean played = false;

      public NextAdPosition(long startMs, long endMs, com.google.android.exoplayer2.source.hls.playlist.e.d cue) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.cue = cue;
      }

      /**
       * A range needs a start of 0 or more, a positive end and a cue with params; search results
       * that found nothing fail this test.
       */
      boolean isValid() {
        return 0L <= this.startMs && 0L < this.endMs && this.cue != null && this.cue.m != null;
      }
    }

    /**
     * Implemented by the outer player; every method is called from task or execPostRoll while the
     * checker is being advanced.
     */
    interface Callback {
      void fetchAd(List<STRCSAIAd> ads, long startMs, long endMs);

      void playAd(List<STRCSAIAd> ads, long startMs, long endMs);

      void cancelAd(List<STRCSAIAd> ads, long startMs);

      void noAdAtPositionDiscontinuity();

      void onDisableAd(long startMs, long endMs);
    }
  }

  /**
   * Bounds and type of the loaded break. startMs also identifies the break when playAd and
   * startPendingAd compare breaks.
   */
  private static final class LoadingAdInfo extends CompositeVideoPlayer.AdIndexes<STRCSAIAd> {
    long startMs;
    long endMs;
    /**
     * Set once the post-break seek has run, so schedulePostRollSeek seeks only once per break.
     */
    boolean executed;
    int adType;
    String timeOffset;
    /**
     * Set by the first ad media start so that the checker is marked ready only once per break.
     */
    boolean started;

    public LoadingAdInfo() {
      this.startMs = -1L;
      this.endMs = -1L;
      this.executed = false;
      this.started = false;
    }

    public boolean isPreRoll() {
      return this.adType == 0;
    }

    public boolean isMidRoll() {
      return this.adType == 1;
    }

    public boolean isPostRoll() {
      return this.adType == -1;
    }

    /**
     * Sets up the break with its index at -1. adType comes from the first ad, and is -2 with a
     * null time offset when there is no first ad.
     */
    public void setup(List<STRCSAIAd> list, long startMs, long endMs) {
      super.setAds(list);
      this.startMs = startMs;
      this.endMs = endMs;
      this.executed = false;
      this.started = false;
      this.index = -1;
      STRCSAIAd first = this.getAd(0);
      this.adType = first == null ? -2 : first.getOffsetType();
      this.timeOffset = first == null ? null : first.getTimeOffset();
    }

    /**
     * Example: start 60000, end 90000 and time offset T give "position:[60000-90000], event:T".
     */
    public String getOffsetInfo() {
      return "position:[" + this.startMs + "-" + this.endMs + "], event:" + this.timeOffset;
    }
  }
}
