/*
 * Shows one mixed list of itinerary entries, food specials, newsletters, course updates and lunch
 * or dinner menu cards in a RecyclerView. getItemViewType picks a row kind from each item's class.
 * onCreateViewHolder inflates a layout and holder for that kind, and onBindViewHolder hands the
 * holder to the matching configure method, which casts the item back and fills the views. Title
 * and link colors are read from the app settings on every bind. The item list is shared with the
 * caller, and addAll appends to it without notifying the RecyclerView.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.renratix.outings.R;
import com.renratix.outings.objects.CourseUpdatesObject;
import com.renratix.outings.objects.ItineraryTimeObject;
import com.renratix.outings.objects.NewsLetterObject;
import com.renratix.outings.objects.TodaysSettingDinnerObject;
import com.renratix.outings.objects.TodaysSettingLunchObject;
import com.renratix.outings.objects.TodaysSpecialFoodItemObject;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;

public class ItineraryDetailsRecyclerSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {

    Context context;
    /**
     * After construction this is the caller's own list, not a copy, so rows added here or by the
     * caller are the same rows. Elements are expected to be one of the six classes the configure
     * methods cast to.
     */
    ArrayList<Object> mData = new ArrayList<>();

    /**
     * View type codes compared in all three switch statements. An item matching none of the five
     * content classes gets a type from the timeline library instead, and both switches send any
     * code they do not list to the itinerary branch.
     */
    private final int ITINERARY = 5;
    private final int FOODITEMS = 6;
    private final int NEWSLETTERS = 7;
    private final int UPDATES = 8;
    private final int MENULUNCH = 9;
    private final int MENUDINNER = 10;

    /**
     * context is used later for settings colors, toasts, Picasso loads and opening links.
     */
    public ItineraryDetailsRecyclerSimpleAdapter(Context context,ArrayList<Object> data){
        this.context = context;
        mData = data;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // The holder depends only on viewType, so rows of the same kind recycle each other's
        // holders. UPDATES reuses the food-special layout, and both menu kinds share one layout
        // and holder class, differing only in how they are bound.
        switch (viewType) {
            case ITINERARY:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.itinerary_view_timeline_view, parent, false);
                viewHolder = new ItineraryViewHolder(itemView);
                break;
            case FOODITEMS:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_food_todays_special, parent, false);
                viewHolder = new FoodsItemViewHolder(itemView);
                break;
            case NEWSLETTERS:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.newsletter_layout, parent, false);
                viewHolder = new NewsLetterViewHolder(itemView);
                break;
            case UPDATES:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_food_todays_special, parent, false);
                viewHolder = new UpdatesViewHolder(itemView);
                break;

            case MENULUNCH:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_menu_todays, parent, false);
                viewHolder = new MenuViewHolder(itemView);
                break;
            case MENUDINNER:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_menu_todays, parent, false);
                viewHolder = new MenuViewHolder(itemView);
                break;
            // Itinerary items arrive here with their timeline type, so the itinerary layout is the
            // fallback for every unlisted code.
            default:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.itinerary_view_timeline_view, parent, false);
                viewHolder = new ItineraryViewHolder(itemView);
                break;
        }
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switches on the type RecyclerView stored in the holder from getItemViewType, so each
        // cast below matches the holder class made in onCreateViewHolder for that same code.
        switch (holder.getItemViewType()) {
            case ITINERARY:
                configureItineraryViewHolder((ItineraryViewHolder)holder, position);
                break;
            case FOODITEMS:
                configureFoodItemViewHolder((FoodsItemViewHolder)holder, position);
                break;
            case NEWSLETTERS:
                configureNewsLetterViewHolder((NewsLetterViewHolder)holder, position);
                break;
            case UPDATES:
                configureUpdatesViewHolder((UpdatesViewHolder)holder, position);
                break;

            case MENULUNCH:
                configureMenuLunchViewHolder((MenuViewHolder)holder, position);
                break;
            case MENUDINNER:
                configureMenuDinnerViewHolder((MenuViewHolder)holder, position);
                break;
            // Itinerary rows land here, and the item at position must be an ItineraryTimeObject or
            // the cast in configureItineraryViewHolder throws ClassCastException.
            default:
                configureItineraryViewHolder((ItineraryViewHolder)holder, position);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    @Override
    public int getItemViewType(int position) {

        // The five content classes are tested in turn and the first match wins. For the fallback,
        // position and count are those of the whole mixed list, not of the itinerary entries
        // alone. For example, in [food special, itinerary, itinerary] the first itinerary entry is
        // typed as position 1 of 3.
        if(getItem(position) instanceof TodaysSpecialFoodItemObject){
            return FOODITEMS;
        }else if (getItem(position) instanceof NewsLetterObject){
            return NEWSLETTERS;
        }else if(getItem(position) instanceof CourseUpdatesObject){
            return UPDATES;
        }else if(getItem(position) instanceof TodaysSettingLunchObject){
            return MENULUNCH;
        }else if(getItem(position) instanceof TodaysSettingDinnerObject){
            return MENUDINNER;
        }else{
            // Remaining items are itinerary entries, typed by their place in the timeline
            return TimelineView.getTimeLineViewType(position,getItemCount());
        }
    }

    private void configureFoodItemViewHolder(FoodsItemViewHolder holder, int position) {

        TodaysSpecialFoodItemObject item = (TodaysSpecialFoodItemObject)getItem(position);

        holder.titleTextView.setText(item.getTitle());
        // The color string from settings goes through Color.parseColor, which throws
        // IllegalArgumentException if it is not a format Android accepts. The same applies to
        // every color set in this adapter.
        holder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.descriptionTextView.setText(item.getDescription());
    }


    private void configureNewsLetterViewHolder(final NewsLetterViewHolder holder, int position) {

         final NewsLetterObject item = (NewsLetterObject)getItem(position);

        holder.titleTextView.setText(item.getTitle());
        holder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));


        // Parsed as HTML so markup shows as styled text. Unlike the updates row, no movement
        // method is set on this view, and the separate link view handles navigation.
        holder.detail.setText(Html.fromHtml(item.getDescription()));

        // A fresh listener is set on every bind, replacing the one from the item this recycled
        // holder showed before. It captures the final item, so a tap opens this row's document.
        holder.linkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null or zero-length document shows a toast instead of opening anything.
                if (item.getDocument() != null && item.getDocument().length() != 0){
                    Utils.gotoURL(context , item.getDocument());
                }
                else {
                    Toast.makeText(context, "No link Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.linkBtn.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.linkBtn.setBackground(ViewUtils.getGoClubBackgroundBoarderRounded(context ,1));

    }

    private void configureUpdatesViewHolder(UpdatesViewHolder holder, int position) {

        CourseUpdatesObject item = (CourseUpdatesObject)getItem(position);

        String title=item.getGeneralUpdateTitle();
        String description =item.getGeneralUpdateMessage();


        holder.titleTextView.setText(title);
        holder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));

        holder.descriptionTextView.setText(Html.fromHtml(description));

        // LinkMovementMethod makes the links produced by Html.fromHtml respond to taps.
        holder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }


    private void configureMenuLunchViewHolder(MenuViewHolder holder, int position) {


        final TodaysSettingLunchObject item = (TodaysSettingLunchObject)getItem(position);


        // The null check guards the image load, and the click handler repeats it. An empty image
        // string skips the Picasso call entirely.
        if(item != null) {
            if (!item.getLunchImage().equals("")) {

                // fit() waits for the ImageView's measured size and resizes the image to it, and
                // centerCrop fills those bounds by cropping the overflow.
                Picasso.with(context).load(item.getLunchImage()).fit().centerCrop()
                        .into(holder.menuImg);
            }
        }
        // Replaced on every bind so a recycled card opens this item's PDF. An empty PDF string
        // makes the tap do nothing.
        holder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null) {
                    if (!item.getLunchPdf().equals("")) {
                        Utils.gotoURL(context,item.getLunchPdf());
                    }
                }
            }
        });



    }
    /**
     * Same steps as the lunch card but reading the dinner image and PDF fields. The two kinds
     * differ only in item class and getters.
     */
    private void configureMenuDinnerViewHolder(MenuViewHolder holder, int position) {


        final TodaysSettingDinnerObject item = (TodaysSettingDinnerObject)getItem(position);


        if(item != null) {
            if (!item.getDinnerImage().equals("")) {

                Picasso.with(context).load(item.getDinnerImage()).fit().centerCrop()
                        .into(holder.menuImg);
            }
        }
        holder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null) {
                    if (!item.getDinnerPdf().equals("")) {
                        Utils.gotoURL(context,item.getDinnerPdf());
                    }
                }
            }
        });



    }

    private void configureItineraryViewHolder(ItineraryViewHolder holder, int position) {

        ItineraryTimeObject timeLineModel = (ItineraryTimeObject)getItem(position);

        holder.titleTv.setText(timeLineModel.getTitle());
        holder.titleTv.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));

        holder.time.setText(timeLineModel.getTime());
        holder.time.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));

        holder.descriptionTVi.setText(timeLineModel.getDescription());

        // initLine receives the holder's view type, which for itinerary rows is the timeline type
        // chosen in getItemViewType. The widget thus shapes its line from the row's place in the
        // whole list.
        holder.timelineView.initLine(holder.getItemViewType());

    }



    /**
     * Throws IndexOutOfBoundsException for a position outside the list. RecyclerView asks only for
     * positions below getItemCount.
     */
    private Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * Appends to the shared list and ignores null. No notify call is made, so the caller must
     * notify the RecyclerView before the new rows appear.
     */
    public void addAll(Collection<? extends Object> newData) {
        if (newData!=null) {
            mData.addAll(newData);
        }
    }

    /**
     * Ids equal positions, so an id names a slot in the list rather than a particular item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * An inner class rather than a static one, so holders can read the adapter's context. This
     * holder uses it to color the timeline once, when the holder is created.
     */
    public class ItineraryViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.itinerary_parent_lay)
        LinearLayout parentLayout;

        @BindView(R.id.timeline)
        TimelineView timelineView;

        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.time_tv)
        TextView time;

        @BindView(R.id.description_tv)
        TextView descriptionTVi;

        public ItineraryViewHolder(View itemView) {
            super(itemView);
            // Must run before the color calls, since the @BindView fields stay null until the
            // binding class fills them.
            ButterKnife.bind(this, itemView);

            // Colors are applied per holder, not per bind, so a changed settings color reaches
            // only holders created after the change.
            timelineView.setMarkerColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor2()));
            timelineView.setStartLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()),0);
            timelineView.setEndLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()),0);


        }
    }


    /**
     * Fields are package-private so the matching ViewBinding class in this package can assign
     * them.
     */
    public class FoodsItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.titleTextView)
        TextView titleTextView;

        @BindView(R.id.descriptionTextView)
        TextView descriptionTextView;


        public FoodsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public class NewsLetterViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.title)
        TextView titleTextView;

        @BindView(R.id.detail)
        TextView detail;

        @BindView(R.id.link_btn)
        TextView linkBtn;

        public NewsLetterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Binds the same ids as FoodsItemViewHolder because it is inflated from the same layout.
     */
    public class UpdatesViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.titleTextView)
        TextView titleTextView;

        @BindView(R.id.descriptionTextView)
        TextView descriptionTextView;


        public UpdatesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }



    /**
     * One holder class serves both MENULUNCH and MENUDINNER rows, and the view type, not the
     * class, decides which configure method runs.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.menu_image)
        ImageView menuImg;


        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
