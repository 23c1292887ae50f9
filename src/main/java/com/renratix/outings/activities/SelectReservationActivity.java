/*
 * Lets a customer pick a room and a date, then shows that room's reservation slots for the date in
 * a grid. On creation the views are bound, a horizontal calendar starting today is built, and the
 * room list is requested. The first room returned becomes the selection and its slots for the
 * selected date are fetched. Picking a date in the calendar, or a room in a dialog, updates the
 * shared selectedRoom and selectedDate fields and calls fetchTimeSlots again. Its callback sorts
 * the slots by time and shows either the grid or the no-slots layout. A successful result from a
 * child activity started with ACTIVITY_SELECT_ROOM_ID is passed back and closes this screen.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.RoomSlotsGridViewAdapter;
import com.renratix.outings.objects.ReservationScheduleObject;
import com.renratix.outings.objects.RoomObject;
import com.renratix.outings.objects.RoomSlotsRequestObject;
import com.renratix.outings.servercom.ServerCom;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 *
   This page is used to choose the rooms
   for reservations by customer
 *
 */
public class SelectReservationActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.calendarView)
    HorizontalCalendarView horizontalCalendarView;
    @BindView(R.id.room_layout)
    RelativeLayout roomLayout;
    @BindView(R.id.room_name)
    TextView roomName;
    @BindView(R.id.slotsList)
    RecyclerView slotsListView;
    @BindView(R.id.no_slots_tv)
    TextView noSlotsTv;
    @BindView(R.id.no_slots_layout)
    LinearLayout noSlotsLayout;

    /**
     * Request code matched in onActivityResult; a child activity returning RESULT_OK with it makes
     * this screen report RESULT_OK to its caller and finish.
     */
    public static int ACTIVITY_SELECT_ROOM_ID = 2002;

    HorizontalCalendar calendarView;

    /**
     * Room whose slots are shown; null until the room list loads, and fetchTimeSlots must not run
     * while it is null.
     */
    private RoomObject selectedRoom;
    /**
     * Day whose slots are requested; set to today in initViews and replaced on each calendar
     * selection.
     */
    private Date selectedDate;
    private Calendar currentCalendar = Calendar.getInstance();
    /**
     * Rooms in the order the server returned them; showRoomsList relies on this order to map a
     * dialog position back to a room.
     */
    private ArrayList<RoomObject> rooms = new ArrayList<>();
    private RoomSlotsGridViewAdapter gridViewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_reservation);
        // Binding must come before initViews, which reads the bound views, and getAllRooms runs
        // last so its callback finds selectedDate and roomName ready.
        ButterKnife.bind(this);
        initViews();
        getAllRooms();
    }

    private void initViews() {
        // Toolbar title is the abbreviated month of today, for example "Mar" in an English locale;
        // the calendar listener keeps it in step with the chosen date.
        String monthName = (String) android.text.format.DateFormat.format("MMM", currentCalendar.getTime());
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, monthName, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        horizontalCalendarView.setBackgroundColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1()));
        int roundColor = Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1());
        // Selectable range runs from today to the same day four months later, with seven days
        // visible and today preselected.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 4);
        calendarView = new HorizontalCalendar.Builder(this, horizontalCalendarView.getId())
                .startDate(startDate.getTime())
                .endDate(endDate.getTime())
                .textSizeDayNumber(16)
                .dayNameFormat("EEEEE")
                .datesNumberOnScreen(7)
                .textColor(Color.WHITE, roundColor)
                .showDayName(true)
                .showMonthName(false)
                .defaultSelectedDate(startDate.getTime())
                .build();

        calendarView.setCalendarListener(calendarListener);
        // Mirrors the calendar's default selection, since no onDateSelected call is made for it
        // and the first slot fetch after the rooms load needs a date.
        selectedDate = startDate.getTime();
        roomLayout.setBackgroundColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        roomName.setOnClickListener(roomOnClickListener);

        // Slots appear in two columns.
        slotsListView.setLayoutManager(new GridLayoutManager(this, 2));
        slotsListView.setHasFixedSize(true);
    }

    /* Click listeners */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(final MenuItem item) {
            int id = item.getItemId();
            return false;
        }
    };

    // Callback, when user selects different date from calendar
    HorizontalCalendarListener calendarListener = new HorizontalCalendarListener() {

        // Retitles the toolbar and stores the date; slots are fetched only once a room is
        // selected, otherwise the rooms callback fetches them for this stored date later.
        @Override
        public void onDateSelected(Date date, int position) {
            String monthName = (String) android.text.format.DateFormat.format("MMM", date);
            toolbar.setTitle(monthName);
            selectedDate = date;
            if (selectedRoom != null) {
                fetchTimeSlots(selectedDate);
            }
        }
    };

    View.OnClickListener roomOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no rooms loaded yet, tapping the room name retries the room request instead of
            // opening an empty dialog.
            if (rooms == null || rooms.size() == 0) {
                getAllRooms();
            } else {
                showRoomsList();
            }
        }
    };

    /**
     * Requests slots for selectedRoom on the given day, with hour, minute and second set to zero
     * before Utils.getSecondsFromCalendar converts it for the request; the result arrives in
     * slotsCallback.
     */
    private void fetchTimeSlots(Date date) {

        Calendar iCalendar = Calendar.getInstance();
        iCalendar.setTime(date);
        iCalendar.set(Calendar.HOUR_OF_DAY, 0);
        iCalendar.set(Calendar.MINUTE, 0);
        iCalendar.set(Calendar.SECOND, 0);

        // The progress indicator stays up until slotsCallback's onResponse or onFailure hides it.
        showProgress();
        RoomSlotsRequestObject slotsRequestObject = new RoomSlotsRequestObject();
        slotsRequestObject.setRoomId(selectedRoom.getId());
        slotsRequestObject.setDate(Utils.getSecondsFromCalendar(iCalendar));
        ServerCom.getInstance().getSlotsForReservation(slotsRequestObject, slotsCallback);
    }

    /*Call back methods*/
    Callback<List<ReservationScheduleObject>> slotsCallback = new Callback<List<ReservationScheduleObject>>() {
        // Three outcomes: a non-empty list fills the grid; otherwise an error body is parsed as
        // JSON and its "error" field is toasted, with the exception message toasted if parsing
        // fails; otherwise a generic message is shown. Both empty outcomes switch to the no-slots
        // layout.
        @Override
        public void onResponse(Call<List<ReservationScheduleObject>> call, Response<List<ReservationScheduleObject>> response) {
            hideProgress();
            ArrayList<ReservationScheduleObject> slots = new ArrayList<ReservationScheduleObject>();
            slots = (ArrayList<ReservationScheduleObject>) response.body();
            if (slots != null && slots.size() > 0) {
                hideOrShowNoSlotsLayout(false);
                populateSlotsList(slots);
            } else if (response.errorBody() != null) {
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(getApplicationContext(), jObjError.getString("error"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
                hideOrShowNoSlotsLayout(true);
            } else {
                Toast.makeText(getApplicationContext(), "No Slots Available", Toast.LENGTH_LONG).show();
                hideOrShowNoSlotsLayout(true);
            }
        }

        @Override
        public void onFailure(Call<List<ReservationScheduleObject>> call, Throwable t) {
            hideOrShowNoSlotsLayout(true);
            hideProgress();
            Toast.makeText(getApplicationContext(), "No Players Available", Toast.LENGTH_LONG).show();
        }
    };


    // get all rooms from server
    private void getAllRooms() {
        showProgress("Fetching rooms...");
        ServerCom.getInstance().getAllRooms(roomsCallback);
    }

    Callback<List<RoomObject>> roomsCallback = new Callback<List<RoomObject>>() {
        // The first room returned becomes the selection and its name labels both the room header
        // and the no-slots text before its slots are fetched for selectedDate. An error response
        // only toasts the server's "error" field, or the parse failure message, and leaves the
        // slot area as it was, whereas an empty successful response also shows the no-slots
        // layout.
        @Override
        public void onResponse(Call<List<RoomObject>> call, Response<List<RoomObject>> response) {
            hideProgress();
            Log.v("rooms Callback", "Response:" + String.valueOf(response.body()));
            if (rooms != null) {
                rooms.clear();
            }
            rooms = (ArrayList<RoomObject>) response.body();
            if (rooms != null && rooms.size() > 0) {
                selectedRoom = rooms.get(0);
                roomName.setText(selectedRoom.getName());
                noSlotsTv.setText(selectedRoom.getName()+" "+getString(R.string.no_time_slot_available_text3));
                fetchTimeSlots(selectedDate);
            } else if (response.errorBody() != null) {
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(getApplicationContext(), jObjError.getString("error"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "No Rooms Available", Toast.LENGTH_LONG).show();
                hideOrShowNoSlotsLayout(true);
            }
        }

        @Override
        public void onFailure(Call<List<RoomObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "No Rooms Available", Toast.LENGTH_LONG).show();
        }
    };

    // show dialog with the loaded rooms
    private void showRoomsList() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(SelectReservationActivity.this);
        builderSingle.setTitle("Select Room:");

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(SelectReservationActivity.this, android.R.layout.select_dialog_singlechoice);
        for (RoomObject room: rooms) {
            arrayAdapter.add(room.getName());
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
                roomName.setText(strName);
                selectedRoom = rooms.get(which);
                noSlotsTv.setText(strName+" "+getString(R.string.no_time_slot_available_text3));
                fetchTimeSlots(selectedDate);
            }
        });
        builderSingle.show();
    }

    // populate slots of selected date and room
    private void populateSlotsList(ArrayList<ReservationScheduleObject> slots) {
        Collections.sort(slots, comparator);
        gridViewAdapter = new RoomSlotsGridViewAdapter(this, slots, selectedRoom);
        slotsListView.setAdapter(gridViewAdapter);
    }


    // Sort Array by Date
    Comparator<ReservationScheduleObject> comparator = new Comparator<ReservationScheduleObject>() {
        @Override
        public int compare(ReservationScheduleObject object1, ReservationScheduleObject object2) {
            Long sub = (object1.getScheduleDateTime() - object2.getScheduleDateTime());
            return sub.intValue();
        }
    };

    /**
     * method to hide or show no slots layout
     *
     * @param show true to show the no slots layout instead of the slots list
     */
    private void hideOrShowNoSlotsLayout(boolean show) {
        if (show) {
            noSlotsLayout.setVisibility(View.VISIBLE);
            slotsListView.setVisibility(View.GONE);
        } else {
            noSlotsLayout.setVisibility(View.GONE);
            slotsListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only RESULT_OK for ACTIVITY_SELECT_ROOM_ID is handled: an empty result intent is returned to
     * this screen's caller and the screen closes; every other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_SELECT_ROOM_ID) {
            if (resultCode == RESULT_OK) {
                Intent resultIntent = new Intent();
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }
}
