/*
 * Books a tee time for the slot passed in the launching intent. onCreate binds the views, shows
 * the slot's date and time, sets up the left-handed spinner and the player list, and requests the
 * games. Each onResume reloads the stored user and asks for its extra info, which can replace that
 * user and copy its Konnect id onto a matching member entry. Players are added through a dialog
 * that starts one of two child activities, and their results append members or a guest to
 * playersArray. The done action is accepted only once a game is chosen; it then sends a booking
 * and finishes with RESULT_OK on success.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.GameSpinnerAdapter;
import com.renratix.outings.adapters.KonnectSelectedBookingMembersAdapter;
import com.renratix.outings.customviews.LabelTextView2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.interfaces.AddMorePlayersOnClickListener;
import com.renratix.outings.konnectobjects.BookingTimeSlotObject;
import com.renratix.outings.konnectobjects.KonnectBookTeeTimeReqResObject;
import com.renratix.outings.konnectobjects.KonnectBookingGameObject;
import com.renratix.outings.konnectobjects.OtherPlayer;
import com.renratix.outings.konnectserver.KonnectServerCom;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.renratix.outings.objects.UserExtraInfoRequestObject;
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

public class KonnectBookTeeTimeActivity extends SuperActivity implements AddMorePlayersOnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dateLabelTextView)
    LabelTextViewV2 dateLabelTextView;
    @BindView(R.id.timeLabelTextView)
    LabelTextViewV2 timeLabelTextView;
    @BindView(R.id.gameTextView)
    LabelTextView2 gameTextView;
    @BindView(R.id.LHPSpinner)
    Spinner LHPSpinner;
    @BindView(R.id.leftHandPlayerText)
    LabelTextView2 leftHandPlayerText;
    @BindView(R.id.gameSpinner)
    Spinner gameSpinner;
    @BindView(R.id.nameLabelTextView)
    LabelTextViewV2 nameLabelTextView;
    @BindView(R.id.selectedPlayers)
    RecyclerView selectedPlayersRecyclerView;


    /**
     * Read from the "extra_time_slot" extra; initViews uses its start time and formatted time
     * right away, so the launching intent has to supply it.
     */
    private BookingTimeSlotObject slotObject;
    private UserObject currentUser;
    /**
     * Only the extra-info failure path changes this: it decrements the count and hides progress
     * when the count reaches zero.
     */
    private int totalPlayers = 0;
    private Calendar currentCalendar = Calendar.getInstance();
    /**
     * Replaced by the LHPHandType resource array in initLHPSpinner; spinner positions index into
     * it.
     */
    String[] LHPArray = new String[2];
    ArrayList<KonnectBookingGameObject> gamesArray = new ArrayList<KonnectBookingGameObject>();
    /**
     * Holds TeeTimesMemberObject and GuestObject entries side by side; the booking user is not in
     * it, which is why bookTeeTime counts one extra player.
     */
    ArrayList<Object> playersArray = new ArrayList<Object>();
    KonnectSelectedBookingMembersAdapter selectedPlayersAdapter;
    /**
     * -1 means no game chosen yet; it is set only by the game spinner's selection listener, which
     * needs gamesArray to be loaded first.
     */
    int gameIndex = -1;

    /**
     * Kept as a field so the item click listener inside the dialog can dismiss it.
     */
    AlertDialog memberOrGuestDialog;

    /**
     * Request codes that onActivityResult uses to tell a members result from a guest result.
     */
    public static int SELECT_MEMBER_ACTIVITY = 100;
    public static int ADD_GUEST_ACTIVITY = 101;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only the done action triggers validation and booking; other items do nothing here.
            if (menuItem.getItemId() == R.id.action_done) {
                if (validated()) {
                    bookTeeTime();
                }
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_konnect_book_tee_time);
        ButterKnife.bind(this);
        initViews();
        // The games arrive asynchronously; until GamesCallback sets the adapter, the game spinner
        // is empty and gameIndex stays -1.
        fetchGamesInBackGround();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_book_teetime, R.menu.menu_new_reservation, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        Bundle bundle = getIntent().getExtras();
        // If the key is absent, slotObject stays null and the date line below cannot be filled.
        if (bundle.containsKey("extra_time_slot")) {
            slotObject = (BookingTimeSlotObject) bundle.getSerializable("extra_time_slot");
        }

        leftHandPlayerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the label opens the spinner's dropdown, and the spinner's listener then
                // writes the chosen text back onto this label.
                LHPSpinner.performClick();
            }
        });

        gameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gameSpinner.performClick();
            }
        });

        dateLabelTextView.setText(Utils.calendarToPrettyDate(slotObject.getStartTime()));
        timeLabelTextView.setText(slotObject.getFormattedTime());

        initLHPSpinner();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        selectedPlayersRecyclerView.setLayoutManager(linearLayoutManager);

        // Shows the list right away, so it can display the players even while it is still empty.
        setPlayers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so players just added from a child
        // activity are already in playersArray when the extra-info response runs
        // setPlayerKonnectId.
        currentUser = Utils.getUser(getApplicationContext());
        nameLabelTextView.setText(currentUser.getName());
        getExtraFields();
    }

    private void bookTeeTime() {
        KonnectBookTeeTimeReqResObject object = new KonnectBookTeeTimeReqResObject();
        ArrayList<OtherPlayer> otherPlayersList = new ArrayList<OtherPlayer>();
        // Each entry becomes an OtherPlayer: a member uses its Konnect id turned into a string,
        // and a guest uses an empty id.
        for (Object obj : playersArray) {
            if(obj instanceof TeeTimesMemberObject){
                TeeTimesMemberObject playerObject = (TeeTimesMemberObject)obj;
                OtherPlayer otherPlayer = new OtherPlayer(""+playerObject.getKonnectId(),playerObject.getName());
                otherPlayersList.add(otherPlayer);
            }
            else{
                // Any entry that is not a member is cast to GuestObject, so the list must hold
                // only these two types or this cast throws ClassCastException.
                GuestObject playerObject = (GuestObject)obj;
                OtherPlayer otherPlayer = new OtherPlayer("",playerObject.getName());
                otherPlayersList.add(otherPlayer);
            }
        }
        object.setOtherPlayers(otherPlayersList);
        object.setConfirmationId(0);
        object.setPrimaryBookingMemberId(currentUser.getKonnectUserId());
        object.setPrimaryBookingMemberName(currentUser.getName());
        object.setStartTime(slotObject.getStartTime());
        // Safe to index because validated() has already required gameIndex > -1, and gameIndex
        // comes from a spinner built over gamesArray.
        object.setGameId(gamesArray.get(gameIndex).getId());
        object.setLengthOfBooking(gamesArray.get(gameIndex).getLengthofbooking());
        // The label text is compared case-insensitively with "Yes", and the result is sent as the
        // string "true" or "false".
        object.setLeftHandedPlayerInGroup(leftHandPlayerText.getText().equalsIgnoreCase("Yes") ? "true" : "false");
        // The count starts at 1 for the booking user, so one member and one guest give 1 + 2 = 3
        // players.
        int playersCount = 1;
        if(playersArray != null){
          playersCount = playersCount + playersArray.size();
        }
        object.setNumberOfPlayers(playersCount);

        // Both callback paths below call hideProgress, so the dialog closes whatever the outcome.
        showProgress("Booking...");
        KonnectServerCom.getInstance().addABooking(object, reserveTeeTimeCallback);
    }

    Callback<KonnectBookTeeTimeReqResObject> reserveTeeTimeCallback = new Callback<KonnectBookTeeTimeReqResObject>() {
        @Override
        public void onResponse(Call<KonnectBookTeeTimeReqResObject> call, Response<KonnectBookTeeTimeReqResObject> response) {
            Log.v("reserv spot Callback", "Response:" + response.body());
            hideProgress();
            // A non-null body counts as success. Otherwise the error body is read as JSON, and its
            // "error" field is shown; if parsing fails, the exception message is shown instead.
            if (response.body() != null) {
                Toast.makeText(KonnectBookTeeTimeActivity.this, "Booking Successful", Toast.LENGTH_SHORT).show();
                Intent i = new Intent();
                setResult(RESULT_OK, i);
                finish();
            } else {
                if (response.errorBody() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(getApplicationContext(), jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<KonnectBookTeeTimeReqResObject> call, Throwable t) {
            Log.v("reserv spot Callback", "Failed");
            hideProgress();
            Toast.makeText(getApplicationContext(), "An error occured.", Toast.LENGTH_LONG).show();
        }
    };

    private boolean validated() {
        boolean valid = false;
        if (gameIndex > -1) {
            valid = true;
        } else {
            showToast("Please select a game first");
        }
        return valid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_MEMBER_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                Bundle b = data.getExtras();
                if (b.containsKey("extra_selected_players")) {
                    // Selected members are appended without checking for duplicates, so choosing
                    // the same member twice lists them twice.
                    playersArray.addAll((ArrayList<Object>) b.getSerializable("extra_selected_players"));
                    setPlayers();
                }
            }
        } else if (requestCode == ADD_GUEST_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                Bundle b = data.getExtras();
                if (b.containsKey("extra_selected_guest")) {
                    playersArray.add((GuestObject) b.getSerializable("extra_selected_guest"));
                    setPlayers();
                }
            }
        }
    }

    private void setPlayers() {
        // A fresh adapter is built over the same playersArray each time, so the list always shows
        // the list's current contents.
        selectedPlayersAdapter = new KonnectSelectedBookingMembersAdapter(playersArray, this);
        selectedPlayersRecyclerView.setAdapter(selectedPlayersAdapter);
        selectedPlayersAdapter.notifyDataSetChanged();
    }

    private String getPlayerOrGuestName(Object object) {
        if (object instanceof GuestObject) {
            return ((GuestObject) object).getName();
        } else {
            // Anything that is not a guest is treated as a member.
            return ((TeeTimesMemberObject) object).getName();
        }
    }

    public void showGuestOrMemberSelectionDialog() {
        // The switch below relies on the order of this resource array: item 0 opens member
        // selection, item 1 opens the guest screen, and item 2 only closes the dialog.
        List<String> options = Arrays.asList(getResources().getStringArray(R.array.player_guest_array));
        CharSequence[] cs = new CharSequence[options.size()];
        int i = 0;
        for (String option : options) {
            cs[i] = option.toString();
            i++;
        }
        /***Alert Dialog***/
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select:");
        // Passing -1 means no item is pre-checked; the dialog is not cancelable, so picking an
        // item is the only way to close it, and the dismiss after the switch closes it for every
        // choice.
        builder.setSingleChoiceItems(cs, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: {
                        Intent i = new Intent(KonnectBookTeeTimeActivity.this, SelectMembersActivity.class);
                        startActivityForResult(i, SELECT_MEMBER_ACTIVITY);
                    }
                    break;
                    case 1: {
                        Intent i = new Intent(KonnectBookTeeTimeActivity.this, KonnectAddaGuestActivity.class);
                        startActivityForResult(i, ADD_GUEST_ACTIVITY);
                    }
                    break;
                    case 2: {
                        memberOrGuestDialog.dismiss();
                    }
                    break;
                }
                memberOrGuestDialog.dismiss();
            }
        });
        memberOrGuestDialog = builder.create();
        memberOrGuestDialog.setCancelable(false);
        memberOrGuestDialog.show();
    }

    public void fetchGamesInBackGround() {
        KonnectServerCom.getInstance().getAllBookingGames(new GamesCallback());
    }

    private void initLHPSpinner() {
        LHPArray = getResources().getStringArray(R.array.LHPHandType);
        ArrayAdapter adapter = new
                ArrayAdapter(this, android.R.layout.simple_spinner_item, LHPArray);
        adapter.setDropDownViewResource
                (android.R.layout.simple_dropdown_item_1line);
        LHPSpinner.setAdapter(adapter);
        LHPSpinner.setOnItemSelectedListener(LHPSpinnerOnItemClickListener);
    }

    private void setGameAdapter() {
        GameSpinnerAdapter adapter = new GameSpinnerAdapter(this, android.R.layout.simple_spinner_item, gamesArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameSpinner.setAdapter(adapter);
        // The listener is attached after the adapter, so positions it reports index into the
        // gamesArray the adapter was built from.
        gameSpinner.setOnItemSelectedListener(gameOnItemSelectedListener);
    }

    @Override
    public void addMorePlayers() {
        showGuestOrMemberSelectionDialog();
    }

    private class GamesCallback implements Callback<List<KonnectBookingGameObject>> {
        @Override
        public void onResponse(Call<List<KonnectBookingGameObject>> call, Response<List<KonnectBookingGameObject>> response) {
            if (response.body() != null) {
                // The body replaces gamesArray; the cast requires the converter to return an
                // ArrayList. An empty list leaves the spinner without an adapter, so no game can
                // be chosen and booking stays blocked.
                gamesArray = (ArrayList<KonnectBookingGameObject>) response.body();
                if (gamesArray != null && gamesArray.size() > 0) {
                    setGameAdapter();
                }
            } else if (response.errorBody() != null) {
                Toast.makeText(KonnectBookTeeTimeActivity.this, "Cannot fetch games", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Failures show a message, and booking stays blocked by the game check.
         */
        @Override
        public void onFailure(Call<List<KonnectBookingGameObject>> call, Throwable throwable) {
            Toast.makeText(KonnectBookTeeTimeActivity.this, "Cannot fetch games", Toast.LENGTH_SHORT).show();
        }
    }

    AdapterView.OnItemSelectedListener LHPSpinnerOnItemClickListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent,
                                   View view, int pos, long id) {
            // Keeps the label in step with the spinner, because bookTeeTime reads the label rather
            // than the spinner.
            leftHandPlayerText.setText(LHPArray[pos]);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    AdapterView.OnItemSelectedListener gameOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent,
                                   View view, int pos, long id) {
            // Records the position so that validated() and bookTeeTime can read the chosen game
            // from gamesArray.
            gameIndex = pos;
            gameTextView.setText(gamesArray.get(gameIndex).getName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void getExtraFields() {
        UserExtraInfoRequestObject userExtraInfoRequestObject = new UserExtraInfoRequestObject();
        // The request is keyed by the app's stored user id, not the Konnect id.
        userExtraInfoRequestObject.setId(currentUser.getId());
        ServerCom.getInstance().getMemberExtraInfoByMemberId(userExtraInfoRequestObject, new GetUserExtraFields());
    }

    private class GetUserExtraFields implements Callback<UserObject> {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();
            if (response != null) {
                UserObject responseMember = response.body();
                if (responseMember != null) {
                    // A returned user replaces currentUser and is saved through Utils.setUser, so
                    // later bookings use its Konnect id and name as the primary member.
                    currentUser = responseMember;
                    Utils.setUser(KonnectBookTeeTimeActivity.this, responseMember);
                    setPlayerKonnectId(currentUser);
                } else {
                    Log.v("Login Callback", "Login Failed");
                }
            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            // Starting from zero, the first failure drops the counter below zero, so hideProgress
            // is not reached on that path.
            totalPlayers--;
            if (totalPlayers == 0) {
                hideProgress();
            }
        }
    }

    private void setPlayerKonnectId(UserObject responseMember) {
        if(playersArray != null && playersArray.size() > 0) {
            for (Object object : playersArray) {
                if (object instanceof TeeTimesMemberObject) {
                    // Only a member entry whose id equals the refreshed user's id gets the Konnect
                    // id; other members keep whatever id they already had.
                    if (responseMember.getId().equals(((TeeTimesMemberObject) object).getId())) {
                        ((TeeTimesMemberObject)object).setKonnectId(responseMember.getKonnectUserId());
                    }
                }
            }
        }
    }

    /**
     * Counts only member entries and skips guests; for example, [member, guest, member] gives 2.
     */
    private int getPlayerObjectsSize(){
        int size = 0;
        if(playersArray == null || playersArray.size() == 0){
            size = 0;
        }
        else {
            if(playersArray != null && playersArray.size() > 0) {
                for (Object object : playersArray) {
                    if (object instanceof TeeTimesMemberObject) {
                        size++;
                    }
                }
            }
        }
        return size;
    }
}
