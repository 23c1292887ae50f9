package com.renratix.outings.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The right half of a filled circle, drawn as a wedge from the top (12 o'clock) clockwise through
 * the given angle: 180 fills the whole right half. Paired with a LeftSemiCircle over the same
 * square it makes a two-colour disc.
 */
public class RightSemiCircle extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float startAngle;
    private float angle = 0;

    public RightSemiCircle(Context context) {
        this(context, null);
    }

    public RightSemiCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 270);
    }

    /**
     * The wedge starts at startAngle (degrees clockwise from 3 o'clock).
     */
    protected RightSemiCircle(Context context, AttributeSet attrs, float startAngle) {
        super(context, attrs);
        this.startAngle = startAngle;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle fills the largest centred square of the view.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        rect.set(left, top, left + size, top + size);
        canvas.drawArc(rect, startAngle, angle, true, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }
}
