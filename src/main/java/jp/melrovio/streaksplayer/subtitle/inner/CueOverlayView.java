/*
 * Draws subtitle cues straight onto this view's canvas instead of adding child views. setCues
 * stores the cue list and style settings, grows a pool of CueLayout objects to one per cue index,
 * and asks for a redraw. dispatchDraw then walks the stored cues, turns vertical cues into
 * horizontal placements, and hands each one to the CueLayout at the same index with the padded
 * drawing area.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.subtitle.STRCaptionStyleCompat;

/**
 * 字幕を Canvas に直接描画するビュー。
 */
public final class CueOverlayView extends View implements CueRenderer {

    /**
     * Pool indexed like the cue list; it only grows, so layouts past the current cue count are
     * kept but not drawn.
     */
    private final List<CueLayout> cueViews;

    private List<STRCue> cues;
    private int textSizeType;
    private float textSize;
    private STRCaptionStyleCompat style;
    private float bottomPadding;

    public CueOverlayView(Context context) {
        this(context, null);
    }

    public CueOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cueViews = new ArrayList<>();
        // Starts empty so a draw before any setCues returns at once.
        cues = Collections.emptyList();
        textSizeType = 0;
        textSize = 0.0533f;
        style = STRCaptionStyleCompat.DEFAULT;
        bottomPadding = 0.08f;
    }

    @Override
    public void setCues(List<STRCue> cues, STRCaptionStyleCompat style, float textSize, int textSizeType, float bottomPadding) {
        // The list is stored by reference as given; a null list throws at cues.size() below.
        this.cues = cues;
        this.style = style;
        this.textSize = textSize;
        this.textSizeType = textSizeType;
        this.bottomPadding = bottomPadding;

        // Ensure we have sufficient views
        while (cueViews.size() < cues.size()) {
            // dispatchDraw calls cueViews.get(i) for every cue index, so the pool must be at least
            // as long as the list; e.g. going from 2 to 5 cues adds 3 layouts.
            cueViews.add(new CueLayout(getContext()));
        }

        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        final List<STRCue> cues = this.cues;
        if (cues.isEmpty()) {
            return;
        }
        final int height = this.getHeight();
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int right = getWidth() - getPaddingRight();
        final int bottom = height - getPaddingBottom();

        if ((bottom - paddingTop) <= 0 || (right - paddingLeft) <= 0) {
            // There are no visible rectangles to render into.
            return;
        }
        // Calculated the target text size.
        float targetTextSizePx = com.google.android.exoplayer2.ui.i.a(
                textSizeType, textSize, height, bottom - paddingTop);
        // A non-positive default size skips drawing for every cue.
        if (targetTextSizePx <= 0) {
            return;
        }

        for (int i = 0, size = cues.size(); i < size; i++) {
            //縦書きの字幕は横書きの位置に変換する
            STRCue cue = cues.get(i);
            // Any verticalType other than Integer.MIN_VALUE marks the cue as vertical.
            if (cue.verticalType != Integer.MIN_VALUE) {
                cue = toHorizontalCue(cue);
            }
            float cueTextSizePx = com.google.android.exoplayer2.ui.i.a(cue.textSizeType, cue.textSize, height,
                    bottom - paddingTop);
            // Each cue gets both the default size and its own size, plus the area from paddingLeft
            // and paddingTop to right and bottom.
            this.cueViews.get(i).draw(cue, style, targetTextSizePx,
                    cueTextSizePx, bottomPadding, canvas, paddingLeft, paddingTop, right, bottom);
        }
    }

    /**
     * 縦書き字幕の文字位置を横書き用に変更します
     */
    private static STRCue toHorizontalCue(STRCue cue) {
        // Position, its anchor and text alignment are cleared so the cue is placed only by the
        // line values set below.
        STRCue.Builder builder = cue.buildUpon()
                .setPosition(-3.4028235E38F)
                .setPositionAnchor(Integer.MIN_VALUE)
                .setTextAlignment(null);
        if (cue.lineType == 0) {
            // Line type 0 mirrors the fraction across the area, e.g. 0.2 becomes 0.8.
            builder.setLine(1f - cue.line, 0);
        } else {
            // Other line types mirror line numbers around -0.5 under type 1, e.g. 0 becomes -1 and
            // -1 becomes 0.
            builder.setLine(-cue.line - 1f, 1);
        }
        // 行の先頭と末尾のアンカーを入れ替える
        switch (cue.lineAnchor) {
            case 0:
                builder.setLineAnchor(2);
                break;
            case 2:
                builder.setLineAnchor(0);
                break;
            // Anchor 1 and any other value stay as they were.
            default:
                break;
        }
        return builder.build();
    }

}
