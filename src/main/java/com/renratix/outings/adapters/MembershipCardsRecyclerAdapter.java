/*
 * Lists a membership card's extra fields in a RecyclerView, one row per MemberShipExtraFields
 * entry. Each row shows the entry's title as a label and its value beside it. onCreateViewHolder
 * inflates a row and binds its views through ButterKnife, and onBindViewHolder fills them for a
 * position. The list is held by reference, so the caller must notify the adapter after changing
 * it.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.MemberShipExtraFields;

import java.util.ArrayList;

public class MembershipCardsRecyclerAdapter extends
        RecyclerView.Adapter<MembershipCardsRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<MemberShipExtraFields> extraFields;

    public MembershipCardsRecyclerAdapter(final Context context, ArrayList<MemberShipExtraFields> data) {
        this.mContext = context;
        this.extraFields = data;
    }

    @Override
    public int getItemCount() {
        return extraFields.size();
    }

    /**
     * Overrides RecyclerView.Adapter.getItemId without the annotation; ids equal positions and
     * only matter if stable ids are turned on.
     */
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleLable)
        TextView titleLable;

        @BindView(R.id.titleValue)
        TextView titleValue;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }


    }

    @Override
    public MembershipCardsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with parent and false gives the row the RecyclerView's layout params without
        // attaching it; RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membership_card_view, parent, false);

        return new MembershipCardsRecyclerAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MembershipCardsRecyclerAdapter.ViewHolder holder, int position) {

        // Positions come from RecyclerView and stay below getItemCount, so get is in range while
        // the list is unchanged.
        final MemberShipExtraFields dataField = extraFields.get(position);


        holder.titleLable.setText(dataField.getTitle());

        holder.titleValue.setText(dataField.getExtraFieldValue());


    }


}
