// Stand-in for the player SDK's LifecycleEvent, not the real SDK; STRPlayBackController sends these from ExoPlayer 2.19.1's events.
package jp.melrovio.streaksplayer.enums;

/**
 * The player events a {@link jp.melrovio.streaksplayer.player.STRPlayerListener} receives through
 * onReceiveLifecycleEvent.
 */
public enum LifecycleEvent {
    IDLE,
    BUFFERING,
    BUFFERING_TIMEOUT,
    READY,
    PLAY,
    PAUSE,
    TIMELINE_UPDATE,
    PLAYBACK_PARAMETER_CHANGE,
    VOLUME_CHANGE,
    CONTENT_COMPLETE,
    ALL_COMPLETE,
    END,
    TERMINATE,
    ERROR,
    SOURCE_ERROR,
    DRM_ERROR,
    DRM_UNSUPPORTED_ERROR,
    LIVE_BEHIND_ERROR
}
