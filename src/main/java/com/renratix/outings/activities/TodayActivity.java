/*
 * Shows today's schedule for the club. onCreate builds a toolbar titled with the club name from
 * stored settings, then starts a server request. When the response arrives, the callback stores it
 * in the GoClub application object, and populateData reads it back from there to fill the screen.
 * populateData builds a sticky-header list of lunch and dinner specials, newsletters and updates,
 * plus a one- or two-column grid of menus. It also calls populateRangeAndCartData, which fills the
 * cart, driving-range and course-status panels. The response is kept in courseTodaysObject, which
 * the menu click listeners read.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.renratix.outings.R;
import com.renratix.outings.adapters.TodayFoodListAdapter;
import com.renratix.outings.adapters.TodaysRecyclerHeadersAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.GoClubImageView;
import com.renratix.outings.objects.CourseStatusObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TodayOtherMenuObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.objects.TodaysSpecialFoodItemObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Calendar;

import me.grantland.widget.AutofitTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayActivity extends SuperActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    AutofitTextView title;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.statusLayout)
    LinearLayout statusLayout;
    @BindView(R.id.updateLayout)
    LinearLayout updateLayout;
    @BindView(R.id.welcomeTitleTextView)
    TextView eventTextView;
    @BindView(R.id.welcomeMessageTextView)
    TextView timingsTextView;
    @BindView(R.id.cartsImageView)
    GoClubImageView cartsImageView;
    @BindView(R.id.cartsLabelTextView)
    TextView cartsLabelTextView;
    @BindView(R.id.cartsValueTextView)
    TextView cartsValueTextView;
    @BindView(R.id.drivingRangeIconImageView)
    GoClubImageView drivingRangeIconImageView;
    @BindView(R.id.drivingRangeLabelTextView)
    TextView drivingRangeLabelTextView;
    @BindView(R.id.drivingRangeValueTextView)
    TextView drivingRangeValueTextView;
    @BindView(R.id.drivingRangeClosesAt)
    TextView drivingRangeClosesAt;
    @BindView(R.id.detailsRecyclerView)
    RecyclerView detailsRecyclerView;
    @BindView(R.id.food_recycler_view)
    RecyclerView foodRecyclerView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Read once in onCreate before fetchTodays runs, so the callback path always finds it set; it
     * supplies the course-conditions flag and the text colour used by populateRangeAndCartData.
     */
    SettingObject settingObject;
    private GridLayoutManager manager;
    /**
     * Assigned in populateData from the application object; the menu click listeners read it and
     * do nothing while it is null.
     */
    TodaysResponseObject courseTodaysObject;
    TodaysRecyclerHeadersAdapter todaysRecyclerHeadersAdapter;
    TodayFoodListAdapter todayFoodListAdapter;
    /**
     * Rebuilt from scratch on each populateData call, so menus from an earlier response never
     * carry over.
     */
    ArrayList<TodayOtherMenuObject> otherMenuObjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today);


        // Must follow setContentView because the bindings look views up by id in the inflated
        // layout; a missing or mistyped view makes this call throw.
        ButterKnife.bind(this);

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/JosefinSans_Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        settingObject = Utils.getSettings(this);
        // The same "Today at <name>" string goes to both the toolbar and the title view.
        String titleValue = "Today at " + settingObject.getName();
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, titleValue, -1, null);

        title.setText(titleValue);


        toolbar.setNavigationOnClickListener(navIconClick);

        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        toolbar.setNavigationOnClickListener(navIconClick);


        // Called last so every view is bound and settingObject is loaded before the callback can
        // touch them.
        fetchTodays();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump interceptors, including the Calligraphy font
        // setup, act on views inflated by this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void populateData() {
        // The data is read back from the application object rather than taken from the callback. A
        // null body therefore reaches this point as null, which skips the panels and closes the
        // screen in the else branch.
        courseTodaysObject = ((GoClub) this.getApplication()).getCourseTodaysObject();
        populateRangeAndCartData(courseTodaysObject);
        if (courseTodaysObject != null) {
            // Raw list mixing several item types for the header adapter, in this order: lunch
            // specials, dinner specials, newsletters, then one updates entry.
            ArrayList arrayList = new ArrayList<>();


            // Marks the position of each special within its group. With three lunch items, item 0
            // is flagged first, item 2 last, and item 1 gets neither flag. A lone item is flagged
            // single instead.
            if (courseTodaysObject.getSpecialLunchArrayForToday() != null && courseTodaysObject.getSpecialLunchArrayForToday().size() > 0) {
                if (courseTodaysObject.getSpecialLunchArrayForToday().size() > 1) {
                    ((TodaysSpecialFoodItemObject) courseTodaysObject.getSpecialLunchArrayForToday().get(0)).setFirstItem(true);
                    ((TodaysSpecialFoodItemObject) courseTodaysObject.getSpecialLunchArrayForToday().get(courseTodaysObject.getSpecialLunchArrayForToday().size() - 1)).setLastItem(true);
                } else {
                    if (courseTodaysObject.getSpecialLunchArrayForToday().size() == 1) {
                        ((TodaysSpecialFoodItemObject) courseTodaysObject.getSpecialLunchArrayForToday().get(0)).setSingleItem(true);
                    }
                }
                arrayList.addAll(courseTodaysObject.getSpecialLunchArrayForToday());
            }

            // The dinner specials get the same first, last or single marking as lunch,
            // independently of the lunch group.
            if (courseTodaysObject.getSpecialDinnerArrayForToday() != null && courseTodaysObject.getSpecialDinnerArrayForToday().size() > 0) {
                if (courseTodaysObject.getSpecialDinnerArrayForToday().size() > 1) {
                    ((TodaysSpecialFoodItemObject) courseTodaysObject.getSpecialDinnerArrayForToday().get(0)).setFirstItem(true);
                    ((TodaysSpecialFoodItemObject) courseTodaysObject.getSpecialDinnerArrayForToday().get(courseTodaysObject.getSpecialDinnerArrayForToday().size() - 1)).setLastItem(true);
                } else {
                    if (courseTodaysObject.getSpecialDinnerArrayForToday().size() == 1) {
                        ((TodaysSpecialFoodItemObject) courseTodaysObject.getSpecialDinnerArrayForToday().get(0)).setSingleItem(true);
                    }
                }
                arrayList.addAll(courseTodaysObject.getSpecialDinnerArrayForToday());
            }

            if (courseTodaysObject.getNewsletters() != null && courseTodaysObject.getNewsletters().size() > 0) {
                arrayList.addAll(courseTodaysObject.getNewsletters());
            }

            // The updates object is added as a single entry, and only when updatesExist reports
            // it.
            if (courseTodaysObject.updatesExist()) {
                arrayList.add(courseTodaysObject.getUpdates());
            }


            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            detailsRecyclerView.setLayoutManager(llm);


            todaysRecyclerHeadersAdapter = new TodaysRecyclerHeadersAdapter(TodayActivity.this);
            todaysRecyclerHeadersAdapter.addAll(arrayList);

            // The decoration reads header information from the same adapter that feeds the rows,
            // so both must share one instance.
            StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(todaysRecyclerHeadersAdapter);
            detailsRecyclerView.addItemDecoration(headersDecor);
            detailsRecyclerView.setAdapter(todaysRecyclerHeadersAdapter);


            otherMenuObjects = new ArrayList<>();

            if (courseTodaysObject.getOtherMenus() != null && courseTodaysObject.getOtherMenus().size() > 0) {
                otherMenuObjects.addAll(courseTodaysObject.getOtherMenus());
            }

            // Setting menus go in front of the other menus, lunch before dinner. With other menus
            // [A, B] and both settings present, the list becomes [Lunch, Dinner, A, B]; with only
            // dinner present it becomes [Dinner, A, B].
            if (courseTodaysObject.settingsDinnerExist() && courseTodaysObject.settingsLunchExist()) {
                otherMenuObjects.add(0, new TodayOtherMenuObject(courseTodaysObject.getTodaysSettingLunchObject().getLunchTitle(), courseTodaysObject.getTodaysSettingLunchObject().getLunchImage(), courseTodaysObject.getTodaysSettingLunchObject().getLunchPdf()));
                otherMenuObjects.add(1, new TodayOtherMenuObject(courseTodaysObject.getTodaysSettingDinnerObject().getDinnerTitle(), courseTodaysObject.getTodaysSettingDinnerObject().getDinnerImage(), courseTodaysObject.getTodaysSettingDinnerObject().getDinnerPdf()));

            } else if (courseTodaysObject.settingsDinnerExist() && !courseTodaysObject.settingsLunchExist()) {
                otherMenuObjects.add(0, new TodayOtherMenuObject(courseTodaysObject.getTodaysSettingDinnerObject().getDinnerTitle(), courseTodaysObject.getTodaysSettingDinnerObject().getDinnerImage(), courseTodaysObject.getTodaysSettingDinnerObject().getDinnerPdf()));
            } else if (courseTodaysObject.settingsLunchExist() && !courseTodaysObject.settingsDinnerExist()) {
                otherMenuObjects.add(0, new TodayOtherMenuObject(courseTodaysObject.getTodaysSettingLunchObject().getLunchTitle(), courseTodaysObject.getTodaysSettingLunchObject().getLunchImage(), courseTodaysObject.getTodaysSettingLunchObject().getLunchPdf()));
            }

            // An empty menu list hides the grid entirely rather than showing an empty area.
            if (otherMenuObjects.size() > 0) {
                foodRecyclerView.setVisibility(View.VISIBLE);
                todayFoodListAdapter = new TodayFoodListAdapter(TodayActivity.this, otherMenuObjects);
                manager = new GridLayoutManager(this, 2);


                // A single menu gets one column so it spans the full width. Two or more use two
                // columns, so three menus lay out as two rows.
                if (otherMenuObjects.size() == 1) {
                    manager = new GridLayoutManager(this, 1);
                } else {
                    manager = new GridLayoutManager(this, 2);
                }

                foodRecyclerView.setLayoutManager(manager);
                foodRecyclerView.setAdapter(todayFoodListAdapter);
            } else {
                foodRecyclerView.setVisibility(View.GONE);
            }

        } else {
            // With no data for today the screen closes instead of showing empty panels.
            finish();
        }


    }


    /**
     * Opens the dinner PDF link only when the object and its dinner settings exist and the link is
     * not an empty string.
     */
    View.OnClickListener foodDinnerMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (courseTodaysObject != null && courseTodaysObject.getTodaysSettingDinnerObject() != null) {
                if (!courseTodaysObject.getTodaysSettingDinnerObject().getDinnerPdf().equals("")) {
                    Utils.gotoURL(TodayActivity.this, courseTodaysObject.getTodaysSettingDinnerObject().getDinnerPdf());
                }
            }

        }
    };

    /**
     * Same rule as the dinner listener, applied to the lunch PDF link.
     */
    View.OnClickListener foodLunchMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (courseTodaysObject != null && courseTodaysObject.getTodaysSettingLunchObject() != null) {
                if (!courseTodaysObject.getTodaysSettingLunchObject().getLunchPdf().equals("")) {
                    Utils.gotoURL(TodayActivity.this, courseTodaysObject.getTodaysSettingLunchObject().getLunchPdf());
                }

            }
        }
    };

    /**
     * Both branches hide the progress shown by fetchTodays. Only a response refreshes the screen;
     * a failure is just logged and leaves the views as inflated.
     */
    Callback<TodaysResponseObject> todaysCallback = new Callback<TodaysResponseObject>() {
        @Override
        public void onResponse(Call<TodaysResponseObject> call, Response<TodaysResponseObject> response) {

            hideProgress();

            Log.v("Todays Callback", "Response:" + response.body());
            ((GoClub) getApplicationContext()).setCourseTodaysObject(response.body());
            populateData();

        }

        @Override
        public void onFailure(Call<TodaysResponseObject> call, Throwable throwable) {
            Log.v("Todays Callback", "Failed");
            hideProgress();

        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    private void fetchTodays() {
        Calendar.getInstance();
        // The progress indicator stays up until one of the todaysCallback branches hides it.
        showProgress("Fetching Today's Schedule");
        ServerCom.getInstance().getTodays(todaysCallback);

    }

    private void populateRangeAndCartData(TodaysResponseObject courseTodaysObject) {


        // The top panel follows the settings flag even when the response is null.
        if (settingObject.getCourseConditions()) {
            topLayout.setVisibility(View.VISIBLE);

        } else {
            topLayout.setVisibility(View.GONE);
        }

        if (courseTodaysObject != null) {

            if (courseTodaysObject.getUpdates() != null) {


                // A non-empty title replaces the label text; an empty title leaves the layout's
                // own label. The message value is set every time.
                if (courseTodaysObject.getUpdates().getCartMessageTitle().length() > 0) {
                    cartsLabelTextView.setText(courseTodaysObject.getUpdates().getCartMessageTitle());
                }
                // Color.parseColor throws IllegalArgumentException if the settings colour string
                // is not a colour it recognises.
                cartsLabelTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
                cartsValueTextView.setText(courseTodaysObject.getUpdates().getCartMessage());


                if (courseTodaysObject.getUpdates().getDrivingMessageTitle().length() > 0) {
                    drivingRangeLabelTextView.setText(courseTodaysObject.getUpdates().getDrivingMessageTitle());
                }
                drivingRangeLabelTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
                drivingRangeValueTextView.setText(courseTodaysObject.getUpdates().getDrivingMessage());

                if (courseTodaysObject.getUpdates().getCartMessageTitle().length() > 0) {
                    cartsLabelTextView.setText(courseTodaysObject.getUpdates().getCartMessageTitle());
                }

                // The closing time comes from the updates object, formatted by DateHelper as an
                // AM/PM time.
                drivingRangeClosesAt.setText("Driving range closes at " + DateHelper.getAmPmTimeFromDate(courseTodaysObject.getUpdates().getRangeClosedTime()));
            }


            // Only the last status in the list is shown; with three statuses, index 2 is
            // displayed. When there are none, statusLayout keeps its visibility from the layout.
            if (courseTodaysObject.getCourseStatuses().size() > 0) {

                statusLayout.setVisibility(View.VISIBLE);
                statusLayout.setBackground(ViewUtils.getGoClubBackgroundRounded(this, 2));

                int index = courseTodaysObject.getCourseStatuses().size() - 1;

                eventTextView.setText(((CourseStatusObject) courseTodaysObject.getCourseStatuses().get(index)).getStatusTitle());
                timingsTextView.setText(((CourseStatusObject) courseTodaysObject.getCourseStatuses().get(index)).getStatusMessage());

                eventTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
                timingsTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
            }


        }


    }

}
