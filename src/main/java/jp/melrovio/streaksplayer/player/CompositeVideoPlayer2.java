/*
 * Coordinates a content player and an optional ad player on one view, pausing and resuming content
 * to insert client-side (CSAI) ads and following server-side (SSAI) ad events. setup() stores the
 * media and parameters, starts the ad-tag load and the SSAI loader, and notifySetupIfReady posts
 * onSetupFinish once both sides have reported. prepare() then builds the ads manager, may start a
 * pre-roll, prepares content and starts a 300 ms progress poll. Timeline changes merge the ad
 * schedule into a CSAIAdPositionChecker. Its fetch, play, skip and cancel callbacks move ad groups
 * from pendingAdIndexes into currentAdIndexes, and ad events from the ads manager step through
 * each group and hand control back to content.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.util.j0;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;

import jp.melrovio.streaksplayer.hls.STRHlsTagSearcher;
import jp.melrovio.streaksplayer.imaad.AdLoadError;
import jp.melrovio.streaksplayer.imaad.AdStatusListener;
import jp.melrovio.streaksplayer.imaad.AdsLoaderWrapper;
import jp.melrovio.streaksplayer.imaad.AdsManagerController;
import jp.melrovio.streaksplayer.imaad.AdTagRequest;
import jp.melrovio.streaksplayer.imaad.model.vmap.AdBreak;
import jp.melrovio.streaksplayer.model.CSAIAdWrapper;
import jp.melrovio.streaksplayer.model.DateRangeParams;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRAdPodInfo;
import jp.melrovio.streaksplayer.model.STRCSAIAd;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.monitor.AdMonitor;
import jp.melrovio.streaksplayer.ssai.SsaiAdsLoader;
import jp.melrovio.streaksplayer.ssai.api.ad.SsaiAdEvent;
import jp.melrovio.streaksplayer.ssai.api.ad.SsaiAdPod;
import jp.melrovio.streaksplayer.ssai.api.ad.SsaiAdResponse;
import jp.melrovio.streaksplayer.ssai.api.ad.TrackingEvent;
import jp.melrovio.streaksplayer.streaks_api.request.AdModelRequester;
import jp.melrovio.streaksplayer.streaks_api.request.ModelRequester;
import jp.melrovio.streaksplayer.streaks_api.request.StreaksRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * Implements PlayerWrapper for callers and AdsManagerController.AdsPlayerListener so the ads
 * manager can report ad events, loads and failures back here. Most state changes happen on the
 * main handler, while SSAI refreshes are posted to playerHandler, so the two can interleave.
 */
public class CompositeVideoPlayer2 implements PlayerWrapper, AdsManagerController.AdsPlayerListener {
    public static final String TAG = "CompositeVideoPlayer2";
    private final n videoPlayer;
    final com.google.android.exoplayer2.trackselection.c videoTrackSelector;
    /**
     * May be null: every use is guarded, and without it setPlayerActive(true, ...) only pauses
     * content.
     */
    private final n adPlayer;
    final com.google.android.exoplayer2.trackselection.c adTrackSelector;
    final PlayerDataSourceProvider dataSourceProvider;
    /**
     * Scratch objects reused by each timeline lookup; a later lookup overwrites them, so values
     * must be read straight after the call that fills them.
     */
    private final r0.b period;
    private final r0.d window;
    private final CompositePlayerListener listener;
    private final Context context;
    private final Handler mainHandler;
    /**
     * Built from the looper returned by videoPlayer.t(); requestSsaiAds runs its staleness check
     * and network request on it.
     */
    private final Handler playerHandler;
    /**
     * Matches EXT-X-DATERANGE tags and hands each batch to handleDateRanges, which can trigger an
     * SSAI refresh.
     */
    private final STRHlsTagSearcher dateRangeSearcher;
    private final Runnable progressRunnable;
    /**
     * Both results are re-posted to the main handler, so adLoadState and adLoadError change on the
     * main thread whatever thread the loader calls back on.
     */
    private final AdsLoaderWrapper.AdLoadCallback adLoadCallback = new AdsLoaderWrapper.AdLoadCallback() {
        @Override
        public void onFailure(AdLoadError error) {
            CompositeVideoPlayer2.this.mainHandler.post(() -> {
                CompositeVideoPlayer2.this.handleAdLoadFailure(error);
            });
        }

        @Override
        public void onSucceed(AdsLoaderWrapper.AdLoadState state) {
            CompositeVideoPlayer2.this.mainHandler.post(() -> {
                CompositeVideoPlayer2.this.handleAdLoadSuccess(state);
            });
        }
    };
    /**
     * Routes the position checker's decisions (fetch, play, skip, cancel, or no ad after a jump)
     * to the matching handle* methods.
     */
    private final CSAIAdPositionChecker.Callback csaiCallback = new CSAIAdPositionChecker.Callback() {
        @Override
        public void cancelAd(long offsetMs, int adGroupIndex) {
            CompositeVideoPlayer2.this.handleCancelAd(offsetMs, adGroupIndex);
        }

        @Override
        public void fetchAd(long offsetMs, int adGroupIndex, List<CSAIAdWrapper> adTags) {
            CompositeVideoPlayer2.this.handleFetchAd(offsetMs, adGroupIndex, adTags);
        }

        @Override
        public void noAdAtPositionDiscontinuity() {
            CompositeVideoPlayer2.this.handleNoAdAtDiscontinuity();
        }

        @Override
        public void playAd(long offsetMs, int adGroupIndex) {
            CompositeVideoPlayer2.this.handlePlayAd(offsetMs, adGroupIndex);
        }

        @Override
        public void skipAd(long offsetMs, long endOffsetMs, int adGroupIndex) {
            CompositeVideoPlayer2.this.handleSkipAd(offsetMs, endOffsetMs, adGroupIndex);
        }
    };
    private final SSAIAdPositionChecker.AdEventListener ssaiListener = new SSAIAdPositionChecker.AdEventListener() {
        // Time of the last SSAI refresh issued from here, in milliseconds from System.nanoTime; it
        // starts at 0, so the first throttled event normally passes.
        long lastEventMs;

        @Override
        public void onFireAdEvent(STRAd.STRAdEventType eventType, STRAd ad) {
            boolean requestAds;
            // Branches on the event type's ordinal: one case also tells the ad monitor the ad
            // stopped, two cases mark ad break start and end, one records the ad as lastAd, and
            // some cases ask for a refresh.
            switch (eventType.ordinal()) {
                case 3:
                    CompositeVideoPlayer2.this.notifyAdPaused(ad);
                    requestAds = true;
                    break;
                case 15:
                    requestAds = true;
                    break;
                case 7:
                case 10:
                case 19:
                    // these events refresh the SSAI ads at most once every 30 seconds
                    requestAds = 30000L < System.nanoTime() / 1000L / 1000L - lastEventMs;
                    break;
                case 23:
                    CompositeVideoPlayer2.this.notifyAdBreakStart(ad);
                    requestAds = false;
                    break;
                case 24:
                    CompositeVideoPlayer2.this.notifyAdBreakEnd(ad);
                    requestAds = false;
                    break;
                case 27:
                    CompositeVideoPlayer2.this.setLastAd(ad);
                    requestAds = false;
                    break;
                default:
                    requestAds = false;
                    break;
            }

            if (requestAds) {
                // Any refresh issued here, throttled or not, resets the 30-second window.
                lastEventMs = System.nanoTime() / 1000L / 1000L;
                CompositeVideoPlayer2.this.requestSsaiAds();
            }

            // Every event reaches adListener, whether or not it caused a refresh.
            if (adListener != null) {
                adListener.onAdEvent(ad);
            }
        }

        @Override
        public void onFireDiscontinuity(SsaiAdEvent discontinuity) {
            // A discontinuity always asks for a refresh; requestSsaiAds still skips the network
            // call unless isSsaiStale reports true.
            CompositeVideoPlayer2.this.requestSsaiAds();
        }

        @Override
        public void onFireTrackingEvent(TrackingEvent event) {
            // Each tracking URL becomes its own request with no callback, so results are ignored;
            // URLs are skipped while adModelRequester is null, before ensureHelpers or after
            // release.
            for (String trackingUrl : event.urls) {
                if (CompositeVideoPlayer2.this.adModelRequester == null) {
                    continue;
                }
                CompositeVideoPlayer2.this.adModelRequester.getModel(new StreaksApiSettings(trackingUrl, CompositeVideoPlayer2.this.mediaId, null), null);
            }
        }

        @Override
        public void onVideoChanged(boolean z) {
            // Reports the change to adListener with group and index -1, since SSAI ads carry no
            // CSAI indexes.
            CompositeVideoPlayer2.this.updateAdPlayback(z, -1, -1);
        }
    };
    /**
     * Both outcomes clear pendingRequest and set adSetupFailed, which notifySetupIfReady treats as
     * the SSAI step having finished; setup completes only once adLoadState is also known.
     */
    private final StreaksRequest.Callback<SsaiAdResponse> responseCallback = new StreaksRequest.Callback<SsaiAdResponse>() {
        @Override
        public void onFail(Exception fail) {
            CompositeVideoPlayer2.this.pendingRequest = null;
            String str = CompositeVideoPlayer2.TAG;
            CompositeVideoPlayer2.this.adSetupFailed = true;
            CompositeVideoPlayer2.this.notifySetupIfReady();
        }

        @Override
        public void onSuccess(SsaiAdResponse success) {
            CompositeVideoPlayer2.this.pendingRequest = null;
            List<SsaiAdEvent> adEvents = new ArrayList<>();
            // A null response or null pod list still calls updateAds, with an empty list;
            // otherwise the ad events of every pod are joined in pod order.
            if (!(success == null || success.adPods == null)) {
                for (SsaiAdPod pod : success.adPods) {
                    adEvents.addAll(pod.adEvents);
                }
            }
            CompositeVideoPlayer2.this.ssaiChecker.updateAds(adEvents);
            CompositeVideoPlayer2.this.adSetupFailed = true;
            CompositeVideoPlayer2.this.notifySetupIfReady();
        }
    };
    private final f0.d videoPlayerListener = new f0.d() {
        // When content is asked to play and is in state 3 (ready) or 4 (ended), any fetched ad
        // group is applied. When content is ready, playing and no ad is showing, content playback
        // is reported to adListener.
        private void handleState(boolean playWhenReady, int playbackState) {
            if (playWhenReady && (playbackState == 3 || playbackState == 4)) {
                CompositeVideoPlayer2.this.applySsaiAds();
            }
            if (playbackState == 3 && !CompositeVideoPlayer2.this.isPlayingAd() && playWhenReady) {
                CompositeVideoPlayer2.this.updateAdPlayback(false);
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            new StringBuilder().append("本編 onPlayWhenReadyChanged playWhenReady:").append(playWhenReady);
            // Pausing cancels the pending 500 ms switch timer, so checkAdSwitchTimeout will not
            // report content for a paused player.
            if (!playWhenReady) {
                CompositeVideoPlayer2.this.clearAdSwitchTime();
            }
            handleState(playWhenReady, CompositeVideoPlayer2.this.videoPlayer.getPlaybackState());
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            new StringBuilder().append("本編 onPlaybackStateChanged state:").append(playbackState);
            // At state 4 (ended) an enabled post-roll runs through the checker; onAllCompleted is
            // sent only when there is no checker or no enabled post-roll.
            if (playbackState == 4) {
                if (CompositeVideoPlayer2.this.csaiChecker == null || !CompositeVideoPlayer2.this.csaiChecker.hasEnablePostRoll()) {
                    CompositeVideoPlayer2.this.notifyAllCompleted();
                } else {
                    CompositeVideoPlayer2.this.csaiChecker.execPostRoll();
                }
            }
            handleState(CompositeVideoPlayer2.this.videoPlayer.getPlayWhenReady(), playbackState);
        }

        @Override
        public void onPositionDiscontinuity(f0.e oldPosition, f0.e newPosition, int reason) {
            // Handles reason 1 only while the ad player is inactive and content is playing or
            // buffering. A landing 500 ms or more away from seekTargetMs is not the seek made by
            // seekPastAd, so content is paused for a possible ad. Example: target 60,000, landing
            // 60,200, no pause. With no target pending, seekTargetMs is Integer.MIN_VALUE, so the
            // gap is huge and content pauses.
            if (reason == 1 && !CompositeVideoPlayer2.this.adPlayerActive && CompositeVideoPlayer2.this.isPlayingOrBuffering()) {
                AdsManagerController.ContentProgress progress = CompositeVideoPlayer2.this.getContentProgress();
                if (progress != null) {
                    if (Math.abs(progress.currentMs - CompositeVideoPlayer2.this.seekTargetMs) >= 500L) {
                        CompositeVideoPlayer2.this.pauseForAd(false);
                    }
                    CompositeVideoPlayer2.this.discardIgnoreOffset(progress.currentMs);
                }
                // Resets the target so the next jump is judged as not made by seekPastAd.
                CompositeVideoPlayer2.this.seekTargetMs = -2147483648L;
            }
        }

        @Override
        public void onTimelineChanged(r0 timeline, int reason) {
            // Live state and the UTC base are set before the timeline is stored and the offset
            // computed, because later steps read isLiveStream, utcBaseMs and the timeline field.
            CompositeVideoPlayer2.this.updateLiveState(timeline);
            CompositeVideoPlayer2.this.saveWindowStartPosition(timeline);
            CompositeVideoPlayer2.this.timeline = timeline;
            CompositeVideoPlayer2.this.contentDurationMs = CompositeVideoPlayer2.this.calculateContentOffset(timeline);
            // On reason 1 with a non-empty timeline, the requested start seek and the one-time
            // SSAI start seek run, then the ad schedule is merged. Merging clears adLoadState, so
            // it happens at most once per setup.
            if (timeline != null && !timeline.c() && reason == 1) {
                CompositeVideoPlayer2.this.seekToStartPosition();
                if (!CompositeVideoPlayer2.this.timelineLoaded) {
                    CompositeVideoPlayer2.this.seekToHlsStart();
                }
                CompositeVideoPlayer2.this.mergeAdSchedules();
                CompositeVideoPlayer2.this.timelineLoaded = true;
            }
            // Runs on every timeline change so held-back ads and live DATERANGE ads follow each
            // playlist refresh.
            CompositeVideoPlayer2.this.updateRateAds();
            CompositeVideoPlayer2.this.updateLiveAdPositions();
        }
    };
    private final f0.d adPlayerListener = new f0.d() {
        // When the ad player is ready and playing, the current group and index go to adListener.
        // When it is told to play while in state 1 (idle), any fetched ad group is applied.
        private void handleState(boolean playWhenReady, int playbackState) {
            if (playbackState == 3 && playWhenReady) {
                CompositeVideoPlayer2.this.updateAdPlayback(true);
            }
            if (playWhenReady && playbackState == 1) {
                CompositeVideoPlayer2.this.applySsaiAds();
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            new StringBuilder().append("広告 onPlayWhenReadyChanged playWhenReady:").append(playWhenReady);
            if (CompositeVideoPlayer2.this.adPlayer != null) {
                handleState(playWhenReady, CompositeVideoPlayer2.this.adPlayer.getPlaybackState());
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            new StringBuilder().append("広告 onPlaybackStateChanged state:").append(playbackState);
            if (CompositeVideoPlayer2.this.adPlayer != null) {
                handleState(CompositeVideoPlayer2.this.adPlayer.getPlayWhenReady(), playbackState);
            }
        }
    };
    private View playerView;
    private Surface surface;
    private AdStatusListener adListener;
    private AdMonitor adMonitor;
    private ModelRequester modelRequester;
    private AdModelRequester adModelRequester;
    private StreaksRequest.Handle pendingRequest;
    private CSAIAdPositionChecker csaiChecker;
    private SsaiAdsLoader ssaiAdsLoader;
    /**
     * Merged ad schedule keyed by offset; updateRateAds recomputes it with the real content
     * duration.
     */
    private SortedMap<Long, List<CSAIAdWrapper>> adsByPosition;
    /**
     * Filtered ad list from setup; mergeAdSchedules consumes it and sets it to null.
     */
    private List<STRCSAIAd> pendingCsaiAds;
    private STRCSAIAd scteAd;
    private String ssaiAdId;
    private STRMedia media;
    private String mediaId;
    private String streaksApiClient;
    private AdParams adParams;
    /**
     * Last requested playWhenReady; prepareAdsLoader uses it to decide whether a pre-roll or
     * content starts playing.
     */
    private boolean playWhenReadyFlag;
    /**
     * Start position from setMediaSource; -1 means none, and seekToStartPosition resets it to -1
     * after seeking once.
     */
    private long seekPositionMs = -1L;
    private AdsLoaderWrapper adsLoaderWrapper;
    private AdsManagerController adsManager = null;
    /**
     * Ad group fetched by the checker but not yet applied; applySsaiAds moves it into
     * currentAdIndexes and sets it back to null.
     */
    private CSAIAdIndexes pendingAdIndexes;
    private final CSAIAdIndexes currentAdIndexes;
    private AdsLoaderWrapper.AdLoadState adLoadState;
    private StreaksAdsMediaSource.AdLoadException adLoadError;
    private boolean adPlayerActive;
    private r0 timeline;
    private com.google.android.exoplayer2.source.hls.playlist.e lastHlsPlaylist;
    /**
     * SSAI expiry in seconds; -1 means unknown, and any value of 0 or less turns off the expiry
     * check in updateSsaiExpiry.
     */
    private int ssaiExpirySec;
    private boolean adSetupFailed;
    /**
     * Ensures onSetupFinish fires once per setup; release clears it so needSetUp reports true
     * again.
     */
    private boolean setupFinished;
    /**
     * True once the pre-roll has ended, failed or was never needed; gates checker ticks and, with
     * an SSAI id, preparing content.
     */
    private boolean adsDone;
    private boolean hasPreRollAd;
    private boolean prepared;
    private boolean timelineLoaded;
    private long contentDurationMs;
    private boolean stopProgressPolling;
    /**
     * Position passed to seekTo by seekPastAd, so the discontinuity handler can tell that seek
     * from a user seek; Integer.MIN_VALUE means none pending.
     */
    private long seekTargetMs;
    private List<Long> adPositions;
    private long[][] adPositionsArray;
    /**
     * Content position recorded when the schedule is merged and passed to the checker; it is
     * cleared once playback moves more than 5,000 ms away from it.
     */
    private long ignoreOffsetMs;
    private boolean isLiveStream;
    private long lastPositionMs;
    private long ssaiWaitStartMs;
    private long ssaiWaitAccumMs;
    /**
     * 0 while content advances, 1 while it is stalled, 2 after onSsaiExpired fired, which stops
     * any further checks.
     */
    private int ssaiState;
    /**
     * -1 when content is not paused for an ad; otherwise the pause time in milliseconds.
     */
    private long adPauseStartMs;
    /**
     * playWhenReady to restore when content resumes after an ad pause.
     */
    private boolean playWhenReadyBeforeAd;
    /**
     * Set when content is reported inside an ad range; after 500 ms with no ad,
     * checkAdSwitchTimeout reports content anyway.
     */
    private long adSwitchStartMs;
    /**
     * Offset that getCurrentPositionAsUTC adds to the content position; 0 or less means unknown.
     */
    private long utcBaseMs;
    /**
     * Last state sent to onAdChanged; identical states are not sent twice.
     */
    private AdStatusListener.AdStateSnapshot lastAdChange;
    private STRAd lastAd;
    private String lastAdOffset;
    /**
     * True when a live stream has ads of selector 3 that wait for the stream to stop being live
     * before being inserted.
     */
    private boolean rateAdPending;
    private long windowStartMs;
    private SSAIAdPositionChecker ssaiChecker;

    /**
     * The ad player, view, surface and listeners may be null; the other arguments are passed to
     * util.a.a before use.
     */
    public CompositeVideoPlayer2(Context context, n videoPlayer, com.google.android.exoplayer2.trackselection.c videoTrackSelector, n player2, com.google.android.exoplayer2.trackselection.c adTrackSelector, PlayerDataSourceProvider dataSourceProvider, View playerView, Surface surface, AdStatusListener adListener, CompositePlayerListener listener, AdMonitor adMonitor) {
        this.period = new r0.b();
        this.window = new r0.d();
        this.utcBaseMs = 0;
        this.lastHlsPlaylist = null;
        this.ssaiExpirySec = -1;
        this.adSetupFailed = false;
        this.setupFinished = false;
        this.adsDone = false;
        this.hasPreRollAd = false;
        this.prepared = false;
        this.timelineLoaded = false;
        this.stopProgressPolling = false;
        this.pendingCsaiAds = null;
        this.rateAdPending = false;
        this.currentAdIndexes = new CSAIAdIndexes();
        // Integer.MIN_VALUE marks that no seekPastAd target is pending.
        this.seekTargetMs = -2147483648L;
        this.adPositions = null;
        this.adPositionsArray = null;
        this.ignoreOffsetMs = 0;
        this.isLiveStream = false;
        this.lastPositionMs = -1;
        this.ssaiWaitStartMs = 0;
        this.ssaiWaitAccumMs = 0;
        this.ssaiState = 0;
        this.adPauseStartMs = -1;
        this.playWhenReadyBeforeAd = false;
        this.adSwitchStartMs = -1;

        com.google.android.exoplayer2.util.a.a(context);
        com.google.android.exoplayer2.util.a.a(videoPlayer);
        com.google.android.exoplayer2.util.a.a(videoTrackSelector);
        com.google.android.exoplayer2.util.a.a(dataSourceProvider);
        com.google.android.exoplayer2.util.a.a(adTrackSelector);
        this.context = context;
        this.videoPlayer = videoPlayer;
        this.videoTrackSelector = videoTrackSelector;
        this.adPlayer = player2;
        this.adTrackSelector = adTrackSelector;
        this.dataSourceProvider = dataSourceProvider;
        this.playerView = playerView;
        this.surface = surface;
        this.adListener = adListener;
        this.listener = listener;
        this.adMonitor = adMonitor;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.playerHandler = new Handler(videoPlayer.t());
        // Starts at the unset-time value until a non-empty timeline arrives.
        this.contentDurationMs = -9223372036854775807L;
        this.progressRunnable = this::onProgressTick;
        this.dateRangeSearcher = new STRHlsTagSearcher(new String[]{"#EXT-X-DATERANGE"}, true, this::handleDateRanges);
        videoPlayer.b(this.videoPlayerListener);
        if (player2 != null) {
            player2.b(this.adPlayerListener);
        }
        // adPlayerActive starts false, so this call attaches the view to the ad player when one
        // exists and leaves both players paused; isPlayingAd reports true until setup switches to
        // content.
        setPlayerActive(true, false);
    }

    /**
     * Releases the ads loader and display container only when the parameters ask for it, the
     * current group is a post-roll, and a manager exists.
     */
    private void releaseAdsLoaderAfterPostroll() {
        new StringBuilder().append("AdsLoaderリセット判定 resetAfterPostroll:").append(adParams == null ? null : adParams.resetAfterPostroll).append(" post-rollか:").append(currentAdIndexes.isPostRoll()).append(" adsLoader有無:").append(adsManager != null);
        if (adParams != null && adParams.resetAfterPostroll && currentAdIndexes.isPostRoll() && adsManager != null) {
            adsManager.releaseAdsLoader();
            adsManager.releaseAdDisplayContainer();
        }
    }

    private void seekToStartPosition() {
        // With an SSAI id, seekToHlsStart picks the start instead, so a stored start position is
        // kept but not used.
        if (hasSsaiUrl()) {
            return;
        }

        if (0L <= seekPositionMs) {
            new StringBuilder().append("開始位置へseekする。").append(seekPositionMs);
            seekTo(seekPositionMs);
            seekPositionMs = -1L;
        }
    }

    /**
     * For SSAI streams, seeks to the first segment carrying a DATERANGE start; without one it
     * falls back to a segment near the end of the list. It also derives ssaiExpirySec once when
     * none is known. Non-HLS manifests seek to 0.
     */
    private void seekToHlsStart() {
        long startMs = 0;
        if (hasSsaiUrl()) {
            getCurrentPositionAsUTC();
            timeline.a(videoPlayer.m(), window);
            windowStartMs = window.f;
            long currentUnixTimeMs;
            Object manifest = window.d;
            if (manifest instanceof com.google.android.exoplayer2.source.hls.h) {
                com.google.android.exoplayer2.source.hls.h hlsManifest = (com.google.android.exoplayer2.source.hls.h) manifest;
                currentUnixTimeMs = window.d();
                List<com.google.android.exoplayer2.source.hls.playlist.e.d> segments = hlsManifest.c.r;
                if (!segments.isEmpty()) {
                    // start at the first segment that carries a DATERANGE start tag
                    boolean found = false;
                    long segmentStartUs = 0;
                    Iterator<com.google.android.exoplayer2.source.hls.playlist.e.d> it = segments.iterator();
                    while (!found && it.hasNext()) {
                        com.google.android.exoplayer2.source.hls.playlist.e.d segment = it.next();
                        for (DateRangeParams dateRange : segment.m) {
                            if (dateRange != null && dateRange.isStart()) {
                                found = true;
                                segmentStartUs = segment.f;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        // otherwise start a few segments behind the live edge
                        int index = Math.max(0, segments.size() - 3);
                        com.google.android.exoplayer2.source.hls.playlist.e playlist = hlsManifest.c;
                        long u = playlist.u;
                        if (0 < u) {
                            long m = playlist.m;
                            if (0 < m) {
                                long limitUs = u - 2 * m;
                                while (index > 0 && segments.get(index).f > limitUs) {
                                    index--;
                                }
                            }
                        }
                        segmentStartUs = segments.get(index).f;
                    }
                    // A found start with a negative value leaves startMs at 0; the fallback start
                    // is always used.
                    if (!found || 0 <= segmentStartUs) {
                        startMs = segmentStartUs / 1000;
                    }
                }
            } else {
                currentUnixTimeMs = 0;
            }
            // Example: currentUnixTimeMs 90,000 and startMs 30,000 give 90,000 - 30,000 - 2,000 =
            // 58,000, so 58 seconds; a result of 0 or less leaves the expiry unchanged.
            if (ssaiExpirySec <= 0 && 0 < currentUnixTimeMs) {
                long remainingMs = currentUnixTimeMs - startMs - 2000;
                if (0 < remainingMs) {
                    ssaiExpirySec = (int) (remainingMs / 1000);
                }
            }
            seekTo(startMs);
        }
    }

    private void updateIgnoreOffset() {
        // Does nothing when there are no parameters or skipIgnoreOffset is set, and keeps the old
        // value for an empty timeline.
        if (!(adParams == null || adParams.skipIgnoreOffset)) {
            if (!(timeline == null || timeline.c())) {
                ignoreOffsetMs = PlayerWrapper.getContentPeriodPositionMs(videoPlayer, timeline, period);
                new StringBuilder().append("ignoreMsをセットする ").append(ignoreOffsetMs);
            }
        }
    }

    /**
     * Creates the SSAI checker, the model requester and the ad model requester only when missing;
     * both requesters are built with the main looper.
     */
    private void ensureHelpers() {
        if (ssaiChecker == null) {
            ssaiChecker = new SSAIAdPositionChecker();
            ssaiChecker.setListener(ssaiListener);
        }
        if (modelRequester == null) {
            modelRequester = new ModelRequester(mainHandler.getLooper());
        }
        if (adModelRequester == null) {
            adModelRequester = new AdModelRequester(mainHandler.getLooper());
        }
    }

    private void createSsaiLoader() {
        ssaiAdsLoader = new SsaiAdsLoader();
        // The loader reports the SSAI id, the expiry and possibly new media. Expiry is kept only
        // when positive and media only when non-null, then a refresh follows; a null id makes that
        // refresh mark the SSAI step finished.
        ssaiAdsLoader.setListener((media, id, expirySec) -> {
            ssaiAdId = id;
            if (0 < expirySec) {
                ssaiExpirySec = expirySec;
            }
            if (media != null) {
                this.media = media;
            }
            requestSsaiAds();
        });
        // Reset so the SSAI position counts from the new window once seekToHlsStart stores a fresh
        // value.
        windowStartMs = 0;
        ssaiAdsLoader.load(media, mediaId, adParams == null ? null : adParams.ssaiAdId, streaksApiClient);
    }

    private void startProgressPolling() {
        stopProgressPolling = false;
        // Removing first keeps a single tick chain even when polling is restarted.
        mainHandler.removeCallbacks(progressRunnable);
        mainHandler.postDelayed(progressRunnable, 300);
    }

    private void stopProgressTicks() {
        // Posts one last tick; onProgressTick runs it but sees the flag and does not reschedule.
        stopProgressPolling = true;
        mainHandler.postDelayed(progressRunnable, 300);
    }

    private void resumeAfterAd() {
        // Restores the saved playWhenReady only if content was paused by pauseForAd.
        if ( adPauseStartMs == -1 ) return;
        adPauseStartMs = -1;
        videoPlayer.setPlayWhenReady(playWhenReadyBeforeAd);
    }

    /**
     * Lets content play again if no ad has taken over within 4 seconds. Example: paused at 10,000
     * ms, tick at 14,100 ms, gap 4,100, so playWhenReady is restored; at 13,900 ms nothing
     * changes.
     */
    private void resumeAfterAdTimeout() {
        long pauseStart;
        if ( csaiChecker == null) return;
        if ( adPauseStartMs == -1 ) return;
        pauseStart = System.nanoTime() / 1000 / 1000 - adPauseStartMs;
        if ( pauseStart < 4000 ) return;
        adPauseStartMs = -1;
        videoPlayer.setPlayWhenReady(playWhenReadyBeforeAd);
    }

    private void clearAdSwitchTime() {
        if ( adSwitchStartMs == -1 ) return;
        adSwitchStartMs = -1;
    }

    /**
     * Example: marked at 20,000 ms and checked at 20,300 ms, no change; at 20,600 ms the timer
     * clears and content is reported with indexes -1.
     */
    private void checkAdSwitchTimeout() {
        long switchStart;
        if ( adSwitchStartMs == -1 ) return;
        switchStart = System.nanoTime() / 1000 / 1000 - adSwitchStartMs;
        if ( switchStart < 500 ) return;
        clearAdSwitchTime();
        updateAdPlayback(false, -1, -1);
    }

    /**
     * Only for HLS live with an SCTE-style ad: converts the playlist's DATERANGE tags into ads for
     * the checker. It fills adPositionsArray from the long[] entries that the conversion adds to
     * tmplist.
     */
    private void updateLiveAdPositions() {
        if (scteAd == null) return;
        if (timeline == null || timeline.c() || csaiChecker == null) return;
        timeline.a(videoPlayer.m(), window);
        if ( window.d == null) return;
        if ( !(window.d instanceof com.google.android.exoplayer2.source.hls.h) ) return;
        long windowDurationMs = getWindowDurationMs();
        com.google.android.exoplayer2.source.hls.playlist.e playlist = ((com.google.android.exoplayer2.source.hls.h)window.d).c;
        List tmplist = new ArrayList();
        SortedMap<Long, List<CSAIAdWrapper>> map = AdPositionHelper.convertDateRangeToCSAIAd(
                tmplist, playlist.r, windowDurationMs, playlist.o, scteAd);
        csaiChecker.insertAdsForOncue(map, ignoreOffsetMs);
        long[][] tmplong = new long[tmplist.size()][];
        for (int i=0; i < tmplong.length; i++ ) {
            tmplong[i] = (long[]) tmplist.get(i);
        }
        adPositionsArray = tmplong;
    }

    private void markAdSwitchStart() {
        adSwitchStartMs = System.nanoTime() / 1000 / 1000;
    }

    /**
     * Returns the unset-time value for an empty timeline; otherwise the converted window value
     * minus getWindowDurationMs. getContentProgress reports it as the duration.
     */
    private long calculateContentOffset(r0 timeline) {
        if (timeline == null || timeline.c()) {
            return -9223372036854775807L;
        }
        return j0.c(timeline.a(videoPlayer.m(), window).n) - getWindowDurationMs();
    }

    /**
     * Prefers the pod's time offset from the ad, then the current tag's break offset, and falls
     * back to an empty string.
     */
    private String getAdPositionString(STRAd ad) {
        if (ad != null && ad.getAdPodInfo() != null) {
            return String.valueOf(ad.getAdPodInfo().getTimeOffset());
        }
        CSAIAdWrapper tag = currentAdIndexes.getCurrentAdTag();
        if (tag != null && tag.adBreak != null) {
            return String.valueOf(tag.adBreak.timeOffset.getFloatOffset());
        }
        return "";
    }

    /**
     * An explicit mediaSourceUrl wins; otherwise the source of the first enabled ad with type flag
     * 1 is used, and null means no ad tag request.
     */
    private String getAdMediaSourceUrl(AdParams params) {
        if (params == null) {
            return null;
        }
        if (!TextUtils.isEmpty(params.mediaSourceUrl)) {
            return params.mediaSourceUrl;
        }
        List<STRCSAIAd> ads = params.csaiAds;
        if (ads == null || ads.isEmpty()) {
            return null;
        }
        for (STRCSAIAd ad : ads) {
            if (ad.getTypeFlg() == 1 && ad.isEnable()) {
                return ad.getSrc();
            }
        }
        return null;
    }

    /**
     * Example: ignore offset 120,000 with playback at 126,000 gives a 6,000 gap, above 5,000, so
     * it is cleared; at 123,000 it stays.
     */
    private void discardIgnoreOffset(long currentPosition) {
        if (0 < ignoreOffsetMs && 0 <= currentPosition) {
            new StringBuilder().append("ignoreMsを破棄する ").append(currentPosition);
            if (5000 < Math.abs(currentPosition - ignoreOffsetMs)) {
                ignoreOffsetMs = 0;
            }
        }
    }

    /**
     * One refresh per batch at most: the loop stops at the first non-empty tag whose parsed id is
     * set and that is an ad insertion.
     */
    private void handleDateRanges(List<String> tags) {
        if (tags != null) {
            if (!tags.isEmpty()) {
                boolean hasTag = false;
                for (String tag : tags) {
                    if (!TextUtils.isEmpty(tag)) {
                        DateRangeParams params = new DateRangeParams(tag);
                        if (params.id != null && params.isAdInsertion()) {
                            hasTag = true;
                            break;
                        }
                    }
                }
                if (hasTag) {
                    requestSsaiAds();
                }
            }
        }
    }

    /**
     * When content is about to be reported, it holds back inside a CSAI ad range (starting the 500
     * ms switch timer) or inside an SSAI ad range. When an ad is reported, the current group and
     * ad index are sent.
     */
    private void updateAdPlayback(boolean isAdPlaying) {
        if (!isAdPlaying) {
            if (csaiChecker != null) {
                AdsManagerController.ContentProgress progress = getContentProgress();
                if (progress != null && csaiChecker.isInAdRangeWithDuration(progress.currentMs, 0)) {
                    markAdSwitchStart();
                    return;
                }
            }
            if (ssaiChecker != null) {
                long ssaiPositionMs = getSsaiPositionMs();
                if (ssaiChecker.isInAdRange(ssaiPositionMs)) {
                    return;
                }
            }
            updateAdPlayback(false, -1, -1);
            return;
        }
        updateAdPlayback(isAdPlaying, currentAdIndexes.currentAdGroupIndex, currentAdIndexes.currentAdIndexInGroupIndex);
    }

    private void updateAdPlayback(boolean isAdPlaying, int groupIndex, int indexInGroup) {
        if (adListener != null) {
            new StringBuilder().append("postAdChanged isAd:").append(isAdPlaying).append(" ").append(groupIndex).append("-").append(indexInGroup);
            AdStatusListener.AdStateSnapshot state = new AdStatusListener.AdStateSnapshot(isAdPlaying, groupIndex, indexInGroup);
            // Relies on AdStateSnapshot equality, so repeated ready events do not send the same
            // state twice.
            if (!state.equals(lastAdChange)) {
                lastAdChange = state;
                adListener.onAdChanged(isAdPlaying, groupIndex, indexInGroup);
            }
        }
    }

    /**
     * Reports true with no timeline, no checker, no events or no window position. Otherwise it
     * reports false only if the latest event lies at least 60 s past the current point. Example:
     * utcBaseMs minus windowStartMs 0 and windowPositionUs 30,000,000 give 30,000 ms; an event at
     * 95,000 is fresh, one at 80,000 is stale.
     */
    private boolean isSsaiStale() {
        boolean stale = true;
        if (!(timeline == null || timeline.c() || ssaiChecker == null)) {
            long latestEventTimestampMs = ssaiChecker.getLatestEventMs();
            if (latestEventTimestampMs <= 0) {
                return true;
            }
            timeline.a(videoPlayer.m(), window);
            long windowPositionUs = window.n;
            if (windowPositionUs <= 0) {
                return true;
            }
            if (latestEventTimestampMs >= (utcBaseMs - windowStartMs + windowPositionUs / 1000) + 60000) {
                stale = false;
            }
        }
        return stale;
    }

    /**
     * Keeps entries with type flag 0 that are enabled or have offset type 1; it never returns
     * null, so callers can test isEmpty directly.
     */
    private List<STRCSAIAd> filterCsaiAds(List<STRCSAIAd> ads) {
        if (ads == null || ads.isEmpty()) {
            return Collections.emptyList();
        }
        List<STRCSAIAd> filtered = new ArrayList<>();
        for (STRCSAIAd ad : ads) {
            if (ad != null && ad.getTypeFlg() == 0) {
                if (ad.isEnable() || ad.getOffsetType() == 1) {
                    filtered.add(ad);
                }
            }
        }
        return filtered;
    }

    /**
     * Counts the time content spends not advancing outside ads and, once the total reaches
     * ssaiExpirySec, fires onSsaiExpired one time.
     */
    private void updateSsaiExpiry(long currentPositionMs) {
        if (ssaiState != 2) {
            if (!isPlayingAd() && currentPositionMs >= 0) {
                if (0 < ssaiExpirySec) {
                    int playbackState = videoPlayer.getPlaybackState();
                    boolean playWhenReady = videoPlayer.getPlayWhenReady();
                    long lastPosition = lastPositionMs;
                    lastPositionMs = currentPositionMs;
                    // An advancing tick adds any stall that just ended to the total and restarts
                    // the clock, so time spent playing never counts.
                    if (playbackState == 3 && playWhenReady && lastPosition != currentPositionMs) {
                        long nowMs = System.nanoTime() / 1000 / 1000;
                        if (ssaiState == 1) {
                            ssaiWaitAccumMs += nowMs - ssaiWaitStartMs;
                        }
                        ssaiWaitStartMs = nowMs;
                        ssaiState = 0;
                        return;
                    }
                    ssaiState = 1;
                    long nowMs2 = System.nanoTime() / 1000 / 1000;
                    if (0 >= ssaiWaitStartMs) {
                        ssaiWaitStartMs = nowMs2;
                    }
                    // Example: expiry 60 s with 45,000 ms stored and a current stall of 16,000 ms
                    // gives 61 seconds, which reaches 60, so the state becomes 2 and the listener
                    // is told.
                    if (ssaiExpirySec <= (ssaiWaitAccumMs + (nowMs2 - ssaiWaitStartMs)) / 1000) {
                        ssaiState = 2;
                        if (listener != null) {
                            listener.onSsaiExpired();
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty timeline resets to not live and a null manifest keeps the previous value. HLS uses
     * the playlist's o flag, DASH needs d with a set e, and other manifests ask the player.
     */
    private void updateLiveState(r0 timeline) {
        boolean liveStreamNew = false;
        if (timeline == null || timeline.c()) {
            isLiveStream = false;
            return;
        }
        timeline.a(videoPlayer.m(), window);
        if (window.d == null) {
            return;
        }
        if (window.d instanceof com.google.android.exoplayer2.source.hls.h) {
            com.google.android.exoplayer2.source.hls.playlist.e playlist = ((com.google.android.exoplayer2.source.hls.h) window.d).c;
            if (playlist != null && !playlist.o) {
                liveStreamNew = true;
            }
            isLiveStream = liveStreamNew;
            new StringBuilder().append("HLS向け Live判定:").append(isLiveStream);
        } else if (window.d instanceof com.google.android.exoplayer2.source.dash.manifest.c) {
            com.google.android.exoplayer2.source.dash.manifest.c manifest = (com.google.android.exoplayer2.source.dash.manifest.c) window.d;
            if (manifest.d && manifest.e != -9223372036854775807L) {
                liveStreamNew = true;
            }
            isLiveStream = liveStreamNew;
            new StringBuilder().append("MPEG-DASH向け Live判定:").append(isLiveStream);
        } else {
            isLiveStream = videoPlayer.x();
            new StringBuilder().append("他動画向け Live判定:").append(isLiveStream);
        }
    }

    /**
     * Uses the offset saved by notifyAdBreakStart, then clears lastAd and that offset; nothing
     * changes when there is no ad monitor.
     */
    private void notifyAdBreakEnd(STRAd ad) {
        if (adMonitor != null) {
            CSAIAdWrapper adTag = currentAdIndexes.getCurrentAdTag();
            AdBreak adBreak = adTag == null ? null : adTag.adBreak;
            String breakId = adBreak == null ? null : adBreak.breakId;
            String position = lastAdOffset;
            String positionType = adBreak == null ? null : adBreak.brakeTypeStr;
            adMonitor.onAdBreakEnded(breakId, position, positionType);
            lastAd = null;
            lastAdOffset = null;
        }
    }

    /**
     * The earlier playWhenReady is saved only on the first pause; a repeat pause keeps the saved
     * value instead of the false it just set. Passing true forces content to resume later. Nothing
     * happens without a checker.
     */
    private void pauseForAd(boolean playWhenReady) {
        boolean resume;
        if (csaiChecker != null) {
            if (playWhenReady) {
                resume = true;
            } else {
                resume = adPauseStartMs == -1 ? videoPlayer.getPlayWhenReady() : playWhenReadyBeforeAd;
            }
            adPauseStartMs = System.nanoTime() / 1000 / 1000;
            playWhenReadyBeforeAd = resume;
            videoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Computes utcBaseMs from the manifest. HLS derives a start time from the previous and new
     * playlists and keeps an adjusted copy of the new one when it is positive. DASH uses the
     * manifest's n value, falling back to the window's f when negative. Other manifests give 0.
     */
    private void saveWindowStartPosition(r0 timeline) {
        StringBuffer log = new StringBuffer();
        long saveMs = 0;
        if (timeline != null && !timeline.c()) {
            timeline.a(videoPlayer.m(), window);
            if (window.d instanceof com.google.android.exoplayer2.source.hls.h) {
                com.google.android.exoplayer2.source.hls.h hlsManifest = (com.google.android.exoplayer2.source.hls.h) window.d;
                long startTimeMs = 0;
                if (hlsManifest.c != null) {
                    log.append("【新playlist】日付タグを持つか:").append(hlsManifest.c.p).append(", 連番:").append(hlsManifest.c.k).append(", 開始時刻:").append(hlsManifest.c.h);
                    if (lastHlsPlaylist != null) {
                        log.append("【古playlist】日付タグを持つか:").append(hlsManifest.c.p).append(", 連番:").append(lastHlsPlaylist.k).append(", 開始時刻:").append(lastHlsPlaylist.h);
                    }
                    startTimeMs = hlsManifest.c.h;
                }
                long startTimeUs = PlayerWrapper.getStartTimeUsFromHLSPlaylist(lastHlsPlaylist, hlsManifest.c);
                if (log.length() != 0) {
                    log.append(", ");
                }
                log.append("計算された時刻:").append(startTimeUs);
                if (0 < startTimeMs) {
                    log.append(" 差分:").append(startTimeMs - startTimeUs);
                }
                if (0 < startTimeUs) {
                    com.google.android.exoplayer2.source.hls.playlist.e playlist = hlsManifest.c;
                    lastHlsPlaylist = playlist.a(startTimeUs, playlist.j);
                }
                saveMs = startTimeUs;
            } else if (window.d instanceof com.google.android.exoplayer2.source.dash.manifest.c) {
                long propertyStartTimeMs = ((com.google.android.exoplayer2.source.dash.manifest.c) window.d).n;
                log.append("SupplementalPropertyの値セット:").append(propertyStartTimeMs);
                if (propertyStartTimeMs < 0) {
                    propertyStartTimeMs = window.f;
                    if (log.length() > 0) {
                        log.append(", ");
                    }
                    log.append("window.windowStartTimeMsセット:").append(propertyStartTimeMs);
                }
                if (0 <= propertyStartTimeMs) {
                    // Non-negative DASH values are multiplied by 1000 before the j0.c conversion
                    // that every branch shares.
                    saveMs = 1000 * propertyStartTimeMs;
                } else {
                    saveMs = propertyStartTimeMs;
                }
            } else {
                log.append("想定外のManifest型 ").append(window.d);
            }
        }
        utcBaseMs = j0.c(saveMs);
        new StringBuilder().append("window開始位置保存 ").append(log.toString());
    }

    /**
     * Saves the position string so notifyAdBreakEnd can report the same offset after the current
     * tag may have changed.
     */
    private void notifyAdBreakStart(STRAd ad) {
        if (adMonitor != null) {
            CSAIAdWrapper adTag = currentAdIndexes.getCurrentAdTag();
            AdBreak adBreak = adTag == null ? null : adTag.adBreak;
            String breakId = adBreak == null ? null : adBreak.breakId;
            String position = getAdPositionString(ad);
            String positionType = adBreak == null ? null : adBreak.brakeTypeStr;
            lastAdOffset = position;
            adMonitor.onAdBreakStarted(breakId, position, positionType);
        }
    }

    private boolean hasSsaiUrl() {
        return ssaiAdId != null && !TextUtils.isEmpty(ssaiAdId);
    }

    /**
     * Without parameters every group is refused; without a filter every group is allowed.
     */
    private boolean matchesAdPredicate(long offsetMs) {
        if (adParams == null) {
            return false;
        }
        Predicate<Long> positionFilter = adParams.positionFilter;
        return positionFilter == null || positionFilter.apply(offsetMs);
    }

    private void requestSsaiAds() {
        // Runs on playerHandler. No SSAI id marks the SSAI step finished; a stale list cancels any
        // request in flight and starts a new one; a fresh list does nothing.
        playerHandler.post(() -> {
            if (ssaiAdId == null) {
                adSetupFailed = true;
                notifySetupIfReady();
            } else if (isSsaiStale()) {
                if (pendingRequest != null) {
                    pendingRequest.cancel();
                }
                ensureHelpers();
                pendingRequest = modelRequester.getModel(new StreaksApiSettings(ssaiAdId, mediaId, streaksApiClient), responseCallback);
            }
        });
    }

    /**
     * Never seeks backwards. On live, a target at or past the live duration jumps to the default
     * position. Otherwise it seeks to window offset plus target and records that as seekTargetMs.
     * Example: window 0, at 90,000, target 95,000, seek to 95,000.
     */
    private void seekPastAd(long targetContentMs) {
        long windowDurationMs = getWindowDurationMs();
        long liveDurationMs = videoPlayer.getDuration() - windowDurationMs;
        long currentPositionMs = PlayerWrapper.getContentPeriodPositionMs(videoPlayer, timeline, period);
        if (targetContentMs < currentPositionMs) {
            return;
        }
        if (isLive() && 0 <= liveDurationMs && liveDurationMs <= targetContentMs) {
            seekToDefaultPosition();
            return;
        }
        seekTargetMs = windowDurationMs + targetContentMs;
        getVideoPlayer().seekTo(seekTargetMs);
    }

    private void notifyAdPaused(STRAd ad) {
        if (ad != null && adMonitor != null) {
            adMonitor.onAdStopped(ad);
        }
    }

    /**
     * -1 for an empty timeline; otherwise UTC time minus the window start, clamped at 0.
     */
    private long getSsaiPositionMs() {
        if (timeline == null || timeline.c()) {
            return -1;
        }
        long currentPositionMs = getCurrentPositionAsUTC() - windowStartMs;
        return currentPositionMs < 0 ? 0 : currentPositionMs;
    }

    private void setLastAd(STRAd ad) {
        lastAd = ad;
        if (ad != null && adMonitor != null) {
            adMonitor.onAdStarted(ad);
        }
    }

    /**
     * 0 for an empty timeline, so offsets add nothing before the first timeline arrives.
     */
    private long getWindowDurationMs() {
        if (timeline == null || timeline.c()) {
            return 0;
        }
        return timeline.a(0, period).f();
    }

    /**
     * Runs once, after a held-back live stream stops being live. It recomputes the schedule with
     * the content duration, inserts the selector-3 ads from the current position, and rebuilds
     * adPositions.
     */
    private void updateRateAds() {
        if (rateAdPending && !isLiveStream && csaiChecker != null && adsByPosition != null) {
            rateAdPending = false;
            SortedMap<Long, List<CSAIAdWrapper>> merged = AdPositionHelper.updateRateAd(adsByPosition, contentDurationMs);
            adsByPosition = merged;
            SortedMap<Long, List<CSAIAdWrapper>> rateAds = AdPositionHelper.selectAds(merged, new int[]{3});
            AdsManagerController.ContentProgress progress = getContentProgress();
            csaiChecker.insertAds(rateAds, progress.currentMs);
            SortedMap<Long, List<CSAIAdWrapper>> midRolls = AdPositionHelper.selectAds(merged, new int[]{0, 2, 3, -1});
            adPositions = new ArrayList<>(midRolls.keySet());
        }
    }

    private boolean isInAdRange() {
        AdsManagerController.ContentProgress progress = getContentProgress();
        // Both bounds are strict: a position equal to the group start or end is outside.
        return progress != null && currentAdIndexes.startPositionMs < progress.currentMs && progress.currentMs < currentAdIndexes.endPositionMs;
    }

    private boolean isPlayingOrBuffering() {
        boolean playWhenReady = videoPlayer.getPlayWhenReady();
        int playbackState = videoPlayer.getPlaybackState();
        // True only when play is requested in state 2 (buffering) or 3 (ready).
        return playWhenReady && (playbackState == 2 || playbackState == 3);
    }

    /**
     * Needs a known adLoadState and no manager yet, so it must run before mergeAdSchedules clears
     * that state. The manager is skipped only when there are no tag ads and no CSAI list. A
     * pre-roll keeps the ad player active; otherwise adsDone is set and content becomes active.
     */
    private void prepareAdsLoader() {
        if (adLoadState != null) {
            if (adsManager == null) {
                if (!(adLoadState == AdsLoaderWrapper.AdLoadState.NO_ADS && pendingCsaiAds == null)) {
                    adsManager = new CSAIAdsLoaderImpl(context, adPlayer, dataSourceProvider, adParams, adListener, this);
                }
                if (!(adParams == null || adParams.disablePreRoll)) {
                    List<CSAIAdWrapper> preRolls = AdPositionHelper.selectPriRolls(adLoadState, pendingCsaiAds);
                    if (!preRolls.isEmpty()) {
                        hasPreRollAd = true;
                        adPositions = new ArrayList<>();
                        adPositions.add(0L);
                        pendingAdIndexes = new CSAIAdIndexes();
                        pendingAdIndexes.set(0, 0, preRolls);
                        // With playWhenReadyFlag false, applySsaiAds is not evaluated, so the
                        // pre-roll group stays pending until playback starts and handleState
                        // applies it.
                        if (!playWhenReadyFlag || applySsaiAds()) {
                            setPlayerActive(true, playWhenReadyFlag);
                            return;
                        }
                        return;
                    }
                }
                adsDone = true;
                setPlayerActive(false, playWhenReadyFlag);
            }
        }
    }

    /**
     * Moves the pending group into currentAdIndexes, clearing it and destroying the manager when
     * the start position differs. isPlayed is copied after set() because set() resets it. Returns
     * whether requestNextAd started or is loading an ad.
     */
    private boolean applySsaiAds() {
        if (pendingAdIndexes == null) {
            return false;
        }
        if (currentAdIndexes.startPositionMs != pendingAdIndexes.startPositionMs) {
            currentAdIndexes.clear();
            if (adsManager != null) {
                adsManager.destroyAdsManager();
            }
        }
        currentAdIndexes.set(pendingAdIndexes.startPositionMs, pendingAdIndexes.currentAdGroupIndex, pendingAdIndexes.getAllAdTags());
        currentAdIndexes.isPlayed = pendingAdIndexes.isPlayed;
        pendingAdIndexes = null;
        return requestNextAd();
    }

    private void reportAdError() {
        // Clears the error before dispatching it, so each error is reported once to the listener
        // and the monitor.
        if (adLoadError != null) {
            StreaksAdsMediaSource.AdLoadException adLoadException = adLoadError;
            adLoadError = null;
            if (adListener != null) {
                adListener.onAdError(adLoadException);
            }
            if (adMonitor != null) {
                CSAIAdWrapper adTag = currentAdIndexes.getCurrentAdTag();
                adMonitor.onAdError(adLoadException.getMessage(), (adTag == null || adTag.adBreak == null) ? null : adTag.adBreak.breakId, lastAd != null ? lastAd.getAdId() : null);
            }
        }
    }

    /**
     * Needs parameters, a known load state and a non-empty timeline, and consumes the load state
     * and CSAI list so it runs once per setup. On live streams the selector-3 ads wait for
     * updateRateAds. With nothing to schedule no checker is created.
     */
    private void mergeAdSchedules() {
        if ( adParams != null ) {
            if (adLoadState != null) {
                if (timeline != null && !timeline.c()) {
                    SortedMap<Long, List<CSAIAdWrapper>> merged = AdPositionHelper.mergeAds(adLoadState, pendingCsaiAds, contentDurationMs);
                    scteAd = AdPositionHelper.selectScteAd(pendingCsaiAds);
                    adsByPosition = merged;
                    pendingCsaiAds = null;
                    adLoadState = null;
                    SortedMap<Long, List<CSAIAdWrapper>> rateAds = AdPositionHelper.selectAds(merged, new int[]{3});
                    rateAdPending = isLiveStream && !rateAds.isEmpty();
                    if (rateAdPending) {
                        new StringBuilder().append("Live終了を待ってad挿入する。").append(rateAds.keySet());
                    }
                    SortedMap<Long, List<CSAIAdWrapper>> filtered = AdPositionHelper.selectAds(merged, rateAdPending ? new int[]{2, -1} : new int[]{2, 3, -1});
                    if (filtered.isEmpty() && scteAd == null && rateAds.isEmpty()) {
                        return;
                    }
                    adPositions = new ArrayList<>(filtered.keySet());
                    if (hasPreRollAd) {
                        // Puts offset 0 first so getAdPlayingStatus lists the pre-roll along with
                        // the mid-rolls.
                        adPositions.add(0, 0L);
                    }
                    updateIgnoreOffset();
                    CSAIAdPositionChecker checker = new CSAIAdPositionChecker(filtered, adParams.resetSkippedEnabled, ignoreOffsetMs, adParams.resetWatchedEnabled);
                    csaiChecker = checker;
                    checker.setPrefetchMs(adParams.prefetchMs, adParams.shortPrefetchEnabled);
                    checker.setCallback(csaiCallback);
                }
            }
        }
    }

    /**
     * Pre-rolls never seek. A VOD post-roll uses the current position plus 100 ms instead of the
     * group end. The seek runs once per group, and only when the end is non-negative and differs
     * from the start.
     */
    private void checkPostRollSeek() {
        long endPositionMs = currentAdIndexes.endPositionMs;
        if (currentAdIndexes.isPreRoll()) {
            return;
        }
        if (currentAdIndexes.isPostRoll() && !isLive()) {
            endPositionMs = PlayerWrapper.getContentPeriodPositionMs(videoPlayer, timeline, period) + 100L;
        }
        // seek the content past the ad only once per ad group
        if (endPositionMs >= 0L) {
            if (endPositionMs != currentAdIndexes.startPositionMs && !currentAdIndexes.isStarted) {
                currentAdIndexes.isStarted = true;
                seekPastAd(endPositionMs);
            }
        }
    }

    /**
     * If the content position is within 500 ms of another ad range, content is paused to wait for
     * it instead of switching back.
     */
    private void resumeAfterAdEnd() {
        checkPostRollSeek();
        if (isPlayingAd() && csaiChecker != null) {
            AdsManagerController.ContentProgress progress = getContentProgress();
            if (progress != null && csaiChecker.isInAdRangeWithDuration(progress.currentMs, 500L)) {
                pauseForAd(true);
                return;
            }
        }
        setPlayerActive(false, true);
    }

    private void onProgressTick() {
        // Removing first keeps a single pending tick even if another post happened meanwhile.
        mainHandler.removeCallbacks(progressRunnable);
        if (csaiChecker != null && adsDone) {
            int playbackState = videoPlayer.getPlaybackState();
            AdsManagerController.ContentProgress progress = getContentProgress();
            // Checker ticks run only after the pre-roll is done and while content is in state 2, 3
            // or 4, so ads are not scheduled before content starts.
            if (progress != null && (playbackState == 3 || playbackState == 2 || playbackState == 4)) {
                csaiChecker.task(progress.currentMs, progress.durationMs);
            }
        }
        resumeAfterAdTimeout();
        checkAdSwitchTimeout();
        if (ssaiChecker != null) {
            long ssaiPositionMs = getSsaiPositionMs();
            if (videoPlayer.isPlaying() && 0L <= ssaiPositionMs) {
                ssaiChecker.onProgress(ssaiPositionMs);
            }
            // Runs on every tick, even when not playing, so stalls count toward SSAI expiry.
            updateSsaiExpiry(ssaiPositionMs);
        }
        if (stopProgressPolling) {
            return;
        }
        mainHandler.postDelayed(progressRunnable, 300L);
    }

    private void notifyAllCompleted() {
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> listener.onAllCompleted());
    }

    /**
     * Both halves must be done: adSetupFailed from the SSAI side and adLoadState from the ad tag
     * side; whichever arrives second posts onSetupFinish, at most once.
     */
    private void notifySetupIfReady() {
        if (setupFinished) {
            return;
        }
        if (adSetupFailed && adLoadState != null) {
            setupFinished = true;
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onSetupFinish(media);
                }
            });
        }
    }

    /**
     * Runs once per prepare() and only after setup finished; with an SSAI id it also waits for
     * adsDone, so content starts only after any pre-roll.
     */
    private void prepareVideoPlayer() {
        if (!prepared) {
            if (setupFinished) {
                if (!hasSsaiUrl() || adsDone) {
                    prepared = true;
                    videoTrackSelector.a(hasSsaiUrl());
                    videoPlayer.prepare();
                    startProgressPolling();
                }
            }
        }
    }

    /**
     * Returns true while an ad is loading or was just requested, and false when the group is done,
     * has no manager, or is refused by the position filter.
     */
    private boolean requestNextAd() {
        if (currentAdIndexes.isLoading) {
            return true;
        }

        // set() leaves the index at -1, so the first call moves to ad 0.
        currentAdIndexes.incrementAdIndexInGroupIndex();

        CSAIAdWrapper nextAd = currentAdIndexes.getCurrentAdTag();
        if (currentAdIndexes.isFinishAllAdsInOffset() || nextAd == null) {
            return false;
        }
        if (adsManager == null) {
            return false;
        }
        // A refused group is dropped as a whole. A pre-roll unlocks content, the group is cleared,
        // content plays and is reported, and a post-roll ends playback.
        if (currentAdIndexes.currentAdIndexInGroupIndex == 0 && !matchesAdPredicate(currentAdIndexes.startPositionMs)) {
            if (currentAdIndexes.isPreRoll()) {
                adsDone = true;
                prepareVideoPlayer();
            }
            clearFailedAd();
            setPlayerActive(false, true);
            updateAdPlayback(false);
            if (currentAdIndexes.isPostRoll()) {
                notifyAllCompleted();
            }
            return false;
        }
        // Content is paused for a pre-roll, or for a mid-roll whose start it has reached, unless
        // it is already paused for an ad.
        if (adPauseStartMs == -1 && isPlayingOrBuffering()) {
            boolean pause = false;
            if (currentAdIndexes.isPreRoll()) {
                pause = true;
            } else if (!currentAdIndexes.isPostRoll() && timeline != null && currentAdIndexes.startPositionMs <= PlayerWrapper.getContentPeriodPositionMs(videoPlayer, timeline, period)) {
                pause = true;
            }
            if (pause) {
                pauseForAd(false);
            }
        }

        currentAdIndexes.isLoading = true;

        STRAdPodInfo podInfo = currentAdIndexes.getAdPodInfo();
        adsManager.requestAd(podInfo, nextAd.ad.getSrc());

        if (csaiChecker != null && !currentAdIndexes.isPreRoll()) {
            csaiChecker.requestAdCalled(currentAdIndexes.startPositionMs);
        }

        return true;
    }

    /**
     * Tells the checker about the failure (not for pre-rolls), may release the loader after a
     * post-roll, then clears the group; the order matters because both earlier steps read the
     * group.
     */
    private void clearFailedAd() {
        if (csaiChecker != null && !currentAdIndexes.isPreRoll()) {
            csaiChecker.onAdFail(currentAdIndexes.startPositionMs);
        }
        releaseAdsLoaderAfterPostroll();
        currentAdIndexes.clear();
    }

    private void resetSsaiState() {
        ssaiState = 0;
        ssaiWaitAccumMs = 0;
        lastPositionMs = -1;
        ssaiWaitStartMs = 0;
    }

    /**
     * A failed ad tag load counts as no ads, so setup can still finish and content play; the
     * wrapped error goes to listeners once.
     */
    private void handleAdLoadFailure(AdLoadError error) {
        error.getError();
        if (adListener != null) {
            adListener.onAdLoadingChanged(false, 1);
        }
        adLoadState = AdsLoaderWrapper.AdLoadState.NO_ADS;
        AdError adError = error.getError();
        adLoadError = StreaksAdsMediaSource.AdLoadException.b(adError);
        reportAdError();
        notifySetupIfReady();
    }

    private void handleAdLoadSuccess(AdsLoaderWrapper.AdLoadState state) {
        if (adListener != null) {
            adListener.onAdLoadingChanged(false, 1);
        }
        adLoadState = state;
        notifySetupIfReady();
    }

    /**
     * Drops the current group and any pending group at the same position. If an ad is showing,
     * content takes over and plays.
     */
    private void handleCancelAd(long positionMs, int adGroupIndex) {
        new StringBuilder().append("cancelAd offset:").append(positionMs).append(" groupIndex:").append(adGroupIndex);
        currentAdIndexes.clear();
        if (pendingAdIndexes != null && pendingAdIndexes.startPositionMs == positionMs) {
            pendingAdIndexes = null;
        }
        if (adsManager != null) {
            adsManager.destroyAdsManager();
        }
        if ( this.isPlayingAd() ) {
            setPlayerActive(false, true);
        }
    }

    /**
     * A position of -1 keeps group index -1; other groups shift by one, so group 2 becomes 3. The
     * group is applied now if content is playing or paused for an ad, otherwise when playback
     * starts.
     */
    private void handleFetchAd(long positionMs, int adGroupIndex, List<CSAIAdWrapper> tags) {
        new StringBuilder().append("fetchAd offset:").append(positionMs).append(" groupIndex:").append(adGroupIndex);
        pendingAdIndexes = new CSAIAdIndexes();
        pendingAdIndexes.set(positionMs, positionMs == -1 ? -1 : adGroupIndex + 1, tags);
        if ( videoPlayer.getPlayWhenReady() || adPauseStartMs!=-1 ) {
            applySsaiAds();
        }
    }

    private void handleNoAdAtDiscontinuity() {
        resumeAfterAd();
    }

    /**
     * If the current group matches and is active, the ad player starts. Pre- and post-rolls always
     * play; a mid-roll keeps the paused-for-ad or current play state. A matching pending group is
     * only marked played, so onAdLoaded starts it.
     */
    private void handlePlayAd(long positionMs, int adGroupIndex) {
        new StringBuilder().append("playAd offset:").append(positionMs).append(" groupIndex:").append(adGroupIndex);
        boolean resume;
        long pauseStart;
        pauseStart = adPauseStartMs;
        if (currentAdIndexes.startPositionMs == positionMs && currentAdIndexes.isActive()) {
            if (currentAdIndexes.isPreRoll() || currentAdIndexes.isPostRoll()) {
                resume = true;
            } else if (pauseStart != -1) {
                resume = playWhenReadyBeforeAd;
            } else {
                resume = isPlayingOrBuffering();
            }
            setPlayerActive(true, resume);
            if (resume && csaiChecker != null) {
                csaiChecker.onAdPlayStart(positionMs);
            }
        } else if (pendingAdIndexes != null && pendingAdIndexes.startPositionMs == positionMs) {
            pendingAdIndexes.isPlayed = true;
        }
        // Cleared on every call, so resumeAfterAdTimeout will not restore content over a starting
        // ad.
        adPauseStartMs = -1;
    }

    private void handleSkipAd(long currentPositionMs, long nextOffset, int adGroupIndex) {
        new StringBuilder().append("skipAd offset:").append(currentPositionMs).append("-").append(nextOffset);
        // Returns to content with the play state from before the ad pause, seeks past the ad, then
        // drops the group and its manager.
        boolean resume = adPauseStartMs != -1 ? playWhenReadyBeforeAd : isPlayingOrBuffering();
        setPlayerActive(false, resume);
        adPauseStartMs = -1;
        seekPastAd(nextOffset);
        currentAdIndexes.clear();
        if (adsManager != null) {
            adsManager.destroyAdsManager();
        }
    }

    /**
     * Only one player ever has playWhenReady true, and the view is moved only when the active
     * player actually changes.
     */
    void setPlayerActive(boolean isPlayerActive, boolean isPlayWhenReady) {
        boolean wasActive = adPlayerActive;
        adPlayerActive = isPlayerActive;
        if (isPlayerActive) {
            if (adPlayer != null) {
                if (wasActive != isPlayerActive) {
                    videoPlayer.w();
                    setVideoView(adPlayer, playerView, surface);
                }
                adPlayer.setPlayWhenReady(isPlayWhenReady);
            }
            videoPlayer.setPlayWhenReady(false);
            return;
        }
        if (wasActive != isPlayerActive) {
            if (adPlayer != null) {
                adPlayer.w();
            }
            setVideoView(videoPlayer, playerView, surface);
        }
        if (adPlayer != null) {
            adPlayer.setPlayWhenReady(false);
        }
        videoPlayer.setPlayWhenReady(isPlayWhenReady);
    }

    /**
     * Ends the CSAI ad by seeking the ad player to its duration; a negative duration is ignored.
     */
    public void finishAd() {
        if (isPlayingAd() && adPlayer != null && currentAdIndexes.isActive()) {
            long duration = adPlayer.getDuration();
            if (duration >= 0) {
                adPlayer.seekTo(duration);
            }
        }
    }

    /**
     * Integer.MIN_VALUE means no CSAI or SSAI ad position is available.
     */
    public long getAdCurrentPosition() {
        if (adPlayer != null && currentAdIndexes.isActive()) {
            return adPlayer.getCurrentPosition();
        }
        return ssaiChecker != null ? ssaiChecker.getAdCurrentPosition() : -2147483648L;
    }

    public long getAdDuration() {
        if (adPlayer != null && currentAdIndexes.isActive()) {
            return adPlayer.getDuration();
        }
        return ssaiChecker != null ? ssaiChecker.getAdDuration() : -2147483648L;
    }

    public n getAdPlayer() {
        return adPlayer;
    }

    /**
     * Returns parallel arrays of ad offsets and played flags, or null without positions. Offset 0
     * counts as played once the pre-roll is done or while an ad plays. Example: [0, 30000] with
     * the pre-roll done and the mid-roll pending gives [true, false].
     */
    public Pair<long[], boolean[]> getAdPlayingStatus() {
        if (adPositions == null || adPositions.isEmpty()) {
            return null;
        }
        long[] positions = new long[adPositions.size()];
        boolean[] played = new boolean[adPositions.size()];
        int index = 0;
        for (Long position : adPositions) {
            positions[index] = position;
            if (position == 0) {
                played[index] = adsDone || isPlayingAd();
            } else {
                played[index] = csaiChecker != null && csaiChecker.isFinished(position);
            }
            index++;
        }
        return Pair.create(positions, played);
    }

    public long[][] getAdPositions() {
        return adPositionsArray;
    }

    public com.google.android.exoplayer2.trackselection.c getAdTrackSelector() {
        return adTrackSelector;
    }

    @Override
    public long getContentPosition() {
        return videoPlayer.getContentPosition();
    }

    @Override
    public AdsManagerController.ContentProgress getContentProgress() {
        if (timeline == null) {
            return null;
        }
        // Duration is -1 while contentDurationMs is unset.
        return new AdsManagerController.ContentProgress(PlayerWrapper.getContentPeriodPositionMs(videoPlayer, timeline, period), contentDurationMs != -9223372036854775807L ? contentDurationMs : -1L);
    }

    public n getCurrentPlayer() {
        // Falls back to the content player when there is no ad player.
        return (!adPlayerActive || adPlayer == null) ? videoPlayer : adPlayer;
    }

    @Override
    public long getCurrentPosition() {
        return videoPlayer.getCurrentPosition();
    }

    @Override
    public long getCurrentPositionAsUTC() {
        // Returns 0 until saveWindowStartPosition stores a positive base.
        if (utcBaseMs <= 0) {
            return 0;
        }
        return getContentPosition() + utcBaseMs;
    }

    @Override
    public STRTrackGroupArray getCurrentTrackGroupArray() {
        return STRUtil.convertTracks(videoPlayer.h());
    }

    public STRHlsTagSearcher getDateRangeTagSearcher() {
        return dateRangeSearcher;
    }

    @Override
    public long getDuration() {
        return videoPlayer.getDuration();
    }

    @Override
    public float getPitch() {
        return videoPlayer.b().b;
    }

    @Override
    public boolean getPlayWhenReady() {
        return getCurrentPlayer().getPlayWhenReady();
    }

    @Override
    public float getRate() {
        return videoPlayer.b().a;
    }

    @Override
    public int getRendererType(int rendererIndex) {
        return videoPlayer.getRendererType(rendererIndex);
    }

    @Override
    public com.google.android.exoplayer2.trackselection.c getTrackSelector() {
        return videoTrackSelector;
    }

    @Override
    public n getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public int getVolume() {
        // Scales the 0 to 1 volume to a percentage by truncation, so 0.999 gives 99; the other
        // branch returns 100 or 0.
        return videoPlayer.a(22) ? (int) (videoPlayer.getVolume() * 100) : videoPlayer.h().a(1) ? 100 : 0;
    }

    @Override
    public boolean isLive() {
        return isLiveStream;
    }

    @Override
    public boolean isPlaying() {
        return getCurrentPlayer().isPlaying();
    }

    @Override
    public boolean isPlayingAd() {
        // True for a CSAI ad on the ad player or an SSAI ad reported by the checker.
        return adPlayerActive || (ssaiChecker != null && ssaiChecker.isPlayingAd());
    }

    /**
     * Maps the checker's post-roll state: no checker or state -1 gives -1, 5 or more gives 3, 4
     * gives 2, anything else 1.
     */
    public int isPostRollFinished() {
        if (csaiChecker == null) {
            return -1;
        }
        int adState = csaiChecker.getAdState(-1);
        if (adState == -1) {
            return -1;
        }
        if (5 <= adState) {
            return 3;
        }
        return 4 == adState ? 2 : 1;
    }

    public boolean needSetUp() {
        new StringBuilder().append("セットアップ要否確認 必要か:").append(!setupFinished);
        return !setupFinished;
    }

    @Override
    public void onAdEvent(STRAd event) {
        switch (event.getEventType()) {
            case AD_BREAK_FETCH_ERROR:
                // A start of -1 stays negative and gives the generic message; 30,000 ms becomes
                // 30.0 seconds in the message.
                float startSeconds = currentAdIndexes.startPositionMs == -1 ? (float) currentAdIndexes.startPositionMs : ((float) currentAdIndexes.startPositionMs) / 1000.0f;
                onAdFail(startSeconds >= 0.0f ? new RuntimeException(startSeconds + "秒の広告取得に失敗しました。adGroupIndex:" + currentAdIndexes.currentAdGroupIndex) : new RuntimeException("広告取得に失敗しました。"));
                return;
            case CONTENT_PAUSE_REQUESTED:
                notifyAdBreakStart(event);
                return;
            case STARTED:
            case RESUMED:
                // The ad started, so the group may request its next ad on resume.
                currentAdIndexes.isLoading = false;
                setLastAd(event);
                return;
            case COMPLETED:
            case PAUSED:
                notifyAdPaused(event);
                return;
            case ALL_ADS_COMPLETED:
                // The loader is released only when the group has no ads left and nothing is
                // loading.
                if (currentAdIndexes.isFinishAllAdsInOffset() && !currentAdIndexes.isLoading) {
                    releaseAdsLoaderAfterPostroll();
                    return;
                }
                return;
            case CONTENT_RESUME_REQUESTED:
                notifyAdBreakEnd(event);
                // Tries the next ad in the group first; only when none is left does the group
                // finish, pre-roll completion unlock content, and playback move back to content.
                if (requestNextAd()) {
                    return;
                }
                if (csaiChecker != null && !currentAdIndexes.isPreRoll()) {
                    csaiChecker.onAdFinish(currentAdIndexes.startPositionMs);
                }
                if (currentAdIndexes.isPreRoll()) {
                    adsDone = true;
                    prepareVideoPlayer();
                }
                currentAdIndexes.clear();
                resumeAfterAdEnd();
                if (currentAdIndexes.isPostRoll()) {
                    notifyAllCompleted();
                    return;
                }
                return;
            default:
                break;
        }
    }

    /**
     * Keeps the first error of a group. If no further ad can play, the group is wound down: a
     * pre-roll unlocks content, an active ad player hands back, and otherwise content seeks past
     * an ad range it is in and resumes. The error is reported in every case.
     */
    @Override
    public void onAdFail(Exception exc) {
        currentAdIndexes.isLoading = false;
        if (adLoadError == null) {
            adLoadError = StreaksAdsMediaSource.AdLoadException.b(exc);
        }
        if (!requestNextAd()) {
            if (currentAdIndexes.isPreRoll()) {
                adsDone = true;
                prepareVideoPlayer();
            }
            clearFailedAd();
            if (adPlayerActive) {
                resumeAfterAdEnd();
            } else {
                if (isInAdRange()) {
                    checkPostRollSeek();
                }
                resumeAfterAd();
            }
            if (currentAdIndexes.isPostRoll()) {
                notifyAllCompleted();
            }
        }
        reportAdError();
    }

    @Override
    public void onAdLoaded(String url) {
        new StringBuilder().append("onAdLoaded ").append(url);
        // Runs once per group, since set() resets isLoaded. If playAd came before the load
        // finished, the ad player starts now.
        if (!currentAdIndexes.isLoaded) {
            currentAdIndexes.isLoaded = true;
            if (csaiChecker != null && !currentAdIndexes.isPreRoll()) {
                csaiChecker.onAdLoadFinish(currentAdIndexes.startPositionMs);
            }
            if (currentAdIndexes.isPlayed) {
                adPauseStartMs = -1;
                setPlayerActive(true, true);
                if (csaiChecker != null) {
                    csaiChecker.onAdPlayStart(currentAdIndexes.startPositionMs);
                }
            }
        }
    }

    /**
     * Order matters: SSAI expiry counting resets, then the ads loader may start a pre-roll, and
     * then content is prepared only if nothing holds it back.
     */
    @Override
    public void prepare() {
        prepared = false;
        resetSsaiState();
        prepareAdsLoader();
        prepareVideoPlayer();
    }

    /**
     * Releases the loaders, the manager and both players and cancels requests. The SSAI checker is
     * released later on the main handler. Setup flags reset so needSetUp reports true again.
     */
    @Override
    public void release() {
        if (adsLoaderWrapper != null) {
            adsLoaderWrapper.removeCallback(adLoadCallback);
            adsLoaderWrapper.release();
            adsLoaderWrapper = null;
        }
        if (adsManager != null) {
            adsManager.release();
            adsManager = null;
        }
        stopProgressTicks();
        videoPlayer.release();
        videoPlayer.a(videoPlayerListener);
        if (adPlayer != null) {
            adPlayer.release();
            adPlayer.a(adPlayerListener);
        }
        if (ssaiChecker != null) {
            mainHandler.post(() -> {
                ssaiChecker.release();
                ssaiChecker = null;
            });
        }
        ssaiAdId = null;
        if (csaiChecker != null) {
            csaiChecker.release();
            csaiChecker = null;
        }
        if (ssaiAdsLoader != null) {
            ssaiAdsLoader.release();
            ssaiAdsLoader = null;
        }
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
        currentAdIndexes.clear();
        adMonitor = null;
        setupFinished = false;
        adSetupFailed = false;
        hasPreRollAd = false;
        timelineLoaded = false;
        playerView = null;
        surface = null;
        utcBaseMs = 0;
        lastHlsPlaylist = null;
        adsByPosition = null;
        modelRequester = null;
        adModelRequester = null;
        isLiveStream = false;
        rateAdPending = false;
    }

    @Override
    public void seekToDefaultPosition() {
        videoPlayer.seekToDefaultPosition();
    }

    @Override
    public boolean seekToUtc(long utc) {
        // Rejects a negative target or one past the content duration, returning false without
        // seeking.
        long targetMs = convertUtcToPosition(utc, timeline, window);
        if (targetMs < 0 || getVideoPlayer().getDuration() < targetMs) {
            return false;
        }
        seekTo(targetMs);
        return true;
    }

    @Override
    public void setMediaSource(r mediaSource, Long startPositionMs) {
        if (startPositionMs != null) {
            // Remembered so seekToStartPosition repeats the seek once the timeline arrives.
            seekPositionMs = startPositionMs;
            videoPlayer.a(mediaSource, startPositionMs.longValue());
            return;
        }
        videoPlayer.a(mediaSource);
    }

    @Override
    public void setPitch(float pitch) {
        // Keeps the current rate and replaces only the pitch.
        videoPlayer.a(new e0(videoPlayer.b().a, pitch));
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Applies to whichever player is active and saves the value for prepareAdsLoader.
        getCurrentPlayer().setPlayWhenReady(playWhenReady);
        playWhenReadyFlag = playWhenReady;
    }

    @Override
    public void setRate(float rate) {
        // Keeps the current pitch and replaces only the rate.
        videoPlayer.a(new e0(rate, videoPlayer.b().b));
    }

    @Override
    public void setSurfaceView() {
        setVideoView(getCurrentPlayer(), playerView, surface);
    }

    @Override
    public void setSurfaceViewClear() {
        videoPlayer.w();
        if (adPlayer != null) {
            adPlayer.w();
        }
    }

    @Override
    public void setVolume(float volume) {
        // Both players get the same volume, so switching between ad and content keeps the level.
        videoPlayer.setVolume(volume);
        if (adPlayer != null) {
            adPlayer.setVolume(volume);
        }
    }

    /**
     * When the parameters have no CSAI ads, they are taken from the media's current source. Ads or
     * an ad tag URL start the ad tag request or mark no tag ads; without either, content becomes
     * active. The SSAI loader starts in both cases.
     */
    public void setup(STRMedia media, String mediaId, AdParams params, boolean playWhenReadyFlag) {
        this.media = media;
        this.mediaId = mediaId;
        streaksApiClient = STRUtil.getStreaksApiStreaksClient(context);
        adParams = params;
        this.playWhenReadyFlag = playWhenReadyFlag;
        if ( adParams != null ) {
            // Reads media only when parameters exist, so media must be non-null then.
            if ( !(adParams.csaiAds != null && !adParams.csaiAds.isEmpty()) && media.getCurrentSource() != null ) {
                List<STRCSAIAd> allAds = media.getCurrentSource().getCsaiAds();
                if ( !(allAds == null || allAds.isEmpty()) ) {
                    adParams.csaiAds = allAds;
                }
            }
        }
        String mediaSourceUrl = getAdMediaSourceUrl(params);
        List<STRCSAIAd> adList = filterCsaiAds(adParams == null ? null : adParams.csaiAds);
        if (!TextUtils.isEmpty(mediaSourceUrl) || !adList.isEmpty()) {
            String userAgent;
            if (!adList.isEmpty()) {
                pendingCsaiAds = adList;
            }
            if (!TextUtils.isEmpty(mediaSourceUrl)) {
                userAgent = STRUtil.getWebViewDefaultUserAgent(context.getApplicationContext());
                adsLoaderWrapper = new AdsLoaderWrapper();
                adsLoaderWrapper.addCallback(adLoadCallback);
                AdTagRequest request = new AdTagRequest(userAgent);
                request.setAdTagUrl(mediaSourceUrl);
                adsLoaderWrapper.requestAds(request, null);
                if (adListener != null) {
                    adListener.onAdLoadingChanged(true, 1);
                }
            } else {
                adLoadState = AdsLoaderWrapper.AdLoadState.NO_ADS;
            }
            createSsaiLoader();
            return;
        }
        adsDone = true;
        adLoadState = AdsLoaderWrapper.AdLoadState.NO_ADS;
        setPlayerActive(false, playWhenReadyFlag);
        createSsaiLoader();
    }

    public void skipAd() {
        if (adsManager != null) {
            adsManager.skipAd();
        }
    }

    @Override
    public void updatePlayerView(View view, Surface surface) {
        playerView = view;
        this.surface = surface;
        setSurfaceView();
    }

    /**
     * 広告・コンテンツの再生状態を通知するインターフェイス
     */
    public interface CompositePlayerListener {
        /* 再生開始時（CSAI広告の事前ロード・SSAIの仕込み完了時） */
        void onSetupFinish(STRMedia media);

        /* すべての再生終了時 */
        void onAllCompleted();

        /* SSAIの有効期限を過ぎたとき */
        void onSsaiExpired();
    }

    /**
     * One ad group's state: its start, end and offset type, plus flags that limit the post-ad
     * seek, the load notice and deferred playback to once per group.
     */
    private static class CSAIAdIndexes extends AdsManagerController.AdIndexTracker<CSAIAdWrapper> {
        int offsetType;
        public long endPositionMs = -1;
        String timeOffsetString;
        boolean isStarted = false;
        boolean isLoaded = false;
        boolean isPlayed = false;

        /**
         * Every field is derived from the first tag. With no tags, offsetType -2 means neither
         * pre-roll nor post-roll and the end is -1. The index goes back to -1 so requestNextAd
         * moves to 0 first.
         */
        @Override
        public void set(long startPositionMs, int index, List<CSAIAdWrapper> adTags) {
            super.set(startPositionMs, index, adTags);

            CSAIAdWrapper firstAd = getAdTag(0);
            String localTimeOffsetString;
            if (firstAd != null) {
                endPositionMs = firstAd.getEndOffsetMs();
                offsetType = firstAd.ad.getOffsetType();
                localTimeOffsetString = firstAd.ad.getTimeOffset();
            } else {
                endPositionMs = -1;
                offsetType = -2;
                localTimeOffsetString = null;
            }
            timeOffsetString = localTimeOffsetString;
            isStarted = false;
            isLoaded = false;
            currentAdIndexInGroupIndex = -1;
            isPlayed = false;
        }

        /**
         * Forces pod index -1 for post-rolls and 0 for pre-rolls; mid-rolls keep the index set by
         * the base class.
         */
        @Override
        public STRAdPodInfo getAdPodInfo() {
            STRAdPodInfo podInfo = super.getAdPodInfo();
            if (isPostRoll()) {
                podInfo.setPodIndex(-1);
            } else if (isPreRoll()) {
                podInfo.setPodIndex(0);
            }
            return podInfo;
        }

        /**
         * Example: start 30000, end 60000 and no offset text give "position:[30000-60000],
         * event:null".
         */
        public String getOffsetInfo() {
            StringBuilder info = new StringBuilder().append("position:[").append(startPositionMs).append("-").append(endPositionMs).append("], event:").append(timeOffsetString);
            return info.toString();
        }

        public boolean isPreRoll() {
            return offsetType == 0;
        }

        public boolean isPostRoll() {
            return offsetType == -1;
        }
    }

}
