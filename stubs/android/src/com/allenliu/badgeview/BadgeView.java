// Stand-in for com.allenliu.badgeview (not served): a count badge (a filled circle, or a rounded
// rectangle for any shape other than 1, with the count text centred) drawn over a corner of the
// view it is bound to, chosen by the badge gravity and kept setSpace dp away from the edges. Sizes
// are in dp, the text size in sp. It draws in the bound view's overlay, so the layout is left
// unchanged; binding a new badge to the same view replaces the previous one.
package com.allenliu.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class BadgeView {

    private static final Map<View, Badge> BOUND = new WeakHashMap<>();

    private final Context mContext;
    private int mTextColor = Color.WHITE;
    private int mBackgroundColor = Color.RED;
    private float mWidthDp = 20;
    private float mHeightDp = 20;
    private float mTextSizeSp = 10;
    private int mGravity = Gravity.TOP | Gravity.RIGHT;
    private String mCount = "";
    private int mShape = 1;
    private float mSpaceXDp;
    private float mSpaceYDp;

    BadgeView(Context context) {
        mContext = context;
    }

    public BadgeView setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public BadgeView setWidthAndHeight(int widthDp, int heightDp) {
        mWidthDp = widthDp;
        mHeightDp = heightDp;
        return this;
    }

    public BadgeView setBadgeBackground(int color) {
        mBackgroundColor = color;
        return this;
    }

    public BadgeView setTextSize(int sizeSp) {
        mTextSizeSp = sizeSp;
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public BadgeView setBadgeCount(String count) {
        mCount = count == null ? "" : count;
        return this;
    }

    public BadgeView setShape(int shape) {
        mShape = shape;
        return this;
    }

    public BadgeView setSpace(int xDp, int yDp) {
        mSpaceXDp = xDp;
        mSpaceYDp = yDp;
        return this;
    }

    public BadgeView bind(final View target) {
        Badge old = BOUND.remove(target);
        if (old != null) {
            target.getOverlay().remove(old);
            target.removeOnLayoutChangeListener(old.layoutListener);
        }
        final Badge badge = new Badge();
        badge.layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                badge.place(v);
            }
        };
        badge.place(target);
        target.getOverlay().add(badge);
        target.addOnLayoutChangeListener(badge.layoutListener);
        BOUND.put(target, badge);
        target.invalidate();
        return this;
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, mContext.getResources().getDisplayMetrics());
    }

    private class Badge extends Drawable {
        private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text = mCount;
        private final boolean circle = mShape == 1;
        View.OnLayoutChangeListener layoutListener;

        Badge() {
            backgroundPaint.setColor(mBackgroundColor);
            textPaint.setColor(mTextColor);
            textPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp));
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        void place(View target) {
            int width = Math.round(px(TypedValue.COMPLEX_UNIT_DIP, mWidthDp));
            int height = Math.round(px(TypedValue.COMPLEX_UNIT_DIP, mHeightDp));
            Rect container = new Rect(0, 0, target.getWidth(), target.getHeight());
            int spaceX = Math.round(px(TypedValue.COMPLEX_UNIT_DIP, mSpaceXDp));
            int spaceY = Math.round(px(TypedValue.COMPLEX_UNIT_DIP, mSpaceYDp));
            Rect out = new Rect();
            Gravity.apply(mGravity, width, height, container, spaceX, spaceY, out,
                    target.getLayoutDirection());
            setBounds(out);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (circle) {
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                        Math.min(bounds.width(), bounds.height()) / 2f, backgroundPaint);
            } else {
                float radius = Math.min(bounds.width(), bounds.height()) / 4f;
                canvas.drawRoundRect(new RectF(bounds), radius, radius, backgroundPaint);
            }
            float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, bounds.exactCenterX(), y, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            backgroundPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            backgroundPaint.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
