// Stand-in for com.commonsware.cwac.merge (not served): a ListView adapter that shows the pieces
// added to it one after another. A piece is another ListAdapter (its rows, with its own view types
// and enabled state) or a single view (shown as a row that cannot be clicked, e.g. a section
// header). Changes notified by an added adapter are passed on.
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MergeAdapter extends BaseAdapter {

    private final List<Object> mPieces = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public MergeAdapter() {
    }

    public void addAdapter(ListAdapter adapter) {
        mPieces.add(adapter);
        adapter.registerDataSetObserver(mObserver);
        notifyDataSetChanged();
    }

    public void addView(View view) {
        mPieces.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Object piece : mPieces) {
            count += piece instanceof ListAdapter ? ((ListAdapter) piece).getCount() : 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        for (Object piece : mPieces) {
            if (piece instanceof ListAdapter) {
                ListAdapter adapter = (ListAdapter) piece;
                if (position < adapter.getCount()) {
                    return adapter.getItem(position);
                }
                position -= adapter.getCount();
            } else {
                if (position == 0) {
                    return piece;
                }
                position--;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        for (Object piece : mPieces) {
            if (piece instanceof ListAdapter) {
                ListAdapter adapter = (ListAdapter) piece;
                if (position < adapter.getCount()) {
                    return adapter.getItemId(position);
                }
                position -= adapter.getCount();
            } else {
                if (position == 0) {
                    return -1;
                }
                position--;
            }
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        int total = 0;
        for (Object piece : mPieces) {
            if (piece instanceof ListAdapter) {
                total += ((ListAdapter) piece).getViewTypeCount();
            }
        }
        return Math.max(total, 1);
    }

    /** Each adapter's types follow those of the adapters before it; single views are not recycled. */
    @Override
    public int getItemViewType(int position) {
        int typeOffset = 0;
        for (Object piece : mPieces) {
            if (piece instanceof ListAdapter) {
                ListAdapter adapter = (ListAdapter) piece;
                if (position < adapter.getCount()) {
                    int type = adapter.getItemViewType(position);
                    return type < 0 ? type : typeOffset + type;
                }
                position -= adapter.getCount();
                typeOffset += adapter.getViewTypeCount();
            } else {
                if (position == 0) {
                    return IGNORE_ITEM_VIEW_TYPE;
                }
                position--;
            }
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        for (Object piece : mPieces) {
            if (piece instanceof ListAdapter) {
                ListAdapter adapter = (ListAdapter) piece;
                if (position < adapter.getCount()) {
                    return adapter.isEnabled(position);
                }
                position -= adapter.getCount();
            } else {
                if (position == 0) {
                    return false;
                }
                position--;
            }
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (Object piece : mPieces) {
            if (piece instanceof ListAdapter) {
                ListAdapter adapter = (ListAdapter) piece;
                if (position < adapter.getCount()) {
                    return adapter.getView(position, convertView, parent);
                }
                position -= adapter.getCount();
            } else {
                if (position == 0) {
                    return (View) piece;
                }
                position--;
            }
        }
        return null;
    }
}
