// Stand-in for the player SDK's STRPlayBackController, not the real SDK; it hands playback to ExoPlayer 2.19.1, plays no ads (an outside ad service) and keeps the QoS monitor settings only.
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.PlaybackStats;
import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.monitor.DefaultInfoAdapter;

/**
 * Plays a {@link STRMedia} on the main thread and reports to {@link STRPlayerListener}s.
 * <p>
 * Lifecycle events: IDLE and BUFFERING follow the player state; PLAY or PAUSE follow READY and each
 * play/pause while ready; READY is sent once per prepared media, when it first gets ready to play
 * (ready state or first rendered frame, whichever comes first); ENDED gives
 * CONTENT_COMPLETE and ALL_COMPLETE (once each until a seek) and then END; TERMINATE is sent when
 * the player is torn down. After release only TERMINATE gets through.
 */
public class STRPlayBackController {
    /** How long the player may stay buffering before BUFFERING_TIMEOUT is sent. */
    private static final long BUFFERING_TIMEOUT_MS = 30_000L;

    private final Context context;
    private final boolean useMonitor;
    private final DefaultInfoAdapter infoAdapter;
    private final String userAgent;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<STRPlayerListener> listeners = new CopyOnWriteArrayList<>();
    private final Timeline.Window window = new Timeline.Window();
    private final Runnable bufferingTimeout = () -> notifyLifecycle(LifecycleEvent.BUFFERING_TIMEOUT);

    private PlayerParams playerParams;
    private ExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private PlaybackStatsListener playbackStats;
    private STRMedia media;
    private int sourceIndex;
    private PlaybackParams playbackParams;
    private AdParams adParams;
    private float rate = 1f;
    private boolean monitorPaused;
    private boolean released;
    private boolean bufferingTimeoutPending;
    private boolean readySent;
    private boolean contentCompleteSent;
    private boolean allCompleteSent;

    private STRPlayBackController(Context context, boolean useMonitor, DefaultInfoAdapter infoAdapter) {
        this.context = context.getApplicationContext();
        this.useMonitor = useMonitor;
        this.infoAdapter = infoAdapter;
        String appName = this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()).toString();
        this.userAgent = Util.getUserAgent(this.context, appName);
    }

    public static class Builder {
        private final Context context;
        private boolean useMonitor;
        private DefaultInfoAdapter infoAdapter;

        public Builder(Context context) {
            this.context = context;
        }

        /** Turns the QoS monitor on or off; adapter (may be null) tells it about the content. */
        public Builder setUseMonitor(boolean useMonitor, DefaultInfoAdapter adapter) {
            this.useMonitor = useMonitor;
            this.infoAdapter = adapter;
            return this;
        }

        public STRPlayBackController build() {
            return new STRPlayBackController(context, useMonitor, infoAdapter);
        }
    }

    /** Builds the player (releasing any earlier one) with params' view and bitrate limits. */
    public void createPlayer(PlayerParams params) {
        releasePlayer();
        released = false;
        playerParams = params;
        trackSelector = new DefaultTrackSelector(context);
        trackSelector.setParameters(trackSelector.buildUponParameters()
                .setMaxVideoBitrate(params.maxVideoBitrate)
                .setMinVideoBitrate(params.minVideoBitrate));
        DefaultBandwidthMeter.Builder bandwidthMeter = new DefaultBandwidthMeter.Builder(context);
        if (params.selectInitTrackLower) {
            // The first estimate is the lowest possible, so adaptive selection starts at the lowest track.
            bandwidthMeter.setInitialBitrateEstimate(1L);
        }
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        player = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(bandwidthMeter.build())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, http)))
                .setLooper(Looper.getMainLooper())
                .build();
        player.addListener(playerListener);
        playbackStats = new PlaybackStatsListener(false, null);
        player.addAnalyticsListener(playbackStats);
        player.setPlaybackParameters(new PlaybackParameters(rate));
        if (params.surfaceView != null) {
            player.setVideoSurfaceView(params.surfaceView);
        }
    }

    public void addPlayerListener(STRPlayerListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removePlayerListener(STRPlayerListener listener) {
        listeners.remove(listener);
    }

    /** The media the next prepare plays, from its first source. */
    public void setMedia(STRMedia media) {
        this.media = media;
        this.sourceIndex = 0;
    }

    /** The settings of the next prepare; the same instance until changed by the controller. */
    public PlaybackParams getCurrentPlaybackParams() {
        if (playbackParams == null) {
            playbackParams = new PlaybackParams();
        }
        return playbackParams;
    }

    /** Ad settings (null for none); the stand-in plays no ads, so they are only kept. */
    public void setAdParams(AdParams adParams) {
        this.adParams = adParams;
    }

    /** Loads the media's current source and starts it at the playback params' position. */
    public void prepare() {
        if (released) {
            return;
        }
        if (media == null) {
            throw new IllegalStateException("No media: call setMedia before prepare");
        }
        if (player == null) {
            createPlayer(playerParams != null ? playerParams : new PlayerParams());
        }
        List<STRSource> sources = media.getSources();
        if (sourceIndex >= sources.size()) {
            return;
        }
        STRSource source = sources.get(sourceIndex);
        PlaybackParams params = getCurrentPlaybackParams();
        MediaItem item = new MediaItem.Builder().setUri(source.getVideoUrl()).setMimeType(source.getType()).build();
        readySent = false;
        contentCompleteSent = false;
        allCompleteSent = false;
        player.setPlayWhenReady(params.autoPlay);
        if (params.startPositionMs > 0) {
            player.setMediaItem(item, params.startPositionMs);
        } else {
            player.setMediaItem(item);
        }
        player.prepare();
    }

    public void play() {
        if (player == null) {
            getCurrentPlaybackParams().autoPlay = true;
            return;
        }
        player.setPlayWhenReady(true);
    }

    public void pause() {
        if (player == null) {
            getCurrentPlaybackParams().autoPlay = false;
            return;
        }
        player.setPlayWhenReady(false);
    }

    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    /** Tears the player down; only TERMINATE is sent from now on, until createPlayer. */
    public void release() {
        released = true;
        releasePlayer();
    }

    /** Detaches the video output, so the view shows nothing more. */
    public void surfaceViewClear() {
        if (player != null) {
            player.clearVideoSurface();
        }
    }

    /** Resumes the QoS monitor after pauseMonitor. */
    public void restartMonitor() {
        monitorPaused = false;
    }

    public void pauseMonitor() {
        monitorPaused = true;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isPlayingAd() {
        return player != null && player.isPlayingAd();
    }

    public boolean isLive() {
        return player != null && player.isCurrentMediaItemLive();
    }

    public float getRate() {
        return player == null ? rate : player.getPlaybackParameters().speed;
    }

    /** The playback speed; it also applies to players built later. 0 or less gives 1. */
    public void setRate(float rate) {
        this.rate = rate <= 0 ? 1f : rate;
        if (player != null) {
            player.setPlaybackSpeed(this.rate);
        }
    }

    public long getCurrentMsPosition() {
        return player == null ? 0L : player.getCurrentPosition();
    }

    /** 0 while the duration is unknown. */
    public long getMsDuration() {
        if (player == null) {
            return 0L;
        }
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0L : duration;
    }

    public int getCurrentPosition() {
        return (int) getCurrentMsPosition();
    }

    public int getDuration() {
        return (int) getMsDuration();
    }

    /** The end of the seekable range: the live edge of a live window, or the end of the media; 0 if unknown. */
    public long getSeekableEnd() {
        Timeline.Window current = currentWindow();
        if (current == null || current.getDurationMs() == C.TIME_UNSET) {
            return 0L;
        }
        return current.getDurationMs();
    }

    /** The wall-clock time of the position, for streams that carry one (live); 0 otherwise. */
    public long getCurrentPositionAsUTC() {
        Timeline.Window current = currentWindow();
        if (current == null || current.windowStartTimeMs == C.TIME_UNSET) {
            return 0L;
        }
        return current.windowStartTimeMs + player.getCurrentPosition();
    }

    /** The stand-in plays no ad, so there is no ad duration: 0. */
    public long getAdDuration() {
        return 0L;
    }

    /** The stand-in plays no ad, so there is no ad position: 0. */
    public long getAdCurrentPosition() {
        return 0L;
    }

    public float getVolume() {
        return player == null ? 1f : player.getVolume();
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void setMaxBitrate(int bitrate) {
        if (playerParams != null) {
            playerParams.maxVideoBitrate = bitrate;
        }
        if (trackSelector != null) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoBitrate(bitrate));
        }
    }

    public void setMinBitrate(int bitrate) {
        if (playerParams != null) {
            playerParams.minVideoBitrate = bitrate;
        }
        if (trackSelector != null) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setMinVideoBitrate(bitrate));
        }
    }

    /** The time spent playing the current player's media, in ms. */
    public long getTotalPlayedPosition() {
        PlaybackStats stats = playbackStats == null ? null : playbackStats.getPlaybackStats();
        return stats == null ? 0L : stats.getTotalPlayTimeMs();
    }

    public String getUserAgent() {
        return userAgent;
    }

    private Timeline.Window currentWindow() {
        if (player == null) {
            return null;
        }
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            return null;
        }
        return timeline.getWindow(player.getCurrentMediaItemIndex(), window);
    }

    private void releasePlayer() {
        cancelBufferingTimeout();
        if (player == null) {
            return;
        }
        player.removeListener(playerListener);
        player.release();
        player = null;
        trackSelector = null;
        notifyLifecycle(LifecycleEvent.TERMINATE);
    }

    private void notifyLifecycle(LifecycleEvent event) {
        if (released && event != LifecycleEvent.TERMINATE) {
            return;
        }
        for (STRPlayerListener listener : listeners) {
            listener.onReceiveLifecycleEvent(event);
        }
    }

    private void notifyReady() {
        if (!readySent) {
            readySent = true;
            notifyLifecycle(LifecycleEvent.READY);
        }
    }

    private void startBufferingTimeout() {
        if (!bufferingTimeoutPending) {
            bufferingTimeoutPending = true;
            handler.postDelayed(bufferingTimeout, BUFFERING_TIMEOUT_MS);
        }
    }

    private void cancelBufferingTimeout() {
        bufferingTimeoutPending = false;
        handler.removeCallbacks(bufferingTimeout);
    }

    private void checkCompleted() {
        if (!contentCompleteSent) {
            contentCompleteSent = true;
            notifyLifecycle(LifecycleEvent.CONTENT_COMPLETE);
        }
        // With no ads there is no post-roll to wait for.
        if (!allCompleteSent) {
            allCompleteSent = true;
            notifyLifecycle(LifecycleEvent.ALL_COMPLETE);
        }
    }

    /** Moves to the media's next source, keeping the position; false when there is none. */
    private boolean replaceSource() {
        if (media == null || !getCurrentPlaybackParams().replaceUrlIfLoadFailed
                || sourceIndex + 1 >= media.getSources().size()) {
            return false;
        }
        sourceIndex++;
        getCurrentPlaybackParams().startPositionMs(player.getCurrentPosition());
        getCurrentPlaybackParams().autoPlay = player.getPlayWhenReady();
        prepare();
        return true;
    }

    private static LifecycleEvent errorEvent(PlaybackException error) {
        int code = error.errorCode;
        if (code == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            return LifecycleEvent.LIVE_BEHIND_ERROR;
        }
        if (code == PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED) {
            return LifecycleEvent.DRM_UNSUPPORTED_ERROR;
        }
        if (code >= PlaybackException.ERROR_CODE_DRM_UNSPECIFIED && code < 7000) {
            return LifecycleEvent.DRM_ERROR;
        }
        if (error instanceof ExoPlaybackException && ((ExoPlaybackException) error).type == ExoPlaybackException.TYPE_SOURCE) {
            return LifecycleEvent.SOURCE_ERROR;
        }
        return LifecycleEvent.ERROR;
    }

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            if (player != null && player.getPlaybackState() == Player.STATE_READY) {
                notifyLifecycle(playWhenReady ? LifecycleEvent.PLAY : LifecycleEvent.PAUSE);
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            switch (playbackState) {
                case Player.STATE_IDLE:
                    cancelBufferingTimeout();
                    notifyLifecycle(LifecycleEvent.IDLE);
                    break;
                case Player.STATE_BUFFERING:
                    notifyLifecycle(LifecycleEvent.BUFFERING);
                    startBufferingTimeout();
                    break;
                case Player.STATE_READY:
                    cancelBufferingTimeout();
                    // The start position is used once; later prepares start at the default position.
                    getCurrentPlaybackParams().startPositionMs(0L);
                    notifyReady();
                    notifyLifecycle(player.getPlayWhenReady() ? LifecycleEvent.PLAY : LifecycleEvent.PAUSE);
                    break;
                case Player.STATE_ENDED:
                    cancelBufferingTimeout();
                    checkCompleted();
                    notifyLifecycle(LifecycleEvent.END);
                    break;
                default:
                    break;
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            for (STRPlayerListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            cancelBufferingTimeout();
            if (error.errorCode >= 2000 && error.errorCode < 3000 && replaceSource()) {
                return;
            }
            notifyLifecycle(errorEvent(error));
            StreaksPlaybackException wrapped = new StreaksPlaybackException(error);
            for (STRPlayerListener listener : listeners) {
                listener.onPlayerError(wrapped);
            }
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                // A seek plays towards the end again, so the completion events are sent again.
                contentCompleteSent = false;
                allCompleteSent = false;
            }
            for (STRPlayerListener listener : listeners) {
                listener.onPositionDiscontinuity(reason);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            notifyReady();
            for (STRPlayerListener listener : listeners) {
                listener.onRenderedFirstFrame();
            }
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            for (STRPlayerListener listener : listeners) {
                listener.onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees,
                        videoSize.pixelWidthHeightRatio);
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
                notifyLifecycle(LifecycleEvent.TIMELINE_UPDATE);
            }
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            notifyLifecycle(LifecycleEvent.PLAYBACK_PARAMETER_CHANGE);
        }

        @Override
        public void onVolumeChanged(float volume) {
            notifyLifecycle(LifecycleEvent.VOLUME_CHANGE);
        }
    };
}
