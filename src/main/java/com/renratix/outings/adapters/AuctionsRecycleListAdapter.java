/*
 * Feeds a RecyclerView with auction rows, choosing a view type by whether each item's final date
 * has passed and binding each row through one of two view holders. Open rows show price, bid count
 * and a countdown, and hand the adapter itself to an UpdateClockTask; timerExpired, the
 * TimerExpiredCallBack method, refreshes the row whose id matches. Outside events arrive through
 * the item, bid and list methods, which edit or replace entries of mData and send the matching
 * notify calls. mData is the list passed in by the caller and is changed in place.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelAuctionView;
import com.renratix.outings.interfaces.AuctionItemEventListener;
import com.renratix.outings.interfaces.TimerExpiredCallBack;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.support.ImageTrans_CircleTransform;
import com.renratix.outings.support.UpdateClockTask;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AuctionsRecycleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements TimerExpiredCallBack {

    /**
     * Receives the current item when an open row is tapped; finished rows do not call it.
     */
    private AuctionItemEventListener mListener;

    private final LayoutInflater mInflater;
    private ArrayList<AuctionObject> mData;
    private Activity mActivity;
    private CountDownTimer timer;


    private RecyclerView.ViewHolder holdPost;

    public AuctionsRecycleListAdapter(Activity activity, ArrayList<AuctionObject> data, AuctionItemEventListener listener) {
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(mActivity);
        this.mData = data;
        mListener = listener;
    }

    /**
     * Returns 0 when Utils.hasItemExpired reports the final date as passed and 1 otherwise. The
     * type is recomputed on every call, so an item can change type once its time runs out and a
     * notifyItemChanged is sent for it.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        AuctionObject item = this.mData.get(position);

        if (Utils.hasItemExpired(item.getFinalDate())) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater.from(mActivity);
        View view;

        switch (viewType) {
            case 0:
                view = mInflater.inflate(R.layout.item_auction, parent, false);
                holdPost =  viewHolder = new AuctionsRecycleListAdapter.AuctionOpenViewHolder(view);
                break;

            case 1:
                view = mInflater.inflate(R.layout.item_auction_finished, parent, false);
                holdPost = viewHolder = new AuctionsRecycleListAdapter.AuctionFinishedViewHolder(view);
                break;

            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        AuctionObject object = this.mData.get(position);


        // Dispatches on the holder's class rather than on getItemViewType, so the fields used
        // always belong to the layout this holder was created with.
        if (viewHolder instanceof AuctionsRecycleListAdapter.AuctionOpenViewHolder) {
            final AuctionOpenViewHolder openViewHolder = (AuctionOpenViewHolder) viewHolder;

            String url = "http://";
            try {
                url = object.getMainImage();
            } catch (Exception ex) {
            }
            Picasso.with(mActivity).load(url).fit().centerCrop().into(openViewHolder.auctionImageView);

            openViewHolder.title.setText(object.getName());

            openViewHolder.highestBidder.setText(highestBidderName(object));
            openViewHolder.highestBidder.setTextColor(highestBidderTextColor(object));

            openViewHolder.startingPrice.setTexttop(getPriceOfTheItem(object));
            openViewHolder.startingPrice.setTextTopColor(Utils.getSettings(mActivity).getColors().getAColor1());
            // The lower label reads "Starting price" when no bids are counted and "Current bid"
            // otherwise. This matches getPriceOfTheItem, which falls back to the start price when
            // there is no last bid.
            openViewHolder.startingPrice.setTextBottom(object.getTotalBids() == 0 ? "Starting price" : "Current bid");

            openViewHolder.bids.setTexttop(object.getTotalBids() + "");
            openViewHolder.bids.setTextBottom("bids");

            openViewHolder.timeLeft.setTexttop(Utils.hourAndMinutesStringFromInterval(object.getFinalDate()));
            openViewHolder.timeLeft.setTextBottom("Time Left");
            openViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the adapter position at click time instead of the bound position,
                    // because rows shift after deletions. NO_POSITION, for example during a
                    // removal, makes the tap do nothing.
                    int current = openViewHolder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION)
                        mListener.AuctionItemClicked(mData.get(current));
                }
            });

            // The bound position is stored as timeLeft's tag and passed as a string to
            // UpdateClockTask, together with the item and this adapter. The task is posted to a
            // Handler on the binding thread's looper.
            openViewHolder.timeLeft.setTag(position);
            Handler handler = new Handler();
            handler.post(new UpdateClockTask(openViewHolder.timeLeft , openViewHolder.timeLeft.getTag().toString(), mData.get(position), this));




        } else {
            AuctionsRecycleListAdapter.AuctionFinishedViewHolder finishedViewHolder = (AuctionsRecycleListAdapter.AuctionFinishedViewHolder) viewHolder;

            String url = "http://";
            try {
                url = object.getMainImage();
            } catch (Exception ex) {
            }
            Picasso.with(mActivity).load(url).fit().centerCrop().into(finishedViewHolder.auctionImageView);
            finishedViewHolder.title.setText(object.getName());


            finishedViewHolder.finalBid.setTexttop(getFinalBidOfItem(object));
            finishedViewHolder.finalBid.setTextTopColor(Utils.getSettings(mActivity).getColors().getAColor1());
            finishedViewHolder.finalBid.setTextBottom("Final bid");


            // When there is a last bid, the row shows the winner's name and a circular photo.
            // Until the picture loads, a round grey badge with the member's two initials stands in
            // as the placeholder. Without a bid the name is blanked and the image is made
            // INVISIBLE, so it still keeps its space in the row.
            if (object.getLastBid() != null) {
                finishedViewHolder.winnerName.setText(object.getLastBid().getMember().getName());
                finishedViewHolder.circularImage.setVisibility(View.VISIBLE);

                String firstName = object.getLastBid().getMember().getFirstNameFirstLetter();
                String lastName = object.getLastBid().getMember().getLastNameFirstLetter();
                TextDrawable drawable = TextDrawable.builder()
                        .buildRound(firstName + lastName, Color.GRAY);

                Picasso.with(mActivity).load(object.getLastBid().getMember().getPicture())
                        .placeholder(drawable)
                        .resize(40, 40)
                        .transform(new ImageTrans_CircleTransform())
                        .into(finishedViewHolder.circularImage);
            } else {
                finishedViewHolder.winnerName.setText("");
                finishedViewHolder.circularImage.setVisibility(View.INVISIBLE);

            }

            finishedViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(mActivity, "Auction item finished", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Finds the first item whose id equals the expired object's id and requests a rebind of that
     * row, which re-evaluates getItemViewType. An exception from one entry is swallowed and the
     * scan moves on to the next.
     */
    @Override
    public void timerExpired(AuctionObject object) {

        // Loop through list
        for(int i = 0; i < mData.size(); i++) {
            try {
                if (mData.get(i).getId() == object.getId()) {
                    notifyItemChanged(i);
                    break; // Found item on the list. exit!
                }
            } catch (Exception e) { /* do nothing for now */ }
        }

    }

    /**
     * Shows whole dollars by taking intValue, so a last bid of 12.75 shows "$12". With no last bid
     * the start price is formatted the same way.
     */
    private String getPriceOfTheItem (AuctionObject object) {

        AuctionBidObject lastBid = object.getLastBid();

        if (lastBid != null)
            return "$" + lastBid.getPrice().intValue();
        else
            return "$" + object.getStartPrice().intValue();

    }

    /**
     * Uses the same formatting as getPriceOfTheItem, but returns an empty string when nobody bid,
     * which leaves the final-bid label blank.
     */
    private String getFinalBidOfItem (AuctionObject object) {

        AuctionBidObject lastBid = object.getLastBid();

        if (lastBid != null)
            return  "$" + lastBid.getPrice().intValue();
        else
            return "";

    }

    /**
     * Returns highest_bidder_text only when the last bid's member name equals the logged-in user's
     * name from Utils.getUser; in every other case it returns "".
     */
    private String highestBidderName(AuctionObject object) {

        if (object.getLastBid() != null) {
            if (object.getLastBid().getMember().getName().equals(Utils.getUser(mActivity).getName()))
                return mActivity.getString(R.string.highest_bidder_text);
        }

        return "";
    }

    /**
     * The colour is white by default and changes to the settings' AColor1 when the current user
     * holds the last bid, so the text from highestBidderName appears in the theme colour.
     */
    private int highestBidderTextColor(AuctionObject object) {

        int color = Color.parseColor("#ffffff");

        if (object.getLastBid() != null)
            if (object.getLastBid().getMember().getName().equals(Utils.getUser(mActivity).getName()))
                color = Color.parseColor(Utils.getSettings(mActivity).getColors().getAColor1());
            else
                color = Color.parseColor("#ffffff");

        return color;
    }


    /**
     * The three item* methods are public entry points that forward to added, deleted and update.
     */
    public void itemAdded (AuctionObject item) {
        added(item);
    }

    public void itemDeleted (AuctionObject item) {
        deleted(item);
    }

    public void itemUpdated (AuctionBidObject item) {
        update(item);
    }

    /**
     * Leaves mData untouched and only reports an insertion at the last index, so the caller must
     * already have appended the item to the shared list. For example, after an item is appended to
     * a 4-item list, the size is 5 and position 4 is reported.
     */
    public void added(AuctionObject item) {
        int position = mData.size() - 1; // just insert at the end of the list
        notifyItemInserted(position);
    }

    public void deleted(AuctionObject item) {
        // Loop through list
        for(int i = 0; i < mData.size(); i++) {
            // Removes the first entry with a matching id, then reports the removal and a range
            // change from i onward. The range change makes the later rows rebind, which refreshes
            // their stored position tags.
            try {
                if (mData.get(i).getId() == item.getId()) {
                    mData.remove(i);
                    notifyItemRemoved(i);
                    notifyItemRangeChanged(i, getItemCount());
                    break; // Found item on the list. exit!
                }
            } catch (Exception e) { /* do nothing for now */ }
        }


    }

    /**
     * Applies an incoming bid to the item whose id equals the bid's itemId. It stores the bid as
     * the last bid, adds one to the bid count, and rebinds the row so the price, label and
     * highest-bidder text update; only the first match is changed.
     */
    public void update(AuctionBidObject item) {


        // Loop through list
        for(int i = 0; i < mData.size(); i++) {
            try {
                if (mData.get(i).getId() == item.getItemId()) {
                    mData.get(i).setLastBid(item); // update last bid
                    mData.get(i).incrementBid(1); // increment total bids

                    notifyItemChanged(i);

                    break; // Found item on the list. exit!
                }
            } catch (Exception e) { /* do nothing for now */ }
        }



    }

    /**
     * Merges a fresh list into mData by id. An incoming item replaces the held one only when their
     * total bid counts differ: a held id 7 with 3 bids and an incoming id 7 with 4 bids is
     * replaced and row j is refreshed. Incoming items with no match are ignored, not added, and
     * null or empty input returns at once.
     */
    public void updateAuctionsList (ArrayList<AuctionObject> list) {

        if (list == null || list.size() <= 0)
            return;

        for(int i = 0; i < list.size(); i++) {
            AuctionObject item = list.get(i);

            for(int j = 0; j < mData.size(); j++) {
                try {
                    if (mData.get(j).getId() == item.getId()
                            && mData.get(j).getTotalBids() != item.getTotalBids()) {

                        mData.set(j, item);

                        notifyItemChanged(j);
                        break; // Found item on the list. exit!
                    }
                } catch (Exception e) { }

            }

        }

    }

    /**
     * Item ids are the positions themselves, so an item's id changes whenever an item before it is
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder for auctions still running. ButterKnife.bind fills the annotated fields from the row
     * by id, and the fields are public so the adapter can set and read them.
     */
    public class AuctionOpenViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mainLayout)
        public RelativeLayout mainLayout;

        @BindView(R.id.auctionImageView)
        public ImageView auctionImageView;

        @BindView(R.id.titleTextView)
        public TextView title;

        @BindView(R.id.timeLeft)
        public LabelAuctionView timeLeft;

        @BindView(R.id.startingPrice)
        public LabelAuctionView startingPrice;

        @BindView(R.id.bids)
        public LabelAuctionView bids;

        @BindView(R.id.highestBidder)
        public TextView highestBidder;


        public AuctionOpenViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }

    }

    /**
     * Holder for finished auctions. circularImage and winnerName are package-private, which still
     * lets the binding class in the same package assign them.
     */
    public class AuctionFinishedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mainLayout)
        public RelativeLayout mainLayout;

        @BindView(R.id.auctionImageView)
        public ImageView auctionImageView;

        @BindView(R.id.titleTextView)
        public TextView title;

        @BindView(R.id.image_view)
        ImageView circularImage;

        @BindView(R.id.winnerName)
        TextView winnerName;

        @BindView(R.id.finalBid)
        public LabelAuctionView finalBid;

        public AuctionFinishedViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
