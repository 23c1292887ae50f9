package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.tableview.model.ColumnHeader;

/**
 * Column Header View Holder class for the Tableview
 */
public class ColumnHeaderViewHolder extends AbstractViewHolder {
    public final LinearLayout column_header_container;
    public final TextView column_header_textview;

    /**
     * tableView is the table the header belongs to, as the adapters pass it; the header only shows
     * text, so it is not kept.
     */
    public ColumnHeaderViewHolder(View itemView, TableView tableView) {
        super(itemView);
        column_header_textview = (TextView) itemView.findViewById(R.id.column_header_textview);
        column_header_container = (LinearLayout) itemView.findViewById(R.id.column_header_container);
    }

    /**
     * Shows the header's data as text; null data shows "null". Like CellViewHolder, the width is
     * reset to WRAP_CONTENT so the header is measured again for the new text.
     */
    public void setColumnHeader(ColumnHeader columnHeader, int xPosition) {
        column_header_textview.setText(String.valueOf(columnHeader.getData()));

        column_header_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        column_header_textview.requestLayout();
    }
}
