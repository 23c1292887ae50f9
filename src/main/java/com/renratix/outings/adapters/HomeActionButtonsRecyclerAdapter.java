/*
 * Shows home action buttons as a list. Each row gets a title, a white-tinted icon and tags
 * carrying its action, id, value and title. One click listener from the caller is attached to
 * every row view. Because OnClickListener receives the clicked view, the listener can read which
 * button was pressed from these tags.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.HomeActionButtonObject;

import java.util.ArrayList;
import java.util.List;

public class HomeActionButtonsRecyclerAdapter extends RecyclerView.Adapter<HomeActionButtonsRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeActionButtonObject> mData;
    private View view;
    private View.OnClickListener actionOnclicklListener;
    Activity mActivity;

    public HomeActionButtonsRecyclerAdapter(Context mContext, ArrayList<HomeActionButtonObject> lstAnime, final View.OnClickListener actionOnclicklListener) {
        this.mContext = mContext;
        this.mData = lstAnime;
        this.actionOnclicklListener = actionOnclicklListener;
        // The context must be an Activity; any other Context throws ClassCastException here.
        mActivity = (Activity) mContext;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on each inflate, so it holds only the latest row view.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_home_action_button, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HomeActionButtonObject object = mData.get(position);

        holder.containerLinearLayout.setTag(position);
        holder.titleTextView.setText(object.getTitle());

        holder.imageButton.setImageResource(object.getDrawableId());
        holder.imageButton.setColorFilter(mContext.getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
        // The untagged slot holds the action, and the keyed slots hold id, value and title. They
        // are reset on every bind so a recycled row reports its current item.
        holder.itemView.setTag(object.getAction());
        holder.itemView.setTag(R.id.module_id,object.getId());
        holder.itemView.setTag(R.id.module_value,object.getValue());
        holder.itemView.setTag(R.id.module_name,object.getTitle());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageButton)
        ImageButton imageButton;
        @BindView(R.id.titleTextView)
        TextView titleTextView;
        @BindView(R.id.containerLinearLayout)
        LinearLayout containerLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Attached once per holder at creation. Rebinding only changes the tags the listener
            // reads.
            itemView.setOnClickListener(actionOnclicklListener);
        }
    }
}
