/*
 * Books a new tee time, or edits an existing booking, for one slot passed in through the launching
 * intent. The booking user is sent separately from up to three other players. Each of the three
 * player views maps by position to an entry in playersArray. Entries are TeeTimesMemberObject or
 * GuestObject, filled from the member picker, the guest screen, the hold option or, when editing,
 * the slot's existing bookings. A tap on a view stores its position in SELECTED_PLAYER_INDEX
 * before the chooser dialog or a removal runs, and the result handlers read that position later.
 * The done menu action sends the serialized player list as a new reservation or an update, and the
 * screen finishes with RESULT_OK once a response body arrives.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.objects.GuestRequestObject;
import com.renratix.outings.objects.OtherPeopleObject;
import com.renratix.outings.objects.ReserveTeeTimeRequestObject;
import com.renratix.outings.objects.ReservedTeeTimeObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TeeTimeSlotsObject;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookTeeTimeActivity extends SuperActivity {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * a picked member from an added guest.
     */
    public static int SELECT_MEMBER_ACTIVITY = 100;
    public static int ADD_GUEST_ACTIVITY = 101;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dateLabelTextView)
    LabelTextViewV2 dateLabelTextView;
    @BindView(R.id.timeLabelTextView)
    LabelTextViewV2 timeLabelTextView;
    @BindView(R.id.nameLabelTextView)
    LabelTextViewV2 nameLabelTextView;
    @BindView(R.id.addMorePlayers1)
    TextView addMorePlayers1;
    @BindView(R.id.addMorePlayers2)
    TextView addMorePlayers2;
    @BindView(R.id.addMorePlayers3)
    TextView addMorePlayers3;
    @BindView(R.id.remove_player_1)
    ImageView removePlayer1;
    @BindView(R.id.remove_player_2)
    ImageView removePlayer2;
    @BindView(R.id.remove_player_3)
    ImageView removePlayer3;
    @BindView(R.id.lookingForGameSwitch)
    Switch lookingForGameSwitch;
    @BindView(R.id.notesLabelEditText)
    LabelEditTextV2 notesLabelEditText;
    /**
     * The three player views in position order, so playersTv.get(i) displays playersArray.get(i).
     * Their text is also checked against the "Add players" placeholder to tell whether a position
     * already holds a player.
     */
    ArrayList<TextView> playersTv = new ArrayList<TextView>();
    private Calendar currentCalendar = Calendar.getInstance();
    ArrayList<TeeTimeSlotsObject> slotsList = new ArrayList<>();
    /**
     * slotObject comes from the "extra_time_slot" extra, and its time and slot id go into the
     * request. slotsObjectCopy is a deep copy used while editing, so the booking user's entry can
     * be dropped without touching slotObject.
     */
    private TeeTimeSlotsObject slotObject, slotsObjectCopy;
    private UserObject currentUser;
    private SettingObject settingObject;
    /**
     * The other players in position order, each a TeeTimesMemberObject or GuestObject. Gson
     * serializes the whole list as the data of an OtherPeopleObject in bookTeeTime.
     */
    ArrayList<Object> playersArray = new ArrayList<>();
    AlertDialog memberOrGuestDialog;

    /**
     * First guest returned by fetchGuestsList, reused by the hold option. When hold is picked, its
     * name and possibly its id are overwritten before it is added as a player.
     */
    private GuestObject selectedMemberHold;

    /**
     * Set from the "extra_booking_edit" extra. When true, initViews prefills the players from the
     * slot's bookings and bookTeeTime calls updateTeeTime instead of reserveTeeTime.
     */
    boolean isEditing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_tee_time);
        // Binding has to follow setContentView so the @BindView fields are filled before initViews
        // uses them.
        ButterKnife.bind(this);

        initViews();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Position 0 to 2 of the last tapped view, or -1 after the dialog's cancel choice. It is
     * static, so every instance of this activity shares it. onActivityResult relies on it still
     * holding the position set before the picker was launched.
     */
    private static int SELECTED_PLAYER_INDEX = -1;

    private void initViews() {
        // Menu item taps go to menuItemClickListener, and the back icon finishes the activity.
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_book_teetime,
                R.menu.menu_new_reservation, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);


        // The intent must carry extras that include "extra_time_slot", because getExtras is used
        // without a null check and slotObject is dereferenced below to fill the date and time.
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("extra_time_slot")) {
            slotObject = (TeeTimeSlotsObject) extras.getSerializable("extra_time_slot");
        }
        if (extras.containsKey("extra_booking_edit")) {
            isEditing = extras.getBoolean("extra_booking_edit");
        }

        settingObject = Utils.getSettings(this);


        // This order fixes the index mapping used by SELECTED_PLAYER_INDEX, playersArray,
        // resetPlayersUI, enableRemove and hideRemove.
        playersTv.add(addMorePlayers1);
        playersTv.add(addMorePlayers2);
        playersTv.add(addMorePlayers3);

        // Each add listener records its own position and then opens the chooser. Each remove
        // listener records its position and then calls removePlayer.
        addMorePlayers1.setOnClickListener(addPlayerClickListener);
        addMorePlayers2.setOnClickListener(addPlayerClickListener2);
        addMorePlayers3.setOnClickListener(addPlayerClickListener3);
        removePlayer1.setOnClickListener(removePlayerClickListener1);
        removePlayer2.setOnClickListener(removePlayerClickListener2);
        removePlayer3.setOnClickListener(removePlayerClickListener3);


        dateLabelTextView.setText(Utils.calendarToPrettyDate(slotObject.getTime()));
        // The time is formatted in the server time zone taken from the stored settings.
        timeLabelTextView.setText(slotObject.getFormattedTime(settingObject.getGMTServerTimeZone()));

        // The prefill runs while playersArray is still empty, so the existing players take
        // positions from 0 in booking order.
        if (isEditing) {
            initPlayersEditing();
        }

        // Fetched up front so the hold option usually has a guest object ready when the dialog
        // opens.
        fetchGuestsList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is reloaded on every resume, so the name label follows the stored user.
        currentUser = Utils.getUser(getApplicationContext());
        nameLabelTextView.setText(currentUser.getName());
    }

    /**
     * Builds the request from the current screen state and sends it. Both the new-booking path and
     * the edit path report to reserveTeeTimeCallback.
     */
    private void bookTeeTime() {
        ReserveTeeTimeRequestObject reserveTeeTimeRequestObject = new ReserveTeeTimeRequestObject();
        String notes = notesLabelEditText.getText().toString();
        String time = timeLabelTextView.getText().toString();
        reserveTeeTimeRequestObject.setMemberId(Utils.getUser(this).getId());
        if (playersArray != null) {
            OtherPeopleObject otherPeopleObject = new OtherPeopleObject();
            // The players travel as a JSON string inside the request, not as a nested object. With
            // no players added, the data is an empty list.
            otherPeopleObject.setData(playersArray);
            String jsonPlayers = new Gson().toJson(otherPeopleObject);
            reserveTeeTimeRequestObject.setOtherPeopleObject(jsonPlayers);
        }
        reserveTeeTimeRequestObject.setTeeDateTime(slotObject.getTime());
        // Notes are set only when the field has text, so an empty field leaves the request's notes
        // unset.
        if (!"".equals(notes)) {
            reserveTeeTimeRequestObject.setNotes(notes);
        }
        if (slotObject != null) {
            reserveTeeTimeRequestObject.setSlotId(slotObject.getSlotId());
        }
        reserveTeeTimeRequestObject.setLookingForGame(lookingForGameSwitch.isChecked());

        // The progress indicator is hidden again in both onResponse and onFailure.
        showProgress("Booking...");

        if (!isEditing) {
            ServerCom.getInstance().reserveTeeTime(reserveTeeTimeRequestObject, reserveTeeTimeCallback);
        } else {
            ServerCom.getInstance().updateTeeTime(reserveTeeTimeRequestObject, reserveTeeTimeCallback);
        }
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            int id = menuItem.getItemId();
            // Only the done action triggers a booking, and other menu items do nothing here.
            if (id == R.id.action_done) {
                bookTeeTime();
            }
            return false;
        }
    };

    Callback<ReservedTeeTimeObject> reserveTeeTimeCallback = new Callback<ReservedTeeTimeObject>() {
        @Override
        public void onResponse(Call<ReservedTeeTimeObject> call, Response<ReservedTeeTimeObject> response) {
            Log.v("reserv spot Callback", "Response:" + String.valueOf(response.body()));
            hideProgress();
            // Any response body counts as success: the activity returns RESULT_OK to its caller
            // and closes. With no body and no error body, only the progress indicator is hidden.
            if (response.body() != null) {
                Toast.makeText(BookTeeTimeActivity.this, "Tee Sheet Successful", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else if (response.errorBody() != null) {
                try {
                    // The error body is expected to be JSON with an "error" key. If parsing fails,
                    // the exception message is shown instead.
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(getApplicationContext(), jObjError.getString("error"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onFailure(Call<ReservedTeeTimeObject> call, Throwable t) {
            Log.v("reserv spot Callback", "Failed");
            hideProgress();
            // Network or conversion failure leaves the screen open so the user can retry from the
            // done action.
            Toast.makeText(getApplicationContext(), "An error occured.", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The member and guest branches follow the same steps. If the tapped position already
        // shows a player, its entry is removed first. The new entry is then inserted at the same
        // position and the views are redrawn. Example: with [A, B], tapping position 1 and picking
        // C removes B to give [A], and addPlayerAtIndex(1, C) gives [A, C].
        if (requestCode == SELECT_MEMBER_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                // A result without the expected extra, or a position reset to -1 by the cancel
                // choice, leaves the list unchanged.
                if (extras.containsKey("extra_selected_players")) {
                    if (SELECTED_PLAYER_INDEX != -1) {
                        if (!playersTv.get(SELECTED_PLAYER_INDEX).getText().toString().equals("Add players")) {
                            playersArray.remove(SELECTED_PLAYER_INDEX);
                        }
                        TeeTimesMemberObject obj = (TeeTimesMemberObject) extras.getSerializable("extra_selected_players");
                        addPlayerAtIndex(SELECTED_PLAYER_INDEX, obj);
                        setPlayers();
                    }
                }
            }
        } else if (requestCode == ADD_GUEST_ACTIVITY) {
            if (resultCode == RESULT_OK) {


                Bundle extras = data.getExtras();
                if (extras.containsKey("extra_selected_guest")) {

                    if (SELECTED_PLAYER_INDEX != -1) {

                        if (!playersTv.get(SELECTED_PLAYER_INDEX).getText().toString().equals("Add players")) {
                            playersArray.remove(SELECTED_PLAYER_INDEX);
                        }

                        GuestObject obj = (GuestObject) extras.getSerializable("extra_selected_guest");
                        addPlayerAtIndex(SELECTED_PLAYER_INDEX, obj);
                        setPlayers();
                    }
                }
            }
        }
    }

    // add the players to the UI
    private void setPlayers() {
        // Only positions that have an entry are written. Views beyond the list size keep whatever
        // they showed, which is why removePlayer resets all views first. Entries past index 2 are
        // not displayed.
        for (int i = 0; i < playersArray.size(); i++) {
            switch (i) {
                case 0:
                    addMorePlayers1.setText(getPlayerOrGuestName(playersArray.get(i)));
                    // A filled position drops the add icon that resetPlayersUI puts back.
                    addMorePlayers1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    enableRemove(i);
                    break;
                case 1:
                    addMorePlayers2.setText(getPlayerOrGuestName(playersArray.get(i)));
                    addMorePlayers2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    enableRemove(i);
                    break;
                case 2:
                    addMorePlayers3.setText(getPlayerOrGuestName(playersArray.get(i)));
                    addMorePlayers3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    enableRemove(i);
                    break;
            }
        }
    }

    /**
     * Any entry that is not a GuestObject is cast to TeeTimesMemberObject, matching the two types
     * this activity puts in playersArray.
     */
    private String getPlayerOrGuestName(Object playerOrGuest) {
        if (playerOrGuest instanceof GuestObject) {
            return ((GuestObject) playerOrGuest).getName();
        } else {
            return ((TeeTimesMemberObject) playerOrGuest).getName();
        }
    }


    View.OnClickListener addPlayerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Position 0 is the first player view. The chooser's handlers read this value when the
            // user picks an option.
            SELECTED_PLAYER_INDEX = 0;
            showGuestOrMemberSelectionDialog();

        }
    };

    public void showGuestOrMemberSelectionDialog() {

        // If no hold guest is loaded yet, another fetch starts. It completes asynchronously, so
        // picking hold before the response arrives does nothing.
        if (selectedMemberHold == null) {
            fetchGuestsList();
        }

        // The options come from a string array whose positions 0 to 3 are handled below as member,
        // guest, hold and cancel. The hold option's displayed text becomes the hold player's name.
        List<String> options = Arrays.asList(getResources().getStringArray(R.array.player_guest_with_host_array));
        final CharSequence[] items = new CharSequence[options.size()];
        int index = 0;
        for (String opt : options) {
            items[index++] = opt.toString();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select:");
        builder.setSingleChoiceItems(items, -1,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        switch (item) {
                            case 0: //Member
                                Intent intent = new Intent(BookTeeTimeActivity.this, AddTeeTimeMemberActivity.class);
                                // Free positions left out of three. For example, with one player
                                // already added, 2 is passed to the member picker.
                                int availableCount = 3 - playersArray.size();
                                intent.putExtra("extra_players_count", availableCount);
                                startActivityForResult(intent, SELECT_MEMBER_ACTIVITY);
                                break;
                            case 1: //Guest
                                Intent guestIntent = new Intent(BookTeeTimeActivity.this, AddaGuestActivity.class);
                                startActivityForResult(guestIntent, ADD_GUEST_ACTIVITY);
                                break;
                            case 2: // Hold
                                // Hold needs both a tapped position and a fetched guest. Without
                                // either, the choice only closes the dialog.
                                if (SELECTED_PLAYER_INDEX != -1
                                        && selectedMemberHold != null) {
                                    if (!playersTv.get(SELECTED_PLAYER_INDEX).getText().toString().equals("Add players")) {
                                        playersArray.remove(SELECTED_PLAYER_INDEX);
                                    }
                                    // The name comes from the option text. The id is replaced with
                                    // the hold member id from settings when one is configured;
                                    // otherwise the fetched guest's own id is kept.
                                    selectedMemberHold.setName(items[item].toString());
                                    if (Utils.getSettings(getApplicationContext()).holdMemberID() != null)
                                        selectedMemberHold.setId(Utils.getSettings(getApplicationContext()).holdMemberID());
                                    Log.d("Member Hold ID", "" + selectedMemberHold.getId());
                                    addPlayerAtIndex(SELECTED_PLAYER_INDEX, selectedMemberHold);
                                    setPlayers();
                                }
                                //Hold selected
                                break;
                            case 3: //Cancel
                                memberOrGuestDialog.dismiss();
                                SELECTED_PLAYER_INDEX = -1;
                                break;
                        }
                        // Every choice closes the dialog. The cancel choice also resets the
                        // position, so a late result from a picker is ignored.
                        memberOrGuestDialog.dismiss();
                    }
                }
        );

        memberOrGuestDialog = builder.create();
        // The dialog cannot be dismissed by back press or an outside tap, so one of the listed
        // choices has to be picked.
        memberOrGuestDialog.setCancelable(false);
        memberOrGuestDialog.show();


    }

    /**
     * Inserts at the requested position when the list is long enough, and otherwise appends, so
     * the list never has gaps. Example: on an empty list, position 2 appends at index 0, and
     * setPlayers shows the entry in the first view. For positions 1 and 2, add(index) with index
     * equal to size also appends. Positions other than 0 to 2, including -1, add nothing.
     */
    private void addPlayerAtIndex(int playerIndex, Object playerOrGuest) {
        switch (playerIndex) {
            case 0: //Add at the 1st index
                if (playersArray.size() > playerIndex) {
                    playersArray.add(playerIndex, playerOrGuest);
                } else {
                    playersArray.add(playerOrGuest);
                }
                break;

            case 1:
            case 2:
                if (playersArray.size() >= playerIndex) {
                    playersArray.add(playerIndex, playerOrGuest);
                } else {
                    playersArray.add(playerOrGuest);
                }
                break;

        }
    }

    View.OnClickListener addPlayerClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            SELECTED_PLAYER_INDEX = 1;
            showGuestOrMemberSelectionDialog();

        }
    };
    View.OnClickListener addPlayerClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            SELECTED_PLAYER_INDEX = 2;
            showGuestOrMemberSelectionDialog();
        }
    };

    private void initPlayersEditing() {

        // The third deepCopy result is the one kept, as slotsObjectCopy.
        if (Utils.deepCopy(slotObject) != null) {
            if (Utils.deepCopy(slotObject) instanceof TeeTimeSlotsObject) {

                slotsObjectCopy = (TeeTimeSlotsObject) Utils.deepCopy(slotObject);

                // When the booking has more than one member, entries whose member email matches
                // the current user's email are removed from the copy, so the booking user does not
                // take a player position.
                if (slotObject.getBookingMembers() != null && slotObject.getBookingMembers().size() > 1) {
                    for (int i = 0; i < slotsObjectCopy.getBookingMembers().size(); i++) {
                        if (slotsObjectCopy.getBookingMembers().get(i).getMember() != null) {
                            if (slotsObjectCopy.getBookingMembers().get(i).getMember().getEmail().equals(Utils.getUser(BookTeeTimeActivity.this).getEmail())) {
                                slotsObjectCopy.getBookingMembers().remove(i);
                            }
                        }
                    }
                }

                // The email check is repeated here, which also covers a single booking member,
                // where the removal loop above does not run. Booking entry i fills view i, and the
                // remove icon is shown for it.
                for (int i = 0; i < slotsObjectCopy.getBookingMembers().size(); i++) {
                    TeeTimeSlotsObject.TeeTimeMember t = slotsObjectCopy.getBookingMembers().get(i);
                    if (t.getMember() != null) {
                        if (!t.getMember().getEmail().equals(Utils.getUser(BookTeeTimeActivity.this).getEmail())) {
                            playersTv.get(i).setText(t.getMember().getName());
                            playersTv.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            // A member becomes a TeeTimesMemberObject built from first and last
                            // name, id and konnect id, matching what the member picker returns.
                            TeeTimesMemberObject o = new TeeTimesMemberObject();
                            o.setFirstName(t.getMember().getFirstName());
                            o.setLastName(t.getMember().getLastName());
                            o.setId(t.getMember().getId());
                            o.setKonnectId(t.getMember().getKonnectUserId());

                            playersArray.add(o);
                            enableRemove(i);
                        }
                    } else if (t.getGuest_name() != null && t.getGuestClass() != null) {
                        playersTv.get(i).setText(t.getGuest_name());
                        playersTv.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                        GuestObject g = new GuestObject();
                        g.setName(t.getGuest_name());
                        g.setId(t.getGuestClass().getId());
                        g.setClassType(t.getGuestClass().getClassType());
                        playersArray.add(g);
                        enableRemove(i);
                    }


                }
            }
        }

        Log.i("Edit", "Players size " + playersArray.size());
    }


    /**
     * Removes the entry for the tapped slot when it exists. When the slot index equals the list
     * size, the last entry is removed instead. Every slot is then redrawn from the list.
     */
    public void removePlayer() {

        // With an empty list nothing happens, not even a redraw. Example: with [A, B, C] and
        // position 1 tapped, the list becomes [A, C]. All three views are then reset and their
        // remove icons hidden, and setPlayers redraws A and C at positions 0 and 1, leaving
        // position 2 as the placeholder.
        if (playersArray != null && playersArray.size() > 0) {
            if (playersArray.size() > SELECTED_PLAYER_INDEX) {
                playersArray.remove(SELECTED_PLAYER_INDEX);
            } else if (SELECTED_PLAYER_INDEX == playersArray.size()) {
                playersArray.remove(SELECTED_PLAYER_INDEX - 1);
            }
            // Every view is reset before the redraw, because setPlayers only rewrites positions
            // that still have an entry.
            for (int i = 0; i < playersTv.size(); i++) {
                resetPlayersUI(i);
                hideRemove(i);
            }
            setPlayers();
        }

    }

    /**
     * The "Add players" text set here is the marker that onActivityResult and the hold choice
     * compare against to decide whether a position already holds a player. Changing it means
     * changing those comparisons too.
     */
    private void resetPlayersUI(int index) {
        switch (index) {
            case 0:
                addMorePlayers1.setText("Add players");
                addMorePlayers1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_player, 0, 0, 0);
                break;
            case 1:
                addMorePlayers2.setText("Add players");
                addMorePlayers2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_player, 0, 0, 0);
                break;
            case 2:
                addMorePlayers3.setText("Add players");
                addMorePlayers3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_player, 0, 0, 0);
                break;
        }
    }

    /**
     * Shows the remove icon for a filled position. Indexes outside 0 to 2 are ignored.
     */
    private void enableRemove(int index) {
        switch (index) {
            case 0:
                removePlayer1.setVisibility(View.VISIBLE);
                break;

            case 1:
                removePlayer2.setVisibility(View.VISIBLE);
                break;

            case 2:
                removePlayer3.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Hides the remove icon for one position. Indexes outside 0 to 2 are ignored.
     */
    private void hideRemove(int index) {
        switch (index) {
            case 0:
                removePlayer1.setVisibility(View.GONE);
                break;

            case 1:
                removePlayer2.setVisibility(View.GONE);
                break;

            case 2:
                removePlayer3.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * The remove icon's position has to be stored before removePlayer runs, because removePlayer
     * reads only SELECTED_PLAYER_INDEX.
     */
    View.OnClickListener removePlayerClickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SELECTED_PLAYER_INDEX = 0;
            removePlayer();
        }
    };
    View.OnClickListener removePlayerClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SELECTED_PLAYER_INDEX = 1;
            removePlayer();
        }
    };
    View.OnClickListener removePlayerClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SELECTED_PLAYER_INDEX = 2;
            removePlayer();
        }
    };

    private void fetchGuestsList() {
        // The progress indicator shown here is hidden in both paths of getGuestsListCallback.
        showProgress();

        GuestRequestObject requestObject = new GuestRequestObject();
        // Asks for entries of type "guest". The member id is set only when the stored user has
        // one.
        requestObject.setType("guest");
        if (Utils.getUser(getApplicationContext()).getId() != null)
            requestObject.setMember_id(Utils.getUser(getApplicationContext()).getId());

        ServerCom.getInstance().fetchGuestsList(requestObject, getGuestsListCallback);
    }

    // The first guest returned for the member is kept as the hold player
    Callback<ArrayList<GuestObject>> getGuestsListCallback = new Callback<ArrayList<GuestObject>>() {
        @Override
        public void onResponse(Call<ArrayList<GuestObject>> call, Response<ArrayList<GuestObject>> response) {
            hideProgress();
            ArrayList<GuestObject> guestsList = response.body();
            // A null or empty body keeps any earlier selectedMemberHold, which may still be null.
            // In that case the hold choice in the dialog does nothing.
            if (guestsList == null || guestsList.isEmpty()) {
                Toast.makeText(getApplicationContext(), "No guests found", Toast.LENGTH_SHORT).show();
            } else {
                selectedMemberHold = guestsList.get(0);
            }
        }

        @Override
        public void onFailure(Call<ArrayList<GuestObject>> call, Throwable t) {
            Log.v("Guest Callback", "Failed");
            // A failed fetch shows the same message as an empty result and leaves
            // selectedMemberHold unchanged.
            hideProgress();
            Toast.makeText(getApplicationContext(), "No guests found", Toast.LENGTH_SHORT).show();
        }
    };


}
