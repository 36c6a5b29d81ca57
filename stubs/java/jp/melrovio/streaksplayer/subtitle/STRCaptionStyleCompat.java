// Stand-in for the player SDK's STRCaptionStyleCompat, not the real SDK; the caption style the stand-in's subtitle views draw with.
package jp.melrovio.streaksplayer.subtitle;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Colours, edge and typeface of subtitle text.
 */
public final class STRCaptionStyleCompat {
    public static final int EDGE_TYPE_NONE = 0;
    public static final int EDGE_TYPE_OUTLINE = 1;
    public static final int EDGE_TYPE_DROP_SHADOW = 2;
    public static final int EDGE_TYPE_RAISED = 3;
    public static final int EDGE_TYPE_DEPRESSED = 4;

    /** White text on black with no window and no edge, in the default typeface. */
    public static final STRCaptionStyleCompat DEFAULT = new STRCaptionStyleCompat(
            Color.WHITE, Color.BLACK, Color.TRANSPARENT, EDGE_TYPE_NONE, Color.WHITE, null);

    public final int foregroundColor;
    /** Drawn behind each line of text. */
    public final int backgroundColor;
    /** Drawn behind the whole cue. */
    public final int windowColor;
    /** One of the EDGE_TYPE_* values. */
    public final int edgeType;
    public final int edgeColor;
    /** null uses the default typeface. */
    public final Typeface typeface;

    public STRCaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType,
            int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
