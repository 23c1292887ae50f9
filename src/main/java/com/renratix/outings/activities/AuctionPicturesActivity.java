/*
 * Shows the photos of an AuctionDetailObject in a swipeable pager with a dot indicator. onCreate
 * reads the object that AuctionDetailActivity's "see pictures" action serialized into the intent,
 * and initViews sets the toolbar back action, the pager adapter over the photo list and the
 * indicator. currentPage and NUM_PAGES are static, so every instance of this screen shares them.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.SlidingImage_Adapter;
import com.renratix.outings.objects.AuctionDetailObject;
import com.renratix.outings.support.CirclePageIndicator;
import com.renratix.outings.support.ViewUtils;

public class AuctionPicturesActivity extends SuperActivity {


    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Updated from the indicator's scroll callback rather than from page selection.
     */
    private static int currentPage;
    private static int NUM_PAGES;
    private AuctionDetailObject auctionDetailObject;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // onPageScrolled reports the leftmost visible page, so during a swipe this holds the
            // page being left or entered.
            currentPage = i;
        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


    @Override
    protected void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        setContentView(R.layout.activity_auction_pictures);
        ButterKnife.bind(this);
        Bundle mBundle = getIntent().getExtras();
        // Uses the same key that AuctionDetailActivity writes the detail object under.
        if (mBundle.containsKey("extra_auction_detial_item")) {
            auctionDetailObject = (AuctionDetailObject) mBundle.getSerializable("extra_auction_detial_item");
        }
        initViews();
    }


    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, "Auction Pictures", -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        mPager.setAdapter(new SlidingImage_Adapter(this, auctionDetailObject.getPhotos()));
        circlePageIndicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
        // Converts 3 dp to pixels; a density of 2.0 gives a 6 px dot radius.
        circlePageIndicator.setRadius(3 * density);
        circlePageIndicator.setOnPageChangeListener(pageChangeListener);
        // Equals the number of photos given to the adapter.
        NUM_PAGES = auctionDetailObject.getPhotos().size();
    }
}
