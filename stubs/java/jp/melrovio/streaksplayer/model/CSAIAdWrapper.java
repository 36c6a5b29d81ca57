// Stand-in for the player SDK's CSAIAdWrapper, not the real SDK; what CSAIAdPositionChecker reads of a scheduled ad.
package jp.melrovio.streaksplayer.model;

/**
 * A CSAI ad placed on the content timeline, with the content position its break ends at.
 */
public class CSAIAdWrapper {
    private final STRCSAIAd ad;
    private final long endOffsetMs;

    public CSAIAdWrapper(STRCSAIAd ad, long endOffsetMs) {
        this.ad = ad;
        this.endOffsetMs = endOffsetMs;
    }

    public long getEndOffsetMs() {
        return endOffsetMs;
    }
}
