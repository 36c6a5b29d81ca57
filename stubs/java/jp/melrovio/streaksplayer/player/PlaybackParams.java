// Stand-in for the player SDK's PlaybackParams, not the real SDK; STRPlayBackController reads them when it hands the media to ExoPlayer 2.19.1.
package jp.melrovio.streaksplayer.player;

import jp.melrovio.streaksplayer.model.DashSkipOption;

/**
 * Settings for the next prepare of a {@link STRPlayBackController}.
 */
public class PlaybackParams {
    long startPositionMs = 0L;
    boolean autoPlay = true;
    boolean replaceUrlIfLoadFailed = false;
    DashSkipOption dashSkipOption;

    /** The position the next prepare starts at; 0 starts at the default position. */
    public PlaybackParams startPositionMs(long startPositionMs) {
        this.startPositionMs = startPositionMs;
        return this;
    }

    /** With true, a source that fails to load is replaced by the media's next source. */
    public PlaybackParams isReplaceUrlIfLoadFailed(boolean replace) {
        this.replaceUrlIfLoadFailed = replace;
        return this;
    }

    /** Kept for DASH segment loading; the HLS sources here load no DASH segments. */
    public PlaybackParams dashSkipOption(DashSkipOption option) {
        this.dashSkipOption = option;
        return this;
    }
}
