// Stand-in for the player SDK's cue painter, not the real SDK; draws one cue the way ExoPlayer 2.19.1's subtitle views place cues.
package jp.melrovio.streaksplayer.subtitle.inner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.exoplayer2.text.Cue;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.subtitle.STRCaptionStyleCompat;

/**
 * Draws one text cue of a {@link CueOverlayView}: placed by the cue's line and position, or centred
 * above the bottom padding when it has none, with the style's window, background, edge and text.
 */
final class CueLayout {
    private static final float INNER_PADDING_RATIO = 0.125f;

    private final float edgeWidth;
    private final TextPaint textPaint = new TextPaint();
    private final Paint paint = new Paint();

    CueLayout(Context context) {
        edgeWidth = 2f * context.getResources().getDisplayMetrics().density;
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    void draw(STRCue cue, STRCaptionStyleCompat style, float defaultTextSizePx, float cueTextSizePx,
            float bottomPadding, Canvas canvas, int left, int top, int right, int bottom) {
        if (TextUtils.isEmpty(cue.text)) {
            return;
        }
        float textSize = cueTextSizePx > 0 ? cueTextSizePx : defaultTextSizePx;
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(style.typeface);
        int parentWidth = right - left;
        int parentHeight = bottom - top;
        int padding = (int) (textSize * INNER_PADDING_RATIO + 0.5f);
        int availableWidth = parentWidth - 2 * padding;
        if (cue.size != Cue.DIMEN_UNSET) {
            availableWidth = (int) (availableWidth * cue.size);
        }
        if (availableWidth <= 0) {
            return;
        }
        Layout.Alignment alignment = cue.textAlignment == null ? Layout.Alignment.ALIGN_CENTER : cue.textAlignment;
        StaticLayout layout = new StaticLayout(cue.text, textPaint, availableWidth, alignment, 1f, 0f, true);
        int lineWidth = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            lineWidth = Math.max((int) Math.ceil(layout.getLineWidth(i)), lineWidth);
        }
        layout = new StaticLayout(cue.text, textPaint, Math.max(lineWidth, 1), alignment, 1f, 0f, true);
        int textWidth = lineWidth + 2 * padding;
        int textHeight = layout.getHeight();

        int textLeft;
        if (cue.position != Cue.DIMEN_UNSET) {
            int anchor = Math.round(parentWidth * cue.position) + left;
            textLeft = cue.positionAnchor == Cue.ANCHOR_TYPE_END ? anchor - textWidth
                    : cue.positionAnchor == Cue.ANCHOR_TYPE_MIDDLE ? (2 * anchor - textWidth) / 2 : anchor;
            textLeft = Math.max(Math.min(textLeft, right - textWidth), left);
        } else {
            textLeft = left + (parentWidth - textWidth) / 2;
        }

        int textTop;
        if (cue.line != Cue.DIMEN_UNSET) {
            if (cue.lineType == Cue.LINE_TYPE_FRACTION) {
                int anchor = Math.round(parentHeight * cue.line) + top;
                textTop = cue.lineAnchor == Cue.ANCHOR_TYPE_END ? anchor - textHeight
                        : cue.lineAnchor == Cue.ANCHOR_TYPE_MIDDLE ? (2 * anchor - textHeight) / 2 : anchor;
            } else {
                int lineHeight = layout.getLineBottom(0) - layout.getLineTop(0);
                textTop = cue.line >= 0 ? Math.round(cue.line * lineHeight) + top
                        : Math.round((cue.line + 1) * lineHeight) + bottom - textHeight;
            }
            textTop = Math.max(Math.min(textTop, bottom - textHeight), top);
        } else {
            textTop = bottom - textHeight - (int) (parentHeight * bottomPadding);
        }

        int saveCount = canvas.save();
        canvas.translate(textLeft, textTop);
        if (Color.alpha(style.windowColor) > 0) {
            paint.setColor(style.windowColor);
            canvas.drawRect(0, 0, textWidth, textHeight, paint);
        }
        canvas.translate(padding, 0);
        if (Color.alpha(style.backgroundColor) > 0) {
            paint.setColor(style.backgroundColor);
            for (int i = 0; i < layout.getLineCount(); i++) {
                canvas.drawRect(layout.getLineLeft(i) - padding, layout.getLineTop(i),
                        layout.getLineRight(i) + padding, layout.getLineBottom(i), paint);
            }
        }
        switch (style.edgeType) {
            case STRCaptionStyleCompat.EDGE_TYPE_OUTLINE:
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStrokeWidth(edgeWidth);
                textPaint.setColor(style.edgeColor);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                layout.draw(canvas);
                break;
            case STRCaptionStyleCompat.EDGE_TYPE_DROP_SHADOW:
                textPaint.setShadowLayer(edgeWidth, edgeWidth, edgeWidth, style.edgeColor);
                break;
            case STRCaptionStyleCompat.EDGE_TYPE_RAISED:
            case STRCaptionStyleCompat.EDGE_TYPE_DEPRESSED:
                float offset = (style.edgeType == STRCaptionStyleCompat.EDGE_TYPE_RAISED ? -1 : 1) * edgeWidth / 2f;
                textPaint.setShadowLayer(edgeWidth, offset, offset, style.edgeColor);
                break;
            default:
                break;
        }
        textPaint.setColor(style.foregroundColor);
        textPaint.setStyle(Paint.Style.FILL);
        layout.draw(canvas);
        textPaint.setShadowLayer(0, 0, 0, 0);
        canvas.restoreToCount(saveCount);
    }
}
