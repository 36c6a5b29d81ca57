/*
 * Reports playback analytics for a composite player with a content player and an ad player,
 * feeding the params, status and timers inherited from Monitor. Content and ad state take separate
 * paths: the content listener calls reportPlayState with a play flag and state, and the ad
 * listener calls reportAdPlayState. Format and parameter changes from each child are kept only
 * when the composite's ad state matches that child. lastPlaybackState is written by
 * onPlaybackStateChanged after reporting, so each comparison sees the previous content state, and
 * setPlayer accepts only a composite that has both children.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.n;

import jp.melrovio.streaksplayer.player.CompositeVideoPlayer;
import jp.melrovio.streaksplayer.player.PlayerWrapper;

/**
 * CompositeVideoPlayerのモニター
 */
@Deprecated
public class LegacyCompositeMonitor extends Monitor<CompositeVideoPlayer> {

    /**
     * Content state from the previous onPlaybackStateChanged; play-flag changes never update it.
     */
    private int lastPlaybackState;

    public CompositeVideoPlayer compositePlayer;

    private final com.google.android.exoplayer2.analytics.AnalyticsListener videoListener = new com.google.android.exoplayer2.analytics.AnalyticsListener() {

        // Drops content formats while an ad plays; type 1 is audio and 2 is video.
        private void handleFormat(int type, StreaksFormat format) {
            if (compositePlayer.isPlayingAd()) {
                return;
            }
            setFormat(type, format);
            reportFormat();
        }

        @Override
        public void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, StreaksFormat format,
                                              com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderCounters) {
            handleFormat(1, format);
        }

        @Override
        public void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
            // Pairs the new play flag with the content player's current state; nothing happens
            // unless that state is READY.
            reportPlayState(playWhenReady,
                    compositePlayer.getVideoPlayer().getPlaybackState());
        }

        @Override
        public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
            if (compositePlayer.isPlayingAd()) {
                return;
            }
            setPlaybackParameters(playbackParameters);
        }

        @Override
        public void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int state) {
            if (state == Player.STATE_BUFFERING) {
                if (!status.isBuffering()) {
                    // buffering 開始
                    params.put("waiting", System.currentTimeMillis());
                    status.setBuffering(true);
                    stats.countBuffering();
                }
            } else {
                // buffering 終了
                endBuffering();
            }
            if (state == Player.STATE_READY) {
                onReady();
            }
            reportPlayState(
                    compositePlayer.getVideoPlayer().getPlayWhenReady(),
                    state);
            // Written after reportPlayState, so its canplay test compares against the state before
            // this change.
            lastPlaybackState = state;
        }

        @Override
        public void onPlayerError(AnalyticsListener.EventTime eventTime, StreaksPlaybackException error) {
            reportError(error);
        }

        @Override
        public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime,
                Player.PositionInfo oldPosition,
                Player.PositionInfo newPosition,
                int reason) {
            if (reason ==
                Player.DISCONTINUITY_REASON_SEEK) {
                onSeek();
            }
        }

        @Override
        public void onTimelineChanged(AnalyticsListener.EventTime eventTime,
                                      int reason) {
            if (compositePlayer == null) {
                return;
            }
            // Only caches the timeline used by getPlayheadSeconds; duration is left to
            // sendStartInfo.
            timeline = compositePlayer.getVideoPlayer().s();
        }

        @Override
        public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime,
                                              StreaksFormat format,
                                              com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderCounters) {
            handleFormat(2, format);
        }

    };

    /**
     * Listener for the ad player: formats and parameters are kept only while an ad plays, state
     * and play-flag changes go to reportAdPlayState, and seeks on the ad player also call onSeek.
     */
    private final com.google.android.exoplayer2.analytics.AnalyticsListener adListener = new com.google.android.exoplayer2.analytics.AnalyticsListener() {

        private void handleFormat(int type, StreaksFormat format) {
            if (!compositePlayer.isPlayingAd()) {
                return;
            }
            setFormat(type, format);
            reportFormat();
        }

        @Override
        public void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, StreaksFormat format,
                                              com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderCounters) {
            handleFormat(1, format);
        }

        @Override
        public void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
            // With no ad player there is nothing to read, so the change is dropped.
            if (compositePlayer.getAdPlayer() == null) {
                return;
            }
            reportAdPlayState(
                    playWhenReady,
                    compositePlayer.getAdPlayer().getPlaybackState());
        }

        @Override
        public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
            if (!compositePlayer.isPlayingAd()) {
                return;
            }
            setPlaybackParameters(playbackParameters);
        }

        @Override
        public void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int state) {
            if (compositePlayer.getAdPlayer() == null) {
                return;
            }
            reportAdPlayState(compositePlayer.getAdPlayer().getPlayWhenReady(), state);
        }

        @Override
        public void onPlayerError(AnalyticsListener.EventTime eventTime, StreaksPlaybackException error) {
            reportError(error);
        }

        @Override
        public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition,
                                            Player.PositionInfo newPosition, int reason) {
            if (reason ==
                Player.DISCONTINUITY_REASON_SEEK) {
                onSeek();
            }
        }

        @Override
        public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime,
                                              StreaksFormat format,
                                              com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderCounters) {
            handleFormat(2, format);
        }

    };

    /**
     * コンストラクタ
     */
    public LegacyCompositeMonitor(Context context, MonitorLoader.MonitorInfoAdapter infoAdapter, String libraryVersion) {
        super(context, infoAdapter, libraryVersion);
    }

    /**
     * True only with play on and BUFFERING or READY; a null player is inactive.
     */
    private boolean isPlayerActive(n exoPlayer) {
        if (exoPlayer == null){
            return false;
        }

        int state = exoPlayer.getPlaybackState();
        return exoPlayer.getPlayWhenReady() &&
                (state == Player.STATE_BUFFERING ||
                 state == Player.STATE_READY );
    }

    @Override
    boolean isPlaying() {
        if(compositePlayer == null) {
            return false;
        }
        return isPlayerActive( compositePlayer.getVideoPlayer() ) ||
                isPlayerActive( compositePlayer.getAdPlayer() );
    }

    @Override
    boolean isPlayingAd() {
        if ( compositePlayer == null ) {
            return false;
        }
        return compositePlayer.isPlayingAd();
    }

    @Override
    boolean isLive() {
        if ( compositePlayer == null ) {
            return false;
        }
        return compositePlayer.isLive();
    }

    @Override
    void addListeners() {
        if (compositePlayer == null) {
            return;
        }
        final n videoPlayer = compositePlayer.getVideoPlayer();
        final n adPlayer = compositePlayer.getAdPlayer();
        if (videoPlayer != null) {
            videoPlayer.a(videoListener);
        }

        if (adPlayer != null) {
            adPlayer.a(adListener);
        }
    }

    @Override
    void sendStartInfo() {
        // Ad duration is refreshed for live and non-live streams alike; only the content duration
        // depends on the live flag.
        final boolean isLive = isLive();
        if (!isLive) {
            reportDuration();
        }
        reportAdDuration();

        compositePlayer.getVideoPlayer();
        // A live stream keeps a null duration even when the player gives a positive one.
        params.put("live", isLive);
        if (isLive) {
            params.put("duration", null);
        }
    }


    /**
     * Each playhead is sent only when its child exists, and both go through getPlayheadSeconds
     * with the same cached timeline and period; the UTC playhead is sent only when positive.
     */
    @Override
    void reportPlayhead() {
        if (compositePlayer == null) {
            return;
        }

        final n videoPlayer = compositePlayer.getVideoPlayer();
        if (videoPlayer != null) {
            final float playhead = getPlayheadSeconds(videoPlayer);
            params.put("playhead", playhead);
        }

        final n adPlayer = compositePlayer.getAdPlayer();
        if (adPlayer != null) {
            final float adPlayhead = getPlayheadSeconds(adPlayer);
            params.put("adPlayhead", adPlayhead);
        }

        final long playheadAsUTC = compositePlayer.getCurrentPositionAsUTC();
        if (0 < playheadAsUTC) {
            params.put("playheadAsUTC", playheadAsUTC);
        }
    }

    /**
     * Resends start info on every call, then the content player's speed; a negative volume is
     * skipped and volumechange is stamped only when the stored volume changes.
     */
    @Override
    void reportPlaybackRate() {
        if (compositePlayer == null) {
            return;
        }

        sendStartInfo();

        final Player videoPlayer =
                compositePlayer.getVideoPlayer();
        if (videoPlayer != null) {
            final PlaybackParameters playbackParams = videoPlayer.getPlaybackParameters();
            params.put("playrate", playbackParams.speed);
        }

        final int volume = getVolume();
        if (0 <= volume) {
            if (params.putIfChanged("volume", volume)) {
                params.put("volumechange", System.currentTimeMillis());
            }
        }
    }

    /**
     * A composite missing either child is ignored and any earlier player stays in place; otherwise
     * each listener is passed to its child through b.
     */
    @Override
    void setPlayer(CompositeVideoPlayer player) {
        if (player == null || player.getVideoPlayer() == null || player.getAdPlayer() == null) {
            return;
        }

        compositePlayer = player;
        compositePlayer.getVideoPlayer().b(videoListener);
        compositePlayer.getAdPlayer().b(adListener);
    }

    /**
     * Used for both children; a null player gives 0 without reaching PlayerWrapper.
     */
    float getPlayheadSeconds(final n exoPlayer) {
        if (exoPlayer == null) {
            return 0f;
        }

        long playhead =
                PlayerWrapper.getContentPeriodPositionMs(exoPlayer, timeline, period);
        // 2500 ms gives 2.5. A negative position gives 0.
        return (0 <= playhead) ? playhead / 1000.0f : 0f;
    }

    /**
     * Acts only in READY, so buffering, ended and idle never reach the pause or timer logic here;
     * in READY the ad mode is refreshed from the composite player first.
     */
    void reportPlayState(boolean playWhenReady, int playbackState) {
        if (compositePlayer == null || compositePlayer.getVideoPlayer() == null) {
            return;
        }

        final n videoPlayer =
                compositePlayer.getVideoPlayer();

        if (Player.STATE_READY == playbackState) {
            // Ad mode before this call; true means playback is coming back from an ad.
            boolean beforeLive = status.isAdMode();
            status.setAdMode(
                compositePlayer.isPlayingAd()
            );

            // canplay needs content playing and either a fresh READY or a return from ad mode; an
            // ad ending while content is already READY stamps canplay again, and canplaythrough is
            // added only when the previous state was BUFFERING.
            if (!compositePlayer.isPlayingAd()
             && (lastPlaybackState != Player.STATE_READY || beforeLive)) {
                params.put("canplay", System.currentTimeMillis());
                if (lastPlaybackState == Player.STATE_BUFFERING) {
                    params.put("canplaythrough", System.currentTimeMillis());
                }
            }
            // Runs on every READY call with no started check, unlike the ad path.
            onStart();
            if (playWhenReady) {
                setPlaybackParameters(videoPlayer.getPlaybackParameters());
                setFormat(2, videoPlayer.getVideoFormat());
                setFormat(1, videoPlayer.getAudioFormat());
                startTimer(contentTimer);
                startTimer(totalTimer);
                // Stamped on every READY call with play on, so repeated callbacks stamp it again.
                params.put("playing", System.currentTimeMillis());

                if (status.isPaused()) {
                    onResume();
                }
            } else {
                if (!status.isPaused()) {
                    // 一時停止
                    onPause();
                }
                // While paused in ad mode the total timer keeps running; only the content timer
                // stops.
                stopTimer(contentTimer);
                if (!status.isAdMode()) {
                    stopTimer(totalTimer);
                }
            }
            // Reached for paused and playing READY states alike.
            reportPlaybackRate();
        }

    }

    /**
     * Skips during ads so the ad player's state is never reported as content; otherwise both flags
     * come from the content player.
     */
    @Override
    void reportPlayState() {
        if (compositePlayer == null
                || compositePlayer.getVideoPlayer() == null) {
            return;
        }

        if (compositePlayer.isPlayingAd()) {
            return;
        }

        final n videoPlayer = compositePlayer.getVideoPlayer();
        reportPlayState(videoPlayer.getPlayWhenReady(),
                videoPlayer.getPlaybackState());
    }

    /**
     * A positive duration becomes whole seconds, 95700 ms giving 95, with durationchange only when
     * that number changes; a non-positive duration leaves the stored value, and within this method
     * only a missing content player clears it.
     */
    void reportDuration() {
        if (compositePlayer == null) {
            return;
        }

        Player player = compositePlayer.getVideoPlayer();
        if (player != null) {
            final long duration = player.getDuration();
            if (0 < duration) {
                if (params.putIfChanged("duration", duration / 1000)) {
                    params.put("durationchange", System.currentTimeMillis());
                }
            }
        } else {
            params.put("duration", null);
        }
    }

    /**
     * Same rule for the ad: 30000 ms gives 30, a non-positive duration changes nothing, and a
     * missing ad player sets null.
     */
    void reportAdDuration() {
        Player adPlayer = compositePlayer.getAdPlayer();
        if (adPlayer != null) {
            final long adDuration = adPlayer.getDuration();
            if (0 < adDuration) {
                params.putIfChanged("adDuration", adDuration / 1000L);
            }
        } else {
            params.put("adDuration", null);
        }
    }

    /**
     * READY calls onReady on every call; with play on it also sets ad mode, records the ad start
     * once, takes the ad's parameters and formats, and starts the total timer. A paused READY ad
     * records no pause and stops no timer.
     */
    void reportAdPlayState(boolean playWhenReady, int playbackState) {
        if (compositePlayer == null
                || compositePlayer.getAdPlayer() == null) {

            return;
        }

        final n adPlayer = compositePlayer.getAdPlayer();
        if (Player.STATE_READY == playbackState) {
            onReady();
            if (playWhenReady) {
                status.setAdMode(true);
                if (!status.adStatus.isStarted()) {
                    onStart();
                }
                setPlaybackParameters(adPlayer.getPlaybackParameters());
                setFormat(2, adPlayer.getVideoFormat());
                setFormat(1, adPlayer.getAudioFormat());
                startTimer(totalTimer);
            }
        }
    }
}
