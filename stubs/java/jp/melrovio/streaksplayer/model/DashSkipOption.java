// Stand-in for the player SDK's DashSkipOption, not the real SDK; kept in PlaybackParams (the ExoPlayer 2.19.1 playback here loads no DASH).
package jp.melrovio.streaksplayer.model;

/**
 * Which failed DASH segment loads are skipped instead of ending playback.
 */
public class DashSkipOption {
    private boolean skipWhenLastFail;
    private int[] skipErrorCode = new int[0];

    public DashSkipOption() {
    }

    /** With true, a segment is skipped once its last retry has failed. */
    public boolean isSkipWhenLastFail() {
        return skipWhenLastFail;
    }

    public void setSkipWhenLastFail(boolean skipWhenLastFail) {
        this.skipWhenLastFail = skipWhenLastFail;
    }

    /** The HTTP status codes whose failures are skipped. */
    public int[] getSkipErrorCode() {
        return skipErrorCode;
    }

    public void setSkipErrorCode(int[] skipErrorCode) {
        this.skipErrorCode = skipErrorCode;
    }
}
