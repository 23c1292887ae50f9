/*
 * Holds a two-tab ViewPager through OutingsPagerAdapter, with the tabs and pages kept in step in
 * both directions. The activity keeps the current date bound in filterDate, and the search field
 * keeps the name text. Every change passes both values on: the filter dialog calls onEventSelect,
 * which refreshes by date with the current text, and each edit in the search box refreshes by name
 * with the current date. getOutlingListId returns the list id read from the intent.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renratix.outings.R;
import com.renratix.outings.adapters.OutingsPagerAdapter;
import com.renratix.outings.customviews.FontAwareTabLayout;
import com.renratix.outings.interfaces.FilterEventsCallBack;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Events screen with two tabs, all outings and the member's outings, for the outing list named by
 * the extra "extra_outing_list" (0 when absent). The filter text picks a date bound and the search
 * box a name; a RESULT_OK from an outing's detail is passed on to this screen's caller.
 */
public class OutingsActivity extends SuperActivity implements TabLayout.OnTabSelectedListener, FilterEventsCallBack {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tablayout)
    FontAwareTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.events_filter)
    TextView eventsFilter;

    @BindView(R.id.searchEditText)
    EditText searchEditText;

    OutingsPagerAdapter adapter;

    /**
     * Read once in onCreate from "extra_outing_list", and set to 0 when the extra is absent.
     */
    int outingListId;

    /**
     * The date bound used by both refresh calls; it starts two years ahead and each filter choice
     * replaces it.
     */
    Date filterDate;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outings);
        ButterKnife.bind(this);
        outingListId = getIntent().getIntExtra("extra_outing_list", 0);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_outing, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        // Same far bound as the filter dialog's "All".
        Calendar calendar = Calendar.getInstance();
        // Adds two years to the current moment and keeps the same day and time.
        calendar.add(Calendar.YEAR, 2);
        filterDate = calendar.getTime();
        initTabViews();

        eventsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertHelper.showFilterDialog(OutingsActivity.this, OutingsActivity.this);
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including one that empties the box, in which case an empty
                // name goes to the adapter together with the current filterDate.
                adapter.refreshListByName(filterDate, s.toString());
            }
        });
    }

    private void initTabViews() {
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_all_outings)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_my_outings)));
        // GRAVITY_FILL lets the two tabs share the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        SettingObject settingObject = Utils.getSettings(getApplicationContext());
        try {
            // Colours come as strings from the settings. A null colours object throws a
            // NullPointerException, and a string parseColor cannot read throws an
            // IllegalArgumentException; both are caught. If only the second call fails, the
            // background is set but the indicator keeps its default.
            tabLayout.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(settingObject.getColors().getAColor2()));
        } catch (Exception e) {
            //Default colours
        }
        // The page count comes from getTabCount, so this must follow the two addTab calls.
        adapter = new OutingsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager selects the matching tab; when a tap has already moved the pager,
        // reselecting the same tab reaches only the empty onTabReselected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A tap on a tab moves the pager through onTabSelected.
        tabLayout.setOnTabSelectedListener(this);
    }

    public int getOutlingListId() {
        return outingListId;
    }

    @Override
    public void onEventSelect(String eventSize, Date date) {
        // The dialog's label text is shown on the filter view, and the chosen date becomes the new
        // bound.
        eventsFilter.setText(eventSize);
        filterDate = date;
        // The current search text goes along with the date, so the name filter stays applied after
        // the date changes.
        adapter.refreshListByDate(date, searchEditText.getText().toString());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An outing registered, deleted or switched in its detail changes the caller's outing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Passing the OK result on and finishing takes the member straight back to the caller;
            // other request codes and non-OK results leave this screen open.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
