// Stand-in for the player SDK's STRCue, not the real SDK; a subtitle cue with the fields and values of ExoPlayer 2.19.1's Cue.
package jp.melrovio.streaksplayer.model;

import android.text.Layout;

import com.google.android.exoplayer2.text.Cue;

/**
 * One subtitle cue. Unset dimensions are {@link Cue#DIMEN_UNSET} and unset types
 * {@link Cue#TYPE_UNSET}; line types, anchors and text size types take ExoPlayer's Cue values.
 */
public final class STRCue {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final int textSizeType;
    public final float textSize;
    public final int verticalType;

    private STRCue(Builder b) {
        text = b.text;
        textAlignment = b.textAlignment;
        line = b.line;
        lineType = b.lineType;
        lineAnchor = b.lineAnchor;
        position = b.position;
        positionAnchor = b.positionAnchor;
        size = b.size;
        textSizeType = b.textSizeType;
        textSize = b.textSize;
        verticalType = b.verticalType;
    }

    public Builder buildUpon() {
        return new Builder().setText(text).setTextAlignment(textAlignment).setLine(line, lineType)
                .setLineAnchor(lineAnchor).setPosition(position).setPositionAnchor(positionAnchor).setSize(size)
                .setTextSize(textSize, textSizeType).setVerticalType(verticalType);
    }

    public static final class Builder {
        private CharSequence text;
        private Layout.Alignment textAlignment;
        private float line = Cue.DIMEN_UNSET;
        private int lineType = Cue.TYPE_UNSET;
        private int lineAnchor = Cue.TYPE_UNSET;
        private float position = Cue.DIMEN_UNSET;
        private int positionAnchor = Cue.TYPE_UNSET;
        private float size = Cue.DIMEN_UNSET;
        private int textSizeType = Cue.TYPE_UNSET;
        private float textSize = Cue.DIMEN_UNSET;
        private int verticalType = Cue.TYPE_UNSET;

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setTextAlignment(Layout.Alignment textAlignment) {
            this.textAlignment = textAlignment;
            return this;
        }

        public Builder setLine(float line, int lineType) {
            this.line = line;
            this.lineType = lineType;
            return this;
        }

        public Builder setLineAnchor(int lineAnchor) {
            this.lineAnchor = lineAnchor;
            return this;
        }

        public Builder setPosition(float position) {
            this.position = position;
            return this;
        }

        public Builder setPositionAnchor(int positionAnchor) {
            this.positionAnchor = positionAnchor;
            return this;
        }

        public Builder setSize(float size) {
            this.size = size;
            return this;
        }

        public Builder setTextSize(float textSize, int textSizeType) {
            this.textSize = textSize;
            this.textSizeType = textSizeType;
            return this;
        }

        public Builder setVerticalType(int verticalType) {
            this.verticalType = verticalType;
            return this;
        }

        public STRCue build() {
            return new STRCue(this);
        }
    }
}
