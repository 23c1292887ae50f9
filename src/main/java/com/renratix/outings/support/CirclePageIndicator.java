/*
 * The view keeps its own current page index: setViewPager reads it from the pager, onPageSelected
 * updates it, and onDraw clamps it to the page count. Measuring and drawing both derive from the
 * adapter's count and mRadius, so without a pager or adapter the view measures one pixel wide plus
 * padding and draws nothing.
 */
package com.renratix.outings.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page, with the current page's dot filled. It listens
 * to the pager itself, so a page listener given through setOnPageChangeListener is passed every
 * page event as well. That listener may be set before or after the pager.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Other pages are translucent white dots; the current page is solid white.
        paintPageFill.setStyle(Paint.Style.FILL);
        paintPageFill.setColor(Color.parseColor("#88FFFFFF"));
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(Color.WHITE);
        // Default radius is 3dp in pixels, e.g. 6 px at density 2.
        mRadius = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Radius of each dot in pixels.
     */
    public void setRadius(float radius) {
        mRadius = radius;
        requestLayout();
        invalidate();
    }

    public void setViewPager(ViewPager view) {
        // Passing the same pager again does nothing, so this view is not registered as its
        // listener twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        // Starts from the pager's current page; later changes arrive through onPageSelected.
        mCurrentPage = mViewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private int getPageCount() {
        if (mViewPager == null) {
            return 0;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // The adapter may have shrunk since the last selection, so an out-of-range index is pulled
        // back to the last dot.
        if (mCurrentPage >= count) {
            mCurrentPage = count - 1;
        }

        // Dots are spaced three radii apart, centre to centre, and the row is centred.
        float spacing = mRadius * 3;
        // E.g. 4 pages, radius 6: spacing 18 and row width 54, so in a 100 px view without padding
        // the first dot centre is at 23 and the last at 77.
        float rowWidth = (count - 1) * spacing;
        float startX = (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f + getPaddingLeft();
        float cy = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + getPaddingTop();

        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * spacing, cy, mRadius, i == mCurrentPage ? paintFill : paintPageFill);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Width is 2r per dot plus r per gap plus 1 px for rounding, matching onDraw's dots 2r
        // wide spaced 3r apart; e.g. 4 pages at r = 6 give 48 + 18 + 1 = 67 px.
        int desiredWidth = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(0, count - 1) * mRadius + 1);
        int desiredHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        // resolveSize lets an exact or smaller parent limit replace the desired size.
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll and scroll-state events are only forwarded; the filled dot moves on selection,
        // not while dragging.
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
