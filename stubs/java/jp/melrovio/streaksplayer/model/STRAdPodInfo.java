// Stand-in for the player SDK's STRAdPodInfo, not the real SDK; where an ad break of the outside ad service sits (the stand-in plays no ads).
package jp.melrovio.streaksplayer.model;

/**
 * An ad break: its index among the breaks and its content offset in seconds (-1 for a post-roll).
 */
public class STRAdPodInfo {
    private double timeOffset;
    private int podIndex;

    public void setTimeOffset(double timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setPodIndex(int podIndex) {
        this.podIndex = podIndex;
    }

    @Override
    public String toString() {
        return "STRAdPodInfo{podIndex=" + podIndex + ", timeOffset=" + timeOffset + "}";
    }
}
