// Stand-in for com.timehop.stickyheadersrecyclerview (served only for the pre-AndroidX support
// library): an item decoration for a vertical list. It leaves room above the first item of each
// group (a run of items with the same header id) and draws that group's header there, made and
// bound by the adapter's onCreateHeaderViewHolder / onBindHeaderViewHolder. The header of the
// group at the top of the list stays pinned to the top until the next group's header pushes it up.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter mAdapter;
    private final Map<Long, View> mHeaderViews = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= mAdapter.getItemCount()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (startsGroup(position)) {
            outRect.set(0, getHeaderView(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0 || mAdapter.getItemCount() == 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= mAdapter.getItemCount()) {
                continue;
            }
            boolean topChild = i == 0;
            if (!topChild && !startsGroup(position)) {
                continue;
            }
            View header = getHeaderView(parent, position);
            int headerTop = child.getTop() - header.getHeight();
            if (topChild) {
                headerTop = Math.max(top, headerTop);
                // The next group's header pushes the pinned one up.
                for (int j = i + 1; j < childCount; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition == RecyclerView.NO_POSITION || nextPosition >= mAdapter.getItemCount()) {
                        continue;
                    }
                    if (startsGroup(nextPosition)) {
                        int nextHeaderTop = next.getTop() - getHeaderView(parent, nextPosition).getHeight();
                        headerTop = Math.min(headerTop, nextHeaderTop - header.getHeight());
                        break;
                    }
                }
            }
            canvas.save();
            canvas.translate(left, headerTop);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean startsGroup(int position) {
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    /** The header of position's group, bound for that group and measured to the list's width. */
    @SuppressWarnings("unchecked")
    private View getHeaderView(RecyclerView parent, int position) {
        long headerId = mAdapter.getHeaderId(position);
        View header = mHeaderViews.get(headerId);
        if (header == null) {
            RecyclerView.ViewHolder holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mHeaderViews.put(headerId, header);
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (header.getWidth() != width || header.isLayoutRequested()) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, 0, params.width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, 0, params.height);
            header.measure(childWidth, childHeight);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }
}
