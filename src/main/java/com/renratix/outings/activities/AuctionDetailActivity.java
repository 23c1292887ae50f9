/*
 * Shows one auction item, lets the user choose and place a bid, and keeps the screen current from
 * the server and a live bid channel. onCreate reads the item id and the list-level AuctionObject
 * from the intent extras, and initViews builds the channel name and wires the toolbar and bid
 * buttons. Each onResume binds the "bid_placed" listener and requests the detail. The response
 * stores auctionDetailObject, and populateData fills the views, restarts the countdown and
 * rebuilds the last-bids row. A bid event bumps the local counters and fetches the detail again,
 * and onStop cancels the timer and unsubscribes from the channel.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renratix.outings.R;
import com.renratix.outings.adapters.AllBidsRecycleAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.customviews.LabelAuctionView;
import com.renratix.outings.dialogs.PlaceBidDialog;
import com.renratix.outings.interfaces.BidSuccesssfulCallback;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionDetailObject;
import com.renratix.outings.objects.AuctionDetailRequestObject;
import com.renratix.outings.objects.AuctionDetailResponseObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.PusherManager;
import com.renratix.outings.support.Utils;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;
import com.squareup.picasso.Picasso;

import me.grantland.widget.AutofitTextView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements BidSuccesssfulCallback so it can hand itself to PlaceBidDialog as the callback; its
 * bidSuccessful body is empty.
 */
public class AuctionDetailActivity extends SuperActivity implements
        BidSuccesssfulCallback {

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
    @BindView(R.id.minimum_bid_value)
    public TextView minimumBidValue;
    @BindView(R.id.last_bidder_name)
    public TextView lastBidderName;
    @BindView(R.id.bid_value)
    public AutofitTextView bidValue;
    @BindView(R.id.auction_description)
    public TextView auctionDescription;
    @BindView(R.id.last_bids_layout)
    public LinearLayout lastBidsLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recycleView;
    @BindView(R.id.place_my_bid)
    public GoClubButton placeMyBidBtn;
    @BindView(R.id.decrement_bid)
    public ImageButton decrementBid;
    @BindView(R.id.increment_bid)
    public ImageButton incrementBid;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Item id sent with every detail request; stays 0 if the "extra_auction_id" extra is absent.
     */
    private int auctionItemId;
    /**
     * Null until the first successful detail response; the increment and decrement listeners
     * return early while it is null.
     */
    private AuctionDetailObject auctionDetailObject;
    /**
     * Comes from the intent; its id names the bid channel, and its total-bids count feeds the bids
     * label and is incremented locally on each bid event.
     */
    private AuctionObject auctionObject;
    private AllBidsRecycleAdapter bidsAdapter;
    /**
     * At most one countdown runs at a time, because startTimer cancels the previous one before it
     * creates a new one.
     */
    public CountDownTimer timer;
    public Channel pusherChannel;
    /**
     * For example, subdomain "x" and item id 7 give "x_auction_item_7_bids_channel";
     * initializePusher and onStop both use it.
     */
    public String channelName;

    View.OnClickListener incrementBidClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (auctionDetailObject == null) return;
            // Strips "$" and parses the rest, so "$120" with an increment of 10 becomes "$130";
            // text that is not a plain integer makes Integer.valueOf throw NumberFormatException.
            int bidValueInt = Integer.valueOf(bidValue.getText().toString().replace("$", ""));
            int bidOffset = auctionDetailObject.getBidIncrement().intValue();
            bidValueInt += bidOffset;
            bidValue.setText("$"+ bidValueInt);
        }
    };

    View.OnClickListener decrementBidClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (auctionDetailObject == null) return;
            int bidValueInt = Integer.valueOf(bidValue.getText().toString().replace("$", ""));
            int bidOffset = auctionDetailObject.getBidIncrement().intValue();
            bidValueInt -=bidOffset;
            // The field is only written when the result is not negative, so "$5" with an increment
            // of 10 stays "$5".
            if(bidValueInt>=0){
                bidValue.setText("$"+ bidValueInt);
            }
        }
    };

    View.OnClickListener placeMyBidClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the amount shown in the field, which the increment and decrement buttons may
            // have changed from the minimum.
            int bidValueInt = Integer.valueOf(bidValue.getText().toString().replace("$", ""));
            int bidOffset = auctionDetailObject.getBidIncrement().intValue();
            // Passes the item id, increment, chosen amount and item name on to the dialog, with
            // this activity as the callback.
            PlaceBidDialog dialog = PlaceBidDialog.newInstance(8, 15F, true, false, true, true, AuctionDetailActivity.this, auctionItemId, bidOffset, bidValueInt, auctionDetailObject.getName());
            dialog.show(getSupportFragmentManager(), "Confirm bid");
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if(item.getItemId() == R.id.see_pictures) {
                Intent mIntent = new Intent(AuctionDetailActivity.this, AuctionPicturesActivity.class);
                // Sends the whole detail object as a Serializable under the key that
                // AuctionPicturesActivity reads back.
                mIntent.putExtra("extra_auction_detial_item", auctionDetailObject);
                startActivity(mIntent);
            }
            // Returns false, so the click is reported as not consumed.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        setContentView(R.layout.activity_auction_detail);
        ButterKnife.bind(this);
        Bundle mBundle = getIntent().getExtras();
        // Each extra is optional; a missing item id leaves auctionItemId at 0.
        if (mBundle.containsKey("extra_auction_id")) {
            auctionItemId = (int) mBundle.get("extra_auction_id");
        }
        if (mBundle.containsKey("extra_auction_item")) {
            auctionObject = (AuctionObject) mBundle.getSerializable("extra_auction_item");
        }

        // initViews reads auctionObject, which only the "extra_auction_item" extra sets.
        initViews();

    }

    private void initViews() {
        // Built once here; the same name is used to subscribe in onResume and to unsubscribe in
        // onStop.
        channelName = Utils.getSettings(getApplicationContext()).getSubdomain()+"_auction_item_" + auctionObject.getId() + "_bids_channel";
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(navIconClick);
        toolbar.inflateMenu(R.menu.menu_auction_details);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        incrementBid.setOnClickListener(incrementBidClickListener);
        decrementBid.setOnClickListener(decrementBidClickListener);
        placeMyBidBtn.setOnClickListener(placeMyBidClickListener);
        if(timer!=null){
            timer.cancel();
        }

    }

    private void populateData() {
        // Fallback URL that is kept if getMainImage throws; the exception is swallowed so the rest
        // of the screen still fills.
        String url = "http://";

        try {
            url = auctionDetailObject.getMainImage();
        }catch (Exception ex){

        }

        Picasso.with(this).load(url).fit().centerCrop().into(auctionImageView);
        title.setText(auctionDetailObject.getName());
        // The bid field and the "Minimum" label both start at getBidPrice, the current price plus
        // one increment.
        bidValue.setText(getBidPrice());
        startingPrice.setTexttop(getPriceOfTheItem());
        startingPrice.setTextTopColor(Utils.getSettings(this).getColors().getAColor1());
        startingPrice.setTextBottomColor("#000000");
        // The same top value reads as "Starting price" before any bid and as "Current Bid" after
        // one.
        startingPrice.setTextBottom(auctionDetailObject.getBids().size() == 0 ? "Starting price" : "Current Bid");
        // Taken from auctionObject rather than the detail, so it includes the local increments
        // from bid events.
        bids.setTexttop(auctionObject.getTotalBids() + "");
        bids.setTextBottom("bids");
        bids.setTextBottomColor("#000000");
        timeLeft.setTexttop(Utils.hourAndMinutesStringFromInterval(auctionDetailObject.getFinalDate()));
        timeLeft.setTextBottom("Time Left");
        timeLeft.setTextBottomColor("#000000");
        auctionDescription.setText(auctionDetailObject.getDescription());
        minimumBidValue.setText("Minimum: " + getBidPrice());
        bidValue.setTextColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        // Restarts the countdown against the freshly fetched final date.
        startTimer();
        populateLastBids();

    }

    /**
     * Does nothing when the list is empty, so the last-bids layout keeps whatever visibility it
     * already had; otherwise it treats bids.get(0) as the latest bidder and binds a new adapter
     * over the current list.
     */
    private void populateLastBids(){
        if (auctionDetailObject.getBids().size() > 0) {
            lastBidsLayout.setVisibility(View.VISIBLE);
            // Clears the old item views before a new adapter replaces the previous one.
            recycleView.removeAllViewsInLayout();
            if (bidsAdapter != null) {
                bidsAdapter.notifyDataSetChanged();
            }
            if (auctionDetailObject.getBids() != null && auctionDetailObject.getBids().size() > 0) {
                lastBidderName.setText(auctionDetailObject.getBids().get(0).getMember().getName());
                lastBidderName.setTextColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1()));
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                bidsAdapter = new AllBidsRecycleAdapter(this, auctionDetailObject.getBids());
                recycleView.setLayoutManager(mLayoutManager);
                recycleView.setAdapter(bidsAdapter);
            }
        }


    }


    /**
     * Start price when there are no bids, otherwise the price of bids.get(0); start 100 with no
     * bids gives "$100", and a top bid of 150 gives "$150". intValue drops any fraction.
     */
    private String getPriceOfTheItem() {
        if (auctionDetailObject.getBids().size() == 0) return "$" + auctionDetailObject.getStartPrice().intValue();
        return "$" + auctionDetailObject.getBids().get(0).getPrice().intValue();
    }

    /**
     * Adds one increment to the price above; start 100 with an increment of 10 gives "$110", and a
     * top bid of 150 gives "$160".
     */
    private String getBidPrice() {
        if (auctionDetailObject.getBids().size() == 0)
            return "$" + (auctionDetailObject.getStartPrice().intValue() + auctionDetailObject.getBidIncrement().intValue());
        return "$" + (auctionDetailObject.getBids().get(0).getPrice().intValue() + auctionDetailObject.getBidIncrement().intValue());
    }


    /**
     * Rebinds the channel that onStop released, restarts the timer from the last known detail,
     * then always fetches fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initializePusher();
        if (auctionDetailObject != null) {
            startTimer();
        }
        fetchDetail();

    }

    /**
     * A null body, which Retrofit gives for non-success responses, shows a toast; otherwise the
     * bid button is enabled and the whole screen is repopulated.
     */
    Callback<AuctionDetailResponseObject> auctionDetailCallBack = new Callback<AuctionDetailResponseObject>() {
        @Override
        public void onResponse(Call<AuctionDetailResponseObject> call, Response<AuctionDetailResponseObject> response) {
            hideProgress();
            AuctionDetailResponseObject mResponse = response.body();
            Log.v("Auctions Callback", "Response:" + String.valueOf(response.body()));
            if (mResponse != null) {
                placeMyBidBtn.setEnabled(true);
                auctionDetailObject = mResponse.getAuctionDetailObject();
                populateData();
            } else {
                Toast.makeText(AuctionDetailActivity.this.getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<AuctionDetailResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(AuctionDetailActivity.this.getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Sends only the item id; the result arrives asynchronously in auctionDetailCallBack.
     */
    private void fetchDetail() {
        AuctionDetailRequestObject mRequestObject = new AuctionDetailRequestObject();
        mRequestObject.setId(auctionItemId);
        ServerCom.getInstance().getAuctionDetail(mRequestObject, auctionDetailCallBack);


    }

    /**
     * Needs auctionDetailObject to be non-null. If the final date has already passed, the duration
     * is not positive and CountDownTimer runs onFinish straight away.
     */
    private void startTimer() {
        if(timer!=null) {
            timer.cancel();
        }

        // Counts down the time left until getFinalDate (the end, in epoch milliseconds), with a
        // tick every second.
        timer = new CountDownTimer(auctionDetailObject.getFinalDate() - System.currentTimeMillis(), 1000) {

            public void onTick(long millisUntilFinished) {
                // Recomputes the label from the final date on each tick instead of using
                // millisUntilFinished.
                timeLeft.setTexttop(Utils.hourAndMinutesStringFromInterval(auctionDetailObject.getFinalDate()));
            }

            public void onFinish() {
                timeLeft.setTexttop("0");
                // Removing the listener means the bid dialog can no longer be opened once time
                // runs out.
                placeMyBidBtn.setOnClickListener(null);
                placeMyBidBtn.setText("Auction finished");
            }
        };
        timer.start();
    }

    /**
     * Expects a payload shaped as {"data":{"bid":{...}}}; a parse failure is printed and the event
     * is dropped. The work is handed to populateAuctionBidItem, which moves to the UI thread.
     */
    private SubscriptionEventListener pusherEventListener = new SubscriptionEventListener() {
        @Override
        public void onEvent(String channelName, String eventName, final String data) {
            System.out.println("Received event with data: " + data);
            try {
                JSONObject dataJsonObject = new JSONObject(data);
                JSONObject responseObject = dataJsonObject.getJSONObject("data").getJSONObject("bid");
                Gson gson = new Gson();
                AuctionBidObject bidObject = gson.fromJson(responseObject.toString(), AuctionBidObject.class);
                if(bidObject != null) populateAuctionBidItem(bidObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reuses an existing subscription if the manager has one, otherwise subscribes; the listener
     * is bound only when a channel comes back.
     */
    private void initializePusher() {
        if (PusherManager.getInstance().isSubscribed(channelName)) {
            pusherChannel = PusherManager.getInstance().getChannel(channelName);
        } else {
            pusherChannel = PusherManager.getInstance().subscribeToChannel(channelName);
        }

        if (pusherChannel != null) {
            pusherChannel.bind("bid_placed", pusherEventListener);
        }
    }

    /**
     * On the UI thread, stores the bid on the application object, counts it and moves the start
     * price to its price, then refetches so the server detail decides what is shown.
     */
    private void populateAuctionBidItem(final AuctionBidObject auctionBidObjectObject) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((GoClub)getApplicationContext()).setAuctionBidObject(auctionBidObjectObject);
                auctionObject.setTotalBids(auctionObject.getTotalBids() + 1);
                auctionObject.setStartPrice(auctionBidObjectObject.getPrice());
                fetchDetail();
            }
        });

    }


    /**
     * Cancels the countdown, then unbinds and unsubscribes so no bid events arrive while stopped;
     * onResume reverses this. Exceptions here are printed, not rethrown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
        try {
            if (pusherChannel != null) {
                pusherChannel.unbind("bid_placed", pusherEventListener);
            }
            PusherManager.getInstance().unSubscribeChannel(channelName);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    public void bidSuccessful(AuctionBidObject bidObject) {

    }



}
