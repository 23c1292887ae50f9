/*
 * Draws the image clipped to a rounded rectangle that fills the whole view, using one fixed corner
 * radius.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends androidx.appcompat.widget.AppCompatImageView {

    private RectF rect;
    private Path path;

    /**
     * Corner radius in pixels for both axes; no setter exists, so it stays 18.
     */
    private float radius = 18.0f;

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw keeps the image inside the rounded outline; rebuilding the
        // path on each draw follows any size change.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
