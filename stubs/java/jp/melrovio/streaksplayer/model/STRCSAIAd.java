// Stand-in for the player SDK's STRCSAIAd, not the real SDK; the ad service is not part of the stand-in, so these are only carried in AdParams.
package jp.melrovio.streaksplayer.model;

/**
 * One client-side inserted ad: its type ("vast", "vmap"), tag URL and time offset (may be null).
 */
public class STRCSAIAd {
    private final String type;
    private final String src;
    private final String timeOffset;

    public STRCSAIAd(String type, String src, String timeOffset) {
        this.type = type;
        this.src = src;
        this.timeOffset = timeOffset;
    }

    @Override
    public String toString() {
        return "STRCSAIAd{type=" + type + ", src=" + src + ", timeOffset=" + timeOffset + "}";
    }
}
