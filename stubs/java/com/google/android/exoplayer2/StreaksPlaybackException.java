// Stand-in for the player SDK's playback error type, not the real SDK; it wraps the PlaybackException of ExoPlayer 2.19.1.
package com.google.android.exoplayer2;

/**
 * A playback error of the player SDK, carrying ExoPlayer's error as its cause.
 */
public class StreaksPlaybackException extends Exception {
    private final int errorCode;

    public StreaksPlaybackException(PlaybackException cause) {
        super(cause.getMessage(), cause);
        this.errorCode = cause.errorCode;
    }

    /** ExoPlayer's PlaybackException.ERROR_CODE_* value. */
    public int getErrorCode() {
        return errorCode;
    }
}
