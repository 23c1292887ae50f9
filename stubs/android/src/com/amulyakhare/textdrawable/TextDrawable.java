// Stand-in for com.amulyakhare.textdrawable (not served): a drawable that fills a round,
// rounded-rectangle or rectangle shape with a colour and draws a short text (such as initials)
// centred on it in white. builder() gives the calls the app makes: beginConfig().fontSize(px)
// .endConfig(), round(), buildRound, buildRoundRect and build.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import java.util.Arrays;

public class TextDrawable extends ShapeDrawable {

    private final String mText;
    private final Paint mTextPaint;
    private final int mFontSize;

    private TextDrawable(Shape shape, String text, int color, int fontSize) {
        super(shape);
        mText = text;
        mFontSize = fontSize;
        getPaint().setColor(color);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        int size = mFontSize > 0 ? mFontSize : Math.min(bounds.width(), bounds.height()) / 2;
        mTextPaint.setTextSize(size);
        float x = bounds.exactCenterX();
        float y = bounds.exactCenterY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mText, x, y, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    /** The shape picked with round() builds drawables from text and colour. */
    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    public static class Builder implements IBuilder {
        private Shape mShape = new RectShape();
        private int mFontSize = -1;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        /** Text size in pixels; by default half the drawable's smaller side. */
        public Builder fontSize(int size) {
            mFontSize = size;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public IBuilder round() {
            mShape = new OvalShape();
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            return new TextDrawable(mShape, text, color, mFontSize);
        }

        public TextDrawable buildRound(String text, int color) {
            round();
            return build(text, color);
        }

        /** radius: corner radius in pixels. */
        public TextDrawable buildRoundRect(String text, int color, int radius) {
            float[] radii = new float[8];
            Arrays.fill(radii, radius);
            mShape = new RoundRectShape(radii, null, null);
            return build(text, color);
        }
    }
}
