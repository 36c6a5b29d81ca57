// Stand-in for the player SDK's STRPlayerListener, not the real SDK; STRPlayBackController feeds it from ExoPlayer 2.19.1's Player.Listener.
package jp.melrovio.streaksplayer.player;

import com.google.android.exoplayer2.StreaksPlaybackException;

import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.imaad.STRAdLoadException;
import jp.melrovio.streaksplayer.model.STRAd;

/**
 * Receives the events of a {@link STRPlayBackController}. Every method has an empty default, so
 * listeners override only what they need. Calls come on the main thread.
 */
public interface STRPlayerListener {

    default void onReceiveLifecycleEvent(LifecycleEvent lifecycleEvent) {
    }

    /** playbackState takes ExoPlayer's Player.STATE_* values (1 idle, 2 buffering, 3 ready, 4 ended). */
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void onPlayerError(StreaksPlaybackException error) {
    }

    default void onRenderedFirstFrame() {
    }

    /** Sent when playback enters or leaves an ad. */
    default void onAdModeChanged(boolean adMode, int adGroupIndex, int adIndexInAdGroup) {
    }

    default void onAdEvent(STRAd ad) {
    }

    default void onAdError(STRAdLoadException error) {
    }

    /** reason takes ExoPlayer's Player.DISCONTINUITY_REASON_* values (1 seek). */
    default void onPositionDiscontinuity(int reason) {
    }
}
