/*
 * Lists rounds as checkable buttons, with only the one at selectedIndex shown as checked.
 * onBindViewHolder styles each row from that index and also passes the selected row's round to
 * Utils.setRound when it is bound. setSelectedIndex only stores the index. Rows show the new
 * choice only after they are rebound, for example through a notify call.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.RoundObject;
import com.renratix.outings.support.CheckableButton;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class RoundsRecycleAdapter extends RecyclerView.Adapter<RoundsRecycleAdapter.ItemViewHolder> {

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.round_checkablebutton)
        CheckableButton checkableButton;

        public ItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    private Context mContext;
    private ArrayList<RoundObject> dataSource;
    /**
     * Starts at 0, so the first round is checked before any selection is made.
     */
    int selectedIndex = 0;

    public RoundsRecycleAdapter(Context ctx, ArrayList<RoundObject> data) {
        dataSource = data;
        mContext = ctx;

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.round_checkable_button_view, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.checkableButton.setText(dataSource.get(position).getName());

        // The unchecked branch resets a recycled holder that may have last shown the selected row.
        if (selectedIndex == position) {
            holder.checkableButton.setChecked(true);
            holder.checkableButton.setRadius(50);
            holder.checkableButton.setCheckedTextColor(Color.WHITE);
            int color = Color.parseColor(Utils.getSettings(mContext).getColors().getAColor2());

            holder.checkableButton.setCheckedBackgroundColor(color);

            // Runs on every bind of the selected row, including rebinds after scrolling, not only
            // when the selection changes.
            Utils.setRound(mContext, dataSource.get(position));
        } else {
            holder.checkableButton.setChecked(false);
            holder.checkableButton.setChecked(false);
            holder.checkableButton.setBackgroundColor(Color.WHITE);
            holder.checkableButton.setRadius(50);
        }

    }


    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

}
