/*
 * Shows a horizontal date strip running from today to four months ahead, and lists the bookable
 * tee-sheet slots for the selected day. initViews sets the month title and colours, builds the
 * calendar and loads today's slots; each date selection retitles the toolbar and reloads.
 * slotsCallback shows the returned slots in a new adapter, or shows a toast when the response is
 * empty, an error or a failure. Tapping a slot opens KonnectBookTeeTimeActivity; when that returns
 * RESULT_OK, this screen also finishes with RESULT_OK.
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
import com.renratix.outings.adapters.BookingTimeSlotAdapter;
import com.renratix.outings.interfaces.BookingSlotClickCallBack;
import com.renratix.outings.konnectobjects.BookingTimeSlotObject;
import com.renratix.outings.konnectserver.KonnectServerCom;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarListener;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonnectTimeSlotsListActivity extends SuperActivity implements BookingSlotClickCallBack {


    /**
     * Request code for the booking screen; onActivityResult compares results against it.
     */
    private static int BOOK_TIME_SHEET_ACTIVITY = 101;

    @BindView(R.id.calendarView)
    HorizontalCalendarView horizontalCalendarView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.slotsList)
    ListView slotsListView;
    /**
     * Library controller built over horizontalCalendarView by its view id; it delivers date
     * selections to calendarListener.
     */
    HorizontalCalendar calendarView;
    /**
     * Only used to title the toolbar with the current month when the screen opens.
     */
    private Calendar currentCalendar = Calendar.getInstance();
    /**
     * Slots for the selected day, replaced by each non-empty response and cleared in place before
     * each new result is handled.
     */
    ArrayList<BookingTimeSlotObject> slotsList;

    private BookingTimeSlotAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_time_sheet);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // "MMM" gives the abbreviated month name, for example "Mar" for a date in March.
        String monthName = (String) DateFormat.format("MMM",
                currentCalendar.getTime());
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, monthName, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        // Color.parseColor throws IllegalArgumentException if the settings string is not a colour
        // format it accepts, such as "#RRGGBB".
        horizontalCalendarView.setBackgroundColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1()));
        int color2 = Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1());
        /** end after 4 months from now */
        Calendar endDate = Calendar.getInstance();
        // The strip ends four months from today; opened on 15 March, the last selectable date is
        // 15 July.
        endDate.add(Calendar.MONTH, 4);

        /** start today */
        Calendar startDate = Calendar.getInstance();

        // Seven dates fit on screen, day names use the one-letter "EEEEE" pattern, and today is
        // selected at start.
        calendarView = new HorizontalCalendar.Builder(this, horizontalCalendarView.getId())
                .startDate(startDate.getTime())
                .endDate(endDate.getTime())
                .textSizeDayNumber(16)
                .dayNameFormat("EEEEE")
                .datesNumberOnScreen(7)
                .textColor(0xffffffff, color2)
                .showDayName(true)
                .defaultSelectedDate(startDate.getTime())
                .build();

        // Set Listener
        calendarView.setCalendarListener(calendarListener);
        // Today's slots are loaded directly here, because calendarListener only reloads when a
        // date is selected.
        fetchAvailableTeeSheetSlots(startDate.getTime());
    }

    private void fetchAvailableTeeSheetSlots(Date date) {

        showProgress();
        // Queries the slots between the start and end of the given day as DateHelper computes
        // them, so a selection always asks for a single day.
        KonnectServerCom.getInstance().getAllAvailableTeeSheets(DateHelper.atStartOfDay(date), DateHelper.atEndOfDay(date), slotsCallback);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();

            return false;
        }
    };

    HorizontalCalendarListener calendarListener = new HorizontalCalendarListener() {
        @Override
        public void onDateSelected(Date date, int position) {

            String monthName = (String) DateFormat.format("MMM",
                    date);
            // The title follows the selected date, so picking a date in April changes it from
            // "Mar" to "Apr".
            toolbar.setTitle(monthName);
            fetchAvailableTeeSheetSlots(date);

        }
    };

    Callback<List<BookingTimeSlotObject>> slotsCallback = new Callback<List<BookingTimeSlotObject>>() {
        @Override
        public void onResponse(Call<List<BookingTimeSlotObject>> call, Response<List<BookingTimeSlotObject>> response) {

            hideProgress();
            Log.v("Slots Callback", "Response:" + response.body());
            // The previous day's list is emptied before the new response is looked at.
            if (slotsList != null) {
                slotsList.clear();
            }
            if (response.body() != null) {

                // The cast requires the converter to return an ArrayList; any other List
                // implementation would throw ClassCastException here.
                slotsList = (ArrayList<BookingTimeSlotObject>) response.body();
                if (slotsList != null && slotsList.size() > 0) {
                    //notify adapter

                    mAdapter = new BookingTimeSlotAdapter(KonnectTimeSlotsListActivity.this, slotsList, KonnectTimeSlotsListActivity.this);
                    slotsListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    hideProgress();

                } else {
                    Toast.makeText(getApplicationContext(), "No Slots Available", Toast.LENGTH_LONG).show();
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

            } else if (response.errorBody() != null) {
                try {
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // The error body is read as JSON and its "error" field is shown; if it is not
                    // JSON or has no "error" key, the exception's message is shown instead.
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(getApplicationContext(), jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

        }

        @Override
        public void onFailure(Call<List<BookingTimeSlotObject>> call, Throwable t) {
            // A network failure empties the list and shows the same "No Slots Available" toast as
            // an empty response.
            if (slotsList != null) {
                slotsList.clear();
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
            hideProgress();
            Toast.makeText(getApplicationContext(), "No Slots Available", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Adapter click callback
     */

    @Override
    public void itemClicked(BookingTimeSlotObject object) {

        // The tapped slot is passed to the booking screen under "extra_time_slot".
        Intent slotTimeSheetActivityIntent = new Intent(this, KonnectBookTeeTimeActivity.class);
        slotTimeSheetActivityIntent.putExtra("extra_time_slot", object);
        startActivityForResult(slotTimeSheetActivityIntent, BOOK_TIME_SHEET_ACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the booking screen closes this list; a cancelled booking leaves
        // the user on it.
        if (requestCode == BOOK_TIME_SHEET_ACTIVITY

                && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }


}
