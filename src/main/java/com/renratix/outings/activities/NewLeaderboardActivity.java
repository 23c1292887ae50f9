/*
 * Shows an outing's leaderboard, filtered by flight and scoring format, in net and gross tabs. On
 * creation it binds the views, colours them from stored settings and requests the round's scoring
 * formats, then requests the flights. The flight reply decides whether a flight is picked
 * automatically or through a spinner, and each flight or format selection calls fetchItems. Every
 * leaderboard request goes through fetchItems, which builds the request from the shared
 * selectedFlight and selectedFormat fields, and its callback drops replies that no longer match
 * them. The first usable reply builds the tabs and the pager adapter, and later replies only push
 * new data into that adapter.
 */
package com.renratix.outings.activities;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.tabs.TabLayout;
import com.renratix.outings.R;
import com.renratix.outings.adapters.LeaderBoardPagerAdapter;
import com.renratix.outings.customviews.LabelTextView2;
import com.renratix.outings.objects.CurrentFormatResponseObject;
import com.renratix.outings.objects.FlightObject;
import com.renratix.outings.objects.LeaderBoardRequestObject;
import com.renratix.outings.objects.NewLeaderBoardResponseObject;
import com.renratix.outings.objects.OutingIdRequestObject;
import com.renratix.outings.objects.ScoringFormat;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewLeaderboardActivity extends FragmentActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinnerTabLayout)
    RelativeLayout spinnerTabLayout;
    @BindView(R.id.spinner_lay)
    LinearLayout spinnerLay;
    @BindView(R.id.format_spinner)
    AppCompatSpinner formatSpinner;
    @BindView(R.id.spinnerLayout)
    LinearLayout spinnerLayout;
    @BindView(R.id.flightSpinner)
    Spinner flightSpinner;
    @BindView(R.id.flightTextView)
    LabelTextView2 flightTextView;
    @BindView(R.id.tableView)
    TableView mTableView;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static final int MOOD_COLUMN_INDEX = 3;
    public static final int GENDER_COLUMN_INDEX = 4;
    public static final int BOY = 0;
    public static final int GIRL = 1;
    public static final int SAD = 0;
    public static final int HAPPY = 1;
    /**
     * Shared by every request: each fetch shows it and each callback, on success or failure,
     * cancels it. While two requests are running, the first reply to arrive closes it.
     */
    public ProgressDialog progressDialog;
    /**
     * Null until a flight is chosen in the spinner or set as the only flight; while null,
     * fetchItems leaves the flight id out of the request.
     */
    FlightObject selectedFlight;
    SettingObject settingObject;
    /**
     * Tab titles handed to the pager adapter. With two tabs both slots are filled; with one tab
     * only index 0 is set and index 1 stays empty.
     */
    String[] fragmentNames = {"",""};
    LeaderBoardPagerAdapter adapter;
/**
 * Set once initTabViews has added tabs, so later replies do not add the same tabs again.
 */
boolean tabInitialized=false;
    /**
     * Kept in the same order as the flight spinner's entries, so a spinner position indexes
     * straight into this list.
     */
    ArrayList<FlightObject> flightObjects;
    CurrentFormatResponseObject currentRoundFormat;
    /**
     * Id of the chosen scoring format. The value 0 means none is chosen yet, which leaves the
     * format out of requests and out of the stale-reply check.
     */
    private int selectedFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_leaderboard);
        ButterKnife.bind(this);
        // initViews must run after binding because it uses the bound views. It also starts the
        // format request, so that request and the flight request run at the same time.
        initViews();
        fetchFlights();
    }

    View.OnClickListener navIconClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener=new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
             if(item.getItemId()==R.id.action_refresh){
                fetchItems();
            }
            // Returns false for every item; the refresh action first starts a reload with the
            // current selections.
            return false;
        }
    };
    private void initViews() {
        ViewUtils.initToolbar(this,toolbar,R.drawable.icon_back,R.string.title_leader_board,R.menu.menu_leaderboard_activity,menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        settingObject= Utils.getSettings(getApplicationContext());
        progressDialog=new ProgressDialog(this);
        // A missing or unparsable colour from settings is ignored here, and the status bar keeps
        // its current colour.
        try {
            ViewUtils.setStatusBar(this, Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        }catch(Exception e){

        }
        spinnerTabLayout.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        flightTextView.setColoredSpinner(getApplicationContext());
        flightTextView.setOnClickListener(flightOnClickListener);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(settingObject.getColors().getAColor2()));
        spinnerLay.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        fetchRoundFormat();
    }

    private void initTabViews(NewLeaderBoardResponseObject responseObject) {
        // Net and gross together give two tabs, net first; otherwise there is one tab. If no flag
        // is set, no tab is added and tabInitialized stays false, so the next non-null reply runs
        // this again.
        if(responseObject.isGrossNet()){
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_net)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_gross)));
            fragmentNames[0]=getString(R.string.title_net);
            fragmentNames[1]=getString(R.string.title_gross);
            tabInitialized=true;
        }else if(responseObject.isNet()){
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_net)));
            fragmentNames[0]=getString(R.string.title_net);
            tabInitialized=true;
        }else if(responseObject.isGross()){
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_gross)));
            fragmentNames[0]=getString(R.string.title_gross);
            tabInitialized=true;
        }
        // The page count is taken from the tabs just added, so pages and tabs line up by position.
        adapter = new LeaderBoardPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),fragmentNames);
        viewPager.setAdapter(adapter);
        // Swipes move the tab indicator, and onTabSelected moves the pager on tab taps, which
        // keeps the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Keeps up to two pages on each side alive, so both tabs keep their fragments when the
        // user switches between them.
        viewPager.setOffscreenPageLimit(2);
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

    private void fetchFlights() {
        showProgress(getString(R.string.progress_message_load));
        LeaderBoardRequestObject object=new LeaderBoardRequestObject();
        object.setOutingId(Utils.getOuting(this).getId());
        ServerCom.getInstance().getFlights(object,flightsCallBack);
    }
    /**
     * With no selected flight, no flight id is set and the request covers the whole outing. That
     * happens with zero flights or before a spinner selection. Likewise the format id is sent once a
     * format is selected.
     */
    private void fetchItems() {
        showProgress(getString(R.string.progress_message_load));
        LeaderBoardRequestObject object=new LeaderBoardRequestObject();
        object.setOutingId(Utils.getOuting(this).getId());
        if(selectedFlight!=null)
        object.setFlightId(selectedFlight.getId());
        if(selectedFormat!=0)
        object.setScoringFormatId(selectedFormat);
        ServerCom.getInstance().getNewLeaderBoard(object,allLeaderBoardGrossCallBack);
    }
    /**
     * Same as the one-argument form, using the standard loading message.
     */
    public final void showProgress(){
showProgress(getString(R.string.progress_message_load));
    }
  public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
        progressDialog.cancel();
    }
    }
    View.OnClickListener flightOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Forwards a tap on the label to the flight spinner, which opens its dropdown.
            flightSpinner.performClick();
        }
    };
    private void initFlightsSpinner(ArrayList<FlightObject> flights) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, getFlightsStringsArray(flights));
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        flightSpinner.setAdapter(spinnerArrayAdapter);
        // Once laid out, a Spinner reports its initial selection at position 0. Attaching the
        // listener here therefore fetches the first flight's leaderboard without a tap.
        flightSpinner.setOnItemSelectedListener(spinnerOnItemSelectedListener);
    }

    AdapterView.OnItemSelectedListener spinnerOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position maps into flightObjects because the spinner entries were built from
            // that list in the same order.
            selectedFlight = flightObjects.get(position);
            flightTextView.setText(selectedFlight.getName());
            fetchItems();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private ArrayList<String> getFlightsStringsArray(ArrayList<FlightObject> flights) {
        ArrayList<String> strings = new ArrayList<>();
        for (FlightObject flightObject : flights) strings.add(flightObject.getName());
        return strings;
    }

    Callback<List<FlightObject>> flightsCallBack = new Callback<List<FlightObject>>() {
        @Override
        public void onResponse(Call<List<FlightObject>> call, Response<List<FlightObject>> response) {
            hideProgress();
            // Stops before touching views or starting another request if the activity is closing.
            if (isFinishing()) {
                return;
            }
            flightObjects = (ArrayList<FlightObject>) response.body();
            // no flights       =>      fetch items without flight
            // one flight       =>      hide flight spinner -> fetch items with that flight
            // more             =>      init spinner -> fetch items with selected flight
            if (flightObjects != null && flightObjects.size() > 1) {
                initFlightsSpinner(flightObjects);
            } else if (flightObjects != null && flightObjects.size() == 1) {
                selectedFlight = flightObjects.get(0);
                spinnerLayout.setVisibility(View.GONE);
                // With the flight selector hidden, the tabs widen to fill the row it leaves free.
                tabLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                tabLayout.requestLayout();
                fetchItems();
            } else {
                fetchItems();
            }
        }

        @Override
        public void onFailure(Call<List<FlightObject>> call, Throwable t) {
            hideProgress();
            t.printStackTrace();
        }
    };
    Callback<NewLeaderBoardResponseObject> allLeaderBoardGrossCallBack = new Callback<NewLeaderBoardResponseObject>() {
        @Override
        public void onResponse(Call<NewLeaderBoardResponseObject> call, Response<NewLeaderBoardResponseObject> response) {
            hideProgress();
            // A reply for a flight or format other than the one now selected is stale: the
            // request for the current selection may have been answered first.
            HttpUrl url = call.request().url();
            // A null selectedFlight and an absent flight_id parameter both become the text "null",
            // so they count as a match. For example, a selected flight 9 against a reply for
            // flight_id=7 returns early. The format is compared only once one has been chosen.
            if (!String.valueOf(selectedFlight == null ? null : selectedFlight.getId()).equals(String.valueOf(url.queryParameter("flight_id")))
                    || (selectedFormat != 0 && !String.valueOf(selectedFormat).equals(url.queryParameter("scoring_format_id")))) {
                return;
            }
            NewLeaderBoardResponseObject grossLeaderBoardResponseObject = response.body();
            if (grossLeaderBoardResponseObject != null) {
                // Tabs and the adapter are built from the first non-null body; later bodies only
                // refresh the adapter's data.
                if(!tabInitialized)
                initTabViews(grossLeaderBoardResponseObject);
                adapter.setData(grossLeaderBoardResponseObject);
            } else {
                // The adapter is still null if no body has arrived yet, so an empty reply at that
                // point changes nothing.
                if(adapter!=null)
                adapter.setData(null);
            }
        }

        @Override
        public void onFailure(Call<NewLeaderBoardResponseObject> call, Throwable t) {
            hideProgress();
            t.printStackTrace();
        }
    };
    AdapterView.OnItemSelectedListener formatSpinnerOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow getScoringFormat order, because the spinner items were built from
            // that list. The spinner's initial selection also lands here, so the first format is
            // applied and fetched without a tap.
            selectedFormat = currentRoundFormat.getScoringFormat().get(position).getId();
            fetchItems();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    Callback<CurrentFormatResponseObject> currRoundFormatCallBack = new Callback<CurrentFormatResponseObject>() {
        @Override
        public void onResponse(Call<CurrentFormatResponseObject> call, Response<CurrentFormatResponseObject> response) {
            hideProgress();
            CurrentFormatResponseObject roundFormatResponseObject=response.body();
            // Without a body the format spinner stays empty and selectedFormat stays 0, so
            // requests carry no format.
            if(roundFormatResponseObject!=null) {
                currentRoundFormat=roundFormatResponseObject;
                initFormatSpinner(currentRoundFormat.getScoringFormat());
            }

        }

        @Override
        public void onFailure(Call<CurrentFormatResponseObject> call, Throwable t) {
            hideProgress();
            t.printStackTrace();
        }
    };

    private void fetchRoundFormat(){
        showProgress(getString(R.string.progress_message_load));
        OutingIdRequestObject requestObject=new OutingIdRequestObject();
        requestObject.setOutingId(Utils.getOuting(this).getId());
        ServerCom.getInstance().getCurrRoundFormat(requestObject,currRoundFormatCallBack);
    }
    private void initFormatSpinner(ArrayList<ScoringFormat> formatList) {
        ArrayList<String> items=new ArrayList<>();
        for(int i=0;i<formatList.size();i++){
            items.add(formatList.get(i).getName());
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                (this, R.layout.support_simple_spinner_dropdown_item,items){
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.WHITE);
                return view;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        formatSpinner.setAdapter(spinnerArrayAdapter);
        formatSpinner.setOnItemSelectedListener(formatSpinnerOnItemSelectedListener);

    }
}
