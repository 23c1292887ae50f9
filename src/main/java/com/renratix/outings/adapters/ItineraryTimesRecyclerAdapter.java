/*
 * Shows itinerary entries as rows with sticky headers grouped by menu type, reading items through
 * getItem from the TodaysRecyclerAdapter base. Every position reports the single ITINERARY type,
 * so onCreateViewHolder always inflates an itinerary row and onBindViewHolder fills its time and
 * description. The sticky header library asks getHeaderId for each position; equal menu types give
 * equal ids, so neighbouring entries share one header, which onBindHeaderViewHolder fills with the
 * menu type in upper case. Collapsing a description in any row calls back into the adapter and
 * redraws the whole list.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.ReadMoreTextView;
import com.renratix.outings.interfaces.ReadMoreClickCallback;
import com.renratix.outings.objects.ItineraryTimeObject;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class ItineraryTimesRecyclerAdapter extends TodaysRecyclerAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<ItineraryTimesRecyclerAdapter.HeaderViewHolder> {


    /**
     * The only view type in use; onCreateViewHolder returns null for any other value.
     */
    private final int ITINERARY = 0;

    Context context;


    public ItineraryTimesRecyclerAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITINERARY:
                View v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.itinerary_view, parent, false);
                vh = new ItineraryViewHolder(v);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITINERARY:
                ItineraryViewHolder cardHolder = (ItineraryViewHolder) holder;
                configureItineraryViewHolder(cardHolder, position);
                break;
        }
    }

    @Override
    public long getHeaderId(int i) {
        // Folds the menu type's characters into a long with seed 7 and multiplier 31: for "AB",
        // 7*31+65 = 282, then 282*31+66 = 8808; an empty string gives 7.
        String menuType = getHeaderViewType(i) != ITINERARY ?  "" : ((ItineraryTimeObject) getItem(i)).getMenuType();
        long result = 7;
        for (int j = 0, len = menuType.length(); j < len; j++) {
            result = result * 31 + menuType.charAt(j);
        }
        return result;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        HeaderViewHolder vh = null;
        Log.v("StickyHeaderAdapter", "onCreateHeaderViewHolder: ");
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_todays_view, parent, false);
        vh = new HeaderViewHolder(headerView);
        return vh;
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int i) {
        switch (getHeaderViewType(i)) {
            case ITINERARY:
                holder.headerText.setText(((ItineraryTimeObject) getItem(i)).getMenuType().toUpperCase());
                break;
        }
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    private void configureItineraryViewHolder(ItineraryViewHolder holder, int position) {
        ItineraryTimeObject item = (ItineraryTimeObject) getItem(position);
        holder.time.setText(item.getTime());
        holder.descriptionTVi.setText(item.getDescription());
        // The view has to be selected for its marquee to scroll, and a repeat limit of -1 keeps it
        // scrolling without end.
        holder.descriptionTVi.setSelected(true);
        holder.descriptionTVi.setMarqueeRepeatLimit(-1);
    }


    private int getHeaderViewType(int position) {
        return ITINERARY;
    }

    @Override
    public int getItemViewType(int position) {
        return ITINERARY;
    }


    /**
     * Registers itself as the description's show-less listener, so collapsing any row's text
     * triggers notifyDataSetChanged and every visible row is rebound and measured again.
     */
    public class ItineraryViewHolder extends RecyclerView.ViewHolder implements ReadMoreClickCallback {

        @BindView(R.id.time_tv)
        TextView time;

        @BindView(R.id.description_tv)
        ReadMoreTextView descriptionTVi;


        public ItineraryViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Must follow bind, because descriptionTVi is null until ButterKnife assigns it.
            descriptionTVi.setShowLessCallback(this);

        }

        @Override
        public void onShowLessClick() {
            notifyDataSetChanged();
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headerTextView)
        TextView headerText;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
