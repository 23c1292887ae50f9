/*
 * Shows a list of tee entries in a RecyclerView and returns the tapped one to whoever started the
 * hosting activity. onCreateViewHolder inflates each row, onBindViewHolder fills it from the list,
 * and the holder itself listens for clicks. A click looks up the entry by layout position, puts it
 * in a result intent under "extra_tee", and finishes the activity.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.TeeListObject;

import java.util.ArrayList;

public class TeeListRecyclerAdapter extends RecyclerView.Adapter<TeeListRecyclerAdapter.ItemViewHolder> {

    ArrayList<TeeListObject> mData;
    /**
     * Must be an Activity rather than a plain Context, because the click handler sets its result
     * and finishes it.
     */
    Activity context;

    public TeeListRecyclerAdapter(Activity context, ArrayList<TeeListObject> data) {
        this.context = context;
        mData = data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tee_box_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TeeListObject tee = mData.get(position);
        holder.teeBoxTitle.setText(tee.getName());
        // With rating 72.1, slope 130 and par 72 the second line reads "CR/Slope/Par: 72.1 / 130 /
        // 72".
        holder.teeBoxExtra.setText("CR/Slope/Par: "+tee.getCourseRating()+" / " + tee.getSlope() + " / " + tee.getPar());

    }

    public TeeListObject getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.teeBox_title)
        TextView teeBoxTitle;
        @BindView(R.id.teeBox_extra)
        TextView teeBoxExtra;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The layout position indexes mData directly, so the list must match what the
            // RecyclerView currently shows.
            int position = getLayoutPosition();
            Intent intent = new Intent();
            intent.putExtra("extra_tee", getItem(position));
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        }
    }
}
