/*
 * Reports playback analytics for a composite player that holds a content player and an optional ad
 * player, feeding the params, status, stats and timers it inherits from Monitor. setPlayer stores
 * the composite player that the other methods read, then passes each listener to its child through
 * b; addListeners passes them through a. Each listener keeps format and parameter changes only
 * when the composite's ad state matches its own player. State callbacks and onAdModeChanged all
 * end in reportPlaybackState, which reads both players afresh and compares the content player with
 * the saved state to stamp each transition once.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.n;

import jp.melrovio.streaksplayer.player.CompositeVideoPlayer2;
import jp.melrovio.streaksplayer.player.PlayerWrapper;

public class CompositeVideoPlayer2Monitor extends Monitor<CompositeVideoPlayer2> {
    public static final String TAG  = "CompositeVideoPlayer2";

    /**
     * Content state and play flag from the previous reportPlaybackState call; comparing against
     * them stamps canplay and playing once per transition, not on every repeated callback.
     */
    private int lastPlaybackState;
    private boolean lastPlayWhenReady;

    public CompositeVideoPlayer2 compositePlayer;

    /**
     * Listener for the content player. Formats and parameters are taken only while no ad plays, so
     * content decoder events cannot overwrite the ad's format during a break; play-flag and state
     * changes always go to reportPlaybackState.
     */
    private final com.google.android.exoplayer2.analytics.AnalyticsListener videoListener = new com.google.android.exoplayer2.analytics.AnalyticsListener() {
        @Override
        public void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, StreaksFormat format,
                com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderCounters) {
            if (compositePlayer != null) {
                if (!compositePlayer.isPlayingAd()) {
                    setFormat(1, format);
                    reportFormat();
                }
            }
        }

        @Override
        public void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
            reportPlaybackState();
        }

        @Override
        public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
            if (compositePlayer != null) {
                if (!compositePlayer.isPlayingAd()) {
                    setPlaybackParameters(playbackParameters);
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int state) {
            // A buffering episode is counted once: repeated BUFFERING callbacks are ignored while
            // status already says buffering, and any other state, IDLE and ENDED included, closes
            // the episode.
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
            reportPlaybackState();
        }

        @Override
        public void onPlayerError(AnalyticsListener.EventTime eventTime, StreaksPlaybackException error) {
            reportError(error);
        }

        @Override
        public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            // Only seeks count; other discontinuity reasons are ignored.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                onSeek();
            }
        }

        @Override
        public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int reason) {
            if(compositePlayer != null) {
                // The content timeline is cached in the shared timeline field, which
                // getPlayheadSeconds passes to PlayerWrapper, and the duration is then reported
                // again.
                timeline = compositePlayer.getVideoPlayer().s();
            }

            reportDuration();
        }

        @Override
        public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, StreaksFormat format, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderCounters) {
            if (compositePlayer != null) {
                if (!compositePlayer.isPlayingAd()) {
                    setFormat(2, format);
                    reportFormat();
                }
            }
        }
    };

    /**
     * Listener for the ad player, the mirror of videoListener: formats and parameters are taken
     * only while an ad plays. Its state callback ignores both arguments and only triggers
     * reportPlaybackState.
     */
    private final com.google.android.exoplayer2.analytics.AnalyticsListener adListener = new com.google.android.exoplayer2.analytics.AnalyticsListener() {
        @Override
        public void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, StreaksFormat format,
                com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderCounters) {
            if (compositePlayer != null) {
                if (compositePlayer.isPlayingAd()) {
                    setFormat(1, format);
                    reportFormat();
                }
            }
        }

        @Override
        public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
            if (compositePlayer != null) {
                if (compositePlayer.isPlayingAd()) {
                    setPlaybackParameters(playbackParameters);
                }
            }
        }

        @Override
        public void onPlayerError(AnalyticsListener.EventTime eventTime, StreaksPlaybackException error) {
            reportError(error);
        }

        @Override
        public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
            reportPlaybackState();
        }

        @Override
        public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime,
                                                 StreaksFormat format,
                                                 com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderCounters) {
            if (compositePlayer != null) {
                if (compositePlayer.isPlayingAd()) {
                    setFormat(2, format);
                    reportFormat();
                }
            }
        }
    };


    public CompositeVideoPlayer2Monitor(Context context, MonitorLoader.MonitorInfoAdapter infoAdapter, String libraryVersion) {
        super(context, infoAdapter,libraryVersion);
    }

    /**
     * Turns the content period position from PlayerWrapper, resolved with the cached timeline and
     * period, into seconds with fractions: 4250 ms gives 4.25, while a negative position or a null
     * player gives 0.
     */
    private float getPlayheadSeconds(n exoPlayer) {
        if (exoPlayer == null) {
            return 0f;
        }

        long playhead = PlayerWrapper.getContentPeriodPositionMs(exoPlayer, timeline, period);
        return (0 <= playhead) ? playhead / 1000.0f : 0f;
    }

    /**
     * Every status change comes from a fresh read of both players, so the result is the same
     * whichever callback triggered it; the content state drives the main branches and the ad
     * player only the final block.
     */
    private void reportPlaybackState() {
        n videoPlayer = compositePlayer.getVideoPlayer();
        n adPlayer = compositePlayer.getAdPlayer();
        if (videoPlayer == null) {
            return;
        }
        int playbackState = videoPlayer.getPlaybackState();
        boolean playWhenReady = videoPlayer.getPlayWhenReady();
        // -1 matches no Player state, so without an ad player the final ad block is skipped.
        int adPlaybackState = -1;
        boolean adPlayWhenReady = false;
        if (adPlayer != null) {
            adPlaybackState = adPlayer.getPlaybackState();
            adPlayWhenReady = adPlayer.getPlayWhenReady();
        }

        boolean isPlayingAd = compositePlayer.isPlayingAd();
        status.setAdMode(isPlayingAd);

        // ENDED is stamped only the first time, but the content timer is stopped on every call in
        // that state.
        if (Player.STATE_ENDED == playbackState) {
            if (!status.isEnded()) {
                params.put("ended", System.currentTimeMillis());
                status.setEnded(true);
            }
            stopTimer(contentTimer);
        }

        if (Player.STATE_READY == playbackState) {
            // canplay is stamped only on entering READY, and canplaythrough too when the previous
            // state was BUFFERING: BUFFERING to READY stamps both, IDLE to READY only canplay.
            if (lastPlaybackState != playbackState) {
                params.put("canplay", System.currentTimeMillis());
                if (lastPlaybackState == Player.STATE_BUFFERING) {
                    params.put("canplaythrough", System.currentTimeMillis());
                } 
            }
            if (playWhenReady) {
                setPlaybackParameters(videoPlayer.getPlaybackParameters());
                setFormat(2, videoPlayer.getVideoFormat());
                setFormat(1, videoPlayer.getAudioFormat());
                startTimer(totalTimer);
                // Stamped on entering READY with play on, or when play turns on while already
                // READY; a repeat call with nothing changed stamps nothing.
                if (lastPlaybackState != Player.STATE_READY || playWhenReady != lastPlayWhenReady) {
                    params.put("playing", System.currentTimeMillis());
                }
                // 再生中のもの（広告または本編）がまだ開始していなければ開始を記録する
                if ( isPlayingAd && !status.adStatus.isStarted() || !isPlayingAd && !status.isStarted()) {
                    // The test groups as (ad and ad not started) or (content and content not
                    // started), since && binds before ||; an item already started and paused is
                    // resumed instead.
                    onStart();
                } else if (status.isPaused()) {
                    onResume();
                }
                // The content timer runs only during content; the total timer, started above, runs
                // during ads too.
                if (!isPlayingAd) {
                    startTimer(contentTimer);
                } else {
                    stopTimer(contentTimer);
                }
            } else {
                // A READY item not yet started is marked started even while paused; a started item
                // records one pause, since a pause already in effect is skipped. Both timers stop
                // while paused.
                if (isPlayingAd && !status.adStatus.isStarted() || !isPlayingAd && !status.isStarted()) {
                    onStart();
                } else if (status.isStarted()) {
                    if (!status.isPaused()) {
                        // 一時停止
                        onPause();
                    }
                }
                stopTimer(contentTimer);
                stopTimer(totalTimer);
            }
            reportPlaybackRate();
        }
        // Saved only after every comparison above, so those comparisons see the previous call's
        // values.
        lastPlaybackState = playbackState;
        lastPlayWhenReady = playWhenReady;

        // Checked on its own: a READY ad player with play on calls onStart on every such call,
        // with no started check, and its parameters and formats are set after any content values
        // above.
        if (Player.STATE_READY == adPlaybackState && adPlayWhenReady) {
            onStart();
            setPlaybackParameters(adPlayer.getPlaybackParameters());
            setFormat(2, adPlayer.getVideoFormat());
            setFormat(1, adPlayer.getAudioFormat());
            startTimer(totalTimer);
        }
    }

    private boolean isPlayerActive(n exoPlayer) {
        if (exoPlayer == null){
            return false;
        }

        int state = exoPlayer.getPlaybackState();
        return exoPlayer.getPlayWhenReady() &&
                (state == Player.STATE_BUFFERING ||
                        state == Player.STATE_READY );
    }

    /**
     * Milliseconds become whole seconds by integer division, so 15999 ms gives 15; a zero or
     * negative duration sets null.
     */
    private void reportAdDuration() {
        long adDuration = compositePlayer.getAdDuration();
        if (0 < adDuration) {
            params.putIfChanged("adDuration", adDuration / 1000L);
        } else {
            params.put("adDuration", null);
        }
    }

    /**
     * Live streams and non-positive durations give null. Otherwise whole seconds are stored and
     * durationchange is stamped only when that number changes: 120500 ms then 120900 ms both give
     * 120, so the second stamps nothing.
     */
    private void reportDuration() {
        final long duration = compositePlayer.getDuration();
        if (compositePlayer.isLive() || 0 >= duration) {
            params.put("duration", null);
        } else {
            if (params.putIfChanged("duration", duration / 1000)) {
                params.put("durationchange", System.currentTimeMillis());
            }
        }
    }

    /**
     * True when either child has play on and is BUFFERING or READY, so buffering counts as
     * playing.
     */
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
        reportDuration();
        reportAdDuration();
    }

    /**
     * The content playhead uses the period position, while the ad playhead comes straight from the
     * composite's ad position; the UTC playhead is sent only when positive.
     */
    @Override
    void reportPlayhead() {
        if (compositePlayer == null) {
            return;
        }

        float playhead = getPlayheadSeconds( compositePlayer.getVideoPlayer() );
        params.put("playhead", playhead);

        long adPositionMs = compositePlayer.getAdCurrentPosition();
        // The ad playhead keeps fractions: 1500 ms gives 1.5, as does the content playhead
        // above.
        float adPlayhead = (0 <= adPositionMs) ? (adPositionMs / 1000.0f) : 0;
        params.put("adPlayhead", adPlayhead);

        reportAdDuration();

        long playheadUTC = compositePlayer.getCurrentPositionAsUTC();
        if( 0 < playheadUTC ) {
            params.put("playheadAsUTC", playheadUTC);
        }
    }

    /**
     * Runs sendStartInfo first so durations are current; the speed is read from the content player
     * even during an ad. A negative volume is skipped and volumechange is stamped only when the
     * stored volume changes.
     */
    @Override
    void reportPlaybackRate() {
        sendStartInfo();

        params.put("live", compositePlayer.isLive());

        Player videoPlayer = compositePlayer.getVideoPlayer();
        if(videoPlayer != null){
            PlaybackParameters param = videoPlayer.getPlaybackParameters();
            params.put("playrate", param.speed);
        }

        int volume = getVolume();
        if (volume >= 0) {
            if (params.putIfChanged("volume", volume)) {
                params.put("volumechange", System.currentTimeMillis());
            }
        }
    }

    /**
     * A child that is absent is skipped when the listeners are passed on.
     */
    @Override
    void setPlayer(CompositeVideoPlayer2 player) {
        compositePlayer = player;

        n videoPlayer = compositePlayer.getVideoPlayer();
        n adPlayer = compositePlayer.getAdPlayer();
        if (videoPlayer != null) {
            videoPlayer.b(videoListener);
        }
        if (adPlayer != null) {
            adPlayer.b(adListener);
        }
    }

    /**
     * The index and group count are unused; the new mode is read back from the composite player
     * inside reportPlaybackState.
     */
    @Override
    public void onAdModeChanged(boolean isAd, int adIndex, int adGroupCount) {
        // compositePlayerの持っているPlayerの状態を解析する
        reportPlaybackState();
    }

    /**
     * Left empty: state reporting here runs through reportPlaybackState.
     */
    @Override
    void reportPlayState() {}
}
