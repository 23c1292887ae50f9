package com.renratix.outings.tableview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.tableview.holder.CellViewHolder;
import com.renratix.outings.tableview.holder.ColumnHeaderViewHolder;
import com.renratix.outings.tableview.holder.GenderCellViewHolder;
import com.renratix.outings.tableview.holder.MoodCellViewHolder;
import com.renratix.outings.tableview.holder.RowHeaderViewHolder;
import com.renratix.outings.tableview.model.Cell;
import com.renratix.outings.tableview.model.ColumnHeader;
import com.renratix.outings.tableview.model.RowHeader;

/**
 * General table adapter. It shares its cell dispatch with BillingTableViewAdapter but uses the
 * default table layouts and binds row header text.
 */
public class MyTableViewAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    private static final String LOG_TAG = "MyTableViewAdapter";

    private static final int MOOD_CELL_TYPE = 1;
    private static final int GENDER_CELL_TYPE = 2;

    public MyTableViewAdapter(Context p_jContext) {
        super(p_jContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup viewGroup, int viewType) {

        // Get cell xml layout
        View layout = null;

        // Create a ViewHolder for a Cell item.
        // There are 3 types of cell item so, there are 3 types of xml layout and ViewHolder

        switch (viewType) {
            // Reached only when getCellItemViewType returns 1. Mood and gender share one image
            // cell layout and differ only in holder class.
            case MOOD_CELL_TYPE:
                // the type is Mood, then inflate mood cell xml
                layout = LayoutInflater.from(mContext).inflate(R.layout.table_view_image_cell_layout, viewGroup,
                        false);
                // create a new view holder to hold mood cell item
                return new MoodCellViewHolder(layout);
            // Reached only when getCellItemViewType returns 2.
            case GENDER_CELL_TYPE:
                // the type is Gender, then inflate gender cell xml
                layout = LayoutInflater.from(mContext).inflate(R.layout.table_view_image_cell_layout, viewGroup,
                        false);
                // create a new view holder to hold gender cell item
                return new GenderCellViewHolder(layout);
            default:
                // Any view type other than 1 or 2, including the 0 that getCellItemViewType
                // returns, gets the plain cell layout.
                layout = LayoutInflater.from(mContext).inflate(R.layout.table_view_cell_layout, viewGroup,
                        false);
                // create a new view holder to hold cell item
                return new CellViewHolder(layout);
        }
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder viewHolder, Object p_jValue, int xPosition, int yPosition) {
        // Every cell item must be a Cell, or this cast throws ClassCastException.
        Cell cell = (Cell) p_jValue;

        // Get the holder to update cell item text
        if (viewHolder instanceof GenderCellViewHolder) {
            GenderCellViewHolder genderViewHolder = (GenderCellViewHolder) viewHolder;
            genderViewHolder.setData(cell.getData());
        } else if (viewHolder instanceof MoodCellViewHolder) {
            MoodCellViewHolder moodViewHolder = (MoodCellViewHolder) viewHolder;
            moodViewHolder.setData(cell.getData());
        } else {
            CellViewHolder cellViewHolder = (CellViewHolder) viewHolder;
            // Only plain cells also receive the column index.
            cellViewHolder.setData(cell.getData(), xPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateColumnHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        // Get Column Header xml Layout
        View layout = LayoutInflater.from(mContext).inflate(R.layout.table_view_column_header_layout, viewGroup,
                false);

        // Create a Column Header ViewHolder
        return new ColumnHeaderViewHolder(layout, getTableView());
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder viewHolder, Object p_jValue, int xPosition) {

        ColumnHeader columnHeader = (ColumnHeader) p_jValue;

        // Get the holder to update cell item text
        ColumnHeaderViewHolder columnHeaderViewHolder = (ColumnHeaderViewHolder) viewHolder;
        // The holder gets the column index. It was built with getTableView(), so it can reach the
        // table itself.
        columnHeaderViewHolder.setColumnHeader(columnHeader, xPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateRowHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        // Get Row Header xml Layout
        View layout = LayoutInflater.from(mContext).inflate(R.layout.table_view_row_header_layout, viewGroup,
                false);

        // Create a Row Header ViewHolder
        return new RowHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder viewHolder, Object p_jValue, int yPosition) {

        RowHeader rowHeader = (RowHeader) p_jValue;

        // Get the holder to update row header item text
        RowHeaderViewHolder rowHeaderViewHolder = (RowHeaderViewHolder) viewHolder;
        // String.valueOf turns null data into the text "null" instead of throwing. Numbers show
        // their decimal form, so 7 shows as "7".
        rowHeaderViewHolder.row_header_textview.setText(String.valueOf(rowHeader.getData()));
    }

    @Override
    public View onCreateCornerView() {
        // Get Corner xml layout
        View corner = LayoutInflater.from(mContext).inflate(R.layout.table_view_corner_layout, null);
        return corner;
    }

    /**
     * Returning 0 for every row sends all cells to the default branch of onCreateCellViewHolder.
     */
    @Override
    public int getCellItemViewType(int row) {
        // The unique ID for this type of cell item.
        // You can use this id in onCreateViewHolder
        // for inflating different layout
        return 0;
    }

    /**
     * Every column header shares view type 0 and one layout.
     */
    @Override
    public int getColumnHeaderItemViewType(int column) {
        // The unique ID for this type of column header item
        // If you have different items for Cell View by X (Column) position,
        // then you should fill this method to be able create different
        // type of CellViewHolder on "onCreateCellViewHolder"
        return 0;
    }

    /**
     * Every row header shares view type 0 and one layout.
     */
    @Override
    public int getRowHeaderItemViewType(int row) {
        // The unique ID for this type of row header item
        // If you have different items for Row Header View by Y (Row) position,
        // then you should fill this method to be able create different
        // type of RowHeaderViewHolder on "onCreateRowHeaderViewHolder"
        return 0;
    }
}
