/*
 * Runs one playback session: it owns a player wrapper (SinglePlayer or CompositeVideoPlayer2),
 * builds a media source for the current STRSource, and turns player, ad, DRM, load and analytics
 * callbacks into STRPlayerListener calls and LifecycleEvent notifications. Playback starts with
 * setMedia or setSource and then prepare. prepareMedia creates the player when none exists, sets
 * up DRM, builds the media source, may wrap it with IMA ads, and hands it to the player. Player
 * errors go through onPlayerError into a delayed reload (scheduleReload, then handleMessage, then
 * reloadPlayback) or into fallback to the media's next source. State is meant to be used from the
 * looper given to the constructor. releaseMonitorFlag tears down per-player state, and with true
 * it also drops listeners and parameters.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.analytics.b;
import com.google.android.exoplayer2.analytics.h;
import com.google.android.exoplayer2.decoder.g;
import com.google.android.exoplayer2.drm.StreaksDefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.d;
import com.google.android.exoplayer2.drm.m;
import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.s0;
import com.google.android.exoplayer2.source.StreaksBehindLiveWindowException;
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;
import com.google.android.exoplayer2.source.l;
import com.google.android.exoplayer2.source.o;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.source.w;
import com.google.android.exoplayer2.text.e;
import com.google.android.exoplayer2.upstream.c;
import com.google.android.exoplayer2.util.j0;
import com.google.android.exoplayer2.v;
import com.google.android.exoplayer2.video.k;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.STRC;
import jp.melrovio.streaksplayer.dash.STRDefaultDashChunkSource;
import jp.melrovio.streaksplayer.download.db.STRKeyData;
import jp.melrovio.streaksplayer.download.db.STRMediaData;
import jp.melrovio.streaksplayer.drm.OfflineDrmCallback;
import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.enums.DrmType;
import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.hls.DateRangeDetector;
import jp.melrovio.streaksplayer.hls.STRHlsTagSearcher;
import jp.melrovio.streaksplayer.imaad.AdStatusListener;
import jp.melrovio.streaksplayer.imaad.STRAdLoadException;
import jp.melrovio.streaksplayer.model.DashSkipOption;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STREPG;
import jp.melrovio.streaksplayer.model.STREPGEvent;
import jp.melrovio.streaksplayer.model.STRFormat;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRMeta;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.monitor.DefaultInfoAdapter;
import jp.melrovio.streaksplayer.monitor.MonitorLoader;
import jp.melrovio.streaksplayer.monitor.MonitorManager;
import jp.melrovio.streaksplayer.monitor.PlaybackEventListener;
import jp.melrovio.streaksplayer.player.inner.LiveEdgeChecker;
import jp.melrovio.streaksplayer.ssai.SsaiAdsLoader;
import jp.melrovio.streaksplayer.streaks_api.EPGClient;
import jp.melrovio.streaksplayer.streaks_api.TracksChecker;
import jp.melrovio.streaksplayer.streaks_api.TracksCheckerImpl;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings;
import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;
import jp.melrovio.streaksplayer.trackselection.STRAdaptiveTrackSelection;
import jp.melrovio.streaksplayer.trackselection.TrackSwitcher;
import jp.melrovio.streaksplayer.util.STRPlayerUtil;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * プレイヤーのセッションクラス。
 */
public class STRPlayBackSession implements Handler.Callback, PlayerDataSourceProvider.PlaybackParamAdapter {
    public static final String TAG = "STRPlayBackSession";

    /**
     * Message codes for the delayed reload and the buffering timeout. handleMessage dispatches on
     * them, and releaseMonitorFlag removes both when it tears the player down.
     */
    private static final int MSG_RELOAD = 452467001;
    private static final int MSG_BUFFERING_TIMEOUT = 452467002;

    /**
     * Copy-on-write lists iterate a snapshot, so a listener that adds or removes listeners from
     * inside a callback does not disturb the loop that is notifying it.
     */
    private final CopyOnWriteArrayList<STRPlayerListener> listeners;
    /**
     * Receives callPlay, callPause, callSeekTo and callSetRate stamped with wall-clock time. It
     * holds the MonitorManager and the current LiveEdgeChecker, which is swapped whenever a new
     * checker is built.
     */
    private final List<PlaybackEventListener> monitors;
    private final PlayerDataSourceProvider dataSourceProvider;
    private final String userAgent;
    private final String playerId;
    /**
     * Bound to the constructor's looper with this session as callback. Reload and
     * buffering-timeout messages, cross-thread listener changes and off-looper lifecycle
     * notifications all run here.
     */
    private final Handler handler;
    /**
     * Scratch objects handed to isContentComplete, canResetCompleteFlag and
     * STRPlayerUtil.updateAdStatus on each call, so those calls do not need new instances.
     */
    private final r0.b period;
    private final r0.d window;
    private final Context context;

    /**
     * Created lazily by requestEpg once at least one EPG callback is registered, and destroyed in
     * releaseMonitorFlag, so a rebuilt player gets a fresh client on the next prepare.
     */
    private EPGClient epgClient;
    private TracksCheckerImpl tracksChecker;
    private PlaybackParams playbackParams;
    private AdParams adParams;
    private TrackSwitcher trackSelection;
    /**
     * Built only by wrapWithAdsSource, and only for playerType 1. While it is set, skipAd and
     * finishAd go to it instead of to the composite player.
     */
    private com.google.android.exoplayer2.source.ads.b adsLoader;
    /**
     * Built once by buildLoadControl and reused by every player built later. The monitor is handed
     * to it in setupPlayer and handed back through a(monitor) in releaseMonitorFlag.
     */
    private c loadControl;
    private LiveEdgeChecker liveEdgeChecker;
    private MonitorManager monitor;
    private PlayerParams playerParams;
    private PlayerWrapper player;
    private STRMedia media;
    private STRSource source;
    /**
     * The last timeline seen with change reason 1. It is read by the content-complete and reset
     * checks together with period.
     */
    private r0 timeline;
    private boolean firstFrameRendered;
    private boolean released = false;
    /**
     * Pending (playWhenReady, startMs) applied by the next prepareMedia. reloadPlayback and
     * fallback set it, and the READY state clears it. A negative position means no explicit start.
     * While it is non-null, getPlayedTimeMs reports only contentPositionBase.
     */
    private Pair<Boolean, Long> playbackStartPosition;
    private STRSubtitleView subtitleView;
    /**
     * Played time carried over from earlier players. reloadPlayback and fallback fold the current
     * getPlayedTimeMs into it before the player is rebuilt, and getPlayedTimeMs adds it to the
     * tracker's value.
     */
    private long contentPositionBase = 0L;
    private StreaksDefaultDrmSessionManager drmSessionManager;
    /**
     * Ad tag URL the current adsLoader was built for. A different tag releases the loader so a new
     * one is built.
     */
    private String adUrl = null;

    /**
     * Both flags become true the first time the matching player reports isPlaying, and stay true
     * until prepare or a full release. They decide whether retries reuse the live playWhenReady
     * and position or the initial PlaybackParams.
     */
    private boolean hasPlayed = false;  // 本編再生されたかどうか
    private boolean hasAdPlayed = false;  // 広告再生されたかどうか

    /**
     * Retry budget: reloadCounter counts reloads scheduled since the last READY, and
     * scheduleReload refuses once it reaches reloadLimit. With a limit of 3, three errors are
     * retried and the fourth falls through to fallback.
     */
    private int reloadLimit;
    private int reloadCounter = 0;
    private long reloadDelayMs;
    /**
     * Set when an error arrives while an ad is playing and the media can fall back. The fallback
     * then waits until the player reaches IDLE with playWhenReady, and any non-IDLE state clears
     * the flag.
     */
    private boolean adErrorPending = false;
    /**
     * Reloads made after falling behind the live window. It is reset on READY, and seekLiveBehind
     * allows values 0 through 3, so four reloads happen before LIVE_BEHIND_ERROR.
     */
    private int liveBehindRetryCount = 0;

    /**
     * Delay for MSG_BUFFERING_TIMEOUT, copied from PlayerParams.bufferingTimeoutMs when the main
     * player is built.
     */
    private long bufferingTimeoutMs;

    private DateRangeDetector hlsTagSearcher;

    /**
     * Cached from the analytics onVolumeChanged callback rather than read from the player.
     * setupPlayer resets it to 1.
     */
    private float volume;
    /**
     * Last state delivered to playerListener. checkBufferEmpty reads it to act only in state 3.
     */
    private int playbackState;
    private boolean playWhenReady;

    /**
     * Latches that make CONTENT_COMPLETE and ALL_COMPLETE fire once each. They are cleared only in
     * onPositionDiscontinuity, and only when the player's canResetCompleteFlag agrees.
     */
    boolean contentCompleteSent = false;
    boolean allCompleteSent = false;
    /**
     * Set on the first access from a thread whose looper differs from the session looper.
     */
    private boolean threadWarningShown = false;

    private final CopyOnWriteArrayList<StreaksApiCallback.EPGCallback> epgCallbacks = new CopyOnWriteArrayList<>();
    /**
     * The single callback handed to EPGClient. It fans each event out to every callback in
     * epgCallbacks, so callbacks can be added or removed without touching the client.
     */
    private final StreaksApiCallback.EPGCallback epgCallback = new StreaksApiCallback.EPGCallback() {
        @Override
        public void onGetModelFailed(Exception e) {
            for (StreaksApiCallback.EPGCallback callback : epgCallbacks) {
                callback.onGetModelFailed(e);
            }
        }

        @Override
        public void onModelUpdated(STREPG epg) {
            for (StreaksApiCallback.EPGCallback callback : epgCallbacks) {
                callback.onModelUpdated(epg);
            }
        }

        @Override
        public <T extends STREPGEvent> void onProgramChanged(T program) {
            for (StreaksApiCallback.EPGCallback callback : epgCallbacks) {
                callback.onProgramChanged(program);
            }
        }

        @Override
        public <T extends STREPGEvent> void onProgramUpdated(T program) {
            for (StreaksApiCallback.EPGCallback callback : epgCallbacks) {
                callback.onProgramUpdated(program);
            }
        }
    };

    /**
     * Passed to the main video player in setupPlayer. Most of its handlers return early when
     * player is null, so events arriving after teardown do nothing.
     */
    private final f0.d playerListener = new f0.d() {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            new StringBuilder().append("onPlayWhenReadyChanged playWhenReady:").append(playWhenReady).append(", reason:").append(reason);
            if (player == null) {
                return;
            }
            // The cached flag and the played flags are updated before listeners are told, so
            // listeners that query the session see the new values.
            STRPlayBackSession.this.playWhenReady = playWhenReady;
            STRPlayBackSession.this.updateAdPlayingFlags();
            for (STRPlayerListener listener : listeners) {
                listener.onPlayWhenReadyChanged(playWhenReady, reason);
            }
            // Re-runs the state rules with the current playback state, so a play or pause while
            // READY also emits PLAY or PAUSE.
            handlePlaybackState(playWhenReady, player.getVideoPlayer().getPlaybackState());
        }

        // Shared by both play-flag and state changes. In READY it emits PLAY or PAUSE. In
        // BUFFERING with play requested it checks content completion. In IDLE with play requested
        // and an ad error pending it runs fallback. Any state other than IDLE clears the pending
        // ad error, so the fallback only happens if the player stops in IDLE.
        private void handlePlaybackState(boolean playWhenReady, int playbackState) {
            // 3: READY
            if (playbackState == 3) {
                notifyLifecycle(playWhenReady ? LifecycleEvent.PLAY : LifecycleEvent.PAUSE);
            }
            // 2: BUFFERING
            if (playbackState == 2 && playWhenReady) {
                checkContentComplete();
            }

            // 1: IDLE
            if (playbackState != 1) {
                adErrorPending = false;
            } else if (playWhenReady && adErrorPending) {
                fallback();
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            new StringBuilder().append("onPlaybackStateChanged state:").append(playbackState);
            // The old state is kept so LIKELY_TO_KEEP_UP fires only on a BUFFERING to READY step,
            // not when READY is reached straight from IDLE.
            final int prev = STRPlayBackSession.this.playbackState;
            STRPlayBackSession.this.playbackState = playbackState;
            for (STRPlayerListener listener : listeners) {
                listener.onPlaybackStateChanged(playbackState);
            }
            switch (playbackState) {
                case 1: // IDLE
                    notifyLifecycle(LifecycleEvent.IDLE);
                    cancelBufferingTimeout();
                    break;
                case 2: // BUFFERING
                    // BUFFER_EMPTY is sent before BUFFERING on every entry to state 2.
                    // startBufferingTimeout does nothing if a timeout is already pending, so the
                    // timer keeps counting from the first entry.
                    notifyLifecycle(LifecycleEvent.BUFFER_EMPTY);
                    notifyLifecycle(LifecycleEvent.BUFFERING);
                    startBufferingTimeout();
                    break;
                case 3: // READY
                    cancelBufferingTimeout();
                    updateAdPlayingFlags();
                    // Reaching READY ends recovery: the live-window retry count, the pending start
                    // position and the reload counter are reset, and a pending reload is
                    // cancelled. startPositionMs is set to 0 so a later prepare does not jump back
                    // to the first start position.
                    liveBehindRetryCount = 0;
                    playbackStartPosition = null;
                    getPlaybackParams().startPositionMs(0L);
                    resetPosition();
                    if (prev == 2) {
                        notifyLifecycle(LifecycleEvent.LIKELY_TO_KEEP_UP);
                    }
                    break;
                case 4: // ENDED
                    cancelBufferingTimeout();
                    checkContentComplete();
                    checkAllCompleted();
                    notifyLifecycle(LifecycleEvent.END);
                    break;
            }
            // Runs the shared state rules after the switch, so for READY or BUFFERING the PLAY,
            // PAUSE and completion checks follow the lifecycle events above.
            if (player != null) {
                handlePlaybackState(player.getVideoPlayer().getPlayWhenReady(), playbackState);
            }
        }

        // Handling order: falling behind the live window reloads at the default position; a
        // retryable error schedules a reload; an error during an ad defers fallback until IDLE;
        // otherwise fallback to the next source is tried. Only when none of these take the error
        // are an error lifecycle event and onPlayerError sent, and the buffering timeout is
        // cancelled.
        @Override
        public void onPlayerError(StreaksPlaybackException error) {
            if (error.getCause() instanceof StreaksBehindLiveWindowException) {
                seekLiveBehind();
                return;
            }

            // Runs before any recovery step, so a buffer-empty event is reported even when the
            // error is then retried.
            checkBufferEmpty();
            if (STRUtil.isRetryableError(error)) {
                if (scheduleReload()) {
                    return;
                }
            }
            new StringBuilder().append("onPlayerError ").append(error.a).append("-").append(error.a());

            if (isAdPlaying() && canFallback()) {
                // 広告再生中のエラーはIDLEに遷移したときにフォールバックする
                adErrorPending = true;
                return;
            }

            if (fallback()) {
                return;
            }

            // The DRM code range is tested first, then license codes, then the error type.
            // Anything left over is a generic ERROR.
            if (isDrmErrorCode(error.a)) {
                notifyLifecycle(LifecycleEvent.DRM_ERROR);
            } else if (isLicenseErrorCode(error.a)) {
                notifyLifecycle(LifecycleEvent.LICENSE_ERROR);
            } else {
                if (!handleExoError(error)) {
                    notifyLifecycle(LifecycleEvent.ERROR);
                }
            }

            for (STRPlayerListener listener : listeners) {
                listener.onPlayerError(error);
            }
            cancelBufferingTimeout();
        }

        // Codes 6000 through 6007 inclusive count as DRM errors. 6008 is handled by
        // isLicenseErrorCode.
        private boolean isDrmErrorCode(int errorCode) {
            return errorCode == 6000 ||
                    errorCode == 6001 ||
                    errorCode == 6002 ||
                    errorCode == 6003 ||
                    errorCode == 6004 ||
                    errorCode == 6005 ||
                    errorCode == 6006 ||
                    errorCode == 6007;
        }

        private boolean isLicenseErrorCode(int errorCode) {
            return errorCode == 1000001 ||
                    errorCode == 6008;
        }

        // Only StreaksExoPlaybackException carries field i. A value of 0 maps to SOURCE_ERROR and
        // 1 to RENDERER_ERROR. Any other value, or any other exception type, returns false so the
        // caller sends ERROR.
        private boolean handleExoError(StreaksPlaybackException error) {
            if (!(error instanceof StreaksExoPlaybackException)) {
                return false;
            }

            switch (((StreaksExoPlaybackException) error).i) {
                case 0:
                    notifyLifecycle(LifecycleEvent.SOURCE_ERROR);
                    break;
                case 1:
                    notifyLifecycle(LifecycleEvent.RENDERER_ERROR);
                    break;
                default:
                    return false;
            }
            return true;
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            new StringBuilder().append("onPlayerStateChanged playbackState:").append(playbackState).append(", playWhenReady:")
                    .append(playWhenReady).append(", isPlayingAd:").append(isPlayingAd());
            for (STRPlayerListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            for (STRPlayerListener listener : listeners) {
                listener.onLoadingChanged(isLoading);
            }
        }

        // Cues are shown only when a subtitle view was given through PlayerParams or
        // setSubtitleView. Otherwise they are dropped.
        @Override
        public void onCues(e cueGroup) {
            if (subtitleView != null) {
                subtitleView.setCues(cueGroup.a);
            }
        }

        // A jump restarts the buffering timer from now if the player is still buffering.
        // Completion is checked before the latches are reset, so a jump that ends content still
        // reports it, and the reset then lets a later pass report again.
        @Override
        public void onPositionDiscontinuity(f0.e oldPosition, f0.e newPosition, int reason) {
            if (player == null) {
                return;
            }
            for (STRPlayerListener listener : listeners) {
                listener.onPositionDiscontinuity(reason);
            }
            cancelBufferingTimeout();
            if (player.getVideoPlayer().getPlaybackState() == 2) {
                startBufferingTimeout();
            }
            checkContentComplete();
            checkAllCompleted();
            resetContentCompleteFlag();
            resetAllCompleteFlag();
            notifyAdStatus();
        }

        @Override
        public void onSeekProcessed() {
            for (STRPlayerListener listener : listeners) {
                listener.onSeekProcessed();
            }
        }

        @Override
        public void onVideoSizeChanged(k videoSize) {
            for (STRPlayerListener listener : listeners) {
                listener.onVideoSizeChanged(videoSize.a, videoSize.b, videoSize.c, videoSize.d);
            }
        }

        // READY fires once per session, because firstFrameRendered is reset only by a full
        // release. Listeners still get onRenderedFirstFrame on every call.
        @Override
        public void onRenderedFirstFrame() {
            if (!firstFrameRendered) {
                notifyLifecycle(LifecycleEvent.READY);
                firstFrameRendered = true;
            }
            for (STRPlayerListener listener : listeners) {
                listener.onRenderedFirstFrame();
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            for (STRPlayerListener listener : listeners) {
                listener.onSurfaceSizeChanged(width, height);
            }
        }

        // Only change reason 1 is handled. The timeline is stored for the completion checks, and
        // ad status is re-sent only when newTimeline.a() is above zero.
        @Override
        public void onTimelineChanged(r0 newTimeline, int reason) {
            if (reason == 1) {
                notifyLifecycle(LifecycleEvent.TIMELINE_UPDATE);
                timeline = newTimeline;
                if (newTimeline.a() > 0) {
                    checkContentComplete();
                    notifyAdStatus();
                }
            }
        }

        // Tracks are converted to the STR model once and the same array is passed to every
        // listener.
        @Override
        public void onTracksChanged(s0 trackGroups) {
            if (trackGroups == null) {
                return;
            }
            STRTrackGroupArray tracks = STRUtil.convertTracks(trackGroups);
            for (STRPlayerListener listener : listeners) {
                listener.onTracksChanged(tracks);
            }
        }
    };

    /**
     * Passed to the ad player in createPlayerPair. State, error, play-flag and discontinuity
     * events go out under onAd* names, while first-frame and size events reuse the main player's
     * listener methods.
     */
    private final f0.d adPlayerListener = new f0.d() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            for (STRPlayerListener listener : listeners) {
                listener.onAdPlayerStateChanged(playWhenReady, playbackState);
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Flags are refreshed before ad status is sent, so hasAdPlayed is already true when
            // the first ad frame plays.
            updateAdPlayingFlags();
            notifyAdStatus();
            for (STRPlayerListener listener : listeners) {
                listener.onAdPlaybackStateChanged(playbackState);
            }
        }

        @Override
        public void onPlayerError(StreaksPlaybackException error) {
            // An ad error may be the last thing before the end, so the all-complete check runs
            // before listeners are told.
            checkAllCompleted();
            for (STRPlayerListener listener : listeners) {
                listener.onAdPlayerError(error);
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            updateAdPlayingFlags();
            notifyAdStatus();
            for (STRPlayerListener listener : listeners) {
                listener.onAdPlayWhenReadyChanged(playWhenReady, reason);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            for (STRPlayerListener listener : listeners) {
                listener.onRenderedFirstFrame();
            }
        }

        @Override
        public void onPositionDiscontinuity(f0.e oldPosition, f0.e newPosition, int reason) {
            for (STRPlayerListener listener : listeners) {
                listener.onAdPositionDiscontinuity(reason);
            }
        }

        @Override
        public void onVideoSizeChanged(k videoSize) {
            for (STRPlayerListener listener : listeners) {
                listener.onVideoSizeChanged(videoSize.a, videoSize.b, videoSize.c, videoSize.d);
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            for (STRPlayerListener listener : listeners) {
                listener.onSurfaceSizeChanged(width, height);
            }
        }
    };

    /**
     * Passed to each media source in prepareMedia. Events without a license URL are ignored, and
     * failures also need a non-null exception.
     */
    private final d drmListener = new d() {
        @Override
        public void onDrmKeysLoaded(final int windowIndex, final r.b mediaPeriodId, final String licenseServerUrl) {
            new StringBuilder().append("onDrmKeysLoaded url:").append(licenseServerUrl);
            if (licenseServerUrl == null) {
                return;
            }
            for (STRPlayerListener listener : listeners) {
                listener.onLoadSucceed(licenseServerUrl);
            }
        }

        @Override
        public void onDrmKeyLoadFailed(final int windowIndex, final r.b mediaPeriodId, final String licenseServerUrl, final Exception exception) {
            new StringBuilder().append("onDrmKeyLoadFailed url:").append(licenseServerUrl);
            if (licenseServerUrl == null || exception == null) {
                return;
            }
            for (STRPlayerListener listener : listeners) {
                listener.onLoadFailed(licenseServerUrl, exception);
            }
        }
    };

    // プレイヤーの再生イベント
    private final h eventTracker = new h(false, null);

    /**
     * Listener for analytics events. It converts StreaksFormat to STRFormat for listeners, reports
     * load success or failure keyed by the string form of loadEventInfo.c, and turns parameter and
     * volume changes into lifecycle events.
     */
    private final b analyticsListener = new b() {
        @Override
        public void onAudioInputFormatChanged(b.a_2 eventTime, StreaksFormat format, g decoderCounters) {
            for (STRPlayerListener listener : listeners) {
                listener.onAudioInputFormatChanged(new STRFormat(format));
            }
        }

        @Override
        public void onVideoInputFormatChanged(b.a_2 eventTime, StreaksFormat format, g decoderCounters) {
            for (STRPlayerListener listener : listeners) {
                listener.onVideoInputFormatChanged(new STRFormat(format));
            }
        }

        @Override
        public void onLoadCompleted(b.a_2 eventTime, l loadEventInfo, o mediaLoadData) {
            if (loadEventInfo.c != null) {
                for (STRPlayerListener listener : listeners) {
                    listener.onLoadSucceed(loadEventInfo.c.toString());
                }
            }
        }

        @Override
        public void onLoadError(b.a_2 eventTime, l loadEventInfo, o mediaLoadData, IOException error, boolean wasCanceled) {
            if (loadEventInfo.c == null || error == null) {
                return;
            }
            // Ad load failures are wrapped in STRAdLoadException so listeners see the SDK's own
            // exception type.
            if (error instanceof StreaksAdsMediaSource.AdLoadException) {
                error = new STRAdLoadException((StreaksAdsMediaSource.AdLoadException) error);
            }
            for (STRPlayerListener listener : listeners) {
                listener.onLoadFailed(loadEventInfo.c.toString(), error);
            }
        }

        @Override
        public void onPlaybackParametersChanged(b.a_2 eventTime, e0 playbackParameters) {
            notifyLifecycle(LifecycleEvent.PLAYBACK_PARAMETER_CHANGE);
        }

        @Override
        public void onVolumeChanged(b.a_2 eventTime, float volume) {
            STRPlayBackSession.this.volume = volume;
            notifyLifecycle(LifecycleEvent.VOLUME_CHANGE);
        }
    };

    // 広告の状態を受け取るリスナー
    private final AdStatusListener imaListener = new AdStatusListener() {
        // Ad errors are forwarded before checkAllCompleted, because a failed post-roll can be what
        // lets ALL_COMPLETE fire.
        @Override
        public void onAdError(StreaksAdsMediaSource.AdLoadException error) {
            for (STRPlayerListener listener : listeners) {
                listener.onAdError(new STRAdLoadException(error));
            }
            checkAllCompleted();
        }

        @Override
        public void onAdLoadingChanged(boolean isLoading, int type) {
            notifyCsaiLoading(isLoading, type);
        }

        // A null ad is still forwarded to listeners. Only a non-null ad can trigger an ad status
        // update (STARTED) or the all-complete check (ALL_ADS_COMPLETED).
        @Override
        public void onAdEvent(STRAd ad) {
            if (ad != null) {
                if (ad.getEventType() == STRAd.STRAdEventType.STARTED) {
                    notifyAdStatus();
                }
                if (ad.getEventType() == STRAd.STRAdEventType.ALL_ADS_COMPLETED) {
                    checkAllCompleted();
                }
            }
            for (STRPlayerListener listener : listeners) {
                listener.onAdEvent(ad);
            }
        }

        @Override
        public void onAdChanged(boolean adCompleted, int skippableAdIndex, int skipCountDown) {
            for (STRPlayerListener listener : listeners) {
                listener.onAdModeChanged(adCompleted, skippableAdIndex, skipCountDown);
            }
        }
    };

    /**
     * Date-range metadata is posted to the handler, so listeners run on the session looper
     * whichever thread detected it.
     */
    private final DateRangeDetector.AdvertisementStateListener hlsListener = new DateRangeDetector.AdvertisementStateListener() {
        @Override
        public void onDateRangeDetect(STRMeta meta) {
            handler.post(() -> {
                for (STRPlayerListener listener : listeners) {
                    listener.onDetectMetadata(meta);
                }
            });
        }
    };

    /**
     * Receives the composite player's setup results. onSetupFinish continues playback by setting
     * the prepared media and calling prepareMedia again, which this time skips setup.
     */
    private final CompositeVideoPlayer2.CompositePlayerListener compositeListener = new CompositeVideoPlayer2.CompositePlayerListener() {
        @Override
        public void onSetupFinish(STRMedia currentMedia) {
            // When a retry position is pending and the source uses SSAI tracking, a reload is
            // scheduled instead, so a fresh SSAI session is created. If the retry budget is spent,
            // scheduleReload returns false and playback goes ahead with this media.
            if (playbackStartPosition != null && currentMedia != null) {
                STRSource source = currentMedia.getCurrentSource();
                if (source != null
                        && source.isSsaiTrackingEnabled()
                        && SsaiAdsLoader.isSsaiSource(source)
                        && scheduleReload()) {
                    // リロードを予約したらここで中断する
                    return;
                }
            }

            new StringBuilder().append("セットアップ終了、再度再生へ進む ").append(currentMedia);
            setMedia(currentMedia);
            prepareMedia();
        }

        @Override
        public void onAllCompleted() {
            checkAllCompleted();
        }

        @Override
        public void onSsaiExpired() {
            notifyLifecycle(LifecycleEvent.SSAI_SESSION_INVALID);
        }
    };

    /**
     * With monitoring on, one MonitorManager is both a player listener and a monitor, and
     * DefaultInfoAdapter is used when no adapter is given. The data source provider gets this
     * session as its PlaybackParamAdapter.
     */
    STRPlayBackSession(Context context, Looper looper, String userAgent, String playerId, boolean enableMonitor,
            MonitorLoader.MonitorInfoAdapter infoAdapter) {
        this.context = context;
        this.userAgent = userAgent;
        firstFrameRendered = false;
        listeners = new CopyOnWriteArrayList<>();
        monitors = new CopyOnWriteArrayList<>();
        this.playerId = playerId;
        handler = new Handler(looper, this);
        period = new r0.b();
        window = new r0.d();
        if (enableMonitor) {
            MonitorLoader.MonitorInfoAdapter adapter = infoAdapter == null ? new DefaultInfoAdapter(context) : infoAdapter;
            listeners.addIfAbsent(monitor = new MonitorManager<>(context, adapter, userAgent));
            monitors.add(monitor);
        }
        dataSourceProvider = new PlayerDataSourceProvider(userAgent, context, this);
    }

    /**
     * For the composite player an ad counts as playing only while its player wants to play and is
     * BUFFERING or READY, so a paused ad does not defer error fallback. Other players use
     * isPlayingAd.
     */
    private boolean isAdPlaying() {
        if (player == null) {
            return false;
        }

        if (player instanceof CompositeVideoPlayer2) {
            f0 adPlayer = ((CompositeVideoPlayer2) player).getAdPlayer();
            if (adPlayer != null) {
                // 一時停止中は含めない (2: BUFFERING, 3: READY)
                int playbackState = adPlayer.getPlaybackState();
                return adPlayer.getPlayWhenReady() && (playbackState == 2 || playbackState == 3);
            }
        }
        return player.isPlayingAd();
    }

    /**
     * Latches hasPlayed from the main player and, for the composite player only, hasAdPlayed from
     * the ad player. Once set, they are not cleared here.
     */
    private void updateAdPlayingFlags() {
        if (player == null) {
            return;
        }
        f0 videoPlayer = player.getVideoPlayer();
        if (videoPlayer == null) {
            return;
        }
        if (!hasPlayed && videoPlayer.isPlaying()) {
            hasPlayed = true;
        }
        if (!(player instanceof CompositeVideoPlayer2)) {
            return;
        }
        f0 adPlayer = ((CompositeVideoPlayer2) player).getAdPlayer();
        if (adPlayer == null) {
            return;
        }
        if (!hasAdPlayed && adPlayer.isPlaying()) {
            hasAdPlayed = true;
        }
    }

    private boolean canFallback() {
        if (media == null) {
            return false;
        }
        return media.canFallback();
    }

    /**
     * Replaces any earlier checker and moves its monitor entry to the new one. Without
     * PlaybackParams the offset is STRC.TIME_UNSET. A speed-down request forces rate 1.0, and a
     * reset request applies the rate the checker supplies.
     */
    private void createLiveEdgeChecker(PlaybackParams playbackParams) {
        if (player == null) {
            return;
        }
        if (liveEdgeChecker != null) {
            liveEdgeChecker.release();
            monitors.remove(liveEdgeChecker);
        }
        liveEdgeChecker = new LiveEdgeChecker((playbackParams == null) ? STRC.TIME_UNSET : playbackParams.liveEdgeOffsetMs, player, handler);
        monitors.add(liveEdgeChecker);
        liveEdgeChecker.setOnReachLiveEdgeListener(this::notifyReachToLiveEdge);
        liveEdgeChecker.setNeedSpeedDownListener(() -> setRate(1.0f));
        liveEdgeChecker.setCanResetRateListener(this::setRate);
    }

    /**
     * Tears the previous player down first, keeping listeners and parameters. Parameters come from
     * the argument, then the stored ones, then defaults. playerType 1 builds a SinglePlayer; any
     * other value builds a CompositeVideoPlayer2 with a second player pair for ads. The session's
     * three listeners go only to the main player.
     */
    private void setupPlayer(PlayerParams params) {
        releaseMonitorFlag(false);
        if (params == null) {
            params = playerParams != null ? playerParams : new PlayerParams();
        }
        Pair<n, com.google.android.exoplayer2.trackselection.c> pair = createPlayerPairForSetup(params);
        n videoPlayer = pair.first;
        playerParams = params;
        View playerView = (params.textureView != null) ? params.textureView : params.surfaceView;
        if (params.playerType == 1) {
            player = new SinglePlayer(videoPlayer, pair.second, playerView, params.surface);
        } else {
            Pair<n, com.google.android.exoplayer2.trackselection.c> ad = createPlayerPair(params);
            player = new CompositeVideoPlayer2(context,
                    videoPlayer,
                    pair.second,
                    ad.first,
                    ad.second,
                    dataSourceProvider,
                    playerView,
                    params.surface,
                    imaListener,
                    compositeListener,
                    monitor);
        }
        videoPlayer.b(playerListener);
        videoPlayer.b(analyticsListener);
        videoPlayer.b(eventTracker);
        // The monitor is attached to the new player and view on every rebuild, and is handed to
        // the shared loadControl with the session handler.
        if (monitor != null) {
            monitor.attachPlayer(player);
            monitor.attachPlayerView(playerView);
            if (loadControl != null) {
                loadControl.a(handler, monitor);
            }
        }
        volume = 1f;
    }

    /**
     * Every limit is applied only when positive, and sizes only when both width and height are
     * positive. For example, maxVideoWidth 1280 with maxVideoHeight 0 leaves video size uncapped.
     * The player is built on the session looper.
     */
    private Pair<n, com.google.android.exoplayer2.trackselection.c> createPlayerPairWithParams(PlayerParams params) {
        checkThread();
        com.google.android.exoplayer2.trackselection.c trackSelector = new com.google.android.exoplayer2.trackselection.c(context, new STRAdaptiveTrackSelection.Factory());
        com.google.android.exoplayer2.trackselection.c.d.a_2 builder = trackSelector.b().C();
        if (params.maxVideoBitrate > 0) {
            builder.i(params.maxVideoBitrate);
        }
        if (params.minVideoBitrate > 0) {
            builder.j(params.minVideoBitrate);
        }
        if (params.maxVideoWidth > 0 && params.maxVideoHeight > 0) {
            builder.c(params.maxVideoWidth, params.maxVideoHeight);
        }
        if (params.minVideoWidth > 0 && params.minVideoHeight > 0) {
            builder.d(params.minVideoWidth, params.minVideoHeight);
        }
        if (params.maxAudioChannelCount > 0) {
            builder.g(params.maxAudioChannelCount);
        }
        if (!params.preferredAudioLanguages.isEmpty()) {
            builder.b(params.preferredAudioLanguages);
        }
        if (params.maxAudioBitrate > 0) {
            builder.h(params.maxAudioBitrate);
        }
        if (params.viewportWidth > 0 && params.viewportHeight > 0) {
            builder.a(params.viewportWidth, params.viewportHeight, params.viewportOrientationMayChange);
        }
        builder.s(params.forceHighestSupportedBitrate);
        builder.p(params.allowChangeAudioWhenAdaptive).q(params.allowViewportResizeWhenAdaptive).r(params.forceLowestBitrate).o(!params.ignoreTextTrackSetting)
                .c(params.preferredAudioLanguage).d(params.preferredTextLanguage);
        builder.a();
        trackSelector.a(builder);

        com.google.android.exoplayer2.l renderersFactory = new com.google.android.exoplayer2.l(context);
        renderersFactory.a(params.extensionRendererMode, params.enableDecoderFallback);

        n.b playerBuilder = new n.b(context, renderersFactory)
                .b(trackSelector)
                .b(buildLoadControl(params));

        // Buffer sizes are set only when a min or max is given; the other values fall back to
        // 50_000 (capped at the given max), 50_000, 2_500 and 5_000 ms. Example: minBufferMs
        // 10_000 alone gives 10_000, 50_000, 2_500 and 5_000.
        if (params.minBufferMs > 0 || params.maxBufferMs > 0) {
            com.google.android.exoplayer2.j.a_2 loadControlBuilder = new com.google.android.exoplayer2.j.a_2();
            int minBufferMs = params.minBufferMs > 0 ? params.minBufferMs
                    : (params.maxBufferMs > 0 ? Math.min(50_000, params.maxBufferMs) : 50_000);
            int maxBufferMs = params.maxBufferMs > 0 ? params.maxBufferMs : 50_000;
            int bufferForPlaybackMs = params.bufferForPlaybackMs > 0 ? params.bufferForPlaybackMs : 2_500;
            int bufferForPlaybackAfterRebufferMs = params.bufferForPlaybackAfterRebufferMs > 0 ? params.bufferForPlaybackAfterRebufferMs : 5_000;
            loadControlBuilder.a(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);
            playerBuilder.b(loadControlBuilder.a());
        }
        playerBuilder.a(params.handleAudioBecomingNoisy);
        playerBuilder.a(getLooper());
        n player = playerBuilder.a();
        // A null subtitleView here keeps the view set earlier through setSubtitleView.
        if (params.subtitleView != null) {
            subtitleView = params.subtitleView;
        }
        player.b(new com.google.android.exoplayer2.util.k());
        player.a(new com.google.android.exoplayer2.audio.d.e()
                .e(1).b(3).a(), params.handleAudioFocus);
        return Pair.create(player, trackSelector);
    }

    /**
     * Built only on the first call and cached for every later player, so forceLowestBitrate
     * affects the builder only when that first call sees it.
     */
    private c buildLoadControl(PlayerParams params) {
        if (loadControl == null) {
            com.google.android.exoplayer2.upstream.l.a_2 builder = new com.google.android.exoplayer2.upstream.l.a_2(context);
            if (params != null && params.forceLowestBitrate) {
                builder.a(100L);
            }
            loadControl = builder.a();
        }
        return loadControl;
    }

    /**
     * Builds the ad player and passes adPlayerListener to it, so ad events reach listeners under
     * the onAd* callbacks.
     */
    private Pair<n, com.google.android.exoplayer2.trackselection.c> createPlayerPair(PlayerParams param) {
        Pair<n, com.google.android.exoplayer2.trackselection.c> pair = createPlayerPairWithParams(param);
        n videoPlayer = pair.first;
        videoPlayer.b(adPlayerListener);
        return pair;
    }

    /**
     * Builds the main player. A rate or pitch of zero or below becomes 1, so rate 0 and pitch 1.5
     * give e0(1.0, 1.5). The retry and timeout settings are copied here, so each rebuild takes
     * them from the current PlayerParams.
     */
    private Pair<n, com.google.android.exoplayer2.trackselection.c> createPlayerPairForSetup(PlayerParams param) {
        Pair<n, com.google.android.exoplayer2.trackselection.c> pair = createPlayerPairWithParams(param);
        n videoPlayer = pair.first;
        float rate = param.rate <= 0 ? 1 : param.rate;
        float pitch = !(param.pitch <= 0) ? param.pitch : 1;
        videoPlayer.a(new e0(rate, pitch));
        reloadLimit = param.maxRetryCount;
        reloadDelayMs = param.retryIntervalMs;
        bufferingTimeoutMs = param.bufferingTimeoutMs;
        trackSelection = new TrackSwitcher(videoPlayer, pair.second);
        return pair;
    }

    /**
     * The rate is also written into playerParams, so a player rebuilt by a reload or fallback
     * starts at the same rate.
     */
    private void setRate(float rate) {
        if (playerParams != null) {
            playerParams.rate = rate;
        }
        if (player != null) {
            player.setRate(rate);
        }
    }

    /**
     * released is cleared before the rebuild, because prepareMedia and notifyLifecycle refuse to
     * act while it is set.
     */
    void reinitialize(PlayerParams params) {
        checkThread();
        released = false;
        setupPlayer(params);
    }

    /**
     * Monitors record the requested rate with a wall-clock timestamp before the player changes
     * speed.
     */
    void changeRate(float rate) {
        checkThread();
        for (PlaybackEventListener monitor : monitors) {
            monitor.callSetRate(rate, System.currentTimeMillis());
        }
        setRate(rate);
    }

    /**
     * Each track-selection setter follows the same two steps: store the value in playerParams so
     * any rebuilt player starts with it, then rebuild the live selector's parameters from h() and
     * apply them. Before the first setupPlayer, playerParams is null and the value is dropped.
     */
    void setViewportSize(int width, int height, boolean orientationMayChange) {
        checkThread();
        if (playerParams != null) {
            playerParams.viewportWidth = width;
            playerParams.viewportHeight = height;
            playerParams.viewportOrientationMayChange = orientationMayChange;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().a(width, height, orientationMayChange));
        }
    }

    void setPreferredTextLanguage(String language) {
        checkThread();
        if (playerParams != null) {
            playerParams.preferredTextLanguage = language;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().d(language));
        }
    }

    void setMaxAudioBitrate(int bitrate) {
        checkThread();
        if (playerParams != null) {
            playerParams.maxAudioBitrate = bitrate;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().h(bitrate));
        }
    }

    void setPreferredAudioLanguage(String language) {
        checkThread();
        if (playerParams != null) {
            playerParams.preferredAudioLanguage = language;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().c(language));
        }
    }

    void setMinVideoSize(int minWidth, int minHeight) {
        checkThread();
        if (playerParams != null) {
            playerParams.minVideoWidth = minWidth;
            playerParams.minVideoHeight = minHeight;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().d(minWidth, minHeight));
        }
    }

    void setMaxVideoBitrate(int bitRate) {
        checkThread();
        if (playerParams != null) {
            playerParams.maxVideoBitrate = bitRate;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().i(bitRate));
        }
    }

    void setMinVideoBitrate(int bitRate) {
        checkThread();
        if (playerParams != null) {
            playerParams.minVideoBitrate = bitRate;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().j(bitRate));
        }
    }

    /**
     * No thread check. The counter is not reset, so a lower limit can stop retries at once. If a
     * reload is pending, it runs immediately instead of waiting out the old delay.
     */
    void setReloadSettings(int maxReloadCount, long reloadIntervalMs) {
        reloadLimit = maxReloadCount;
        reloadDelayMs = reloadIntervalMs;
        resetReloadHandler();
    }

    void setMaxVideoSize(int maxWidth, int maxHeight) {
        checkThread();
        if (playerParams != null) {
            playerParams.maxVideoWidth = maxWidth;
            playerParams.maxVideoHeight = maxHeight;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().c(maxWidth, maxHeight));
        }
    }

    void setMaxAudioChannelCount(int channelCount) {
        checkThread();
        if (playerParams != null) {
            playerParams.maxAudioChannelCount = channelCount;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().g(channelCount));
        }
    }

    void setPreferredAudioLanguages(List<String> languageList) {
        checkThread();
        if (playerParams != null) {
            playerParams.preferredAudioLanguages = languageList;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().b(languageList));
        }
    }

    void setAllowChangeAudioWhenAdaptive(boolean allowChangeAudioWhenAdaptive) {
        checkThread();
        if (playerParams != null) {
            playerParams.allowChangeAudioWhenAdaptive = allowChangeAudioWhenAdaptive;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().p(allowChangeAudioWhenAdaptive));
        }
    }

    void setAllowViewportResizeWhenAdaptive(boolean allowViewportResizeWhenAdaptive) {
        checkThread();
        if (playerParams != null) {
            playerParams.allowViewportResizeWhenAdaptive = allowViewportResizeWhenAdaptive;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().q(allowViewportResizeWhenAdaptive));
        }
    }

    /**
     * The stored flag keeps its meaning, but the selector receives its negation, as in
     * createPlayerPairWithParams.
     */
    void setIgnoreTextTrackSetting(boolean ignoreTextTrackSetting) {
        checkThread();
        if (playerParams != null) {
            playerParams.ignoreTextTrackSetting = ignoreTextTrackSetting;
        }

        if (player != null && player.getTrackSelector() != null) {
            com.google.android.exoplayer2.trackselection.c trackSelector = player.getTrackSelector();
            trackSelector.a(trackSelector.h().o(!ignoreTextTrackSetting));
        }
    }

    /**
     * Monitors are told before the player starts. A pending start position is switched to play, so
     * a reload in progress resumes playing. Before anything has played, or with no player,
     * autoPlay is set so the first prepare starts playing.
     */
    void play() {
        checkThread();
        if (player != null) {
            for (PlaybackEventListener monitor : monitors) {
                monitor.callPlay(System.currentTimeMillis());
            }
            player.setPlayWhenReady(true);
        }
        if (playbackStartPosition != null) {
            playbackStartPosition = Pair.create(Boolean.TRUE, playbackStartPosition.second);
        }
        // Precedence groups this as (!hasPlayed && !hasAdPlayed) || player == null.
        // getPlaybackParamsCopy returns the stored object itself, so the write changes the
        // session's parameters.
        if (!hasPlayed && !hasAdPlayed || player == null) {
            getPlaybackParamsCopy().autoPlay(true);
        }
    }

    void pause() {
        checkThread();
        if (player != null) {
            for (PlaybackEventListener monitor : monitors) {
                monitor.callPause(System.currentTimeMillis());
            }
            player.setPlayWhenReady(false);
        }
        if (playbackStartPosition != null) {
            playbackStartPosition = Pair.create(Boolean.FALSE, playbackStartPosition.second);
        }

        if (!hasPlayed && !hasAdPlayed || player == null) {
            getPlaybackParamsCopy().autoPlay(false);
        }
    }

    /**
     * Clearing both played flags makes retries and fallbacks before the first frame use the
     * initial autoPlay and start position again.
     */
    void prepare() {
        hasPlayed = false;
        hasAdPlayed = false;
        prepareMedia();
    }

    void seekToDefaultPosition() {
        checkThread();
        if (player == null) {
            return;
        }
        player.seekToDefaultPosition();
    }

    /**
     * A pending reload is fired at once. When no start position is pending, that reload then
     * captures the position just sought to.
     */
    void seekTo(long positionMs) {
        checkThread();
        if (player != null) {
            for (PlaybackEventListener monitor : monitors) {
                monitor.callSeekTo(positionMs, System.currentTimeMillis());
            }
            player.seekTo(positionMs);
        }
        resetReloadHandler();
    }

    boolean seekToUtc(long millis) {
        checkThread();
        if (player == null) {
            return false;
        }

        return player.seekToUtc(millis);
    }

    void setVolume(float volume) {
        checkThread();
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * Rebuilds the current media and sets it again, which re-reads the current source. It does not
     * prepare.
     */
    void refreshMedia() {
        com.google.android.exoplayer2.util.a_2.a(media, "動画データがセットされていません。setMediaを使用してセットしてください。");
        setMedia(media.refreshBuild());
    }

    void setAdParams(AdParams params) {
        checkThread();
        adParams = params;
    }

    void setPlaybackParams(PlaybackParams params) {
        checkThread();
        playbackParams = params;
    }

    /**
     * On the session looper the listener is added at once. From any other thread the add is
     * posted, so events sent before the post runs are missed. addIfAbsent ignores duplicates.
     */
    void addPlayerListener(STRPlayerListener lister) {
        if (Looper.myLooper() == handler.getLooper()) {
            listeners.addIfAbsent(lister);
            return;
        }
        handler.post(() -> listeners.addIfAbsent(lister));
    }

    void removePlayerListener(STRPlayerListener lister) {
        if (Looper.myLooper() == handler.getLooper()) {
            listeners.remove(lister);
            return;
        }
        handler.post(() -> listeners.remove(lister));
    }

    void setPitch(float pitch) {
        checkThread();
        if (playerParams != null) {
            playerParams.pitch = pitch;
        }
        if (player != null) {
            player.setPitch(pitch);
        }
    }

    /**
     * A single source becomes a one-entry media, so fallback has nothing to move to.
     */
    void setSource(STRSource source) {
        ArrayList<STRSource> list = new ArrayList<>();
        list.add(source);
        setMedia(new STRMedia.Builder().sources(list).build());
    }

    void setSources(ArrayList<STRSource> sources) {
        setMedia(new STRMedia.Builder().sources(sources).build());
    }

    STRMedia getMedia() {
        checkThread();
        return media;
    }

    /**
     * Returns the same object as getPlaybackParams, creating defaults if none are set.
     */
    PlaybackParams getPlaybackParamsCopy() {
        return getPlaybackParams();
    }

    /**
     * The composite player reports the ad player's position. Other players report their overall
     * position, which covers ads played inline.
     */
    long getAdCurrentPosition() {
        checkThread();
        if (player == null) {
            return 0;
        }
        if (player instanceof CompositeVideoPlayer2) {
            return ((CompositeVideoPlayer2) player).getAdCurrentPosition();
        }
        return player.getCurrentPosition();
    }

    long getAdDuration() {
        checkThread();
        if (player == null) {
            return 0;
        }
        if (player instanceof CompositeVideoPlayer2) {
            return ((CompositeVideoPlayer2) player).getAdDuration();
        }
        return player.getDuration();
    }

    long getCurrentPosition() {
        checkThread();
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Reads the main video player's position directly, skipping the wrapper. checkBufferEmpty
     * compares it with getCurrentPosition.
     */
    long getVideoPosition() {
        if (player != null && player.getVideoPlayer() != null) {
            return player.getVideoPlayer().v();
        }
        return 0;
    }

    long getDuration() {
        checkThread();
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    long getContentPosition() {
        checkThread();
        if (player != null) {
            return player.getContentPosition();
        }
        return 0;
    }

    long getSeekableEnd() {
        checkThread();
        if (liveEdgeChecker == null) {
            return 0;
        }
        return liveEdgeChecker.getSeekableEnd();
    }

    /**
     * Returns -1 until prepareMedia has built a live-edge checker.
     */
    int atLiveEdge() {
        if (liveEdgeChecker == null) {
            return -1;
        }
        return liveEdgeChecker.atLiveEdge();
    }

    long getCurrentPositionAsUTC() {
        checkThread();
        if (player != null) {
            return player.getCurrentPositionAsUTC();
        }
        return 0;
    }

    STRSource getCurrentSource() {
        return source;
    }

    TracksChecker getTracksChecker() {
        checkThread();
        if (tracksChecker == null) {
            tracksChecker = new TracksCheckerImpl();
        }
        return tracksChecker;
    }

    boolean isReleased() {
        return released;
    }

    boolean isPlaying() {
        checkThread();
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    String getUserAgent() {
        checkThread();
        return userAgent;
    }

    Looper getLooper() {
        return handler.getLooper();
    }

    float getPitch() {
        checkThread();
        if (player == null) {
            return 0f;
        }
        return player.getPitch();
    }

    float getRate() {
        checkThread();
        if (player == null) {
            return 0f;
        }
        return player.getRate();
    }

    /**
     * While a start position is pending, the accumulated base alone is returned, because the
     * tracker value belongs to the player being replaced. Otherwise the tracker's value is added:
     * a base of 30_000 with a tracker value of 5_000 gives 35_000.
     */
    long getPlayedTimeMs() {
        checkThread();
        if (playbackStartPosition != null) {
            return contentPositionBase;
        }
        if (eventTracker.a() != null) {
            return eventTracker.a().a() + contentPositionBase;
        }
        return 0;
    }

    STRTrackGroupArray getCurrentTrackGroupArray() {
        checkThread();
        if (player == null) {
            return null;
        }
        return player.getCurrentTrackGroupArray();
    }

    STRSwitchableTrackGroup[] getSwitchableTrackGroups() {
        if (trackSelection == null) {
            return null;
        }
        return trackSelection.getSwitchableTrackGroups();
    }

    void setSwitchableTrackGroups(STRSwitchableTrackGroup[] groups) {
        if (trackSelection != null) {
            trackSelection.setSwitchableTrackGroups(groups);
        }
    }

    boolean isLive() {
        checkThread();
        if (player == null) {
            return false;
        }
        return player.isLive();
    }

    /**
     * Requires media to have been set.
     */
    List<STRSource> getFailedSources() {
        return media.getFailedSources();
    }

    /**
     * Only records the media and its current source. Nothing is prepared until prepare or
     * prepareMedia runs.
     */
    void setMedia(STRMedia mediaData) {
        checkThread();
        media = mediaData;
        source = media.getCurrentSource();
    }

    float getVolume() {
        checkThread();
        return volume;
    }

    /**
     * A non-null surface clears both views, so exactly one output stays selected. A null surface
     * leaves the views as they were. The same rule holds in the two view setters below.
     */
    public void updateSurface(Surface surface) {
        checkThread();
        if (playerParams == null) {
            return;
        }
        playerParams.surface(surface);
        if (surface != null) {
            playerParams.surfaceView(null);
            playerParams.textureView(null);
        }
        updatePlayerView(playerParams);
    }

    public void updateSurfaceView(SurfaceView surfaceView) {
        checkThread();
        if (playerParams == null) {
            return;
        }
        playerParams.surfaceView(surfaceView);
        if (surfaceView != null) {
            playerParams.textureView(null);
            playerParams.surface(null);

        }
        updatePlayerView(playerParams);
    }

    public void updateTextureView(TextureView textureView) {
        checkThread();
        if (playerParams == null) {
            return;
        }
        playerParams.textureView(textureView);
        if (textureView != null) {
            playerParams.surfaceView(null);
            playerParams.surface(null);
        }
        updatePlayerView(playerParams);
    }

    /**
     * A TextureView wins over a SurfaceView when both are set. The monitor's view follows the
     * player's view.
     */
    private void updatePlayerView(PlayerParams params) {
        if (player == null || params == null) {
            return;
        }
        View playerView = (params.textureView != null) ? params.textureView : params.surfaceView;
        player.updatePlayerView(playerView, params.surface);
        setMonitorView(playerView);
    }

    boolean isPlayingAd() {
        if (player == null) {
            return false;
        }
        return player.isPlayingAd();
    }

    @Deprecated
    void setSubtitleView(STRSubtitleView view) {
        checkThread();
        subtitleView = view;
    }

    void setSurfaceView() {
        checkThread();
        if (player == null) {
            return;
        }
        player.setSurfaceView();
    }

    void clearSurfaceView() {
        checkThread();
        if (player == null) {
            return;
        }
        player.setSurfaceViewClear();
    }

    /**
     * The IMA loader, when present, takes priority. The composite player's own ad handling is used
     * otherwise.
     */
    void skipAd() {
        if (adsLoader != null) {
            adsLoader.skipAd();
        } else if (player instanceof CompositeVideoPlayer2) {
            ((CompositeVideoPlayer2) player).skipAd();
        }
    }

    void finishAd() {
        if (adsLoader != null) {
            adsLoader.a();
        } else if (player instanceof CompositeVideoPlayer2) {
            ((CompositeVideoPlayer2) player).finishAd();
        }
    }

    /**
     * released is set first, so teardown emits only TERMINATE. That TERMINATE is sent before
     * releaseMonitorFlag clears the listener list, so listeners still receive it.
     */
    void release() {
        checkThread();
        released = true;
        releaseMonitorFlag(true);
        releaseAds();
    }

    /**
     * After release only TERMINATE passes. Calls from other threads are posted, so listeners
     * always run on the session looper, but off-looper events arrive late.
     */
    private void notifyLifecycle(final LifecycleEvent event) {
        if (released && event != LifecycleEvent.TERMINATE) {
            return;
        }
        if (Looper.myLooper() == handler.getLooper()) {
            for (STRPlayerListener listener : listeners) {
                listener.onReceiveLifecycleEvent(event);
            }
        } else {
            handler.post(() -> {
                for (STRPlayerListener listener : listeners) {
                    listener.onReceiveLifecycleEvent(event);
                }
            });
        }
    }

    /**
     * The played time is folded into the base before the position is captured. Without explicit
     * params, the current playWhenReady and retry position are used. A non-SSAI source reuses the
     * existing player, while SSAI sources rebuild it below. prepareMedia then applies the pending
     * start.
     */
    private void reloadPlayback(Pair<Boolean, Long> params) {
        if (player == null) {
            return;
        }
        if (media == null) {
            return;
        }
        contentPositionBase = getPlayedTimeMs();
        if (params == null) {
            params = Pair.create(currentPlayWhenReady(), currentPositionForRetry());
        }
        STRSource targetSource = media.getCurrentSource();
        // For SSAI-tracked sources every source URL goes back to its original URL so a new session
        // URL is generated. When adParams is set, the pre-roll is skipped so a reload does
        // not replay it.
        if (targetSource != null && targetSource.isSsaiTrackingEnabled()) {
            // SSAIのURLを元のURLに戻してから再生成する
            ArrayList<STRSource> sources = media.getSources();
            ArrayList<STRSource> sourcesWithClearedSsaiCaches = new ArrayList<>();
            if (sources != null && !sources.isEmpty()) {
                for (STRSource source : sources) {
                    sourcesWithClearedSsaiCaches.add(source.buildUpon().videoUrl(source.getOriginalUrl()).build());
                }
            }
            setMedia(media.buildUpon().sources(sourcesWithClearedSsaiCaches).build());
            releaseMonitorFlag(false);
            if (adParams != null) {
                adParams.skipPreRoll(true);
            }
            setupPlayer(playerParams);
        }
        playbackStartPosition = params;
        new StringBuilder().append("リトライ実施 playWhenReady:").append(params.first)
                .append(", currentMillis:").append(params.second);
        prepareMedia();
    }

    @Deprecated
    boolean fallBackLegacy() {
        checkThread();
        return fallback();
    }

    /**
     * next is null when the media has no source left to try.
     */
    private void notifyFallBack(final String prev, final String next) {
        for (STRPlayerListener listener : listeners) {
            listener.onFallBackExecuted(prev, next);
        }
    }

    private void notifyCurrentMediaSet(final STRSource source) {
        for (STRPlayerListener listener : listeners) {
            listener.onCurrentMediaSet(source);
        }
    }

    /**
     * Always posted, even on the session looper, so ad loading callbacks arrive after the current
     * call returns.
     */
    private void notifyCsaiLoading(final boolean loading, final int type) {
        handler.post(() -> {
            for (STRPlayerListener listener : listeners) {
                listener.onCSAILoadingChanged(
                        loading,
                        type
                );
            }
        });
    }

    private void notifyReachToLiveEdge(final long ms) {
        for (STRPlayerListener listener : listeners) {
            listener.onReachToLiveEdge(ms);
        }
    }

    /**
     * The composite player supplies ad ranges and per-group played flags, and the method returns
     * without the timeline path. Other players compute status from the timeline with window and
     * period. Empty results are not sent.
     */
    private void notifyAdStatus() {
        if (player instanceof CompositeVideoPlayer2) {
            long[][] adRange = ((CompositeVideoPlayer2) player).getAdPositions();
            if (adRange != null && adRange.length != 0) {
                for (STRPlayerListener listener : listeners) {
                    listener.notifyLiveAdStatus(adRange);
                }
            }
            Pair<long[], boolean[]> status = ((CompositeVideoPlayer2) player).getAdPlayingStatus();
            if (status != null && status.first.length > 0) {
                for (STRPlayerListener listener : listeners) {
                    listener.notifyAdStatus(status.first, status.second, status.first.length);
                }
            }
            return;
        }
        STRPlayerUtil.AdStatus status = STRPlayerUtil.updateAdStatus(player, window, period);
        if (status != null && status.adGroupCount > 0) {
            for (STRPlayerListener listener : listeners) {
                listener.notifyAdStatus(status.adGroupTimesMs, status.playedAdGroups, status.adGroupCount);
            }
        }
    }

    private void releaseMonitor() {
        if (monitor == null) {
            return;
        }

        setMonitorView(null);
        monitor.release();
        monitor = null;
    }

    /**
     * Clearing adUrl forces wrapWithAdsSource to build a new loader even for the same tag.
     */
    private void releaseAds() {
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }
        adUrl = null;
    }

    /**
     * Only DefaultInfoAdapter tracks a view. Custom adapters are left as they are.
     */
    private void setMonitorView(final View targetView) {
        if (monitor == null) {
            return;
        }

        MonitorLoader.MonitorInfoAdapter infoAdapter = monitor.getInfoAdapter();
        if (infoAdapter instanceof DefaultInfoAdapter) {
            ((DefaultInfoAdapter) infoAdapter).setPlayerView(targetView);
        }
    }

    /**
     * The latch clears only when the player's canResetCompleteFlag accepts the current timeline,
     * so CONTENT_COMPLETE can fire again later.
     */
    private void resetContentCompleteFlag() {
        if (contentCompleteSent) {
            if (player != null && player.canResetCompleteFlag(timeline, period)) {
                contentCompleteSent = !contentCompleteSent;
            }
        }
    }

    private void resetAllCompleteFlag() {
        if (allCompleteSent) {
            if (player != null && player.canResetCompleteFlag(timeline, period)) {
                allCompleteSent = !allCompleteSent;
            }
        }
    }

    /**
     * ALL_COMPLETE needs the main player in state 4, and for the composite player
     * isPostRollFinished must return -1 or 3. The latch makes it fire once until reset.
     */
    private void checkAllCompleted() {
        if (player == null) {
            return;
        }
        if (allCompleteSent) {
            return;
        }
        // 4: ENDED
        if (player.getVideoPlayer().getPlaybackState() != 4) {
            return;
        }
        if (player instanceof CompositeVideoPlayer2) {
            int postRollFinished = ((CompositeVideoPlayer2) player).isPostRollFinished();
            if (postRollFinished != -1 && postRollFinished != 3) {
                return;
            }
        }
        allCompleteSent = true;
        notifyLifecycle(LifecycleEvent.ALL_COMPLETE);
    }

    private void checkContentComplete() {
        if (player == null) {
            return;
        }

        if (!contentCompleteSent && player.isContentComplete(timeline, period)) {
            contentCompleteSent = true;
            notifyLifecycle(LifecycleEvent.CONTENT_COMPLETE);
        }
    }

    /**
     * Clears the reload budget and cancels a pending reload. It does not touch the playback
     * position.
     */
    private void resetPosition() {
        reloadCounter = 0;
        if (handler.hasMessages(MSG_RELOAD)) {
            handler.removeMessages(MSG_RELOAD);
        }
    }

    private void cancelBufferingTimeout() {
        if (handler.hasMessages(MSG_BUFFERING_TIMEOUT)) {
            handler.removeMessages(MSG_BUFFERING_TIMEOUT);
        }
    }

    /**
     * Only one timeout is pending at a time. With bufferingTimeoutMs of 10_000, BUFFERING_TIMEOUT
     * fires 10 s after the first entry into buffering unless READY, IDLE, ENDED or an error
     * cancels it.
     */
    private void startBufferingTimeout() {
        if (handler.hasMessages(MSG_BUFFERING_TIMEOUT)) {
            return;
        }
        handler.sendMessageDelayed(handler.obtainMessage(MSG_BUFFERING_TIMEOUT), bufferingTimeoutMs);
    }

    /**
     * Called with false, it tears down the current player and its helpers but keeps listeners and
     * parameters for a rebuild. Called with true, it also releases the monitor and resets all
     * session state. TERMINATE is sent only if a player existed.
     */
    private void releaseMonitorFlag(boolean reSetup) {
        if (monitor != null) {
            if (loadControl != null) {
                loadControl.a(monitor);
            }
        }
        if (reSetup) {
            releaseMonitor();
        }
        if (liveEdgeChecker != null) {
            liveEdgeChecker.release();
            monitors.remove(liveEdgeChecker);
            liveEdgeChecker = null;
        }
        // The player is released and the listeners passed in setupPlayer and createPlayerPair are
        // handed back through a(...) before the reference is dropped.
        if (player != null) {
            player.release();
            n videoPlayer = player.getVideoPlayer();
            videoPlayer.a(playerListener);
            videoPlayer.a(analyticsListener);
            videoPlayer.a(eventTracker);
            if (player instanceof CompositeVideoPlayer2) {
                f0 adPlayer = ((CompositeVideoPlayer2) player).getAdPlayer();
                if (adPlayer != null) {
                    adPlayer.a(adPlayerListener);
                }
            }
            player = null;
            notifyLifecycle(LifecycleEvent.TERMINATE);
        }
        if (subtitleView != null) {
            subtitleView.setCues(null);
        }
        if (adsLoader != null) {
            adsLoader.a((f0) null);
        }
        if (epgClient != null) {
            epgClient.destroy();
            epgClient = null;
        }
        if (tracksChecker != null) {
            tracksChecker.destroy();
            tracksChecker = null;
        }
        if (hlsTagSearcher != null) {
            hlsTagSearcher.release();
            hlsTagSearcher = null;
        }

        handler.removeMessages(MSG_RELOAD);
        handler.removeMessages(MSG_BUFFERING_TIMEOUT);

        // The DRM manager is dropped, so setUpDrm builds a new one for the next source.
        if (drmSessionManager != null) {
            drmSessionManager = null;
        }
        if (reSetup) {
            listeners.clear();
            playerParams = null;
            playbackParams = null;
            adParams = null;
            firstFrameRendered = false;
            epgCallbacks.clear();
            monitors.clear();
            contentPositionBase = 0;
            playbackStartPosition = null;
            hasPlayed = false;
            hasAdPlayed = false;
            adErrorPending = false;
        }
        trackSelection = null;
    }

    void suspendMonitor() {
        if (monitor == null) {
            return;
        }
        monitor.onSuspend();
    }

    void stopMonitor() {
        if (monitor == null) {
            return;
        }
        monitor.onStop();
    }

    void addMonitorEventListener(MonitorLoader.MonitorEventListener listener) {
        if (monitor != null && listener != null) {
            monitor.addEventListener(listener);
        }
    }

    void removeMonitorEventListener(MonitorLoader.MonitorEventListener listener) {
        if (monitor != null && listener != null) {
            monitor.removeEventListener(listener);
        }
    }

    /**
     * A new reload replaces any pending one, and each schedule uses up one unit of budget. With
     * limit 2 and counter 0, the first call gives 1, the second gives 2, and the third returns
     * false.
     */
    private boolean scheduleReload() {
        if (reloadLimit <= reloadCounter) {
            return false;
        }

        if (handler.hasMessages(MSG_RELOAD)) {
            handler.removeMessages(MSG_RELOAD);
        }
        reloadCounter += 1;
        new StringBuilder().append("リトライ登録 counter:").append(reloadCounter)
                .append(", 遅延:").append(reloadDelayMs).append(" 上限:").append(reloadLimit);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_RELOAD), reloadDelayMs);
        return true;
    }

    /**
     * Reloads at position -1, which prepareMedia does not apply, so the params' startPositionMs is
     * used. With retryOnBehindLiveWindow on, counts 0 to 3 reload. Without it, or once the count
     * passes 3, LIVE_BEHIND_ERROR is sent.
     */
    private void seekLiveBehind() {
        if (player == null) {
            return;
        }
        if (getPlaybackParams().retryOnBehindLiveWindow && 3 >= liveBehindRetryCount) {
            reloadPlayback(Pair.create(player.getPlayWhenReady(), -1L));
            liveBehindRetryCount += 1;
        } else {
            notifyLifecycle(LifecycleEvent.LIVE_BEHIND_ERROR);
        }
    }

    /**
     * Registering a callback tries to start polling at once, so a callback added after prepare
     * still gets an EPG client.
     */
    void addEPGCallback(StreaksApiCallback.EPGCallback callback) {
        epgCallbacks.addIfAbsent(callback);
        requestEpg();
    }

    void removeEPGCallback(StreaksApiCallback.EPGCallback callback) {
        epgCallbacks.remove(callback);
    }

    /**
     * Polling starts only if a callback exists, no client exists yet, a player and media exist,
     * the media type is "linear" with a project id, and the current source has an EPG id or a
     * channel. The client is asked to poll every 30_000 ms.
     */
    private void requestEpg() {
        if (epgCallbacks.isEmpty()) {
            return;
        }
        if (epgClient != null) {
            return;
        }
        STRMedia mediaData = getMedia();
        if (player == null || mediaData == null) {
            return;
        }
        String type = mediaData.getType();
        String projectId = mediaData.getProjectId();
        if (!TextUtils.equals(type, "linear") || TextUtils.isEmpty(projectId)) {
            return;
        }
        STRSource source = getCurrentSource();
        if (source != null && (!TextUtils.isEmpty(source.getEpg()) || !TextUtils.isEmpty(source.getChannel()))) {
            epgClient = new EPGClient();
            epgClient.setVideoPlayer(player);
            epgClient.addCallback(epgCallback);
            EPGSettings params = new EPGSettings.Builder(context)
                    .userAgent(userAgent)
                    .projectId(mediaData.getProjectId())
                    .epgId(source.getEpg())
                    .channelId(source.getChannel())
                    .build();
            epgClient.getRepeatedly(params, 30_000L);
        }
    }

    /**
     * Acts only when a reload is waiting. It fires now instead of after the delay, and the retry
     * counter is unchanged.
     */
    private void resetReloadHandler() {
        if (!handler.hasMessages(MSG_RELOAD)) {
            return;
        }
        handler.removeMessages(MSG_RELOAD);
        handler.sendEmptyMessage(MSG_RELOAD);
    }

    /**
     * Marks the current source as failed and moves to the media's next source. A pending start
     * position wins over the live one. If anything already played, the pre-roll is skipped. The
     * player is torn down, so prepareMedia rebuilds it. Returns false after release or when no
     * source is left.
     */
    private boolean fallback() {
        adErrorPending = false;

        String prevUrl = source.getVideoUrl();
        media.setError(source);
        STRSource nextSource = media.getCurrentSource();
        if (released) {
            // リリースしていたら終了
            return false;
        }
        if (nextSource == null || player == null) {
            notifyFallBack(prevUrl, null);
            return false;
        }
        source = nextSource;
        contentPositionBase = getPlayedTimeMs();
        boolean playWhenReady = playbackStartPosition != null ? playbackStartPosition.first : currentPlayWhenReady();
        long currentMillis = playbackStartPosition != null ? playbackStartPosition.second : currentPositionForRetry();
        new StringBuilder().append("フォールバック成功。再生へ進む。playWhenReady:")
                .append(playWhenReady).append(", currentMillis:").append(currentMillis);
        if ((hasPlayed || hasAdPlayed) && adParams != null) {
            adParams.skipPreRoll(true);
        }
        releaseMonitorFlag(false);
        resetPosition();
        if (playbackStartPosition == null) {
            playbackStartPosition = Pair.create(playWhenReady, currentMillis);
        }
        notifyFallBack(prevUrl, source.getVideoUrl());
        prepareMedia();
        return true;
    }

    /**
     * With no player, playback starts. After anything has played, the player's current flag is
     * kept. Before that, the configured autoPlay decides.
     */
    private boolean currentPlayWhenReady() {
        if (player == null) {
            return true;
        }
        if (hasPlayed || hasAdPlayed) {
            return player.getPlayWhenReady();
        }
        return getPlaybackParams().autoPlay;
    }

    /**
     * Only content playback counts here. If only an ad has played, the initial start position is
     * reused, or -1 when none was given.
     */
    private long currentPositionForRetry() {
        Long initialStartPositionMs = getPlaybackParams().startPositionMs;
        return hasPlayed && player != null ? player.getCurrentPosition() : initialStartPositionMs == null ? -1L : initialStartPositionMs;
    }

    /**
     * Builds drmSessionManager for a DRM source whose type is WIDE_VINE or PLAY_READY. Other types
     * return without one. The license URL gets a piid query with the player id. When j0.a is not
     * above 18, or building the manager throws and fallback fails, DRM_UNSUPPORTED_ERROR is sent.
     */
    private void setUpDrm() {
        if (source == null || !source.isDrm()) {
            return;
        }
        DrmType drmType = source.getDrmType();
        String licenseUrl = source.getLicenseUrl();
        int securityLevel = source.getSecurityLevel();
        Map<String, String> requestHeader = source.getLicenseRequestProperties();
        UUID drmScheme = null;
        if (drmType == null) {
            return;
        }
        switch (drmType) {
            case WIDE_VINE:
                drmScheme = com.google.android.exoplayer2.h.d;
                break;
            case PLAY_READY:
                drmScheme = com.google.android.exoplayer2.h.e;
                break;
            default:
                break;
        }
        if (drmScheme == null) {
            return;
        }
        if (j0.a > 18) {
            licenseUrl = Uri.parse(licenseUrl).buildUpon().appendQueryParameter("piid", playerId).build().toString();
            // Offline: stored license keys for the asset are loaded, and they are used only when
            // checkExpirationOfflineLicenseKey returns true. Stored keys that fail that check send
            // LICENSE_ERROR. With no stored keys, the manager is kept without them.
            if (media.isOfflinePlay()) {
                OfflineDrmCallback drmCallback = new OfflineDrmCallback(dataSourceProvider.buildDefaultHttpDataSourceFactory(), licenseUrl);
                try {
                    drmSessionManager = new StreaksDefaultDrmSessionManager.b()
                            .a(drmScheme, com.google.android.exoplayer2.drm.l.d)
                            .a(getPlaybackParams().multiSession)
                            .a(drmCallback);
                    drmSessionManager.a(securityLevel);
                    String movieId = media.getAssetId();
                    Map licenseKey = STRKeyData.getInstance().getOfflineLicenseKeys(context, movieId);
                    if (licenseKey.size() != 0) {
                        if (STRMediaData.getInstance().checkExpirationOfflineLicenseKey(context, movieId)) {
                            drmSessionManager.a(1, licenseKey);
                            return;
                        }
                        notifyLifecycle(LifecycleEvent.LICENSE_ERROR);
                    }
                    return;
                } catch (Exception e) {
                    if (fallback()) {
                        return;
                    }
                }
            } else {
                m drmCallback = new m(
                        licenseUrl,
                        getPlaybackParams().forceDefaultLicenseUrl,
                        dataSourceProvider.buildHttpDataSourceFactory()
                );
                // Request headers with empty names are skipped. The rest are added to the license
                // callback.
                if (requestHeader != null) {
                    for (String key : requestHeader.keySet()) {
                        if (TextUtils.isEmpty(key)) {
                            continue;
                        }
                        drmCallback.a(key, requestHeader.get(key));
                    }
                }
                try {
                    drmSessionManager = new StreaksDefaultDrmSessionManager.b()
                            .a(drmScheme, com.google.android.exoplayer2.drm.l.d)
                            .a(getPlaybackParams().multiSession)
                            .a(drmCallback);
                    drmSessionManager.a(securityLevel);
                    return;
                } catch (Exception e) {
                    if (fallback()) {
                        return;
                    }
                }
            }
            notifyLifecycle(LifecycleEvent.DRM_UNSUPPORTED_ERROR);
        }
    }

    /**
     * Compares the caller's looper with the session looper and records the first mismatch in
     * threadWarningShown. The call then continues as usual.
     */
    private void checkThread() {
        if (Looper.myLooper() != getLooper()) {
            new StringBuilder().append("Threadは生成時に指定した単一のものからアクセスする必要がある。")
                    .append(Thread.currentThread().getName());
            if (!threadWarningShown) {
                new IllegalStateException();
            }
            threadWarningShown = true;
        }
    }

    /**
     * DRM is set up first so each factory below can attach drmSessionManager. setUpDrm may run
     * fallback, so prepareMedia checks afterwards whether the source changed.
     */
    private r buildMediaSource(Uri uri, DeliveryMethod type) {
        setUpDrm();
        PlaybackParams params = getPlaybackParams();
        boolean extractWebVttWithADts = params.extractWebVttWithADts;
        boolean ignoreH265TrimPadding = params.ignoreH265TrimPadding;
        boolean ignoreManifestErrorForLive = params.ignoreManifestErrorForLive;
        DashSkipOption dashSkipOption = params.dashSkipOption;
        switch (type) {
            case HLS:
                com.google.android.exoplayer2.source.hls.l.b hlsMediaSourceFactory;
                List<STRHlsTagSearcher> tagSearcherList = new ArrayList<>();

                // Offline HLS reads local files through the default factory. Online HLS uses HTTP
                // and, for the composite player, also adds its date-range tag searcher.
                if (media.isOfflinePlay()) {
                    hlsMediaSourceFactory = new com.google.android.exoplayer2.source.hls.l.b(dataSourceProvider.buildDefaultDataSourceFactory(media.isOfflinePlay(), media.getAssetId()));
                } else {
                    hlsMediaSourceFactory = new com.google.android.exoplayer2.source.hls.l.b(dataSourceProvider.buildHttpDataSourceFactory());
                    if (player instanceof CompositeVideoPlayer2) {
                        STRHlsTagSearcher tagSearcher = ((CompositeVideoPlayer2) player).getDateRangeTagSearcher();
                        tagSearcherList.add(tagSearcher);
                    }
                }
                // A new DateRangeDetector is built on every build and the previous one released,
                // so metadata comes only from the newest source.
                if (hlsTagSearcher != null) {
                    hlsTagSearcher.release();
                }
                hlsTagSearcher = new DateRangeDetector(hlsListener);
                if (player != null) {
                    hlsTagSearcher.setPlayer(player.getVideoPlayer());
                    if (player.getTrackSelector() != null) {
                        hlsMediaSourceFactory.a(player.getTrackSelector().b());
                    }
                }
                tagSearcherList.add(hlsTagSearcher.getAdvertiseBreakTagSearcher());
                hlsMediaSourceFactory.a(tagSearcherList);
                hlsMediaSourceFactory.a(new com.google.android.exoplayer2.source.hls.d(
                        0,
                        ignoreManifestErrorForLive
                ));
                hlsMediaSourceFactory.a(extractWebVttWithADts);
                if (drmSessionManager != null) {
                    hlsMediaSourceFactory.setDrmSessionManagerProvider(mediaItem -> drmSessionManager);
                }
                return hlsMediaSourceFactory
                        .createMediaSource(v.a(uri));
            case SMOOTH_STREAMING:
                com.google.android.exoplayer2.source.smoothstreaming.d.b ssFactory = new com.google.android.exoplayer2.source.smoothstreaming.d.b(
                        dataSourceProvider.buildHttpDataSourceFactory()
                );
                if (drmSessionManager != null) {
                    ssFactory.setDrmSessionManagerProvider(mediaItem -> drmSessionManager);
                }
                return ssFactory.createMediaSource(v.a(uri));
            case MPEG_DASH:
                com.google.android.exoplayer2.source.dash.d.d_2 factory;
                // Offline DASH uses the default factory for chunks and manifest. Online DASH
                // fetches the manifest over HTTP and chunks through the default factory.
                if (media.isOfflinePlay()) {
                    factory = new com.google.android.exoplayer2.source.dash.d.d_2(
                            new STRDefaultDashChunkSource.Factory(
                                    dataSourceProvider.buildDefaultDataSourceFactory(media.isOfflinePlay(), media.getAssetId())
                            ).setDashSkipOption(dashSkipOption),
                            dataSourceProvider.buildDefaultDataSourceFactory(media.isOfflinePlay(), media.getAssetId()));
                } else {
                    factory = new com.google.android.exoplayer2.source.dash.d.d_2(
                            new STRDefaultDashChunkSource.Factory(
                                    dataSourceProvider.buildDefaultDataSourceFactory(media.isOfflinePlay(), media.getAssetId())
                            ).setDashSkipOption(dashSkipOption),
                            dataSourceProvider.buildHttpDataSourceFactory());
                }
                factory = factory.a(extractWebVttWithADts)
                        .b(ignoreH265TrimPadding);
                if (drmSessionManager != null) {
                    factory.setDrmSessionManagerProvider(mediaItem -> drmSessionManager);
                }
                return factory.createMediaSource(v.a(uri));
            default:
                // type=progress or other
                w.b progressiveFactory = new w.b(dataSourceProvider.buildDefaultDataSourceFactory(media.isOfflinePlay(), media.getAssetId()));
                if (drmSessionManager != null) {
                    progressiveFactory.setDrmSessionManagerProvider(mediaItem -> drmSessionManager);
                }
                return progressiveFactory.createMediaSource(v.a(uri));
        }
    }

    /**
     * 広告とコンテンツを合わせたMediaSourceを作成する
     *
     * @return 広告とコンテンツがセットになったsource
     */
    private r wrapWithAdsSource(r mediaSource) {
        new StringBuilder().append("").append(adParams);
        if (playerParams == null || playerParams.playerType != 1 || mediaSource == null) {
            return null;
        }
        if (adParams == null || TextUtils.isEmpty(adParams.adTagUrl) || adParams.adViewProvider == null) {
            return null;
        }
        if (!adParams.adTagUrl.equals(adUrl)) {
            releaseAds();
            adUrl = adParams.adTagUrl;
        }
        if (adsLoader == null && playerParams.playerType == 1) {
            ImaSdkSettings sdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
            if (adParams.language != null) {
                sdkSettings.setLanguage(adParams.language);
            }
            com.google.android.exoplayer2.ext.ima.b.b_2 adsLoaderBuilder = new com.google.android.exoplayer2.ext.ima.b.b_2(context)
                    .a(sdkSettings)
                    .a(imaListener)
                    .a(monitor)
                    .c(adParams.playAdBeforeStartPosition)
                    .a((long) adParams.adPreloadTimeoutMs)
                    .b(adParams.vastLoadTimeoutMs)
                    .a(adParams.mediaLoadTimeoutMs)
                    .c(adParams.maxMediaBitrate)
                    .b(adParams.focusSkipButtonWhenAvailable)
                    .a(adParams.getCompanionAdSlots());
            if (adParams.loadTimeoutSec > 0) {
                adsLoaderBuilder.a(adParams.loadTimeoutSec * 1000);
            }
            if (adParams.adUiElements != null) {
                adsLoaderBuilder.a(adParams.adUiElements);
            }

            adsLoader = adsLoaderBuilder.a();
        }
        if (adsLoader == null) {
            return null;
        }
        r.a_2 adMediaSourceFactory = dataSourceProvider.createAdMediaSourceFactory();
        com.google.android.exoplayer2.upstream.j adTagDataSpec = new com.google.android.exoplayer2.upstream.j(Uri.parse(adParams.adTagUrl));
        return new StreaksAdsMediaSource(
                mediaSource,
                adTagDataSpec,
                adParams.adTagUrl,
                adMediaSourceFactory,
                adsLoader,
                adParams.adViewProvider);
    }

    /**
     * Does nothing after release. It builds the player if needed, picks playWhenReady and the
     * start position, lets the composite player finish setup first, then builds and hands over the
     * media source and a new live-edge checker.
     */
    private void prepareMedia() {
        if (released) {
            return;
        }
        checkThread();
        PlaybackParams params = getPlaybackParams();
        new StringBuilder().append("").append(params);
        new StringBuilder().append("").append(playbackStartPosition);
        com.google.android.exoplayer2.util.a_2.a(media, "動画データがセットされていません。setMediaを使用してセットしてください。");

        if (player == null) {
            setupPlayer(playerParams);
        }
        boolean playWhenReady = getPlaybackParams().autoPlay;
        Long startPositionMs = getPlaybackParams().startPositionMs;
        // A pending retry overrides autoPlay, but only a position of zero or more replaces
        // startPositionMs. A pending (true, -1) plays from the configured start.
        if (playbackStartPosition != null
                && playbackStartPosition.first != null
                && playbackStartPosition.second != null) {
            playWhenReady = playbackStartPosition.first;
            long startPosition = playbackStartPosition.second;
            if (0L <= startPosition) {
                startPositionMs = startPosition;
            }
        }

        // The composite player does its own setup, possibly asynchronously, and calls
        // onSetupFinish, which re-enters this method once setup is no longer needed.
        if (player instanceof CompositeVideoPlayer2 && ((CompositeVideoPlayer2) player).needSetUp()) {
            ((CompositeVideoPlayer2) player).setup(media, userAgent, adParams, playWhenReady);
            return;
        }

        if (source == null) {
            return;
        }
        notifyCurrentMediaSet(source);
        String urlString = media.isOfflinePlay() ? targetStreamUrl(source.getDeliveryMethod()) : media.getCurrentSource().getVideoUrl();
        STRSource preparingSource = source;
        r mediaSource = buildMediaSource(Uri.parse(urlString), source.getDeliveryMethod());
        // setUpDrm may have run fallback, which already prepared the next source, so this call
        // stops instead of preparing the failed one.
        if (source != preparingSource) {
            return;
        }
        mediaSource.a(handler, drmListener);
        requestEpg();
        // The single player receives playWhenReady here and may get an IMA ads wrapper. The
        // composite player gets playWhenReady through setup instead.
        if (player instanceof SinglePlayer) {
            r adsSource = wrapWithAdsSource(mediaSource);
            if (adsSource != null) {
                mediaSource = adsSource;
            }
            if (adsLoader != null) {
                adsLoader.a(player.getVideoPlayer());
            }
            player.setPlayWhenReady(playWhenReady);
            player.setMediaSource(mediaSource, startPositionMs);
            player.prepare();
        } else if (player instanceof CompositeVideoPlayer2) {
            player.setMediaSource(mediaSource, startPositionMs);
            player.prepare();
        }
        // A checker is built on every prepare; the previous one is released first.
        createLiveEdgeChecker(params);
    }

    /**
     * Offline files are found under the asset's download path, or the app files directory when
     * none is stored. For download path dl and asset A1, HLS resolves to
     * dl/STRMovieFileDir/A1/index.m3u8.
     */
    private String targetStreamUrl(DeliveryMethod type) {
        String fileName = "";
        switch (type) {
            case HLS:
                fileName = "index.m3u8";
                break;
            case MPEG_DASH:
                fileName = "index.mpd";
                break;
            default:
                break;
        }
        String downloadPath = STRMediaData.getInstance().getDownloadPath(context, media.getAssetId());
        String moviePath = TextUtils.isEmpty(downloadPath) ? context.getFilesDir() + "/STRMovieFileDir/" : downloadPath + "/STRMovieFileDir/";
        String url = moviePath + media.getAssetId();
        return new File(url, fileName).getPath();
    }

    /**
     * Only in READY. When the wrapper position and the video player's own position differ by less
     * than 1000 ms, BUFFER_EMPTY is sent. For example, 12_400 against 12_000 differs by 400 and
     * sends it.
     */
    private void checkBufferEmpty() {
        // 3: READY
        if (playbackState != 3) {
            return;
        }
        if (Math.abs(getCurrentPosition() - getVideoPosition()) < 1000L) {
            notifyLifecycle(LifecycleEvent.BUFFER_EMPTY);
        }
    }

    /**
     * Reloads run only while a player exists, and they use the pending start, or the current state
     * when none is pending. Both of this session's codes return true, and other codes return
     * false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_RELOAD:
                if (player != null) {
                    new StringBuilder().append("ロードリトライ実行 position:").append(getCurrentPosition());
                    reloadPlayback(playbackStartPosition);
                }
                return true;
            case MSG_BUFFERING_TIMEOUT:
                notifyLifecycle(LifecycleEvent.BUFFERING_TIMEOUT);
                return true;
            default:
                return false;
        }
    }

    /**
     * Creates default params on first use, so this never returns null. The data source provider
     * reads the same object.
     */
    @Override
    public PlaybackParams getPlaybackParams() {
        if (playbackParams == null) {
            playbackParams = new PlaybackParams();
        }
        return playbackParams;
    }
}
