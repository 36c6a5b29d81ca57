// Stand-in for the player SDK's PlayerParams, not the real SDK; STRPlayBackController builds its ExoPlayer 2.19.1 from them.
package jp.melrovio.streaksplayer.player;

import android.view.SurfaceView;

/**
 * Settings for {@link STRPlayBackController#createPlayer(PlayerParams)}.
 */
public class PlayerParams {
    SurfaceView surfaceView;
    int maxVideoBitrate = Integer.MAX_VALUE;
    int minVideoBitrate = 0;
    int adLibraryType;
    boolean selectInitTrackLower;

    /** The view the video is drawn on. */
    public PlayerParams surfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        return this;
    }

    public PlayerParams maxBitrate(int bitrate) {
        this.maxVideoBitrate = bitrate;
        return this;
    }

    public PlayerParams minVideoBitrate(int bitrate) {
        this.minVideoBitrate = bitrate;
        return this;
    }

    /** Picks the ad library; the stand-in plays no ads, so this is only recorded. */
    public PlayerParams adLibraryType(int type) {
        this.adLibraryType = type;
        return this;
    }

    /** With true, the first video track chosen is the lowest bitrate one. */
    public PlayerParams isSelectInitTrackLower(boolean lower) {
        this.selectInitTrackLower = lower;
        return this;
    }
}
