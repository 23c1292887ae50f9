// Stand-in for com.evrencoskun.tableview (0.8.x API, not served): a view that shows the corner
// view, a row of column headers, and one row per row header followed by that row's cells. Every
// header and cell is made and bound by the app's AbstractTableAdapter callbacks. The grid is a
// TableLayout, so each column is as wide as its widest view and each row as tall as its tallest;
// it scrolls both ways. Tapping a cell paints it with the selected colour.
package com.evrencoskun.tableview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

/**
 * This stub creates and binds a holder for every header and cell each time rebuild runs, so the
 * cost grows with the table's size, unlike the library, whose RecyclerViews bind only the rows and
 * columns in view and reuse their holders.
 */
public class TableView extends FrameLayout {

    private final TableLayout mTable;
    private AbstractTableAdapter mAdapter;
    private int mSelectedColor = 0xFFE7E7E7;
    private View mSelectedCell;
    private Drawable mSelectedCellBackground;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ScrollView vertical = new ScrollView(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        mTable = new TableLayout(context);
        horizontal.addView(mTable, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        vertical.addView(horizontal, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(vertical, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setTableView(this);
        }
        rebuild();
    }

    public AbstractTableAdapter getAdapter() {
        return mAdapter;
    }

    /** The grid always sizes each column to its widest view, whatever the value. */
    public void setHasFixedWidth(boolean hasFixedWidth) {
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /** Called by the adapter when its items change: makes and binds every view again. */
    @SuppressWarnings("unchecked")
    public void rebuild() {
        mTable.removeAllViews();
        mSelectedCell = null;
        mSelectedCellBackground = null;
        if (mAdapter == null) {
            return;
        }
        List<Object> columnHeaders = mAdapter.getColumnHeaderItems();
        List<Object> rowHeaders = mAdapter.getRowHeaderItems();
        List<List<Object>> cells = mAdapter.getCellItems();

        View corner = mAdapter.getCornerView();
        if (corner == null && columnHeaders.isEmpty() && rowHeaders.isEmpty() && cells.isEmpty()) {
            return;
        }

        TableRow headerRow = new TableRow(getContext());
        if (corner != null) {
            if (corner.getParent() instanceof ViewGroup) {
                ((ViewGroup) corner.getParent()).removeView(corner);
            }
            headerRow.addView(corner);
        } else {
            headerRow.addView(new Space(getContext()));
        }
        for (int x = 0; x < columnHeaders.size(); x++) {
            RecyclerView.ViewHolder holder = mAdapter.onCreateColumnHeaderViewHolder(headerRow,
                    mAdapter.getColumnHeaderItemViewType(x));
            mAdapter.onBindColumnHeaderViewHolder((AbstractViewHolder) holder, columnHeaders.get(x), x);
            headerRow.addView(holder.itemView);
        }
        mTable.addView(headerRow);

        int rowCount = Math.max(rowHeaders.size(), cells.size());
        for (int y = 0; y < rowCount; y++) {
            TableRow row = new TableRow(getContext());
            if (y < rowHeaders.size()) {
                RecyclerView.ViewHolder holder = mAdapter.onCreateRowHeaderViewHolder(row,
                        mAdapter.getRowHeaderItemViewType(y));
                mAdapter.onBindRowHeaderViewHolder((AbstractViewHolder) holder, rowHeaders.get(y), y);
                row.addView(holder.itemView);
            } else {
                row.addView(new Space(getContext()));
            }
            List<Object> rowCells = y < cells.size() ? cells.get(y) : null;
            if (rowCells != null) {
                for (int x = 0; x < rowCells.size(); x++) {
                    RecyclerView.ViewHolder holder = mAdapter.onCreateCellViewHolder(row,
                            mAdapter.getCellItemViewType(x));
                    mAdapter.onBindCellViewHolder((AbstractViewHolder) holder, rowCells.get(x), x, y);
                    final View cellView = holder.itemView;
                    // A tap here only repaints the tapped cell. The library also reports cell
                    // clicks to a listener set on the TableView, which this stub has no way to
                    // take.
                    cellView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectCell(cellView);
                        }
                    });
                    row.addView(cellView);
                }
            }
            mTable.addView(row);
        }
    }

    private void selectCell(View cell) {
        if (mSelectedCell != null) {
            mSelectedCell.setBackground(mSelectedCellBackground);
        }
        mSelectedCell = cell;
        mSelectedCellBackground = cell.getBackground();
        cell.setBackgroundColor(mSelectedColor);
    }
}
