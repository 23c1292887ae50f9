// Stand-in for com.github.vipulasri.timelineview (not served): a vertical timeline cell. It draws a
// round marker in the middle, a line from the top down to the marker (the start line) and a line
// from the marker down to the bottom (the end line). initLine(type) hides the start line for the
// first row (1), the end line for the last row (2), both for a lone row (3), and shows both for
// any other row (0); getTimeLineViewType gives that type from a row's position and the row count.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    private static final int NORMAL = 0;
    private static final int START = 1;
    private static final int END = 2;
    private static final int ONLYONE = 3;

    private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStartLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEndLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowStartLine = true;
    private boolean mShowEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mMarkerPaint.setColor(Color.DKGRAY);
        mStartLinePaint.setColor(Color.GRAY);
        mEndLinePaint.setColor(Color.GRAY);
        mStartLinePaint.setStrokeWidth(2 * density);
        mEndLinePaint.setStrokeWidth(2 * density);
    }

    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int viewType) {
        mShowStartLine = viewType != START && viewType != ONLYONE;
        mShowEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    public void setMarkerColor(int color) {
        mMarkerPaint.setColor(color);
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        mStartLinePaint.setColor(color);
        initLine(viewType);
    }

    public void setEndLineColor(int color, int viewType) {
        mEndLinePaint.setColor(color);
        initLine(viewType);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = Math.min(Math.min(width, height) / 2f, 8 * getResources().getDisplayMetrics().density);
        if (mShowStartLine) {
            canvas.drawLine(cx, getPaddingTop(), cx, cy - radius, mStartLinePaint);
        }
        if (mShowEndLine) {
            canvas.drawLine(cx, cy + radius, cx, getHeight() - getPaddingBottom(), mEndLinePaint);
        }
        canvas.drawCircle(cx, cy, radius, mMarkerPaint);
    }
}
