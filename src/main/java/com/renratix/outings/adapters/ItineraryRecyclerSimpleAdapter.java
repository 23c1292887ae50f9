/*
 * Feeds a RecyclerView from one mixed list of objects and picks a row layout by each item's class:
 * food specials, newsletters, course updates, lunch and dinner menus, and itinerary timeline
 * entries for everything else. getItemViewType maps an item to a type id, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder then hands the holder to a configure
 * method that casts the item back to its class and fills the views. Itinerary rows also compare
 * the item's id with the start and end ids to shape the first and last cards.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

public class ItineraryRecyclerSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Lunch and dinner get separate ids even though they share a layout and holder, so that
     * onBindViewHolder can choose the right configure method. Items that match none of the classes
     * take their type from TimelineView instead of these constants.
     */
    private final int ITINERARY = 5;
    private final int FOODITEMS = 6;
    private final int NEWSLETTERS = 7;
    private final int UPDATES = 8;
    private final int MENULUNCH = 9;
    private final int MENUDINNER = 10;
    Context context;
    /**
     * The adapter keeps the caller's list itself, not a copy. Changes to it appear only after the
     * usual RecyclerView notify calls.
     */
    ArrayList<Object> mData;
    /**
     * Ids of the first and last itinerary entries. configureItineraryViewHolder calls equals on
     * both, so neither may be null.
     */
    String startId;
    String endId;

    public ItineraryRecyclerSimpleAdapter(Context context, ArrayList<Object> mData, String startID, String endId) {

        this.context = context;
        this.mData = mData;
        this.startId = startID;
        this.endId = endId;
    }

    /**
     * Lunch and dinner share the menu layout, and updates reuse the food-special layout. Any id
     * outside the six constants, such as a timeline type from getItemViewType, falls to the
     * default itinerary row. Inflating with attachToRoot false leaves the attaching to
     * RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {

            case MENUDINNER:
                View dinnerMenuView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_menu_todays, parent, false);
                holder = new MenuViewHolder(dinnerMenuView);
                break;

            case MENULUNCH:
                View lunchMenuView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_menu_todays, parent, false);
                holder = new MenuViewHolder(lunchMenuView);
                break;

            case FOODITEMS:

                View foodItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_food_todays_special, parent, false);
                holder = new FoodsItemViewHolder(foodItemView);
                break;
            case ITINERARY:

                View llimItineraryView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.itinerary_view_timeline_view, parent, false);
                holder = new ItineraryViewHolder(llimItineraryView);
                break;

            case NEWSLETTERS:
                View newsLetterView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.newsletter_layout, parent, false);
                holder = new NewsLetterViewHolder(newsLetterView);
                break;
            case UPDATES:
                View updatesView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_food_todays_special, parent, false);
                holder = new UpdatesViewHolder(updatesView);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.itinerary_view_timeline_view, parent, false);
                holder = new ItineraryViewHolder(view);
                break;
        }

        return holder;
    }

    /**
     * Dispatches on the holder's recorded type, so each cast matches the holder that
     * onCreateViewHolder built for that type. The default branch casts the item to
     * ItineraryTimeObject, so every element that is not one of the five other classes must be one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case MENUDINNER:
                configureMenuDinnerViewHolder((MenuViewHolder) holder, position);
                break;

            case MENULUNCH:
                configureMenuLunchViewHolder((MenuViewHolder) holder, position);
                break;

            case FOODITEMS:
                configureFoodItemViewHolder((FoodsItemViewHolder) holder, position);
                break;
            case ITINERARY:
                configureItineraryViewHolder((ItineraryViewHolder) holder, position);
                break;
            case NEWSLETTERS:
                configureNewsLetterViewHolder((NewsLetterViewHolder) holder, position);
                break;
            case UPDATES:
                configureUpdatesViewHolder((UpdatesViewHolder) holder, position);
                break;
            default:
                configureItineraryViewHolder((ItineraryViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Checks the item's class in a fixed order and returns the first match. Anything else is
     * treated as an itinerary entry whose type depends on its position and the total count. The
     * same ItineraryTimeObject can therefore get a different type at the start, middle or end of
     * the list.
     */
    @Override
    public int getItemViewType(int position) {

        if (getItem(position) instanceof TodaysSpecialFoodItemObject) {
            return FOODITEMS;
        } else if (getItem(position) instanceof NewsLetterObject) {
            return NEWSLETTERS;
        } else if (getItem(position) instanceof CourseUpdatesObject) {
            return UPDATES;
        } else if (getItem(position) instanceof TodaysSettingLunchObject) {
            return MENULUNCH;
        } else if (getItem(position) instanceof TodaysSettingDinnerObject) {
            return MENUDINNER;
        }
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    private void configureFoodItemViewHolder(FoodsItemViewHolder holder, int position) {

        TodaysSpecialFoodItemObject item = (TodaysSpecialFoodItemObject) getItem(position);

        holder.titleTextView.setText(item.getTitle());
        // Color.parseColor throws IllegalArgumentException if the settings string is not a color
        // it can parse, and the whole bind fails.
        holder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.descriptionTextView.setText(item.getDescription());
    }

    private void configureNewsLetterViewHolder(NewsLetterViewHolder holder, int position) {

        NewsLetterObject item = (NewsLetterObject) getItem(position);

        holder.titleTextView.setText(item.getTitle());
        holder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        // Rendered as HTML, but without a movement method its links look styled and do not react
        // to taps.
        holder.detail.setText(Html.fromHtml(item.getDescription()));

        // A new listener is set on every bind, so a recycled holder opens its current item's link
        // and not an earlier one. A null or empty document shows a toast instead.
        holder.linkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getDocument() != null && item.getDocument().length() != 0) {
                    Utils.gotoURL(context, item.getDocument());
                } else {
                    Toast.makeText(context, "No link Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.linkBtn.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.linkBtn.setBackground(ViewUtils.getGoClubBackgroundBoarderRounded(context, 1));
    }

    private void configureUpdatesViewHolder(UpdatesViewHolder holder, int position) {

        CourseUpdatesObject item = (CourseUpdatesObject) getItem(position);

        String title = item.getGeneralUpdateTitle(), message = item.getGeneralUpdateMessage();

        holder.titleTextView.setText(title);
        holder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.descriptionTextView.setText(Html.fromHtml(message));
        // Lets taps on links in the HTML message open them. The newsletter detail view does not
        // get this.
        holder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void configureMenuLunchViewHolder(MenuViewHolder holder, int position) {
        TodaysSettingLunchObject item = (TodaysSettingLunchObject) getItem(position);

        // The image loads only for a non-empty URL. When the URL is empty, no request is made and
        // the view keeps whatever it already shows.
        if (item != null && !item.getLunchImage().equals("")) {
            // fit waits until the view is measured and resizes the image to its bounds, and
            // centerCrop fills those bounds by cropping the overflow.
            Picasso.with(context)
                    .load(item.getLunchImage())
                    .fit()
                    .centerCrop()
                    .into(holder.menuImg);
        }

        // A tap opens the lunch PDF link only when that link is non-empty; otherwise the tap does
        // nothing.
        holder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && !item.getLunchPdf().equals("")) {
                    Utils.gotoURL(context, item.getLunchPdf());
                }
            }
        });
    }

    /**
     * Works the same way as the lunch method but reads the dinner image and PDF fields.
     */
    private void configureMenuDinnerViewHolder(MenuViewHolder holder, int position) {
        TodaysSettingDinnerObject item = (TodaysSettingDinnerObject) getItem(position);

        if (item != null && !item.getDinnerImage().equals("")) {
            Picasso.with(context)
                    .load(item.getDinnerImage())
                    .fit()
                    .centerCrop()
                    .into(holder.menuImg);
        }

        holder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && !item.getDinnerPdf().equals("")) {
                    Utils.gotoURL(context, item.getDinnerPdf());
                }
            }
        });
    }


    private void configureItineraryViewHolder(ItineraryViewHolder itineraryViewHolder, int position) {
        ItineraryTimeObject item = (ItineraryTimeObject) getItem(position);

        String title = item.getTitle();
        String description = item.getDescription();
        itineraryViewHolder.titleTv.setText(title);
        itineraryViewHolder.titleTv.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));

        itineraryViewHolder.time.setText(item.getTime());
        itineraryViewHolder.time.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        itineraryViewHolder.descriptionTVi.setText(description);
        // Holders are recycled, so the background and padding recorded at creation are restored
        // first. Without this, a card once styled as the start would keep its rounded top and
        // extra padding in a middle position.
        int[] defaultPadding = itineraryViewHolder.defaultPadding;
        itineraryViewHolder.parentLayout.setBackgroundDrawable(itineraryViewHolder.defaultBackground);
        itineraryViewHolder.parentLayout.setPadding(defaultPadding[0], defaultPadding[1], defaultPadding[2], defaultPadding[3]);
        // The start card gets a top-rounded background, line mode 1 and its own padding. The end
        // card gets a bottom-rounded background and mode 2. Any other card keeps the default
        // background with mode 0.
        if (startId.equals(item.getId())) {
            itineraryViewHolder.parentLayout.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.white_top_only_round_corner_bg));
            itineraryViewHolder.timelineView.initLine(1);
            // dp to px
            final float scale = context.getResources().getDisplayMetrics().density;
            // Rounds to the nearest pixel. At density 2.0, 5 * 2 + 0.5 = 10.5 gives 10 px left and
            // 12 * 2 + 0.5 = 24.5 gives 24 px top; at 1.5 the results are 8 and 18. Right and
            // bottom padding become 0.
            int pixels = (int) (5 * scale + 0.5f);
            int pixels2 = (int) (12 * scale + 0.5f);
            itineraryViewHolder.parentLayout.setPadding(pixels, pixels2, 0, 0);

        } else if (endId.equals(item.getId())) {
            itineraryViewHolder.parentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_bottom_round_corner_bg));
            itineraryViewHolder.timelineView.initLine(2);
        } else {
            itineraryViewHolder.timelineView.initLine(0);
        }
        // Runs after the chain above and, when both ids are equal, overrides it for every
        // itinerary row with a fully rounded background and mode 2. If this item is the start, the
        // start padding set above stays.
        if (startId.equals(endId)) {
            itineraryViewHolder.parentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_pure_round_corner_bg));
            itineraryViewHolder.timelineView.initLine(2);
        }
    }



    /**
     * Has no bounds check: a position outside mData makes the list throw
     * IndexOutOfBoundsException.
     */
    private Object getItem(int position) {
        return mData.get(position);
    }


    /**
     * The position serves as the id, so an id belongs to a slot in the list and not to the item in
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class NewsLetterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView titleTextView;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.link_btn)
        TextView linkBtn;


        public NewsLetterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public class UpdatesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTextView)
        TextView titleTextView;
        @BindView(R.id.descriptionTextView)
        TextView descriptionTextView;

        public UpdatesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class FoodsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTextView)
        TextView titleTextView;
        @BindView(R.id.descriptionTextView)
        TextView descriptionTextView;

        public FoodsItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menu_image)
        ImageView menuImg;
        public MenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Timeline colors are set once when the holder is created, not on each bind. The holder also
     * records parentLayout's initial background and padding so that configureItineraryViewHolder
     * can restore them before restyling a reused holder.
     */
    public class ItineraryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.timeline)
        TimelineView timelineView;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView time;
        @BindView(R.id.description_tv)
        TextView descriptionTVi;
        @BindView(R.id.itinerary_parent_lay)
        LinearLayout parentLayout;
        Drawable defaultBackground;
        /**
         * Stored in the order left, top, right, bottom, which is the order setPadding takes.
         */
        int[] defaultPadding;

        public ItineraryViewHolder(View view) {
            super(view);
            // Binding must come first, because the lines below read timelineView and parentLayout,
            // which stay null until ButterKnife fills them.
            ButterKnife.bind(this, view);


            timelineView.setMarkerColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor2()));
            timelineView.setStartLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()), 0);
            timelineView.setEndLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()), 0);
            defaultBackground = parentLayout.getBackground();
            defaultPadding = new int[]{parentLayout.getPaddingLeft(), parentLayout.getPaddingTop(),
                    parentLayout.getPaddingRight(), parentLayout.getPaddingBottom()};
        }
    }


}
