// Stand-in for com.daimajia.swipe (served only for the pre-AndroidX support library): a row with a
// surface view (the last child) lying over a bottom view (the child before it). Dragging the
// surface sideways uncovers the bottom view (e.g. a delete button): to the left when the bottom
// view sits at the right (layout_gravity right/end, or no gravity), to the right when it sits at
// the left. On release the row opens fully if dragged past half the bottom view's width, else it
// closes; a tap on an open row closes it, and a row closes when it leaves the window (so recycled
// rows start closed). Taps on a closed row reach its views and click listeners as usual. It takes
// no custom attributes.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }

    /** -1 when the surface moves left to open, 1 when it moves right. */
    private int openDirection(View bottom) {
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) bottom.getLayoutParams()).gravity,
                getLayoutDirection());
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? 1 : -1;
    }

    private boolean isOpen() {
        View surface = getSurfaceView();
        return surface != null && surface.getTranslationX() != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getBottomView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartTranslation = getSurfaceView().getTranslationX();
                mDragging = false;
                // A tap on the open surface closes the row instead of reaching the surface.
                return isOpen() && isOnSurface(ev);
            case MotionEvent.ACTION_MOVE:
                if (startsDrag(ev)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (bottom == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartTranslation = surface.getTranslationX();
                mDragging = false;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && startsDrag(ev)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    float limit = bottom.getWidth();
                    float translation = mStartTranslation + ev.getX() - mDownX;
                    if (openDirection(bottom) < 0) {
                        translation = Math.max(-limit, Math.min(0, translation));
                    } else {
                        translation = Math.min(limit, Math.max(0, translation));
                    }
                    surface.setTranslationX(translation);
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    boolean open = Math.abs(surface.getTranslationX()) > bottom.getWidth() / 2f;
                    surface.animate().translationX(open ? openDirection(bottom) * bottom.getWidth() : 0)
                            .setDuration(150).start();
                    return true;
                }
                if (mStartTranslation != 0) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    surface.animate().translationX(0).setDuration(150).start();
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    surface.animate().translationX(mStartTranslation).setDuration(150).start();
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        return Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
    }

    private boolean isOnSurface(MotionEvent ev) {
        View surface = getSurfaceView();
        float x = ev.getX() - surface.getTranslationX();
        return x >= surface.getLeft() && x < surface.getRight()
                && ev.getY() >= surface.getTop() && ev.getY() < surface.getBottom();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        View surface = getSurfaceView();
        if (surface != null) {
            surface.animate().cancel();
            surface.setTranslationX(0);
        }
    }
}
