/*
 * Renders a list of AuctionObject as rows of two kinds, picked per position by getItemViewType.
 * Type 0 rows use item_auction: they show the image, title, current or starting price, bid count,
 * time left and a highest-bidder label, and post an UpdateClockTask for the time-left view. Type 1
 * rows use item_auction_finished and show the final bid plus the last bidder's avatar and name.
 * The adapter hands itself to each clock task as TimerExpiredCallBack, and an expiry calls
 * notifyDataSetChanged, which re-runs the type check for every row.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class AuctionsListAdapter extends BaseAdapter implements TimerExpiredCallBack {

    private CountDownTimer timer;
    private Activity mActivity;

    private final LayoutInflater mInflater;
    private AuctionItemEventListener mListener;

    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes show up once
     * notifyDataSetChanged runs.
     */
    private ArrayList<AuctionObject> mData;


    public AuctionsListAdapter(Activity activity, ArrayList<AuctionObject> inDatasource,AuctionItemEventListener listener) {

        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mData = inDatasource;
        mListener = listener;

    }


    public static class ViewHolder {
        @BindView(R.id.mainLayout)
        public RelativeLayout mainLayout;

        @BindView(R.id.auctionImageView)
        public ImageView auctionImageView;

        @BindView(R.id.titleTextView)
        public TextView title;

        @BindView(R.id.startingPrice)
        public LabelAuctionView startingPrice;

        @BindView(R.id.bids)
        public LabelAuctionView bids;

        @BindView(R.id.timeLeft)
        public LabelAuctionView timeLeft;

        @BindView(R.id.highestBidder)
        public TextView highestBidder;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);


        }
    }




    public static class AuctionFinishedViewHolder {
        @BindView(R.id.mainLayout)
        public RelativeLayout mainLayout;

        @BindView(R.id.auctionImageView)
        public ImageView auctionImageView;

        @BindView(R.id.titleTextView)
        public TextView title;

        @BindView(R.id.finalBid)
        public LabelAuctionView finalBid;


        @BindView(R.id.image_view)
        ImageView circularImage;

        @BindView(R.id.winnerName)
        TextView winnerName;

        public AuctionFinishedViewHolder(View view) {
            ButterKnife.bind(this, view);


        }
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever items shift.
        return position;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {



            // getViewTypeCount returns 2, so the list view hands back a recycled convertView only
            // from this same type's pool. That keeps the tag casts below matching the inflated
            // layout.
            final int type = getItemViewType(position);


            if (type == 0) {

                final AuctionObject auction = mData.get(position);

                final ViewHolder holder;

                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_auction, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Stays as the URL if getMainImage throws, so Picasso is still given something to
                // load.
                String mainImage = "http://";

                try {
                    mainImage = auction.getMainImage();

                } catch (Exception ex) {

                }

                Picasso.with(mActivity).load(mainImage).fit().centerCrop().into(holder.auctionImageView);

                holder.title.setText(auction.getName());
                holder.highestBidder.setText(highestBidderName(auction));
                holder.highestBidder.setTextColor(highestBidderTextColor(auction));


                holder.startingPrice.setTexttop(getPriceOfTheItem(auction));
                holder.startingPrice.setTextTopColor(Utils.getSettings(mActivity).getColors().getAColor1());
                holder.startingPrice.setTextBottom(auction.getTotalBids() == 0 ? "Starting price" : "Current bid");


                holder.bids.setTexttop("" + auction.getTotalBids());
                holder.bids.setTextBottom("bids");

                holder.timeLeft.setTexttop(Utils.hourAndMinutesStringFromInterval(auction.getFinalDate()));
                holder.timeLeft.setTextBottom("Time Left");

                // A new listener is set on every bind, so a recycled row reports its current
                // position. The item is read from mData at click time, not at bind time.
                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.AuctionItemClicked(mData.get(position));
                    }
                });


                // The position stored as the tag is passed as a string to UpdateClockTask, along
                // with the view and the auction. A new Handler, bound to the looper of the thread
                // running getView, and a new task are created on each bind.
                holder.timeLeft.setTag(position);
                Handler timerHandler = new Handler();

                UpdateClockTask updateClock = new UpdateClockTask(holder.timeLeft,holder.timeLeft.getTag().toString(),mData.get(position),this);
                timerHandler.post(updateClock);

            } else if (type == 1) {
                final AuctionObject auction = mData.get(position);

                final AuctionFinishedViewHolder holder;

                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_auction_finished, parent, false);
                    holder = new AuctionFinishedViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (AuctionFinishedViewHolder) convertView.getTag();
                }

                String mainImage = "http://";

                try {
                    mainImage = auction.getMainImage();

                } catch (Exception ex) {

                }

                Picasso.with(mActivity).load(mainImage).fit().centerCrop().into(holder.auctionImageView);

                holder.title.setText(auction.getName());

                holder.finalBid.setTexttop(getFinalBidOfItem(auction));
                holder.finalBid.setTextTopColor(Utils.getSettings(mActivity).getColors().getAColor1());
                holder.finalBid.setTextBottom("Final bid");


                // A finished auction without bids has no winner, so the name and avatar are filled
                // only when a last bid exists.
                if(auction.getLastBid() != null) {
                    holder.winnerName.setText(auction.getLastBid().getMember().getName());
                    holder.circularImage.setVisibility(View.VISIBLE);


                    String nameFirstLetter = auction.getLastBid().getMember().getFirstNameFirstLetter();
                    String lastNameFirstLetter = auction.getLastBid().getMember().getLastNameFirstLetter();

                    // The initials drawable (for example "J" and "D" joined as "JD" on grey) is
                    // the placeholder while the member picture loads. The picture is then resized
                    // to 40 by 40 and cut to a circle.
                    TextDrawable drawable = TextDrawable.builder().buildRound(nameFirstLetter + lastNameFirstLetter, Color.GRAY);

                    Picasso.with(mActivity).load(auction.getLastBid().getMember().getPicture()).placeholder(drawable).resize(40, 40).transform(new ImageTrans_CircleTransform()).into(holder.circularImage);
                } else{
                    // Clearing the name and hiding the avatar matters because a recycled row may
                    // still show the previous auction's winner.
                    holder.winnerName.setText("");
                    holder.circularImage.setVisibility(View.INVISIBLE);

                }




                // Finished rows never reach mListener; tapping only shows a toast.
                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(mActivity, "Auction item finished", Toast.LENGTH_SHORT).show();
                    }
                });



            }



            return convertView;
        }catch(ClassCastException ex){
            this.notifyDataSetChanged();

        }catch(Exception ex){
            this.notifyDataSetChanged();
        }
        return convertView;
    }

    /**
     * Ignores which auction expired and refreshes every row, so each row is re-typed by
     * getItemViewType and may switch layout.
     */
    @Override
    public void timerExpired(AuctionObject auction) {
        notifyDataSetChanged();

    }

    /**
     * Returns the last bid's price if there is one, otherwise the start price, as whole dollars.
     * For example, a last bid of 125.75 gives "$125", because intValue drops the fraction.
     */
    private String getPriceOfTheItem(AuctionObject auction) {

        AuctionBidObject currentBid = auction.getLastBid();

        if (currentBid != null) {

            return "$"+currentBid.getPrice().intValue();
        } else {

            return "$"+auction.getStartPrice().intValue();
        }
    }

    /**
     * Works like getPriceOfTheItem but without the fallback: an auction without bids gives an
     * empty string.
     */
    private String getFinalBidOfItem(AuctionObject auction) {

        AuctionBidObject currentBid = auction.getLastBid();

        if (currentBid != null) {

            return "$"+currentBid.getPrice().intValue();
        } else {

            return "";
        }
    }


    /**
     * Returns 0 when Utils.hasItemExpired is true for the final date and 1 otherwise. The result
     * is recomputed on each call, so a row's type can change between refreshes.
     */
    @Override
    public int getItemViewType(int position) {
        int result = 0;
        AuctionObject auction = mData.get(position);
        if (Utils.hasItemExpired(auction.getFinalDate())) {
            result = 0;
        }else{
            result = 1;
        }
        return result;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }



    /**
     * Returns highest_bidder_text only when the last bid's member name equals the name of the user
     * from Utils.getUser. Otherwise, including when there is no bid, it returns an empty string. A
     * null member name throws here, which getView's catch turns into a refresh.
     */
    private String highestBidderName(AuctionObject object) {

        String currentHighestBidderName = "";

        if (object.getLastBid()!= null) {

            String member = object.getLastBid().getMember().getName();

            String currentMemeber = Utils.getUser(mActivity).getName();

            //Este member es el más alto postor?
            if(member.equals(currentMemeber) ){
                currentHighestBidderName = mActivity.getString(R.string.highest_bidder_text);
            }

        }

        return currentHighestBidderName;
    }

    /**
     * Uses the same name comparison as highestBidderName. It picks the first accent colour from
     * settings when the user holds the last bid, and white otherwise, including when there is no
     * bid.
     */
    private int highestBidderTextColor(AuctionObject object) {
        int currentHighestBidderColor = Color.parseColor("#ffffff");

        if (object.getLastBid() != null) {

            String member = object.getLastBid().getMember().getName();
            String currentMemeber = Utils.getUser(mActivity).getName();;

            //Este member es el más alto postor?
            if (member.equals(currentMemeber)) {
                String color1 = Utils.getSettings(mActivity).getColors().getAColor1();
                currentHighestBidderColor =  Color.parseColor(color1);
            } else {
                currentHighestBidderColor = Color.parseColor("#ffffff");

            }
        }
        return currentHighestBidderColor;
    }
}
