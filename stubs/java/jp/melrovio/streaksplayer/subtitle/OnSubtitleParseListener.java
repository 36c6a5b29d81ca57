// Stand-in for the player SDK's OnSubtitleParseListener, not the real SDK; told when TextSubtitleController has parsed WebVTT through ExoPlayer 2.19.1.
package jp.melrovio.streaksplayer.subtitle;

/**
 * The outcome of {@link TextSubtitleController#makeTextSubtitle(String[])}, on the main thread.
 */
public interface OnSubtitleParseListener {
    /** Every URL was loaded and parsed. */
    void onParseFinished();

    /** The subtitle at url could not be loaded or parsed. */
    void onParseFailed(Exception e, String url);
}
