/*
 * Lets the user pick a pro and a date, and shows that pro's lesson slots for the day in a
 * two-column grid. onCreate builds the calendar (today to four months ahead) and requests the
 * pros. The first pro returned becomes selectedPlayer, and its slots for selectedDate are fetched.
 * Picking another date or another pro fetches again through fetchTimeSlots. Its reply either fills
 * the grid sorted by schedule time or shows the no-slots layout. selectedDate and selectedPlayer
 * are shared by every fetch, and a date change before any pro loads only updates the title.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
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
import com.renratix.outings.adapters.PlayerSlotsGridViewAdapter;
import com.renratix.outings.objects.PlayersSlotObject;
import com.renratix.outings.objects.ProPlayersObject;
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

/**
 * A screen that shows the lesson time slots of a selected pro for a date picked in a horizontal calendar.
 */
public class SelectProLessonsActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.calendarView)
    HorizontalCalendarView horizontalCalendarView;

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
     * Replaced by a new adapter on every reply that contains slots.
     */
    private PlayerSlotsGridViewAdapter gridViewAdapter;

    /**
     * Holds the time of creation; used only for the first toolbar title.
     */
    private Calendar currentCalendar = Calendar.getInstance();

    /**
     * Becomes null after a pros reply without a body; playerOnClickListener then fetches again.
     */
    private ArrayList<ProPlayersObject> proPlayers = new ArrayList<>();

    /**
     * Today at first, then whatever the calendar last reported.
     */
    private Date selectedDate;

    /**
     * Null until pros load; fetchTimeSlots reads it, so it must be set before any slot fetch.
     */
    private ProPlayersObject selectedPlayer;

    HorizontalCalendar calendarView;

    /**
     * Request code checked in onActivityResult.
     */
    public static int ACTIVITY_SELECT_ROOM_ID = 2002;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_pro_lessons);

        ButterKnife.bind(this);

        // Views are set up before the pros fetch, since its callback writes to them and reads
        // selectedDate.
        initViews();

        getAllProPlayers();
    }

    /**
     * initialise the views and some basic settings
     */
    private void initViews() {

        // Short month name of today, used as the first title; onDateSelected updates it later.
        String month = (String) DateFormat.format("MMM", currentCalendar.getTime());

        //set toolbar
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, month, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The colour string from settings is parsed as a colour; an unparsable value throws here.
        horizontalCalendarView.setBackgroundColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1()));

        // set the horizontal Calendar view
        int dateColor = Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1());
        Calendar endDate = Calendar.getInstance();
        // The selectable range ends four months from today.
        endDate.add(Calendar.MONTH, 4);
        Calendar startDate = Calendar.getInstance();
        calendarView = new HorizontalCalendar.Builder(this, horizontalCalendarView.getId())
                .startDate(startDate.getTime())
                .endDate(endDate.getTime())
                .textSizeDayNumber(16)
                .dayNameFormat("EEEEE")
                .datesNumberOnScreen(7)
                .textColor(Color.WHITE, dateColor)
                .showDayName(true)
                .showMonthName(false)
                .defaultSelectedDate(startDate.getTime())
                .build();
        calendarView.setCalendarListener(calendarListener);

        // Kept equal to the calendar's default selection, so the first fetch uses today.
        selectedDate = startDate.getTime();

        playerLayout.setBackgroundColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        playerName.setOnClickListener(playerOnClickListener);

        // Slots are shown two per row.
        slotsListView.setLayoutManager(new GridLayoutManager(SelectProLessonsActivity.this, 2));
        slotsListView.setHasFixedSize(true);

    }


    /**
     * navigation bar icon click listener.
     */
    View.OnClickListener navIconClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            SelectProLessonsActivity.this.finish(); //finish the activity. Navigate back to main page.
        }
    };

    /**
     * Menu item click listener. No menu item is handled on this screen.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // The ID is read but not used; every item returns false.
            item.getItemId();

            return false;
        }
    };

    HorizontalCalendarListener calendarListener = new HorizontalCalendarListener() {
        @Override
        public void onDateSelected(Date date, int position) {
            // The title tracks the month of the picked date; for example, a date in April sets it
            // to the short April name.
            String month = (String) DateFormat.format("MMM", date);
            toolbar.setTitle(month);
            selectedDate = date;

            // Before a pro has loaded, a date change only updates the title and selectedDate.
            if (selectedPlayer != null) {
                fetchTimeSlots(selectedDate);
            }
        }
    };

    View.OnClickListener playerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // With no pros loaded, a tap fetches them again instead of opening the picker.
            if (proPlayers == null || proPlayers.size() == 0) {
                getAllProPlayers();
            } else {
                showPlayersList();
            }
        }
    };

    /**
     * Fetch slots callback
     */
    Callback<List<PlayersSlotObject>> slotsCallback = new Callback<List<PlayersSlotObject>>() {
        @Override
        public void onResponse(Call<List<PlayersSlotObject>> call, Response<List<PlayersSlotObject>> response) {

            // Progress shown by fetchTimeSlots is hidden here on every reply.
            hideProgress();

            ArrayList<PlayersSlotObject> slots = new ArrayList<>();

            // The body is cast to ArrayList; a missing body leaves slots null and leads to the
            // no-slots branches.
            slots = (ArrayList<PlayersSlotObject>) response.body();

            if (slots != null && slots.size() > 0) {
                hideOrShowNoSlotsLayout(false);
                populateSlotsList(slots);
            } else {
                // An error body is parsed as JSON and its "error" field is shown; if parsing
                // fails, the exception's message is shown instead.
                if (response.errorBody() != null) {

                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());

                        Toast.makeText(getApplicationContext(), obj.getString("error"), Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    hideOrShowNoSlotsLayout(true);

                } else {
                    Toast.makeText(getApplicationContext(), "No Slots Available", Toast.LENGTH_LONG).show();
                    hideOrShowNoSlotsLayout(true);
                }
            }
        }

        @Override
        public void onFailure(Call<List<PlayersSlotObject>> call, Throwable t) {

            // A failed request shows the no-slots layout in place of the grid.
            hideOrShowNoSlotsLayout(true);
            hideProgress();
            Toast.makeText(getApplicationContext(), "No Players Available", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Get the players list callback
     */
    Callback<List<ProPlayersObject>> proPlayersCallback = new Callback<List<ProPlayersObject>>() {
        @Override
        public void onResponse(Call<List<ProPlayersObject>> call, Response<List<ProPlayersObject>> response) {

            hideProgress();
            Log.v("ProPlayers Callback", "Response:" + String.valueOf(response.body()));

            // the list is null after an earlier response without a body
            if (proPlayers != null) {
                proPlayers.clear();
            }

            // The old list is replaced by the body, so a reply without a body leaves proPlayers
            // null.
            proPlayers = (ArrayList<ProPlayersObject>) response.body();

            if (proPlayers != null && proPlayers.size() > 0) {

                // The first pro in the server's order is selected by default and named in the
                // header.
                selectedPlayer = proPlayers.get(0);
                playerName.setText(selectedPlayer.getName());
                noSlotsTv.setText(selectedPlayer.getName() + ' ' + getString(R.string.no_time_slot_available_text2));

                // fetch the time slots for the selected date and player
                fetchTimeSlots(selectedDate);

            } else {
                // An error body is shown as its "error" message or as the parse exception's
                // message. The layout is left as it was.
                if (response.errorBody() != null) {

                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());

                        Toast.makeText(getApplicationContext(), obj.getString("error"), Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "No Players Available", Toast.LENGTH_LONG).show();
                    hideOrShowNoSlotsLayout(true);
                }
            }
        }

        @Override
        public void onFailure(Call<List<ProPlayersObject>> call, Throwable t) {

            hideProgress();
            Toast.makeText(getApplicationContext(), "No Players Available", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Fetch time slots for selected player and date
     *
     * @param selectedDate {@link Date}
     */
    private void fetchTimeSlots(Date selectedDate) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        // Hour, minute and second are reset so the request refers to the start of the selected
        // day; for example, 14:35:20 becomes 00:00:00.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        // Progress is hidden again in slotsCallback.
        showProgress();
        SlotsRequestObject slotsRequestObject = new SlotsRequestObject();
        // selectedPlayer must not be null here; each caller runs only after a pro is set.
        slotsRequestObject.setPlayerId(selectedPlayer.getPlayerId());
        slotsRequestObject.setDate(Utils.getSecondsFromCalendar(cal));

        ServerCom.getInstance().getAllProPlayerSlots(slotsRequestObject, slotsCallback);

    }

    /**
     * Fetch the list of all Players from the server
     */
    private void getAllProPlayers() {

        // The reply arrives in proPlayersCallback, which hides this progress.
        showProgress("Fetching players...");

        ServerCom.getInstance().getAllProPlayers(proPlayersCallback);
    }

    /**
     * show the list of players fetched from the server in an alert drop down
     */
    private void showPlayersList() {

        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(SelectProLessonsActivity.this);
        builderSingle.setTitle("Select Pro:");

        // Names are added in list order, so a dialog position equals the index in proPlayers.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(SelectProLessonsActivity.this, android.R.layout.select_dialog_singlechoice);

        for (ProPlayersObject playersObject : proPlayers) {
            arrayAdapter.add(playersObject.getName());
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

                final String strName = arrayAdapter.getItem(which);

                playerName.setText(strName);
                // Relies on the dialog order matching proPlayers, as built above.
                selectedPlayer = proPlayers.get(which);
                noSlotsTv.setText(strName + ' ' + getString(R.string.no_time_slot_available_text2));
                // fetch the time slots for the selected date and player
                fetchTimeSlots(selectedDate);
            }
        });
        builderSingle.show();
    }

    /**
     * populate the slots list
     *
     * @param slots {@link ArrayList}
     */
    private void populateSlotsList(ArrayList<PlayersSlotObject> slots) {

        // sort the slots by date
        Collections.sort(slots, comparator);
        // The adapter also receives the pro the slots belong to.
        gridViewAdapter = new PlayerSlotsGridViewAdapter(SelectProLessonsActivity.this, slots, selectedPlayer);
        slotsListView.setAdapter(gridViewAdapter);
    }

    /**
     * Show or hide the NO slots layout
     *
     * @param showLayout true to show the no slots layout instead of the slots list
     */
    private void hideOrShowNoSlotsLayout(boolean showLayout) {

        if (showLayout) {
            noSlotsLayout.setVisibility(View.VISIBLE);
            slotsListView.setVisibility(View.GONE);
        } else {
            noSlotsLayout.setVisibility(View.GONE);
            slotsListView.setVisibility(View.VISIBLE);
        }
    }

    Comparator<PlayersSlotObject> comparator = new Comparator<PlayersSlotObject>() {
        @Override
        public int compare(PlayersSlotObject o1, PlayersSlotObject o2) {

            // Sorts ascending by schedule time, using the difference cast to int. For example,
            // 1000 and 1600 give -600, so the first slot comes first.
            return (int) (o1.getScheduleDatetime() - o2.getScheduleDatetime());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // When a request with ACTIVITY_SELECT_ROOM_ID ends with RESULT_OK, this screen also
        // returns RESULT_OK with an empty Intent and closes.
        if (requestCode == ACTIVITY_SELECT_ROOM_ID) {

            if (resultCode == Activity.RESULT_OK) {

                Intent resultIntent = new Intent();
                setResult(Activity.RESULT_OK, resultIntent);
                finish();

            }
        }
    }
}
