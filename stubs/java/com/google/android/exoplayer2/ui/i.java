// Stand-in for the text-size helper of the player SDK's shrunk ExoPlayer UI, not the real SDK; the rule of ExoPlayer 2.19.1's subtitle views.
package com.google.android.exoplayer2.ui;

import com.google.android.exoplayer2.text.Cue;

/**
 * Resolves a cue text size to pixels.
 */
public final class i {
    private i() {
    }

    /**
     * Fractional sizes scale with the view height without padding, fractional-ignore-padding sizes
     * with the raw height, and absolute sizes are pixels already. Any other type gives
     * {@link Cue#DIMEN_UNSET}.
     */
    public static float a(int textSizeType, float textSize, int rawViewHeight, int viewHeightMinusPadding) {
        if (textSize == Cue.DIMEN_UNSET) {
            return Cue.DIMEN_UNSET;
        }
        switch (textSizeType) {
            case Cue.TEXT_SIZE_TYPE_ABSOLUTE:
                return textSize;
            case Cue.TEXT_SIZE_TYPE_FRACTIONAL:
                return textSize * viewHeightMinusPadding;
            case Cue.TEXT_SIZE_TYPE_FRACTIONAL_IGNORE_PADDING:
                return textSize * rawViewHeight;
            default:
                return Cue.DIMEN_UNSET;
        }
    }
}
