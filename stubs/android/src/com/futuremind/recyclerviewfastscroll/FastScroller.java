// Stand-in for com.futuremind.recyclerviewfastscroll (not served): a vertical scroll bar placed
// beside a RecyclerView. Its handle (from the ScrollerViewProvider) follows the list's scroll
// position, and dragging the handle scrolls the list to the matching item. The handle is hidden
// while the whole list fits on screen. The provider's bubble is added but stays hidden, because no
// adapter of the app gives section titles to show in it.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends LinearLayout {

    private RecyclerView mRecyclerView;
    private View mHandle;
    private boolean mDragging;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!mDragging) {
                updateHandleFromList();
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only vertical scrolling is followed, whatever orientation the layout has, while the
        // library can also drive a horizontally scrolling list.
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(mScrollListener);
        post(new Runnable() {
            @Override
            public void run() {
                updateHandleFromList();
            }
        });
    }

    public void setViewProvider(ScrollerViewProvider viewProvider) {
        removeAllViews();
        View bubble = viewProvider.provideBubbleView(this);
        mHandle = viewProvider.provideHandleView(this);
        bubble.setVisibility(GONE);
        addView(bubble);
        addView(mHandle);
        post(new Runnable() {
            @Override
            public void run() {
                updateHandleFromList();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mHandle == null || mRecyclerView == null || mHandle.getVisibility() != VISIBLE) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < mHandle.getLeft()) {
                    return false;
                }
                mDragging = true;
                scrollListTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollListTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollListTo(float y) {
        int track = getHeight() - mHandle.getHeight();
        float fraction = track <= 0 ? 0f : (y - mHandle.getHeight() / 2f) / track;
        fraction = Math.max(0f, Math.min(1f, fraction));
        setHandlePosition(fraction);
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int position = Math.round(fraction * (adapter.getItemCount() - 1));
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    private void updateHandleFromList() {
        if (mHandle == null || mRecyclerView == null) {
            return;
        }
        int range = mRecyclerView.computeVerticalScrollRange();
        int extent = mRecyclerView.computeVerticalScrollExtent();
        int scrollable = range - extent;
        if (scrollable <= 0) {
            mHandle.setVisibility(INVISIBLE);
            return;
        }
        mHandle.setVisibility(VISIBLE);
        setHandlePosition(mRecyclerView.computeVerticalScrollOffset() / (float) scrollable);
    }

    private void setHandlePosition(float fraction) {
        mHandle.setY(fraction * (getHeight() - mHandle.getHeight()));
    }
}
