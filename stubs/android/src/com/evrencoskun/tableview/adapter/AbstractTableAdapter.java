// Stand-in for com.evrencoskun.tableview (0.8.x API, not served): the table adapter the app
// extends. It keeps the column headers, row headers and cell rows given to setAllItems, makes the
// corner view once, and asks its TableView to rebuild the grid from the app's create/bind
// callbacks.
package com.evrencoskun.tableview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {

    protected Context mContext;

    private TableView mTableView;
    private View mCornerView;
    private List<CH> mColumnHeaderItems = new ArrayList<>();
    private List<RH> mRowHeaderItems = new ArrayList<>();
    private List<List<C>> mCellItems = new ArrayList<>();

    public AbstractTableAdapter(Context context) {
        mContext = context;
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel,
                                              int xPosition, int yPosition);

    public abstract RecyclerView.ViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder,
                                                      Object columnHeaderItemModel, int xPosition);

    public abstract RecyclerView.ViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel,
                                                   int yPosition);

    public abstract View onCreateCornerView();

    public abstract int getColumnHeaderItemViewType(int position);

    public abstract int getRowHeaderItemViewType(int position);

    public abstract int getCellItemViewType(int position);

    /** Called by TableView.setAdapter. */
    public void setTableView(TableView tableView) {
        mTableView = tableView;
    }

    public TableView getTableView() {
        return mTableView;
    }

    /**
     * Replaces all items and redraws the table. Null lists count as empty. The corner view is made
     * on the first call.
     */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        mColumnHeaderItems = columnHeaderItems != null ? columnHeaderItems : new ArrayList<CH>();
        mRowHeaderItems = rowHeaderItems != null ? rowHeaderItems : new ArrayList<RH>();
        mCellItems = cellItems != null ? cellItems : new ArrayList<List<C>>();
        if (mCornerView == null) {
            mCornerView = onCreateCornerView();
        }
        if (mTableView != null) {
            mTableView.rebuild();
        }
    }

    public View getCornerView() {
        return mCornerView;
    }

    public List<CH> getColumnHeaderItems() {
        return mColumnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return mRowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return mCellItems;
    }

    public RH getRowHeaderItem(int position) {
        return mRowHeaderItems.get(position);
    }
}
