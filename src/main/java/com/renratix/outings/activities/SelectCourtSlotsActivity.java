/*
 * Shows a horizontal date strip and a two-column grid of bookable slots for the chosen date and,
 * when court display is enabled in settings, for a chosen player. Choosing a date or a player both
 * lead to fetchPlayerSlots, which sends the day at midnight and the selected player's id to the
 * server. slotsCallback then sorts the returned slots by schedule time and installs a new grid
 * adapter, or shows the no-slots panel. With court display on, the player list is fetched first
 * and its first player is selected before slots are requested. A RESULT_OK for request code
 * ACTIVITY_SELECT_COURTBOOKING_ID is passed on to this screen's caller, and this screen closes.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.CourtPlayerSlotsGridViewAdapter;
import com.renratix.outings.objects.CourtPlayerObject;
import com.renratix.outings.objects.CourtPlayerSlotObject;
import com.renratix.outings.objects.SlotsRequestObject;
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

public class SelectCourtSlotsActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.calendarView)
    HorizontalCalendarView horizontalCalendarView;
    HorizontalCalendar calendarView;

    @BindView(R.id.player_layout)
    RelativeLayout playerLayout;
    @BindView(R.id.player_name)
    TextView playerName;

    @BindView(R.id.slotsList)
    RecyclerView slotsListView;

    @BindView(R.id.no_slots_tv)
    TextView noSlotsTv;
    @BindView(R.id.no_slots_layout)
    LinearLayout noSlotsLayout;

    /**
     * Read once at creation; only its month is used, for the initial toolbar title.
     */
    private Calendar currentCalendar = Calendar.getInstance();
    /**
     * Day whose slots are shown; initViews sets it to today before any fetch, and the date strip
     * updates it.
     */
    private Date selectedDate;
    /**
     * Players from the last player fetch; empty until then and replaced by each response.
     */
    private ArrayList<CourtPlayerObject> courtPlayers = new ArrayList<>();
    /**
     * Player whose id goes into slot requests and who is handed to the grid adapter; null while
     * court display is off or no players were returned.
     */
    private CourtPlayerObject selectedPlayer;

    private CourtPlayerSlotsGridViewAdapter gridViewAdapter;

    /**
     * Request code checked in onActivityResult; public and static so other classes can start a
     * screen with it.
     */
    public static int ACTIVITY_SELECT_COURTBOOKING_ID = 1001;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    HorizontalCalendarListener calendarListener = new HorizontalCalendarListener() {
        @Override
        public void onDateSelected(Date date, int position) {
            // The toolbar shows only the abbreviated month of the chosen date, e.g. "Mar", and the
            // slots are then reloaded for that day.
            String monthName = (String) DateFormat.format("MMM", date);
            toolbar.setTitle(monthName);
            selectedDate = date;
            fetchPlayerSlots(selectedDate);
        }
    };

    View.OnClickListener playerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An empty or missing list means the player fetch failed or returned nothing, so a tap
            // retries the fetch instead of opening an empty chooser.
            if (courtPlayers == null || courtPlayers.size() == 0) {
                getAllCourtPlayers();
            }
            else {
                showPlayersList();
            }

        }
    };

    Callback<List<CourtPlayerObject>> proPlayersCallback = new Callback<List<CourtPlayerObject>>() {
        @Override
        public void onResponse(Call<List<CourtPlayerObject>> call, Response<List<CourtPlayerObject>> response) {
            hideProgress();
            Log.v("ProPlayers Callback", "Response:" + response.body());
            // Empties the previous list object before the field is pointed at the new body.
            if (courtPlayers != null) {
                courtPlayers.clear();
            }
            courtPlayers = (ArrayList<CourtPlayerObject>) response.body();
            if (courtPlayers != null && courtPlayers.size() > 0) {
                // The first player is chosen automatically so slots load without user input, and
                // the no-slots text is prepared with that player's name.
                selectedPlayer = courtPlayers.get(0);
                playerName.setText(selectedPlayer.getName());
                noSlotsTv.setText(selectedPlayer.getName() + " " + getString(R.string.no_booking_slot_available));
                fetchPlayerSlots(selectedDate);
            }
            else if (response.errorBody() != null) {
                Toast.makeText(getApplicationContext(), Utils.getErrorResponse(response), Toast.LENGTH_LONG).show();
            }
            else {
                Toast.makeText(getApplicationContext(), "No Players Available", Toast.LENGTH_LONG).show();
                hideOrShowNoSlotsLayout(true);
            }
        }

        @Override
        public void onFailure(Call<List<CourtPlayerObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "No Players Available", Toast.LENGTH_LONG).show();
        }
    };

    Callback<List<CourtPlayerSlotObject>> slotsCallback = new Callback<List<CourtPlayerSlotObject>>() {
        @Override
        public void onResponse(Call<List<CourtPlayerSlotObject>> call, Response<List<CourtPlayerSlotObject>> response) {
            hideProgress();
            ArrayList<CourtPlayerSlotObject> slots = new ArrayList<>();
            // The empty list created above is discarded for the body, so slots is null when the
            // server sent no body.
            slots = (ArrayList<CourtPlayerSlotObject>) response.body();
            if (slots != null && slots.size() > 0) {
                hideOrShowNoSlotsLayout(false);
                populateSlotsList(slots);
            }
            else if (response.errorBody() != null) {
                // Expects a JSON error body with an "error" string; if reading or parsing fails,
                // the exception's message is shown instead.
                try {
                    JSONObject error = new JSONObject(response.errorBody().string());
                    Toast.makeText(getApplicationContext(), error.getString("error"), Toast.LENGTH_LONG).show();
                }
                catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
                hideOrShowNoSlotsLayout(true);
            }
            else {
                Toast.makeText(getApplicationContext(), "No Slots Available", Toast.LENGTH_LONG).show();
                hideOrShowNoSlotsLayout(true);
            }
        }

        @Override
        public void onFailure(Call<List<CourtPlayerSlotObject>> call, Throwable t) {
            hideOrShowNoSlotsLayout(true);
            hideProgress();
            Toast.makeText(getApplicationContext(), "No Players Available", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Sorts slots by getScheduleDatetime, smaller first, using the sign of left minus right. For
     * values 3600 and 7200 the result is -3600, so the 3600 slot goes first.
     */
    Comparator<CourtPlayerSlotObject> comparator = new Comparator<CourtPlayerSlotObject>() {
        @Override
        public int compare(CourtPlayerSlotObject left, CourtPlayerSlotObject right) {
            return (Long.valueOf(left.getScheduleDatetime() - right.getScheduleDatetime())).intValue();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_court_slots);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        String monthName = (String) DateFormat.format("MMM", currentCalendar.getTime());
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, monthName, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The first settings color paints the strip background and is also the second text color.
        // Color.parseColor must accept the string or it throws.
        horizontalCalendarView.setBackgroundColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1()));
        int colorRes = Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1());
        Calendar endDate = Calendar.getInstance();
        // Dates from today up to four months ahead can be picked, seven on screen at a time, with
        // today preselected.
        endDate.add(Calendar.MONTH, 4);

        Calendar startDate = Calendar.getInstance();

        calendarView = new HorizontalCalendar.Builder(this, horizontalCalendarView.getId())
                .startDate(startDate.getTime())
                .endDate(endDate.getTime())
                .textSizeDayNumber(16.0f)
                .dayNameFormat("EEEEE")
                .datesNumberOnScreen(7)
                .textColor(Color.WHITE, colorRes)
                .showDayName(true)
                .showMonthName(false)
                .defaultSelectedDate(startDate.getTime())
                .build();
        calendarView.setCalendarListener(calendarListener);
        // Seeds selectedDate with the preselected day so the first fetch in either branch below
        // has a date.
        selectedDate = startDate.getTime();

        playerName.setOnClickListener(playerOnClickListener);

        // Two slots per row. Fixed size tells RecyclerView that its own size does not depend on
        // the adapter contents.
        slotsListView.setLayoutManager(new GridLayoutManager(this, 2));
        slotsListView.setHasFixedSize(true);

        // With court display on, slots wait for the player fetch, whose callback requests them.
        // Otherwise slots load at once without a player id.
        if (Utils.getSettings(this) != null && Utils.getSettings(this).isShowCourt()) {
            getAllCourtPlayers();
            playerLayout.setVisibility(View.VISIBLE);
            playerLayout.setBackgroundColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        }
        else {
            playerLayout.setVisibility(View.GONE);
            if (selectedDate != null) {
                fetchPlayerSlots(selectedDate);
            }
        }
    }

    private void showPlayersList() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Player:");
        // Names are added in courtPlayers order, so the tapped index which maps straight back to
        // courtPlayers.get(which).
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                this, android.R.layout.select_dialog_singlechoice);
        for(CourtPlayerObject player : courtPlayers){
            arrayAdapter.add(player.getName());
        }
        builder.setNegativeButton(
                "cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setAdapter(
                arrayAdapter,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String strName = arrayAdapter.getItem(which);
                        playerName.setText(strName);
                        selectedPlayer = courtPlayers.get(which);
                        noSlotsTv.setText(strName + " " + getString(R.string.no_booking_slot_available));
                        fetchPlayerSlots(selectedDate);
                    }
                });
        builder.show();
    }

    private void getAllCourtPlayers() {
        showProgress("Fetching players...");
        ServerCom.getInstance().getAllCourtBookingPlayers(proPlayersCallback);
    }

    /**
     * Zeroes the hour, minute and second, so any time on a day requests that same day. The player
     * id is left out while no player is selected.
     */
    private void fetchPlayerSlots(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        showProgress();
        SlotsRequestObject slotsRequestObject = new SlotsRequestObject();
        if (selectedPlayer != null) {
            slotsRequestObject.setPlayerId(selectedPlayer.getId());
        }
        slotsRequestObject.setDate(Utils.getSecondsFromCalendar(calendar));
        ServerCom.getInstance().getAllCourtPlayerSlots(slotsRequestObject, slotsCallback);
    }

    private void populateSlotsList(ArrayList<CourtPlayerSlotObject> slots) {
        // Sorts the list in place, then a new adapter replaces the old one, so the grid is rebuilt
        // on each successful fetch.
        Collections.sort(slots, comparator);
        gridViewAdapter = new CourtPlayerSlotsGridViewAdapter(this, slots, selectedPlayer);
        slotsListView.setAdapter(gridViewAdapter);
    }

    /**
     * After each call exactly one of the no-slots panel and the grid is visible; true shows the
     * panel.
     */
    private void hideOrShowNoSlotsLayout(boolean show) {
        if (show) {
            noSlotsLayout.setVisibility(View.VISIBLE);
            slotsListView.setVisibility(View.GONE);
        }
        else {
            noSlotsLayout.setVisibility(View.GONE);
            slotsListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for the booking request code closes this screen, passing RESULT_OK with
        // an empty Intent to its caller. Any other result leaves it open.
        if (requestCode == ACTIVITY_SELECT_COURTBOOKING_ID && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
