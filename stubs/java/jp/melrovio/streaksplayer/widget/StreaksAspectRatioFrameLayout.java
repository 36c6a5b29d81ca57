// Stand-in for the player SDK's StreaksAspectRatioFrameLayout, not the real SDK; holds the view ExoPlayer 2.19.1 draws the video on.
package jp.melrovio.streaksplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that keeps the video's aspect ratio: it fits inside the space it is given, shrinking
 * its width or height.
 */
public class StreaksAspectRatioFrameLayout extends FrameLayout {
    private float aspectRatio;

    public StreaksAspectRatioFrameLayout(Context context) {
        super(context);
    }

    public StreaksAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** width / height; 0 or less keeps the measured size. */
    public void setAspectRatio(float widthHeightRatio) {
        if (aspectRatio != widthHeightRatio) {
            aspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (aspectRatio <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float viewRatio = (float) width / height;
        if (aspectRatio > viewRatio) {
            height = (int) (width / aspectRatio);
        } else if (aspectRatio < viewRatio) {
            width = (int) (height * aspectRatio);
        } else {
            return;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
