package com.renratix.outings.tableview.holder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;

/**
 * Cell View Holder class for the Tableview
 */
public class CellViewHolder extends AbstractViewHolder {
    public final LinearLayout cell_container;
    public final TextView cell_textview;

    public CellViewHolder(View itemView) {
        super(itemView);
        cell_textview = (TextView) itemView.findViewById(R.id.cell_data);
        cell_container = (LinearLayout) itemView.findViewById(R.id.cell_container);
    }

    /**
     * Shows data as text. "12.0" becomes "12" and "2.5" stays "2.5". Anything Double can't parse,
     * including null (shown as "null"), is shown unchanged.
     */
    public void setData(Object data, int position) {
        String output = String.valueOf(data);
        try{
            // show whole numbers without a trailing ".0"
            Double temp = Double.valueOf(output);
            if(temp - (temp).longValue() == 0) {
                output = "" + temp.longValue();
            } else {
                output = "" + temp;
            }
        }catch (Exception e ) {
            output = String.valueOf(data);
        }
        cell_textview.setText(output);
        // Columns from position 3 on are drawn bold.
        if(position >= 3) {
            cell_textview.setTypeface(null, Typeface.BOLD);
        } else {
            cell_textview.setTypeface(null, Typeface.NORMAL);
        }
        // Sets the width to WRAP_CONTENT and requests layout, so the cell is measured again to fit
        // the new text.
        cell_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        cell_textview.requestLayout();

    }

}
