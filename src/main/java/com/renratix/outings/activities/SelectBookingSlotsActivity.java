/*
 * Lets the user pick a day on a horizontal calendar strip and, where enabled, a bookable resource,
 * then asks the server for that day's booking slots and lists them sorted by date. onCreate reads
 * the permission id and booking settings from the intent. initViews builds the toolbar and
 * calendar, then calls fetchBookingSettings, whose callback picks the first resource and makes the
 * first slot request. Later calendar taps and resource picks call fetchPlayerSlots again with the
 * shared selectedDate, selectedResource and permissionId. A RESULT_OK returned for request code
 * ACTIVITY_SELECT_BOOKING_ID is passed on to this screen's caller.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.BookingsPlayerSlotsViewAdapter;
import com.renratix.outings.objects.BookableResourceObject;
import com.renratix.outings.objects.BookingSlotObject;
import com.renratix.outings.objects.BookingsSettingsRequestObj;
import com.renratix.outings.objects.BookingsSettingsResponseObj;
import com.renratix.outings.objects.BookingsSlotsRequestObj;
import com.renratix.outings.objects.BookingsSlotsResponseObj;
import com.renratix.outings.objects.CourtPlayerObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarListener;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * showProgress, hideProgress and showToastMessage are not defined here and come from the
 * superclass chain.
 */
public class SelectBookingSlotsActivity extends SuperActivity {

    /**
     * Read only once, in initViews, to set the toolbar's first month title.
     */
    private Calendar currentCalendar = Calendar.getInstance();


    /**
     * Built in initViews. Date taps reach calendarListener, which is attached there.
     */
    HorizontalCalendar calendarView;


    @BindView(R.id.calendarView)
    HorizontalCalendarView horizontalCalendarView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.player_layout)
    RelativeLayout resourcesLayout;

    @BindView(R.id.player_name)
    TextView resourceName;

    @BindView(R.id.slotsList)
    RecyclerView slotsListView;

    @BindView(R.id.no_slots_tv)
    TextView noSlotsTv;

    @BindView(R.id.no_slots_layout)
    LinearLayout noSlotsLayout;


    /**
     * Starts as the "booking_setting" intent extra and is replaced by the server copy in
     * settingsCallback. initViews reads its start date before that replacement, so the extra must
     * be present.
     */
    BookingsSettingsResponseObj bookingsSettingsObj;


    /**
     * onActivityResult ignores results that carry any other request code.
     */
    public static int ACTIVITY_SELECT_BOOKING_ID = 1001;
    /**
     * Set in initViews to the calendar's first selected day, and updated on each date tap. Every
     * slot request is built from it.
     */
    private Date selectedDate;

    /**
     * settingsCallback replaces this reference with the server's list, which may be null. For that
     * reason the click listener and the callback both check for null before using it.
     */
    private ArrayList<BookableResourceObject> resources =  new ArrayList<>();
    private BookableResourceObject selectedResource;
    private BookingsPlayerSlotsViewAdapter gridViewAdapter;
    /**
     * Stays 0 when the intent has no "permission_id" extra. It is sent with both the settings
     * request and the slots request.
     */
    int permissionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_bookings_slots);
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        if (b!=null){
            if (b.containsKey("permission_id")) {
                permissionId = b.getInt("permission_id");
                Log.i("MID", "module id " + permissionId);
            }
            // This is null when the extra is missing. The stored value must be a
            // BookingsSettingsResponseObj, or the cast throws.
            bookingsSettingsObj = (BookingsSettingsResponseObj)b.get("booking_setting");
        }


        initViews();

    }


    /**
     * selectedDate must be set before fetchBookingSettings runs, because its callback starts the
     * first slot request with that date.
     */
    private void initViews() {
        // "MMM" gives the short month name, such as "Jan", which is used as the toolbar title.
        String month = (String) DateFormat.format("MMM", currentCalendar.getTime());
        ViewUtils.initToolbar(this,toolbar, R.drawable.icon_back, month, -1, null);

        // If clicked on Back button
        toolbar.setNavigationOnClickListener(navIconClick);

        // Color.parseColor throws IllegalArgumentException if the settings hold a colour string it
        // cannot parse.
        horizontalCalendarView.setBackgroundColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1()));
        int multiColor = Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1());

        Calendar endCal = Calendar.getInstance();
        // The calendar reaches four months past the current moment.
        endCal.add(Calendar.MONTH,4);

        Calendar startCal = Calendar.getInstance();
        DateTime today = DateTime.now();
        DateTime startDt =  new DateTime(DateHelper.dateFromTimeInterval(bookingsSettingsObj.getStartDate()));
        // The calendar starts at the booking start date when it lies in the future
        if (startDt.isAfter(today)){
            // tempDate keeps the real current time. today then becomes the later start date, so
            // earlier days are never offered. For example, with a start date three days ahead, the
            // strip begins on that day and selects it.
            tempDate = today;
            today = startDt;
        }
        // Shows seven days at once with narrow day names. Month names are hidden because the
        // toolbar shows the month.
        calendarView = new HorizontalCalendar.Builder(this, horizontalCalendarView.getId())
                .startDate(today.toDate())
                .endDate(endCal.getTime())
                .textSizeDayNumber(16)
                .dayNameFormat("EEEEE")
                .datesNumberOnScreen(7)
                .textColor(Color.WHITE,multiColor)
                .showDayName(true)
                .showMonthName(false)
                .defaultSelectedDate(today.toDate())
                .build();
        calendarView.setCalendarListener(calendarListener);

        // This matches defaultSelectedDate, so the first slot request is for the day that appears
        // highlighted.
        selectedDate = today.toDate();

        resourceName.setOnClickListener(resourceOnClickListener);

        slotsListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        slotsListView.setHasFixedSize(true);

        // The settings are fetched again even though they came with the intent. The response
        // replaces them and leads to the first slot request.
        fetchBookingSettings();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Sets the toolbar title to the chosen day's month, so scrolling from January into February
     * changes "Jan" to "Feb". It then reloads slots for that day.
     */
    HorizontalCalendarListener calendarListener = new HorizontalCalendarListener() {
        @Override
        public void onDateSelected(Date date, int position) {
            String month = (String) DateFormat.format("MMM", date);
            toolbar.setTitle(month);

            selectedDate = date;
            fetchPlayerSlots(selectedDate);
        }
    };



    /**
     * With no resources loaded, a tap retries the settings request. If that request succeeds, it
     * selects the first resource and loads its slots.
     */
    View.OnClickListener resourceOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (resources != null && resources.size() != 0){
                showResourcesList();
            }
            else
            {
                fetchBookingSettings();

            }
        }
    };


    /**
     * Names are added in list order, so the dialog index `which` is also the matching index into
     * resources.
     */
    private void showResourcesList() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle("Select Resource:");

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);

        for (BookableResourceObject resourceObj : resources) {
            arrayAdapter.add(resourceObj.getName());
        }

        builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                resourceName.setText(strName);
                selectedResource = resources.get(which);
                // The empty-state text begins with the resource name, so it matches the resource
                // that was picked.
                noSlotsTv.setText(strName + " " + getString(R.string.no_booking_slot_available_new));
                fetchPlayerSlots(selectedDate);

            }
        });
        builderSingle.show();
    }


    /**
     * Get the List of All the Players available
     */
    private void getAllPlayers() {
        showProgress("Fetching players...");
        ServerCom.getInstance().getAllCourtBookingPlayers(proPlayersCallback);
    }


    /**
     * get slots for the selected date and update the slots
     */
    private void fetchPlayerSlots(Date selectedDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);

        showProgress();
        BookingsSlotsRequestObj bookingSlotsRequestObj = new BookingsSlotsRequestObj();
        bookingSlotsRequestObj.setPermissionId(permissionId);
        bookingSlotsRequestObj.setDate(Utils.getSecondsFromCalendar(calendar));
        if (selectedResource != null) {
            bookingSlotsRequestObj.setResourceId(selectedResource.getId());
        }
        ServerCom.getInstance().getAllBookingSlots(bookingSlotsRequestObj, slotsCallback);
    }


    Callback<List<CourtPlayerObject>> proPlayersCallback = new Callback<List<CourtPlayerObject>>() {
        @Override
        public void onResponse(Call<List<CourtPlayerObject>> call, Response<List<CourtPlayerObject>> response) {
            hideProgress();

            Log.v("ProPlayers Callback", "Response:" + String.valueOf(response.body()));
            resources.clear();
            if (resources != null && resources.size() > 0) {
                selectedResource = resources.get(0);
                resourceName.setText(selectedResource.getName());
                noSlotsTv.setText(selectedResource.getName() + " " + getString(R.string.no_booking_slot_available_new));
                fetchPlayerSlots(selectedDate);
            }else{
                // If there is an error body, its parsed message is shown. Otherwise an empty
                // result shows the no-slots layout.
                if (response.errorBody() != null) {
                    Toast.makeText(getApplicationContext(), Utils.getErrorResponse(response),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "No Players Available",
                            Toast.LENGTH_LONG).show();
                    hideOrShowNoSlotsLayout(true);
                }
            }
        }

        @Override
        public void onFailure(Call<List<CourtPlayerObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "No Players Available",
                    Toast.LENGTH_LONG).show();
        }
    };

    /**
     * A null body, as with an HTTP error, gives null slotsDetail and falls through to the empty
     * branch. The cast requires getSlotObjects to return an ArrayList.
     */
    Callback<BookingsSlotsResponseObj> slotsCallback = new Callback<BookingsSlotsResponseObj>() {
        @Override
        public void onResponse(Call<BookingsSlotsResponseObj> call, Response<BookingsSlotsResponseObj> response) {
            hideProgress();
            BookingsSlotsResponseObj bookingsSlotsResponse = response.body();
            ArrayList<BookingSlotObject> slot = new   ArrayList <BookingSlotObject>();
            ArrayList<BookingSlotObject> slotsDetail = bookingsSlotsResponse != null
                    ? (ArrayList<BookingSlotObject>) bookingsSlotsResponse.getSlotObjects() : null;

            if (slotsDetail != null && slotsDetail.size() > 0)
            {
                hideOrShowNoSlotsLayout(false);
                populateSlotsList(slotsDetail);
            }
            else
            {
                // Reads the "error" key from a JSON error body. A body that is not JSON, or has no
                // such key, shows the exception message instead. Both paths end with the empty
                // layout.
                if (response.errorBody() != null) {
                    try {
                        JSONObject errorMsg = new JSONObject(response.errorBody().string());
                        Toast.makeText(getApplicationContext(), errorMsg.getString("error"),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                    hideOrShowNoSlotsLayout(true);
                } else {
                    Toast.makeText(getApplicationContext(), "No Slots Available",
                            Toast.LENGTH_LONG).show();
                    hideOrShowNoSlotsLayout(true);
                }
            }
        }

        @Override
        public void onFailure(Call<BookingsSlotsResponseObj> call, Throwable t) {
            // Handles transport failures with no HTTP response, where the empty layout replaces
            // the list.
            hideOrShowNoSlotsLayout(true);
            hideProgress();
            Toast.makeText(getApplicationContext(), "No Players Available",
                    Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Orders slots by ascending getDate by narrowing the difference of the two values to an int.
     */
    Comparator<BookingSlotObject> comparator = new Comparator<BookingSlotObject>() {
        @Override
        public int compare(BookingSlotObject bookingSlotObject, BookingSlotObject t1) {
            return Long.valueOf(bookingSlotObject.getDate() - t1.getDate()).intValue();
        }
    };

    /**
     * Sorts the response list in place, then builds a fresh adapter on each load. That adapter
     * also gets the current resource, settings and permission id.
     */
    private void populateSlotsList(ArrayList<BookingSlotObject> slotsDetail) {
        Collections.sort(slotsDetail, comparator);
        gridViewAdapter = new BookingsPlayerSlotsViewAdapter(SelectBookingSlotsActivity.this, slotsDetail, selectedResource, bookingsSettingsObj, permissionId);
        slotsListView.setAdapter(gridViewAdapter);
    }

    /**
     * The list and the empty-state layout are kept mutually exclusive: one is always visible and
     * the other gone.
     */
    private void hideOrShowNoSlotsLayout(boolean shouldShow) {
        if (shouldShow) {
            noSlotsLayout.setVisibility(View.VISIBLE);
            slotsListView.setVisibility(View.GONE);
        } else {
            noSlotsLayout.setVisibility(View.GONE);
            slotsListView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * When the booking screen reports success, this screen returns RESULT_OK with an empty intent
     * and closes. Its own caller therefore also sees success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_SELECT_BOOKING_ID) {
            if (resultCode == RESULT_OK) {
                Intent resultIntent = new Intent();

                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }


    private void fetchBookingSettings() {
        showProgress();

        BookingsSettingsRequestObj setSettings = new BookingsSettingsRequestObj();
        setSettings.setPermissionId(permissionId);
        ServerCom.getInstance().getBookingSettings(setSettings, settingsCallback);

    }

    Callback<BookingsSettingsResponseObj> settingsCallback = new Callback<BookingsSettingsResponseObj>() {
        @Override
        public void onResponse(Call<BookingsSettingsResponseObj> call, Response<BookingsSettingsResponseObj> response) {
            hideProgress();
            Log.v("Settings Callback", "Response:" + String.valueOf(response.body()));
            if (response.body() != null) {
                bookingsSettingsObj = response.body();

                if (bookingsSettingsObj != null && bookingsSettingsObj.isAllowBookableRes()) {
                    resourcesLayout.setVisibility(View.VISIBLE);
                    resourcesLayout.setBackgroundColor(Color.parseColor(Utils.getSettings(SelectBookingSlotsActivity.this).getColors().getAColor1()));
                    resourceName.setTextColor(Color.parseColor(Utils.getSettings(SelectBookingSlotsActivity.this).getColors().getAColor2()));

                    // Empties the old list object and then replaces the reference with the
                    // response's list.
                    if (resources != null) {
                        resources.clear();
                    }
                    resources = bookingsSettingsObj.getBookableResourceObjects();
                    // The first resource is chosen automatically. If the list is empty or null, no
                    // slot request is made until the user taps the resource name.
                    if (resources != null && resources.size() > 0) {
                        selectedResource = resources.get(0);
                        resourceName.setText(selectedResource.getName());
                        noSlotsTv.setText(selectedResource.getName() + " " + getString(R.string.no_booking_slot_available_new));
                        fetchPlayerSlots(selectedDate);
                    }
                }
                else
                {
                    // Without bookable resources the bar is hidden and slots are fetched with
                    // whatever selectedResource holds.
                    resourcesLayout.setVisibility(View.GONE);
                    // selectedDate is set in initViews before the first settings request, so this
                    // check only matters if that order changes.
                    if (selectedDate != null){
                        fetchPlayerSlots(selectedDate);
                    }
                }
            }
            else
            {
                if (response.errorBody() != null) {
                    Toast.makeText(getApplicationContext(), Utils.getErrorResponse(response),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "No Resource Available",
                            Toast.LENGTH_LONG).show();
                    hideOrShowNoSlotsLayout(true);
                }
            }

        }

        @Override
        public void onFailure(Call<BookingsSettingsResponseObj> call, Throwable t) {
            // No empty layout is shown here, so a failed settings request leaves the slot view as
            // it was.
            hideProgress();
            t.printStackTrace();
            Log.v("Settings Callback", "Failed");
            showToastMessage("Something went wrong!");
        }

    };

    /**
     * Assigned only in initViews, and only when the booking start date lies after the current
     * time.
     */
    DateTime tempDate;




}
