/*
 * Shows the current outing's banner together with itinerary data fetched from the server for the
 * current time. onCreate sets up fonts, the toolbar and the collapsing header, then
 * fetchItineraries sends the request. The callback stores the response on the application object,
 * and populateData reads it back from there. When the response has itinerary times, the screen
 * shows one tab and one pager page per day. Otherwise it lists lunch and dinner specials,
 * newsletters and updates in a list with sticky headers, and a missing response closes the screen.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renratix.outings.R;
import com.renratix.outings.adapters.ItineraryDaysPagerAdapter;
import com.renratix.outings.adapters.ItineraryDetailsRecyclerSimpleAdapter;
import com.renratix.outings.adapters.TodaysRecyclerHeadersAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.ItineraryObject;
import com.renratix.outings.objects.ItineraryRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItineraryActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private OutingsResponseObject outingsObject;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.detailsRecyclerView)
    RecyclerView detailsRecyclerView;

    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    private  TodaysRecyclerHeadersAdapter todaysRecyclerHeadersAdapter;
    private ItineraryDetailsRecyclerSimpleAdapter itineraryRecyclerSimpleAdapter;
    /**
     * Tracks whether the header is expanded; the offset listener updates it before the options
     * menu is rebuilt.
     */
    private boolean appBarExpanded = true;
    private SettingObject settingObject;
    @BindView(R.id.mainImage)
    ImageView mainImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itinerary);
        ButterKnife.bind(this);
        // initialize your ViewPump
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/JosefinSans_Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        settingObject = Utils.getSettings(ItineraryActivity.this);
        ViewUtils.initTransToolbar(this, toolbar, R.drawable.icon_back, "",-1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        collapsingToolbarLayout.setTitle("");
        collapsingToolbarLayout.setTitleEnabled(false);
        // Color.parseColor throws if the color string from settings is not a valid color.
        collapsingToolbarLayout.setContentScrimColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the header is fully expanded and grows negative while it
                // collapses. Past 120 pixels the header counts as collapsed, so -150 sets the flag
                // to false and -100 sets it to true. The menu is invalidated on every offset
                // change.
                if (Math.abs(verticalOffset) > 120) {
                    // Collapsed
                    appBarExpanded = false;
                    invalidateOptionsMenu();
                }  else {
                    // Expanded
                    appBarExpanded = true;
                    invalidateOptionsMenu();
                }
            }
        });
        mainImage.setVisibility(View.VISIBLE);
        // The banner is fitted to the image view and scaled so it lies wholly inside it.
        Picasso.with(this).load(Utils.getOuting(this).getBannerOrMainImage())
                .fit()
                .centerInside().into(mainImage);
        // Started last, once the views are set up, because the response handler fills them.
        fetchItineraries();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors, including the default-font one
        // set in onCreate, act on inflated views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void populateData() {
       // Reads the object the fetch callback stored on the application, so this only has data
       // after that callback has run.
       TodaysResponseObject todayObject = ((GoClub)getApplication()).getCourseTodaysObject();
        if (todayObject != null) {
            ArrayList<Object> arrayList = new ArrayList<>();
            if (todayObject.getItinerayTimes() != null && todayObject.getItinerayTimes().size() > 0) {

                // Converts 256 dp to pixels using screen density; for example, density 2.0 gives
                // 512, and the cast drops any fraction.
                int height = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 256, getResources().getDisplayMetrics());
                collapsingToolbarLayout.getLayoutParams().height = height;
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                detailsRecyclerView.setVisibility(View.GONE);
                // The branch is chosen by itinerary times, but the tabs are built from
                // getItineraries.
                populateTabs(todayObject.getItineraries());
            } else {
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);

                // A shorter 200 dp header is used when there are no day tabs.
                int height = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
                collapsingToolbarLayout.getLayoutParams().height = height;

                detailsRecyclerView.setVisibility(View.VISIBLE);
                if (todayObject.getSpecialLunchArrayForToday() != null && todayObject.getSpecialLunchArrayForToday().size() > 0) {
                    // These flags mark the ends of the group: with 3 lunch items, index 0 is first
                    // and index 2 is last, while a lone item is marked single instead.
                    if (todayObject.getSpecialLunchArrayForToday().size() > 1) {
                        todayObject.getSpecialLunchArrayForToday().get(0).setFirstItem(true);
                        todayObject.getSpecialLunchArrayForToday().get(todayObject.getSpecialLunchArrayForToday().size() - 1).setLastItem(true);
                    } else if (todayObject.getSpecialLunchArrayForToday().size() == 1) {
                        todayObject.getSpecialLunchArrayForToday().get(0).setSingleItem(true);
                    }
                    arrayList.addAll(todayObject.getSpecialLunchArrayForToday());
                }
                // Dinner is handled the same way after lunch, so the list order is lunch, dinner,
                // newsletters, then updates.
                if (todayObject.getSpecialDinnerArrayForToday() != null && todayObject.getSpecialDinnerArrayForToday().size() > 0) {
                    if (todayObject.getSpecialDinnerArrayForToday().size() > 1) {
                        todayObject.getSpecialDinnerArrayForToday().get(0).setFirstItem(true);
                        todayObject.getSpecialDinnerArrayForToday().get(todayObject.getSpecialDinnerArrayForToday().size() - 1).setLastItem(true);
                    } else if (todayObject.getSpecialDinnerArrayForToday().size() == 1) {
                        todayObject.getSpecialDinnerArrayForToday().get(0).setSingleItem(true);
                    }

                    arrayList.addAll(todayObject.getSpecialDinnerArrayForToday());
                }
                if (todayObject.getNewsletters() != null && todayObject.getNewsletters().size() > 0) {
                    arrayList.addAll(todayObject.getNewsletters());
                }
                if (todayObject.updatesExist()) {
                    // The updates object is added as a single element, not expanded into its
                    // contents.
                    arrayList.add(todayObject.getUpdates());
                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL );
                detailsRecyclerView.setLayoutManager(linearLayoutManager);
                todaysRecyclerHeadersAdapter = new TodaysRecyclerHeadersAdapter(this);
                todaysRecyclerHeadersAdapter.addAll(arrayList);
                // The decoration draws section headers from the same adapter, so it is built after
                // the adapter has been filled.
                StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(todaysRecyclerHeadersAdapter);
                detailsRecyclerView.addItemDecoration(headersDecoration);
                detailsRecyclerView.setAdapter(todaysRecyclerHeadersAdapter);
           }
        } else {
            // Without today's data there is nothing to show, so the screen closes.
            finish();
        }
    }

    Callback<TodaysResponseObject> todaysCallback = new Callback<TodaysResponseObject>() {
        @Override
        public void onResponse(Call<TodaysResponseObject> call, Response<TodaysResponseObject> response) {
            // Retrofit gives a null body for unsuccessful HTTP responses; that null is stored, and
            // populateData then closes the screen.
            hideProgress();
            Log.v("Itinerary Callback", "Response:" + response.body());
            ((GoClub)getApplicationContext()).setCourseTodaysObject(response.body());
            populateData();
        }

        @Override
        public void onFailure(Call<TodaysResponseObject> call, Throwable t) {
            // On a network failure the progress indicator is hidden, but nothing is stored or
            // shown and the screen stays open.
            Log.v("Todays Callback", "Failed");
            hideProgress();
        }
    };


    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private void fetchItineraries(){
        Calendar calendar  = Calendar.getInstance();
        // The progress indicator stays up until the callback hides it, on success or failure.
        showProgress("Fetching Itineraries...");
        ItineraryRequestObject itineraryRequestObject = new ItineraryRequestObject();
        itineraryRequestObject.setOutingId(Utils.getOuting(this.getApplicationContext()).getId());
        // The time is sent in whole seconds: milliseconds divided by 1000 and truncated, so 5999
        // ms gives 5.
        itineraryRequestObject.setDate(calendar.getTimeInMillis()/1000);
        ServerCom.getInstance().getItineraries(itineraryRequestObject, todaysCallback);
    }

    private void populateTabs(ArrayList<ItineraryObject> itineraryObjects) {

        Typeface.createFromAsset(getAssets(), "fonts/JosefinSans_Bold.ttf");

        if(itineraryObjects!=null && itineraryObjects.size()>0){
            int itineraryDaysCount = itineraryObjects.size();

            if (itineraryDaysCount > 0) {
                for (int i = 0; i < itineraryDaysCount; i++) {
                    // Tab labels count from 1, so three itineraries give "Day 1", "Day 2" and "Day
                    // 3".
                    tabLayout.addTab(tabLayout.newTab().setText("Day " + (i + 1)));
                }
            }
            tabLayout.setBackground(ViewUtils.getGoClubButtonBackgroundRounded(this,0));

            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(settingObject.getColors().getAColor2()));

            // The pager gets the same tab count, so page i lines up with tab i.
            ItineraryDaysPagerAdapter dayAdapter = new ItineraryDaysPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), itineraryObjects);

            viewPager.setAdapter(dayAdapter);
            // Together with the tab listener below, this keeps tabs and pages in step both ways: a
            // swipe moves the tab indicator and a tap moves the pager.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // Keeps every day page alive instead of rebuilding pages as the user swipes.
            viewPager.setOffscreenPageLimit(itineraryDaysCount);
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
            });
        }
    }

    /**
     * Returns the number of itinerary times, raising 1 to 2: 1 gives 2, 3 gives 3, and 0 gives 0.
     */
    private int getMaxItineraryTimes(ItineraryObject itineraryObject){
        int result = 0;
        int itineraryTime = itineraryObject.getItineraryTimes().size();

        if(itineraryTime==1){
            result = 2;
        }
        else{
            result = itineraryTime;
        }
        return result;
    }

    private void setMaxLayoutHeight(ItineraryObject itineraryObject){
    }
}
