/*
 * Feeds a sticky-header RecyclerView with a mixed list of itinerary times, food specials,
 * newsletters, course updates and lunch and dinner menus, all read through getItem from the parent
 * TodaysRecyclerAdapter. The runtime class of each item picks its view type, which chooses the
 * layout and holder in onCreateViewHolder and the configure method in onBindViewHolder. The
 * sticky-header library groups adjacent rows by getHeaderId, a hash of a string taken from each
 * item, and asks onBindHeaderViewHolder to fill one header per group. Only food specials show
 * header text; the other five types hide the header views.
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

public class TodaysRecyclerHeadersAdapter extends TodaysRecyclerAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<TodaysRecyclerHeadersAdapter.HeaderViewHolder> {
    /**
     * Used for resources, Picasso, settings colours, opening URLs and toasts; set once by the
     * constructor.
     */
    Context context;
    /**
     * View type codes shared by getItemViewType, getHeaderViewType and every switch in this class.
     * As finals with constant initialisers they are compile-time constants, which switch case
     * labels require. MENULUNCH and MENUDINNER share one layout and holder class and differ only
     * in how they are bound.
     */
    private final int ITINERARY = 0;
    private final int FOODITEMS = 1;
    private final int NEWSLETTERS = 2;
    private final int UPDATES = 3;
    private final int MENULUNCH = 4;
    private final int MENUDINNER = 5;

    public TodaysRecyclerHeadersAdapter(Context context){
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case ITINERARY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itinerary_view, parent, false);
                viewHolder = new ItineraryViewHolder(view);
                break;
            case FOODITEMS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_todays_special, parent, false);
                viewHolder = new FoodsItemViewHolder(view);
                break;
            case NEWSLETTERS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newsletter_layout, parent, false);
                viewHolder = new NewsLetterViewHolder(view);
                break;
            case UPDATES:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_updates_todays, parent, false);
                viewHolder = new UpdatesViewHolder(view);
                break;
            case MENULUNCH:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_todays, parent, false);
                viewHolder = new MenuViewHolder(view);
                break;
            case MENUDINNER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_todays, parent, false);
                viewHolder = new MenuViewHolder(view);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITINERARY:
                configureItineraryViewHolder((ItineraryViewHolder) holder, position);
                break;
            case FOODITEMS:
                configureFoodItemViewHolder((FoodsItemViewHolder) holder, position);
                break;
            case NEWSLETTERS:
                configureNewsLetterViewHolder((NewsLetterViewHolder) holder, position);
                break;
            case UPDATES:
                configureUpdatesViewHolder((UpdatesViewHolder) holder, position);
                break;
            case MENULUNCH:
                configureMenuLunchViewHolder((MenuViewHolder) holder, position);
                break;
            case MENUDINNER:
                configureMenuDinnerViewHolder((MenuViewHolder) holder, position);
                break;
        }

    }

    @Override
    public long getHeaderId(int i) {
        String val = "";
        int index = getHeaderViewType(i);
        switch (index) {
            case ITINERARY:
                val = ((ItineraryTimeObject) getItem(i)).getMenuType();
                break;
            case FOODITEMS:
                val = ((TodaysSpecialFoodItemObject) getItem(i)).getMenuType();
                break;
            case NEWSLETTERS:
                val = ((NewsLetterObject) getItem(i)).getMenuType();
                break;
            case UPDATES:
                val = ((CourseUpdatesObject) getItem(i)).getMenuType();
                break;
            case MENULUNCH:
                val = ((TodaysSettingLunchObject) getItem(i)).getLunchTitle();
                break;
            case MENUDINNER:
                val = ((TodaysSettingDinnerObject) getItem(i)).getDinnerTitle();
                break;
        }
        long hash = 7;
        for (int j = 0; j < val.length(); j++) {
            hash = hash*31 + val.charAt(j);
        }

        return hash;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        Log.v("StickyHeaderAdapter", "onCreateHeaderViewHolder: ");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_todays_view, parent, false);

        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder, int position) {
        int index = getHeaderViewType(position);
        switch (index) {
            case ITINERARY:
                headerViewHolder.headerText.setVisibility(View.GONE);
                headerViewHolder.headerParentView.setVisibility(View.GONE);
                break;
            case FOODITEMS:
                TodaysSpecialFoodItemObject specialFoodItemObject = (TodaysSpecialFoodItemObject) getItem(position);
                // The menu type is upper-cased with the default locale and " SPECIALS" appended,
                // so "lunch" becomes "LUNCH SPECIALS".
                headerViewHolder.headerText.setText(specialFoodItemObject.getMenuType().toUpperCase() + " SPECIALS");
                break;
            case NEWSLETTERS:
                headerViewHolder.headerText.setVisibility(View.GONE);
                headerViewHolder.headerParentView.setVisibility(View.GONE);
                break;
            case UPDATES:
                headerViewHolder.headerText.setVisibility(View.GONE);
                headerViewHolder.headerParentView.setVisibility(View.GONE);
                break;
            case MENULUNCH:
                headerViewHolder.headerText.setVisibility(View.GONE);
                headerViewHolder.headerParentView.setVisibility(View.GONE);
                break;
            case MENUDINNER:
                headerViewHolder.headerText.setVisibility(View.GONE);
                headerViewHolder.headerParentView.setVisibility(View.GONE);
                break;
        }
        Log.v("StickyHeaderAdapter", "onBindHeaderViewHolder: " + position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    @Override
    public int getItemViewType(final int position) {
        if (getItem(position) instanceof ItineraryTimeObject) {
            return ITINERARY;
        } else if (getItem(position) instanceof TodaysSpecialFoodItemObject) {
            return FOODITEMS;
        } else if (getItem(position) instanceof NewsLetterObject){
            return NEWSLETTERS;
        } else if (getItem(position) instanceof CourseUpdatesObject) {
            return UPDATES;
        } else if (getItem(position) instanceof TodaysSettingLunchObject) {
            return MENULUNCH;
        } else if (getItem(position) instanceof TodaysSettingDinnerObject) {
            return MENUDINNER;
        } else
        return -1;
    }


    /**
     * Copies the item's time and description straight into the row's two text views.
     */
    private void configureItineraryViewHolder(ItineraryViewHolder holder, int position) {
        ItineraryTimeObject timeObject = (ItineraryTimeObject) getItem(position);
        holder.time.setText(timeObject.getTime());
        holder.descriptionTVi.setText(timeObject.getDescription());
    }

    private void configureFoodItemViewHolder(FoodsItemViewHolder holder, int position) {
        // Casts without a check; the view type already guarantees the item is a food special.
        final TodaysSpecialFoodItemObject foodItemObject = (TodaysSpecialFoodItemObject) getItem(position);
        holder.titleTextView.setText(foodItemObject.getTitle());
        // The title colour is a colour string from the app settings; Color.parseColor throws
        // IllegalArgumentException if the string is not a format it accepts, such as #RRGGBB.
        holder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.descriptionTextView.setText(foodItemObject.getDescription());

        // Flags are checked in order: first, then last, then single. An item marked both first and
        // last gets the top-rounded background. When no flag is set, the layout's own background
        // is restored.
        if (foodItemObject.isFirstItem()) {
            holder.foodItemParentView.setBackground(context.getResources().getDrawable(R.drawable.white_top_only_round_corner_bg));
        } else if (foodItemObject.isLastItem()) {
            holder.foodItemParentView.setBackground(context.getResources().getDrawable(R.drawable.white_bottom_round_corner_bg));
        } else if (foodItemObject.isSingleItem()) {
            holder.foodItemParentView.setBackground(context.getResources().getDrawable(R.drawable.white_pure_round_corner_bg));
        } else {
            // Restores the drawable captured when the holder was built, so a recycled row that
            // earlier got a rounded background does not keep it.
            holder.foodItemParentView.setBackground(holder.defaultBackground);
        }
    }

    /**
     * Shows the update title in the settings colour and renders the message as HTML;
     * LinkMovementMethod makes links inside that HTML respond to taps.
     */
    private void configureUpdatesViewHolder(UpdatesViewHolder holder, int position) {
        CourseUpdatesObject updatesObject = (CourseUpdatesObject) getItem(position);
        String title = updatesObject.getGeneralUpdateTitle();
        String description = updatesObject.getGeneralUpdateMessage();
        holder.titleTextView.setText(title);
        holder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.descriptionTextView.setText(Html.fromHtml(description));
        holder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void configureMenuLunchViewHolder(MenuViewHolder holder, int position) {
        // The item is captured as final so the click listener below reads the data of this bind.
        final TodaysSettingLunchObject item = (TodaysSettingLunchObject) getItem(position);
        // The image is only loaded when the lunch image URL is non-empty. Otherwise the ImageView
        // is cleared.
        if (item != null) {
            if (!item.getLunchImage().equals("")) {
                try {
                    Picasso.with(context).load(item.getLunchImage()).fit().centerCrop().into(holder.menuImg);
                } catch (Exception e) { }
            } else {
                // Cancelling any pending Picasso request stops an image from an earlier bind of
                // this recycled view from landing after the view is cleared.
                Picasso.with(context).cancelRequest(holder.menuImg);
                holder.menuImg.setImageDrawable(null);
            }
        }
        // A new listener is set on every bind, replacing the one left by the row's previous item;
        // it opens the lunch PDF URL only when that URL is non-empty, otherwise taps do nothing.
        holder.menuImg.setOnClickListener(new View.OnClickListener() {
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
     * Same steps as the lunch binding, using the dinner image and PDF fields of the dinner object.
     */
    private void configureMenuDinnerViewHolder(MenuViewHolder holder, int position) {
        final TodaysSettingDinnerObject item = (TodaysSettingDinnerObject) getItem(position);
        if (item != null) {
            if (!item.getDinnerImage().equals("")) {
                try {
                    Picasso.with(context).load(item.getDinnerImage()).fit().centerCrop().into(holder.menuImg);
                } catch (Exception e) { }
            } else {
                Picasso.with(context).cancelRequest(holder.menuImg);
                holder.menuImg.setImageDrawable(null);
            }
        }
        holder.menuImg.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Fills the title, the HTML-rendered detail and a link button; the title and button text use
     * the settings colour.
     */
    private void configureNewsLetterViewHolder(NewsLetterViewHolder holder, final int position) {
        final NewsLetterObject item = (NewsLetterObject) getItem(position);
        holder.titleTextView.setText(item.getTitle());
        holder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.detail.setText(Html.fromHtml(item.getDescription()));
        holder.linkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty document URL shows a short toast instead of opening anything.
                if (item.getDocument() != null && item.getDocument().length() != 0) {
                    Utils.gotoURL(context, item.getDocument());
                } else {
                    Toast.makeText(context, "No link Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.linkBtn.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        // The button background is built by ViewUtils from the context.
        holder.linkBtn.setBackground(ViewUtils.getGoClubBackgroundBoarderRounded(context, 1));

    }

    //method return the header view type when header is bind
    private int getHeaderViewType(int position) {
        // Same class-to-type mapping as getItemViewType, used by getHeaderId and
        // onBindHeaderViewHolder, which receive only a position and no holder.
        if (getItem(position) instanceof ItineraryTimeObject) {
            return ITINERARY;
        } else if (getItem(position) instanceof TodaysSpecialFoodItemObject) {
            return FOODITEMS;
        } else if (getItem(position) instanceof NewsLetterObject) {
            return NEWSLETTERS;
        } else if (getItem(position) instanceof CourseUpdatesObject) {
            return UPDATES;
        } else if (getItem(position) instanceof TodaysSettingLunchObject) {
            return MENULUNCH;
        } else if (getItem(position) instanceof TodaysSettingDinnerObject) {
            return MENUDINNER;
        } else
            return -1;

    }

    /**
     * Holder for the one sticky header layout; ButterKnife.bind fills both fields from the view by
     * their ids, and onBindHeaderViewHolder toggles their visibility.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_parent_view)
        LinearLayout headerParentView;
        @BindView(R.id.headerTextView)
        TextView headerText;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Row holder for a food special: a parent layout whose background varies by position in the
     * group, plus title and description.
     */
    public class FoodsItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.food_item_parent_lay)
        LinearLayout foodItemParentView;
        @BindView(R.id.titleTextView)
        TextView titleTextView;
        @BindView(R.id.descriptionTextView)
        TextView descriptionTextView;

        /**
         * The parent layout's original background, read once so the food binding can restore it on
         * recycled rows; it must be read after ButterKnife.bind, since foodItemParentView is null
         * before that call.
         */
        Drawable defaultBackground;

        public FoodsItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultBackground = foodItemParentView.getBackground();
        }
    }

    /**
     * Row holder for a newsletter; the link button is a TextView that gets a click listener and a
     * drawn background.
     */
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

    /**
     * Row holder for a course update; its ids match those of the food row, but it is inflated from
     * a different layout.
     */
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
     * Single holder class used for both lunch and dinner menu rows, holding only the menu image.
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
     * Row holder for an itinerary entry: a time and a description.
     */
    public class ItineraryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView time;
        @BindView(R.id.description_tv)
        TextView descriptionTVi;

        public ItineraryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
