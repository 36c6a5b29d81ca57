package jp.melrovio.streaksplayer.subtitle.inner;

import java.util.List;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.subtitle.STRCaptionStyleCompat;

/**
 * CueOverlayView keeps the passed list and redraws from it later, so callers pass a non-null list
 * and leave it unchanged afterwards.
 */
public interface CueRenderer {

    /**
     * Sets the contents of the output.
     *
     * @param cues          The cues to display.
     * @param captionStyle  The caption style to use.
     * @param textSize      The default text size.
     * @param type          The type of the default text size.
     * @param bottomPadding The bottom padding of the cues.
     */
    void setCues(List<STRCue> cues, STRCaptionStyleCompat captionStyle, float textSize, int type, float bottomPadding);

}
