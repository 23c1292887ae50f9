/*
 * Shows a mixed list of itinerary times, food specials, newsletters, course updates and lunch and
 * dinner menus in one RecyclerView. getItemViewType picks a view type from each item's runtime
 * class, and onCreateViewHolder inflates the matching row and holder. onBindViewHolder casts the
 * holder back and calls the configure method for that type, which sets text, colors, images and
 * click handlers. The list passed in is kept, not copied. Itinerary rows compare ids against
 * itineraryStartId and itineraryEndId, so both must be set before such a row is bound.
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

public class TodaysRecyclerSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View-type values returned by getItemViewType and switched on when creating and binding
   * holders; an item of any other class yields -1.
   */
  private final int ITINERARY = 1;
  private final int FOODITEMS = 2;
  private final int NEWSLETTERS = 3;
  private final int UPDATES = 4;
  private final int MENULUNCH = 5;
  private final int MENUDINNER = 6;

  Context context;
  ArrayList<Object> mData = new ArrayList<>();
  /**
   * First and last itinerary ids; each itinerary item's id is compared with them to choose its
   * background, padding and timeline line.
   */
  String itineraryStartId;
  String itineraryEndId;
  String lunchStartId;
  String LunchEndId;
  String DinnerStartId;
  String DinnerEndId;

  public TodaysRecyclerSimpleAdapter(Context context, ArrayList<Object> data) {
    this.context = context;
    this.mData = data;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    RecyclerView.ViewHolder vh;
    switch (viewType) {
      case ITINERARY: {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.itinerary_view_timeline_view, parent, false);
        vh = new ItineraryViewHolder(view);
        break;
      }
      case FOODITEMS: {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_food_todays_special, parent, false);
        vh = new FoodsItemViewHolder(view);
        break;
      }
      case NEWSLETTERS: {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.newsletter_layout, parent, false);
        vh = new NewsLetterViewHolder(view);
        break;
      }
      case UPDATES: {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_food_todays_special, parent, false);
        vh = new UpdatesViewHolder(view);
        break;
      }
      case MENULUNCH: {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_menu_todays, parent, false);
        vh = new MenuViewHolder(view);
        break;
      }
      case MENUDINNER: {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_menu_todays, parent, false);
        vh = new MenuViewHolder(view);
        break;
      }
      default:
        vh = null;
    }
    return vh;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The holder's view type was fixed when it was created, so each cast matches the class built
    // in onCreateViewHolder. MENULUNCH and MENUDINNER both receive a MenuViewHolder but read
    // different item classes.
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
      default:
        break;
    }
  }

  @Override
  public int getItemCount() {
    return (mData.size());
  }

  @Override
  public int getItemViewType(int position) {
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
    } else {
      return -1;
    }
  }

  private void configureFoodItemViewHolder(FoodsItemViewHolder cvh, int position) {
    final TodaysSpecialFoodItemObject item = (TodaysSpecialFoodItemObject) getItem(position);

    cvh.titleTextView.setText(item.getTitle());
    // Color.parseColor throws IllegalArgumentException if the AColor1 setting is not a parseable
    // color string.
    cvh.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
    cvh.descriptionTextView.setText(item.getDescription());

  }

  private void configureNewsLetterViewHolder(NewsLetterViewHolder cvh, int position) {
    final NewsLetterObject item = (NewsLetterObject) getItem(position);
    cvh.titleTextView.setText(item.getTitle());
    cvh.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
    // The HTML is used for styling only: unlike the updates row, no movement method is set, so
    // links in it cannot be tapped.
    cvh.detail.setText(Html.fromHtml(item.getDescription()));

    // The listener is replaced on every bind and captures this position's item, so a recycled
    // holder never opens an earlier item's document. A null or empty document shows a toast
    // instead.
    cvh.linkBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (item.getDocument() != null && item.getDocument().length() != 0) {
          Utils.gotoURL(context, item.getDocument());
        } else {
          Toast.makeText(context, "No link Available", Toast.LENGTH_SHORT).show();
        }
      }
    });
    cvh.linkBtn.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
    cvh.linkBtn.setBackground(ViewUtils.getGoClubBackgroundBoarderRounded(context, 1));

  }

  private void configureUpdatesViewHolder(UpdatesViewHolder cvh, int position) {
    CourseUpdatesObject item = (CourseUpdatesObject) getItem(position);
    String title = item.getGeneralUpdateTitle();
    String description = item.getGeneralUpdateMessage();

    cvh.titleTextView.setText(title);
    cvh.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
    // LinkMovementMethod makes anchors in the rendered HTML respond to taps.
    cvh.descriptionTextView.setText(Html.fromHtml(description));
    cvh.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void configureMenuLunchViewHolder(MenuViewHolder cvh, int position) {
    final TodaysSettingLunchObject item = (TodaysSettingLunchObject) getItem(position);
    // With an image URL, Picasso loads it to fill the view, center-cropped. Otherwise any pending
    // load on this recycled view is cancelled and the image cleared, so neither an old picture nor
    // a late download appears.
    if (item != null && !item.getLunchImage().equals("")) {
      Picasso.with(context).load(item.getLunchImage()).fit().centerCrop().into(cvh.menuImg);
    } else {
      Picasso.with(context).cancelRequest(cvh.menuImg);
      cvh.menuImg.setImageDrawable(null);
    }
    // Opens the lunch PDF link through Utils.gotoURL; an empty link does nothing.
    cvh.menuImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (item != null && !item.getLunchPdf().equals("")) {
          Utils.gotoURL(context, item.getLunchPdf());
        }
      }
    });

  }


  private void configureMenuDinnerViewHolder(MenuViewHolder cvh, int position) {
    final TodaysSettingDinnerObject item = (TodaysSettingDinnerObject) getItem(position);
    // Same image and click handling as the lunch row, using the dinner image and PDF fields.
    if (item != null && !item.getDinnerImage().equals("")) {

      Picasso.with(context).load(item.getDinnerImage()).fit().centerCrop().into(cvh.menuImg);

    } else {
      Picasso.with(context).cancelRequest(cvh.menuImg);
      cvh.menuImg.setImageDrawable(null);
    }
    cvh.menuImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (item != null && !item.getDinnerPdf().equals(""))
          Utils.gotoURL(context, item.getDinnerPdf());
      }
    });
  }

  /**
   * Sets the title, time and description, then styles the row by its id: the start item gets the
   * top-rounded background and extra padding, the end item the bottom-rounded background, and all
   * others the holder's defaults.
   */
  private void configureItineraryViewHolder(ItineraryViewHolder cvh, int position) {
    ItineraryTimeObject item = (ItineraryTimeObject) getItem(position);
    cvh.titleTv.setText(item.getTitle());
    cvh.titleTv.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));

    cvh.time.setText(item.getTime());
    cvh.time.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
    cvh.descriptionTVi.setText(item.getDescription());
    if (itineraryStartId.equals(item.getId())) {
      //start
      cvh.parentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_top_only_round_corner_bg));
      cvh.timelineView.initLine(1);
      // Get the resources of the device
      float scale = context.getResources().getDisplayMetrics().density;
      // converting 5 to the screen resolution and add 0.5f to round the result before
      // converting to an int
      int pixels = (int) (5 * scale + 0.5f);
      // Example: at density 2.0 the left padding is (int) 10.5 = 10 px and the top is (int) 24.5 =
      // 24 px; at density 1.5 they are 8 px and 18 px. Right and bottom become 0.
      int pixels2 = (int) (12 * scale + 0.5f);
      // set padding for start item

      cvh.parentLayout.setPadding(pixels, pixels2, 0, 0);
    } else if (itineraryEndId.equals(item.getId())) {
      //end
      cvh.parentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_bottom_round_corner_bg));
      // Restores the padding captured when the holder was created; a recycled holder that last
      // showed the start item would otherwise keep the start padding.
      cvh.parentLayout.setPadding(cvh.defaultPaddingLeft, cvh.defaultPaddingTop,
          cvh.defaultPaddingRight, cvh.defaultPaddingBottom);
      cvh.timelineView.initLine(2);
    } else {
      //other time
      cvh.parentLayout.setBackgroundDrawable(cvh.defaultBackground);
      // Middle rows reset both background and padding for the same recycling reason.
      cvh.parentLayout.setPadding(cvh.defaultPaddingLeft, cvh.defaultPaddingTop,
          cvh.defaultPaddingRight, cvh.defaultPaddingBottom);
      cvh.timelineView.initLine(0);
    }
    // When the two ids are equal, the start branch has already run for the matching row, so its
    // padding stays and only the background and line are replaced. The check does not depend on
    // the item, so with equal ids every itinerary row gets the fully rounded background.
    if (itineraryStartId.equals(itineraryEndId)) {
      // this is single time object
      cvh.parentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_pure_round_corner_bg));
      cvh.timelineView.initLine(2);
    }
  }

  private Object getItem(int position) {
    // Like ArrayList.get, throws IndexOutOfBoundsException for a position outside the list.
    return mData.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids follow position, so they shift when items are inserted or removed earlier in the list.
    return position;
  }

  // ViewHolders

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
     * Background and padding of the freshly inflated layout, used to undo start and end styling
     * when the holder is rebound to another item.
     */
    Drawable defaultBackground;
    int defaultPaddingLeft;
    int defaultPaddingTop;
    int defaultPaddingRight;
    int defaultPaddingBottom;

    public ItineraryViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Read only after ButterKnife.bind, because parentLayout is null until binding has run.
      defaultBackground = parentLayout.getBackground();
      defaultPaddingLeft = parentLayout.getPaddingLeft();
      defaultPaddingTop = parentLayout.getPaddingTop();
      defaultPaddingRight = parentLayout.getPaddingRight();
      defaultPaddingBottom = parentLayout.getPaddingBottom();
      // As an inner class, the holder uses the adapter's context. Timeline colors from AColor2 and
      // AColor1 are set once per holder, not on every bind.
      timelineView.setMarkerColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor2()));
      timelineView.setStartLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()), 0);
      timelineView.setEndLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()), 0);
    }

  }

  public class FoodsItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;

    public FoodsItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public class NewsLetterViewHolder extends RecyclerView.ViewHolder {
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
   * Binds the same ids as FoodsItemViewHolder in the shared layout, but as its own class so the
   * updates row can render HTML with tappable links.
   */
  public class UpdatesViewHolder extends RecyclerView.ViewHolder {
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
   * Shared by lunch and dinner rows; the view type, not the holder, decides which bind method
   * fills it.
   */
  public class MenuViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.menu_image)
    ImageView menuImg;

    public MenuViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
