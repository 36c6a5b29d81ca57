// Stand-in for the player SDK's AdParams, not the real SDK; ads are an outside ad service, so the stand-in keeps these settings and plays no ad.
package jp.melrovio.streaksplayer.player;

import android.view.ViewGroup;

import java.util.List;
import java.util.Set;

import jp.melrovio.streaksplayer.model.STRCSAIAd;

/**
 * Ad settings handed to {@link STRPlayBackController#setAdParams(AdParams)}: a VMAP URL, a CSAI
 * list or an SSAI base URL, and how the ads are shown.
 */
public class AdParams {
    String adUri;
    List<STRCSAIAd> csaiAds;
    String ssaiAdBaseUrl;
    boolean ignoreLiveEdgeCue;
    boolean skipPreRoll;
    boolean playAdBeforeStartPosition = true;
    ViewGroup adLayout;
    String language;
    int reuseMode;
    boolean needAdEventCallback;
    Set<String> adUiElements;
    int vastLoadTimeoutMillis;

    public AdParams adUri(String adUri) {
        this.adUri = adUri;
        return this;
    }

    public AdParams csaiAds(List<STRCSAIAd> csaiAds) {
        this.csaiAds = csaiAds;
        return this;
    }

    public AdParams ssaiAdBaseUrl(String baseUrl) {
        this.ssaiAdBaseUrl = baseUrl;
        return this;
    }

    public AdParams ignoreLiveEdgeCue(boolean ignore) {
        this.ignoreLiveEdgeCue = ignore;
        return this;
    }

    public AdParams skipPreRoll(boolean skip) {
        this.skipPreRoll = skip;
        return this;
    }

    public AdParams playAdBeforeStartPosition(boolean play) {
        this.playAdBeforeStartPosition = play;
        return this;
    }

    public AdParams adLayout(ViewGroup adLayout) {
        this.adLayout = adLayout;
        return this;
    }

    public AdParams language(String language) {
        this.language = language;
        return this;
    }

    public AdParams reuseMode(int reuseMode) {
        this.reuseMode = reuseMode;
        return this;
    }

    public AdParams needAdEventCallback(boolean need) {
        this.needAdEventCallback = need;
        return this;
    }

    public AdParams adUiElements(Set<String> elements) {
        this.adUiElements = elements;
        return this;
    }

    public AdParams vastLoadTimeoutMillis(int millis) {
        this.vastLoadTimeoutMillis = millis;
        return this;
    }
}
