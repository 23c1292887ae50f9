/*
 * Shows auction items in two swipeable tabs, all items and the user's bids, and keeps them current
 * from real-time push events. onCreate binds the views, loads the settings and builds the tabs and
 * pager. The stored settings supply the tab colours and the subdomain used to name two channels.
 * onResume subscribes to an item channel and a bid channel through the PusherManager singleton and
 * binds listeners; onStop unbinds them and unsubscribes. Each listener parses the event JSON with
 * Gson and hands the result to the fragment at pager position 0, or for bids to both fragments.
 */
package com.renratix.outings.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renratix.outings.R;
import com.renratix.outings.adapters.AuctionPagerAdapter;
import com.renratix.outings.fragments.AllAuctionsFragment;
import com.renratix.outings.fragments.MyBidsFragment;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.PusherManager;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;

import org.json.JSONObject;

/**
 * Registers itself as the tab selection listener so that tapping a tab moves the pager.
 */
public class AuctionsActivity extends SuperActivity implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Created in initTabViews with a page count equal to the tab count, which is two. The fragment
     * getters return null while it is unset.
     */
    AuctionPagerAdapter adapter;

    /**
     * Read once in onCreate. It must be set before initTabViews reads its colours and before
     * onResume reads its subdomain.
     */
    SettingObject settingObject;

    /**
     * Back arrow handler that closes the screen.
     */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auctions);
        ButterKnife.bind(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_auction_items, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        // Loaded before initTabViews because the tab colours come from it.
        settingObject = Utils.getSettings(getApplicationContext());
        initTabViews();
    }

    private void initTabViews() {
        // The order the tabs are added fixes the page indices: 0 is all auction items and 1 is my
        // bids. These match the indices the fragment getters pass to instantiateItem.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_all_auction_items)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_my_bids)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Color.parseColor throws IllegalArgumentException if the settings string is not a colour
        // such as "#RRGGBB", so the settings must hold valid colour strings.
        tabLayout.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(settingObject.getColors().getAColor2()));
        // The page count is taken from the tabs just added, so pages and tabs stay the same
        // length: 2 here.
        adapter = new AuctionPagerAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swipes update the selected tab here, and onTabSelected moves the pager on taps, so the
        // two stay in sync in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private String getFragmentTag(int fragmentPosition)
    {
        return "android:switcher:2131297465:" + fragmentPosition;
    }

    /*
   PUSHER INTEGRATION
  */

      /*
 *
 * PRIVATE VARIABLES
 *
 * */

    private SubscriptionEventListener pusherEventItemAddedListener = new SubscriptionEventListener() {
        @Override
        public void onEvent(String channelName, String eventName, final String data) {
            // Handles item_added on the item channel.
            System.out.println("Received event with data: " + data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Expects a payload shaped like {"data":{"item":{...}}}. The inner item is
                // re-serialised and mapped by Gson onto AuctionObject.
                JSONObject itemObject = jsonObject.getJSONObject("data").getJSONObject("item");
                AuctionObject auction = new Gson().fromJson(itemObject.toString(), AuctionObject.class);

                if (auction != null) {
                    getAllAuctionsFragment().itemAdded(auction);
                }

            } catch (Exception e) {
                // Any exception from the JSON lookups, the Gson mapping or the fragment call is
                // printed, and the event is dropped.
                e.printStackTrace();
            }

        }

    };
    /**
     * Same payload shape as item_added, but the item is passed to itemDeleted.
     */
    private SubscriptionEventListener pusherEventItemRemovedListener = new SubscriptionEventListener() {
        @Override
        public void onEvent(String channelName, String eventName, final String data) {
            System.out.println("Received event with data: " + data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONObject itemObject = jsonObject.getJSONObject("data").getJSONObject("item");
                AuctionObject auction = new Gson().fromJson(itemObject.toString(), AuctionObject.class);

                if (auction != null) {

                    getAllAuctionsFragment().itemDeleted(auction);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };
    /**
     * Same payload shape as item_added, but the item is passed to itemFinished.
     */
    private SubscriptionEventListener pusherEventItemFinishedListener = new SubscriptionEventListener() {
        @Override
        public void onEvent(String channelName, String eventName, final String data) {
            System.out.println("Received event with data: " + data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONObject itemObject = jsonObject.getJSONObject("data").getJSONObject("item");
                AuctionObject auction = new Gson().fromJson(itemObject.toString(), AuctionObject.class);

                if (auction != null) {

                    getAllAuctionsFragment().itemFinished(auction);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };

    /**
     * Gets the page-0 fragment on demand by asking the pager's adapter to instantiateItem at
     * position 0, instead of holding a reference. The cast relies on page 0 being an
     * AllAuctionsFragment, and the method returns null before initTabViews has run.
     */
    public AllAuctionsFragment getAllAuctionsFragment() {
        if (viewPager != null) {
            if (adapter != null) {
                return (AllAuctionsFragment) viewPager.getAdapter().instantiateItem(viewPager, 0);
            }
        }
        return null;
    }

    /**
     * Same lookup as getAllAuctionsFragment, but for position 1, cast to MyBidsFragment.
     */
    public MyBidsFragment getMyBidsFragment() {
        if (viewPager != null) {
            if (adapter != null) {
                return (MyBidsFragment) viewPager.getAdapter().instantiateItem(viewPager, 1);
            }
        }
        return null;
    }

    /**
     * Unlike the two getters above, this asks the adapter's getItem for the pager's current
     * position rather than calling instantiateItem.
     */
    public Fragment getCurrentFragment() {
        if (viewPager != null) {
            int item = viewPager.getCurrentItem();

            if (adapter != null) {
                return adapter.getItem(item);
            }
        }

        return null;
    }

      /*
 *
 * BID EVENT LISTENER
 *
 * */

    private SubscriptionEventListener pusherEventListener = new SubscriptionEventListener() {
        @Override
        public void onEvent(String channelName, String eventName, final String data) {
            System.out.println("Received event with data: " + data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Bid events carry {"data":{"bid":{...}}}, which is mapped onto AuctionBidObject.
                JSONObject itemObject = jsonObject.getJSONObject("data").getJSONObject("bid");
                AuctionBidObject bid = new Gson().fromJson(itemObject.toString(), AuctionBidObject.class);

                if (bid != null) {
                    // The bid goes to both tabs, all auctions first. If that call throws, the
                    // catch below runs and the my-bids fragment is not updated.
                    getAllAuctionsFragment().itemUpdated(bid);
                    getMyBidsFragment().itemUpdated(bid);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };

    /**
     * Set in onResume and read again in onStop to unsubscribe, so both methods use the same names.
     */
    public String channelName, listChannelName;

    /**
     * pusherChannel holds the item channel (channelName) and listChannel holds the bid channel
     * (listChannelName).
     */
    public Channel pusherChannel, listChannel;

    @Override
    protected void onResume() {
        super.onResume();

        // The names are prefixed with the settings subdomain. For example, subdomain "club" gives
        // "club_auction_items_channel" and "club_auction_items_bids_channel".
        channelName = settingObject.getSubdomain() + "_auction_items_channel";
        listChannelName = settingObject.getSubdomain() + "_auction_items_bids_channel";


        try {
            initializePusher();
        } catch (Exception e) {

        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Counterpart to the subscription made in onResume.
        stopPusher();
    }

    private void stopPusher() {

        // All steps share one try, so an exception at any step skips the rest. For example, if
        // pusherChannel is null, neither channel is unbound or unsubscribed.
        try {
            // Unbinding needs the same listener instances that initializePusher bound, which is
            // why the listeners are kept in fields.
            pusherChannel.unbind("item_added", pusherEventItemAddedListener);
            pusherChannel.unbind("item_removed", pusherEventItemRemovedListener);
            pusherChannel.unbind("item_finished", pusherEventItemFinishedListener);

            PusherManager.getInstance().unSubscribeChannel(channelName);

            listChannel.unbind("bid_placed", pusherEventListener);
            PusherManager.getInstance().unSubscribeChannel(listChannelName);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initializePusher() {

        // Reuses a channel the singleton already holds under this name; otherwise it subscribes
        // anew. The event names bound below must match those unbound in stopPusher.
        if (PusherManager.getInstance().isSubscribed(channelName)) {
            pusherChannel = PusherManager.getInstance().getChannel(channelName);

        } else {
            pusherChannel = PusherManager.getInstance().subscribeToChannel(channelName);
        }
        pusherChannel.bind("item_added", pusherEventItemAddedListener);
        pusherChannel.bind("item_removed", pusherEventItemRemovedListener);
        pusherChannel.bind("item_finished", pusherEventItemFinishedListener);


        // Same reuse-or-subscribe step for the bid channel, which only listens for bid_placed.
        if (PusherManager.getInstance().isSubscribed(listChannelName)) {
            listChannel = PusherManager.getInstance().getChannel(listChannelName);

        } else {
            listChannel = PusherManager.getInstance().subscribeToChannel(listChannelName);
        }
        listChannel.bind("bid_placed", pusherEventListener);

    }

}
