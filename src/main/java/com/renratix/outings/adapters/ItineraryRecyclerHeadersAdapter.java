/*
 * Shows a mixed list of itinerary entries, food specials, newsletters, course updates, and lunch
 * and dinner menus in a RecyclerView with sticky headers. getItemViewType chooses a type from the
 * item's runtime class, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder passes the holder to one configure method per type. For the sticky-header
 * library, getHeaderId hashes each item's menu type or menu title, so items with equal strings
 * share a header id, and onBindHeaderViewHolder shows text only for food specials. Text colours
 * are read from app settings on every bind. Holders record their layout's default background and
 * padding so recycled rows can be reset before restyling.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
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
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class ItineraryRecyclerHeadersAdapter extends TodaysRecyclerAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<ItineraryRecyclerHeadersAdapter.HeaderViewHolder> {
    /**
     * These constants serve both as RecyclerView view types and as header types; an item of any
     * other class is given -1.
     */
    private final int ITINERARY = 0;
    private final int FOODITEMS = 1;
    private final int NEWSLETTERS = 2;
    private final int UPDATES = 3;
    private final int MENULUNCH = 4;
    private final int MENUDINNER = 5;
    /**
     * Ids of the first and last itinerary entries; configureItineraryViewHolder compares each
     * entry's id with them to choose the rounded corners, timeline line and padding.
     */
    String startId, endId;
    /**
     * Used for settings colours, drawables, display density, toasts and opening links, including
     * inside the inner holder classes.
     */
    Context context;

    /**
     * Both ids must be non-null, because configureItineraryViewHolder calls equals on them
     * directly.
     */
    public ItineraryRecyclerHeadersAdapter(Context context, String startId, String endId) {
        this.context = context;
        this.startId = startId;
        this.endId = endId;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITINERARY:

                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.itinerary_view_timeline_view, parent, false);
                viewHolder = new ItineraryViewHolder(view);

                break;
            case FOODITEMS:


                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_food_todays_special, parent, false);
                viewHolder = new FoodsItemViewHolder(view);

                break;

            case NEWSLETTERS:

                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.newsletter_layout, parent, false);
                viewHolder = new NewsLetterViewHolder(view);

                break;

            case UPDATES:

                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_updates_todays, parent, false);
                viewHolder = new UpdatesViewHolder(view);

                break;

            case MENULUNCH:

                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_menu_todays, parent, false);
                viewHolder = new MenuViewHolder(view);

                break;

            case MENUDINNER:

                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_menu_todays, parent, false);
                viewHolder = new MenuViewHolder(view);

                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        switch (holder.getItemViewType()) {
            case ITINERARY:
                ItineraryViewHolder itineraryViewHolder = (ItineraryViewHolder) holder;
                configureItineraryViewHolder(itineraryViewHolder, i);
                break;

            case FOODITEMS:
                FoodsItemViewHolder foodsIten = (FoodsItemViewHolder) holder;
                configureFoodItemViewHolder(foodsIten, i);
                break;

            case NEWSLETTERS:
                NewsLetterViewHolder newsLetterViewHolder = (NewsLetterViewHolder) holder;
                configureNewsLetterViewHolder(newsLetterViewHolder, i);
                break;

            case UPDATES:
                UpdatesViewHolder updatesViewHolder = (UpdatesViewHolder) holder;
                configureUpdatesViewHolder(updatesViewHolder, i);
                break;

            case MENULUNCH:
                MenuViewHolder menuViewHolder4 = (MenuViewHolder) holder;
                configureMenuLunchViewHolder(menuViewHolder4, i);
                break;

            case MENUDINNER:
                MenuViewHolder menuDinnerViewHolder = (MenuViewHolder) holder;
                configureMenuDinnerViewHolder(menuDinnerViewHolder, i);
                break;
        }
    }

    @Override
    public long getHeaderId(int i) {
        String menuType = "";
        switch (getHeaderViewType(i)) {


            case ITINERARY:
                ItineraryTimeObject itineraryTimeObject = (ItineraryTimeObject) getItem(i);
                menuType = itineraryTimeObject.getMenuType();
                break;

            case FOODITEMS:
                TodaysSpecialFoodItemObject timeObjectSpecial = (TodaysSpecialFoodItemObject) getItem(i);
                menuType = timeObjectSpecial.getMenuType();
                break;

            case NEWSLETTERS:
                NewsLetterObject timeObjectNewsLetter = (NewsLetterObject) getItem(i);
                menuType = timeObjectNewsLetter.getMenuType();

                break;

            case UPDATES:
                CourseUpdatesObject courseUpdatesObject = (CourseUpdatesObject) getItem(i);
                menuType = courseUpdatesObject.getMenuType();


                break;

            case MENULUNCH:
                TodaysSettingLunchObject todaysSettingLunchObject = (TodaysSettingLunchObject) getItem(i);
                menuType = todaysSettingLunchObject.getLunchTitle();
                break;

            case MENUDINNER:
                TodaysSettingDinnerObject todaysSettingDinnerObject = (TodaysSettingDinnerObject) getItem(i);
                menuType = todaysSettingDinnerObject.getDinnerTitle();
                break;
        }
        // The recurrence matches String.hashCode but starts at 7 and is kept in a long. For "ab":
        // 7*31+97 = 314, then 314*31+98 = 9832. Equal strings always give equal ids, an empty
        // string gives 7, and long strings wrap silently on overflow.
        long result = 7;
        for (int j = 0; j < menuType.length(); j++) {
            result = result * 31 + menuType.charAt(j);
        }
        return result;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        Log.v("StickyHeaderAdapter", "onCreateHeaderViewHolder: ");
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.header_todays_view, viewGroup, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder, int i) {
        String menuType = "";
        switch (getHeaderViewType(i)) {


            case ITINERARY:
                headerViewHolder.headerParentView.setVisibility(View.GONE);
                headerViewHolder.headerText.setVisibility(View.GONE);
                break;

            case FOODITEMS:
                TodaysSpecialFoodItemObject timeObjectSpecial = (TodaysSpecialFoodItemObject) getItem(i);
                menuType = timeObjectSpecial.getMenuType();
                headerViewHolder.headerText.setText(menuType.toUpperCase()+" SPECIALS");
                break;

            case NEWSLETTERS:
                headerViewHolder.headerParentView.setVisibility(View.GONE);
                headerViewHolder.headerText.setVisibility(View.GONE);
                break;

            case UPDATES:
                headerViewHolder.headerParentView.setVisibility(View.GONE);
                headerViewHolder.headerText.setVisibility(View.GONE);
                break;

            case MENULUNCH:
                headerViewHolder.headerParentView.setVisibility(View.GONE);
                headerViewHolder.headerText.setVisibility(View.GONE);
                break;

            case MENUDINNER:
                headerViewHolder.headerParentView.setVisibility(View.GONE);
                headerViewHolder.headerText.setVisibility(View.GONE);
                break;
        }
        Log.v("StickyHeaderAdapter", "onBindHeaderViewHolder: " + i);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(final int position) {
        if (getItem(position) instanceof ItineraryTimeObject)
            return ITINERARY;
        else if (getItem(position) instanceof TodaysSpecialFoodItemObject)
            return FOODITEMS;
        else if (getItem(position) instanceof NewsLetterObject)
            return NEWSLETTERS;
        else if (getItem(position) instanceof CourseUpdatesObject)
            return UPDATES;
        else if (getItem(position) instanceof TodaysSettingLunchObject)
            return MENULUNCH;
        else if (getItem(position) instanceof TodaysSettingDinnerObject)
            return MENUDINNER;
        return -1;



    }


    /**
     * Sets the title and description, tints the title with the first accent colour from settings,
     * and picks a background from the item's position flags.
     */
    private void configureFoodItemViewHolder(FoodsItemViewHolder foodItemViewHolder, final int i) {
        TodaysSpecialFoodItemObject todaysSpecialFoodItemObject = (TodaysSpecialFoodItemObject) getItem(i);
        foodItemViewHolder.titleTextView.setText(todaysSpecialFoodItemObject.getTitle());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // settings must hold a valid colour string; every configure method here relies on this.
        foodItemViewHolder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        foodItemViewHolder.descriptionTextView.setText(todaysSpecialFoodItemObject.getDescription());
        // The flags are checked in the order first, last, single, so an item with several flags
        // set gets the first matching background. The else branch restores the background captured
        // when the holder was created, because a recycled holder may still carry a rounded one.
        if (todaysSpecialFoodItemObject.isFirstItem())
            foodItemViewHolder.foodItemParentView.setBackground(context.getResources().getDrawable(R.drawable.white_top_only_round_corner_bg));
        else if (todaysSpecialFoodItemObject.isLastItem())
            foodItemViewHolder.foodItemParentView.setBackground(context.getResources().getDrawable(R.drawable.white_bottom_round_corner_bg));
        else if (todaysSpecialFoodItemObject.isSingleItem())
            foodItemViewHolder.foodItemParentView.setBackground(context.getResources().getDrawable(R.drawable.white_pure_round_corner_bg));
        else
            foodItemViewHolder.foodItemParentView.setBackground(foodItemViewHolder.defaultBackground);
    }

    private void configureNewsLetterViewHolder(final NewsLetterViewHolder newsLetterViewHolder, final int i) {
        final NewsLetterObject newsLetterObject = (NewsLetterObject) getItem(i);
        newsLetterViewHolder.titleTextView.setText(newsLetterObject.getTitle());
        newsLetterViewHolder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        // Html.fromHtml renders the description's markup as styled text in the detail view.
        newsLetterViewHolder.detail.setText(Html.fromHtml(newsLetterObject.getDescription()));
        // The listener captures the item bound now, and rebinding the recycled holder replaces it
        // with a listener for the new item. A null or empty document shows a short toast instead
        // of opening a link.
        newsLetterViewHolder.linkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsLetterObject.getDocument() != null && newsLetterObject.getDocument().length() != 0)
                    Utils.gotoURL(context, newsLetterObject.getDocument());
                else
                    Toast.makeText(context, "No link Available", Toast.LENGTH_SHORT).show();
            }
        });
        newsLetterViewHolder.linkBtn.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        newsLetterViewHolder.linkBtn.setBackground(ViewUtils.getGoClubBackgroundBoarderRounded(context, 1));
    }

    /**
     * The title and message come from the general update fields. The message is HTML, and
     * LinkMovementMethod makes links inside it respond to taps.
     */
    private void configureUpdatesViewHolder(UpdatesViewHolder updatesViewHolder, final int i) {
        CourseUpdatesObject courseUpdatesObject = (CourseUpdatesObject) getItem(i);
        String title = courseUpdatesObject.getGeneralUpdateTitle();
        String description = courseUpdatesObject.getGeneralUpdateMessage();
        updatesViewHolder.titleTextView.setText(title);
        updatesViewHolder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        updatesViewHolder.descriptionTextView.setText(Html.fromHtml(description));
        updatesViewHolder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * The image loads only when its URL string is non-empty; Picasso's fit and centerCrop scale it
     * to the image view's size and crop the overflow. Tapping the image opens the lunch PDF link
     * when that string is non-empty and otherwise does nothing.
     */
    private void configureMenuLunchViewHolder(MenuViewHolder menuViewHolder, final int i) {
        final TodaysSettingLunchObject item = (TodaysSettingLunchObject) getItem(i);
        if (item != null) {
            if (!item.getLunchImage().equals("")) {
                Picasso.with(context).load(item.getLunchImage()).fit().centerCrop().into(menuViewHolder.menuImg);
            }
        }
        menuViewHolder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    if (!item.getLunchPdf().equals("")) {
                        Utils.gotoURL(context, item.getLunchPdf());
                    }
                }

            }
        });
    }


    /**
     * Works like the lunch version but reads the dinner image and PDF fields.
     */
    private void configureMenuDinnerViewHolder(MenuViewHolder menuViewHolder, final int i) {
        final TodaysSettingDinnerObject item = (TodaysSettingDinnerObject) getItem(i);
        if (item != null) {
            if (!item.getDinnerImage().equals("")) {
                Picasso.with(context).load(item.getDinnerImage()).fit().centerCrop().into(menuViewHolder.menuImg);
            }
        }
        menuViewHolder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    if (!item.getDinnerPdf().equals("")) {
                        Utils.gotoURL(context, item.getDinnerPdf());
                    }
                }
            }
        });
    }


    private void configureItineraryViewHolder(ItineraryViewHolder itineraryViewHolder, final int i) {
        ItineraryTimeObject itineraryTimeObject = (ItineraryTimeObject) getItem(i);

        itineraryViewHolder.titleTv.setText(itineraryTimeObject.getTitle());
        itineraryViewHolder.titleTv.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        itineraryViewHolder.time.setText(itineraryTimeObject.getTime());
        itineraryViewHolder.time.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        itineraryViewHolder.descriptionTVi.setText(itineraryTimeObject.getDescription());


        // The row is reset to the layout's captured defaults before the start or end styling is
        // applied, because a recycled holder may still have the start row's padding or a rounded
        // background.
        itineraryViewHolder.parentLayout.setBackground(itineraryViewHolder.defaultBackground);
        itineraryViewHolder.parentLayout.setPadding(itineraryViewHolder.defaultPaddingLeft, itineraryViewHolder.defaultPaddingTop,
                itineraryViewHolder.defaultPaddingRight, itineraryViewHolder.defaultPaddingBottom);

        // The start entry gets a top-rounded background, initLine(1), and padding given in dp.
        // With density 2.0, left is (int)(5*2.0+0.5) = 10 px and top is (int)(12*2.0+0.5) = 24 px;
        // the +0.5 rounds to the nearest pixel. Right and bottom padding become 0.
        if (startId.equals(itineraryTimeObject.getId())) {
            itineraryViewHolder.parentLayout.setBackground(context.getResources().getDrawable(R.drawable.white_top_only_round_corner_bg));
            itineraryViewHolder.timelineView.initLine(1);
            float scale = context.getResources().getDisplayMetrics().density;
            itineraryViewHolder.parentLayout.setPadding((int) (5 * scale + 0.5f), (int) (12 * scale + 0.5f), 0, 0);
        } else if (endId.equals(itineraryTimeObject.getId())) {
            itineraryViewHolder.parentLayout.setBackground(context.getResources().getDrawable(R.drawable.white_bottom_round_corner_bg));
            itineraryViewHolder.timelineView.initLine(2);
        } else
            itineraryViewHolder.timelineView.initLine(0);

        // Equal start and end ids mean the itinerary has one entry. This check runs after the
        // branch above, so it replaces the background with a fully rounded one and the line with
        // initLine(2), while any start padding stays. It compares only the two ids, not the
        // entry's own id.
        if (startId.equals(endId)) {
            itineraryViewHolder.parentLayout.setBackground(context.getResources().getDrawable(R.drawable.white_pure_round_corner_bg));
            itineraryViewHolder.timelineView.initLine(2);
        }


    }

    /**
     * Runs the same class tests as getItemViewType, for the header callbacks, which receive an
     * adapter position rather than a holder.
     */
    private int getHeaderViewType(final int i) {

        if (getItem(i) instanceof ItineraryTimeObject)
            return ITINERARY;
        else if (getItem(i) instanceof TodaysSpecialFoodItemObject)
            return FOODITEMS;
        else if (getItem(i) instanceof NewsLetterObject)
            return NEWSLETTERS;
        else if (getItem(i) instanceof CourseUpdatesObject)
            return UPDATES;
        else if (getItem(i) instanceof TodaysSettingLunchObject)
            return MENULUNCH;
        else if (getItem(i) instanceof TodaysSettingDinnerObject)
            return MENUDINNER;
        return -1;
    }


    /**
     * This is an inner class, not a static one, so its constructor can read the adapter's context
     * for settings colours.
     */
    public class ItineraryViewHolder extends RecyclerView.ViewHolder {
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

        /**
         * Background and padding as inflated, recorded once so configureItineraryViewHolder can
         * restore them on every bind.
         */
        Drawable defaultBackground;
        int defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom;

        public ItineraryViewHolder(View view) {
            super(view);
            // Binding must come first, because the lines after it read parentLayout and
            // timelineView, which stay null until bound.
            ButterKnife.bind(this, view);
            defaultBackground = parentLayout.getBackground();
            defaultPaddingLeft = parentLayout.getPaddingLeft();
            defaultPaddingTop = parentLayout.getPaddingTop();
            defaultPaddingRight = parentLayout.getPaddingRight();
            defaultPaddingBottom = parentLayout.getPaddingBottom();
            // Timeline colours are set once per holder, not on each bind: the marker takes the
            // second accent colour and both lines take the first.
            timelineView.setMarkerColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor2()));
            timelineView.setStartLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()), 0);
            timelineView.setEndLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()), 0);
        }
    }


    public class FoodsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.food_item_parent_lay)
        LinearLayout foodItemParentView;

        @BindView(R.id.titleTextView)
        TextView titleTextView;

        @BindView(R.id.descriptionTextView)
        TextView descriptionTextView;

        /**
         * Recorded after binding so configureFoodItemViewHolder can restore it for items that are
         * neither first, last nor single.
         */
        Drawable defaultBackground;

        public FoodsItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultBackground = foodItemParentView.getBackground();
        }
    }

    public  class NewsLetterViewHolder extends RecyclerView.ViewHolder {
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

    /**
     * Lunch and dinner rows share this holder; only the image view is bound, and each bind
     * replaces its click listener.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menu_image)
        ImageView menuImg;

        public MenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holds the sticky header views; onBindHeaderViewHolder either fills headerText or hides both
     * views.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headerTextView)
        TextView headerText;

        @BindView(R.id.header_parent_view)
        LinearLayout headerParentView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
