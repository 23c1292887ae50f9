/*
 * Shows a horizontal date strip running from today to four months ahead, with a list of tee-time
 * slots for the selected day fetched from the server. Picking a date puts its month in the toolbar
 * title and calls fetchTimeSlots, which shows progress and sends the player id and the day's start
 * in seconds through ServerCom. slotsCallback then rebuilds the slot list, or empties it and
 * reports the error. Tapping a slot that is not fully booked opens BookTeeTimeActivity for a
 * result, and a RESULT_OK from it is passed back as this activity's own result before it closes.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.TimeSlotAdapter;
import com.renratix.outings.interfaces.TimeSlotItemClickCallBack;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.SlotsRequestObject;
import com.renratix.outings.objects.TeeTimeObject;
import com.renratix.outings.objects.TeeTimeSlotResponseObject;
import com.renratix.outings.objects.TeeTimeSlotsObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarListener;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeSheetActivity extends SuperActivity implements TimeSlotItemClickCallBack {

    /**
     * Request code for BookTeeTimeActivity, matched in onActivityResult to recognise its result.
     */
    private static  int TEE_SHEET_ACTIVITY  = 101;
    @BindView(R.id.calendarView)
    HorizontalCalendarView horizontalCalendarView;
    HorizontalCalendar calendarView;
    @BindView(R.id.slotsList)
    ListView slotsListView;
    private TimeSlotAdapter mAdapter;
    /**
     * Captured once at creation; it gives the first toolbar month and goes to
     * Utils.extractAvailableSlots on every response, since date selection does not change it.
     */
    private Calendar currentCalendar = Calendar.getInstance();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private SettingObject settingObject;

    /**
     * Backs the adapter; the clear branches below only refresh the screen because they empty this
     * same list instance that the current adapter holds.
     */
    ArrayList<TeeTimeSlotsObject> slotsList = new ArrayList<>();
    /**
     * Formatted slot times in the server's GMT time zone, rebuilt with slotsList but not given to
     * the adapter here.
     */
    ArrayList<String> slotsListString = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sheet);
        // Binding must come before initViews, which uses toolbar and horizontalCalendarView
        // straight away.
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        settingObject = Utils.getSettings(getApplicationContext());
        String month = (String) DateFormat.format("MMM", currentCalendar
                .getTime());
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, month, -1,null);
        toolbar.setNavigationOnClickListener(navIconClick);

        // Color.parseColor throws IllegalArgumentException if the configured colour string cannot
        // be parsed, so the settings must hold a valid colour.
        horizontalCalendarView.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));

        int tintColor = Color.parseColor(settingObject.getColors().getAColor1());

        final Calendar endDate = Calendar.getInstance();
        // The selectable range ends four months after today, e.g. 10 January gives 10 May.
        endDate.add(Calendar.MONTH, 4);

        Calendar startDate = Calendar.getInstance();

        // Seven dates fit on screen, day names use the narrow "EEEEE" pattern, and today starts
        // selected.
        calendarView = new HorizontalCalendar.Builder(this, horizontalCalendarView.getId())
                .startDate(startDate.getTime())
                .endDate(endDate.getTime())
                .textSizeDayNumber(16)
                .dayNameFormat("EEEEE")
                .datesNumberOnScreen(7)
                .textColor(Color.WHITE, tintColor)
                .showDayName(true)
                .defaultSelectedDate(startDate.getTime())
                .build();
        calendarView.setCalendarListener(calendarListener);
        // Loads today's slots so the list is filled before the user selects any date.
        fetchTimeSlots(startDate.getTime());
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            item.getItemId();
            return false;
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TimeSheetActivity.this.finish();
        }
    };


    /**
     * Zeroes hour, minute and second of the given date, so 14:35:20 on 3 March is sent as 00:00:00
     * on 3 March, and requests that day for the stored user.
     */
    private void fetchTimeSlots(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

// reset hour, minutes and seconds
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        // Both paths of slotsCallback call hideProgress, on success and on failure.
        showProgress();
        SlotsRequestObject slotsRequestObject = new SlotsRequestObject();
        slotsRequestObject.setPlayerId(Utils.getUser(this).getId());
        slotsRequestObject.setDate(Utils.getSecondsFromCalendar(cal));
        ServerCom.getInstance().getSlotsForTeeTime(slotsRequestObject, slotsCallback);

    }

    /**
     * Calendar Listener for date selection on the calendar
     */
    HorizontalCalendarListener calendarListener = new HorizontalCalendarListener() {
        @Override
        public void onDateSelected(final Date date, final int position) {
            // update toolbar title
            String month = (String) DateFormat.format("MMM", date);
            toolbar.setTitle(month);
            fetchTimeSlots(date);

        }
    };

    Callback<TeeTimeSlotResponseObject> slotsCallback = new Callback<TeeTimeSlotResponseObject>() {
        @Override
        public void onResponse(Call<TeeTimeSlotResponseObject> call, Response<TeeTimeSlotResponseObject> response) {
            // Called first so every response branch removes the progress indicator.
            hideProgress();
            Log.v("Slots Callback", "Response:" + response.body());
            if (response.body() != null) {
                slotsList.clear();
                TeeTimeObject teeTimeObject = null;
                // Only the first current slot is used, and it takes the body's top-level slots
                // list before available slots are extracted from it.
                ArrayList<TeeTimeObject> slotsListObject = response.body().getCurrentSlots();
                if(slotsListObject!=null && slotsListObject.size() >0){
                    teeTimeObject = slotsListObject.get(0);
                }
                if(teeTimeObject !=null) {
                    teeTimeObject.setSlots(response.body().slots);
                    // Replaces slotsList with a new list, so the adapter built below must be new
                    // to show it.
                    slotsList = Utils.extractAvailableSlots(teeTimeObject, currentCalendar);
                    slotsListString.clear();
                    for (TeeTimeSlotsObject obj : slotsList) {
                        slotsListString.add(obj.getFormattedTime(settingObject.getGMTServerTimeZone()));
                    }

                    mAdapter = new TimeSlotAdapter(TimeSheetActivity.this, slotsList, TimeSheetActivity.this);
                    slotsListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    hideProgress();
                }
                else if(slotsList != null && slotsListString != null){
                    slotsList.clear();
                    slotsListString.clear();
                    if(mAdapter!=null)
                        mAdapter.notifyDataSetChanged();
                }
            } else if (response.errorBody() != null) {
                try {
                    slotsList.clear();
                    if(mAdapter!=null)
                        mAdapter.notifyDataSetChanged();
                    JSONObject responseObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(getApplicationContext(), responseObject.getString("error"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }

        }

        @Override
        public void onFailure(Call<TeeTimeSlotResponseObject> call, Throwable t) {
            Log.v("Slots Callback", "Failed");
            slotsList.clear();
            if(mAdapter!=null)
                mAdapter.notifyDataSetChanged();
            hideProgress();
            Toast.makeText(getApplicationContext(), "An error occured.", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void itemClicked(TeeTimeSlotsObject slotObject) {
        // Fully booked slots show only a toast and never open the booking screen.
        if(!slotObject.isFullyBooked()) {
            Intent intent = new Intent(this, BookTeeTimeActivity.class);
            intent.putExtra("extra_time_slot", slotObject);
            startActivityForResult(intent, TEE_SHEET_ACTIVITY);
        }
        else {
            Toast.makeText(this, "Slot is already booked", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the booking screen closes this one; any other result code leaves the
        // sheet open.
        if(requestCode == TEE_SHEET_ACTIVITY){
            switch (resultCode){
                case RESULT_OK:{
                    Intent i = new Intent();
                    setResult(RESULT_OK,i);
                    finish();
                    break;
                }
            }
        }
    }
}
