// Stand-in for the player SDK's STRAdLayout, not the real SDK; the container the ad service draws its ad UI in (the stand-in plays no ads).
package jp.melrovio.streaksplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layout ads and their controls are shown in, laid over the video.
 */
public class STRAdLayout extends FrameLayout {
    public STRAdLayout(Context context) {
        super(context);
    }

    public STRAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
