/*
 * Builds or edits one PlayerObject for the course held by the GoClub application and returns it to
 * the caller as the activity result. onCreate copies the course's tee boxes, and initViews wires
 * the toolbar and both spinners and puts a "Choose Tee" placeholder at index 0. When the launching
 * intent carries "extra_player", the form is filled from that player. Sending the local number
 * from the keyboard runs a server user search, and its first hit becomes currentUser and fills
 * name and gender. Choosing a tee fills the handicap, and the done item checks the form before
 * returning "extra_player" and "extra_index".
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.TeeSpinnerAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelSpinner;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.SearchUserRequestObject;
import com.renratix.outings.objects.TeeBoxObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewPlayerActivity extends SuperActivity {
    /**
     * Starts as an empty player for a new entry. In edit mode it is replaced by the passed player,
     * and it is then filled by the tee listener and the done handler.
     */
    PlayerObject currentPlayerObject = new PlayerObject();
    /**
     * Position of the edited player in the caller's list, sent back as "extra_index". It stays -1
     * for a new player.
     */
    int index = -1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.localNumberLabelEditText)
    LabelEditText localNumberLabelEditText;
    @BindView(R.id.teeColorSpinner)
    LabelSpinner teeColorSpinner;
    @BindView(R.id.nameLabelEditText)
    LabelEditText nameLabelEditText;
    @BindView(R.id.hdcpLabelEditText)
    LabelEditText hdcpLabelEditText;
    @BindView(R.id.genderSpinner)
    LabelSpinner genderSpinner;
    /**
     * Last tee spinner position. Position 0 is the placeholder, so done requires a value above 0.
     */
    int teeColorIndex = -1;
    /**
     * Spinner position restored in edit mode, or -1. Its first selection callback keeps the
     * stored handicap.
     */
    int restoredTeeIndex = -1;
    int genderIndex = -1;
    CourseObject selectedCourse;
    ArrayList<TeeBoxObject> teeBoxesList = new ArrayList<>();
    /**
     * Member found by the local-number search or taken from the edited player. It is needed for
     * the handicap calculation and for done to succeed.
     */
    UserObject currentUser;
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_done: {
                    // Every failure feeds this one flag, so a single toast covers all missing
                    // fields.
                    boolean validate = (teeColorIndex > 0) ? true : false;
                    // Done passes only when a real tee is chosen, a member is known, the handicap
                    // parses as a float and the player holds a tee box. For example, picking a tee
                    // without running a search leaves currentUser null and shows the toast.
                    if (validate && currentUser != null && hdcpLabelEditText.getText() != null) {
                        currentPlayerObject.setMember(currentUser);
                        try {
                            currentPlayerObject.setHdcp(Float.parseFloat(hdcpLabelEditText.getText().toString()));
                        } catch (NumberFormatException e) {
                            // An empty or non-numeric handicap counts as a missing field
                            validate = false;
                        }
                        currentPlayerObject.setName(nameLabelEditText.getText().toString());
                    } else {
                        validate = false;
                    }
                    // Only the spinner listener sets the tee box, so this catches a form where no
                    // real-tee callback has run.
                    if (currentPlayerObject.getTeeBox() == null) {
                        validate = false;
                    }
                    if (validate) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("extra_player", currentPlayerObject);
                        resultIntent.putExtra("extra_index", index);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    } else {
                        Toast.makeText(AddNewPlayerActivity.this, "Required fields missing", Toast.LENGTH_SHORT).show();

                    }
                }
            }
            // Returning false leaves the menu event unconsumed in both outcomes.
            return false;
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    AdapterView.OnItemSelectedListener teeColorOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            teeColorIndex = position;
            // A callback at the restored position is the spinner echoing the edit-mode selection.
            // The flag is cleared on every callback, so only that first echo is skipped. For
            // example, a player saved with tee 2 and handicap 12.5 keeps "12.5", while a later
            // pick of tee 3 recomputes the handicap.
            boolean restoring = position == restoredTeeIndex;
            restoredTeeIndex = -1;
            if (position > 0) {
                // The spinner position indexes teeBoxesList directly, which relies on initViews
                // having inserted the placeholder at index 0 so that real tees start at 1.
                currentPlayerObject.setTeeboxindex(position);
                currentPlayerObject.setTeeBox(teeBoxesList.get(position));
                if (restoring) {
                    return;
                }
                int hdcp = getHDCPValue(position);
                String teeSlopeIs = "";
                // A zero or negative value, including the 0 returned when there is no member,
                // clears the field. The empty field then fails parsing on done.
                if (hdcp > 0) {
                    teeSlopeIs = "" + hdcp;
                }
                hdcpLabelEditText.setText(teeSlopeIs);

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    AdapterView.OnItemSelectedListener genderOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            genderIndex = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    TextWatcher localNumberTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only logs the typed text; the lookup itself runs from the editor action.
            Log.v("AddNewPlayer", "Text:" + s.toString());
        }
    };

    TextView.OnEditorActionListener localNumberOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's send action starts a search. The keyboard is hidden first, then
            // the current text is looked up, and returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                performLookup(localNumberLabelEditText.getText().toString());
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_player);
        ButterKnife.bind(this);
        // The application must already hold a selected course, because the next line dereferences
        // it.
        selectedCourse = ((GoClub) getApplicationContext()).getSelectedCourse();
        teeBoxesList.addAll(selectedCourse.getTeeBoxes());
        // initViews must follow the copy so the placeholder lands in front of the course's tees.
        // It must also precede the edit-mode setSelection so the tee listener is already attached.
        initViews();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("extra_player")) {
                // In edit mode the member, tee index and handicap come from the passed player. The
                // member and the handicap must be non-null for the lines below.
                currentPlayerObject = (PlayerObject) bundle.get("extra_player");
                index = bundle.getInt("extra_index", -1);
                currentUser = currentPlayerObject.getMember();
                if (currentPlayerObject.getTeeboxindex() != null) {
                    // Recorded before setSelection so the resulting callback is recognised and
                    // does not replace the stored handicap.
                    restoredTeeIndex = currentPlayerObject.getTeeboxindex();
                    teeColorSpinner.setSelection(currentPlayerObject.getTeeboxindex());
                }

                localNumberLabelEditText.setText(currentUser.getLocal());
                hdcpLabelEditText.setText(currentPlayerObject.getHdcp().toString());
                updateUI(currentUser);
            }
        }
        // Listeners are attached after the restored number is set, so restoring it is not logged
        // by the watcher.
        localNumberLabelEditText.addTextChangedListener(localNumberTextWatcher);
        localNumberLabelEditText.setOnEditorActionListener(localNumberOnEditorActionListener);
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.ic_clear_orange_24dp, R.string.title_new_player, R.menu.menu_new_player, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        // Populate the spinner
        TeeSpinnerAdapter spinnerArrayAdapter = new TeeSpinnerAdapter(this, android.R.layout.simple_spinner_item, teeBoxesList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        teeColorSpinner.setAdapter(spinnerArrayAdapter);


        genderSpinner.setOnItemSelectedListener(genderOnItemSelectedListener);

        List<String> genderList = new ArrayList<>();
        // The order matters: updateUI selects position 1 for male and position 2 for female.
        genderList.add("Select gender");
        genderList.add("Male");
        genderList.add("Female");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, genderList);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        genderSpinner.setAdapter(dataAdapter);

        TeeBoxObject teeBox = new TeeBoxObject();
        teeBox.setName("Choose Tee");
        // Inserted at index 0 of teeBoxesList, which the tee listener and getHDCPValue both index
        // by spinner position.
        teeBoxesList.add(0, teeBox);
        teeColorSpinner.setOnItemSelectedListener(teeColorOnItemSelectedListener);

    }

    private void updateUI(UserObject user) {
        nameLabelEditText.setText(user.getName());
        // Gender is matched case-insensitively. Any other value selects the placeholder, and a
        // null gender throws.
        if (user.getGender().equalsIgnoreCase("male")) {
            genderSpinner.setSelection(1);
        } else if (user.getGender().equalsIgnoreCase("female")) {
            genderSpinner.setSelection(2);
        } else {
            genderSpinner.setSelection(0);
        }
    }

    private void performLookup(String s) {
        // The progress indicator stays visible until either callback hides it.
        showProgress();
        SearchUserRequestObject request = new SearchUserRequestObject();
        // The typed local number becomes the search value; empty text is not checked here.
        request.setGhinEq(s);
        ServerCom.getInstance().searchUser(request, searchUserCallback);
    }

    Callback<List<UserObject>> searchUserCallback = new Callback<List<UserObject>>() {
        @Override
        public void onResponse(Call<List<UserObject>> call, Response<List<UserObject>> response) {
            hideProgress();
            Log.v("User Search Callback", "Response:" + String.valueOf(response.body()));
            // Only the first match is used. A null body or an empty list leaves currentUser
            // unchanged and shows the toast.
            if (response.body() != null && response.body().size() > 0) {
                currentUser = response.body().get(0);
                updateUI(currentUser);
            } else {
                Toast.makeText(AddNewPlayerActivity.this, "Failed to fetch player, please try again.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<List<UserObject>> call, Throwable t) {
            hideProgress();
            Log.v("User Search Callback", "Failed");
            Toast.makeText(AddNewPlayerActivity.this, "Failed to fetch player, please try again.", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Passes the member's handicap value to the tee box's userSlopValue. Without a member it
     * returns 0, which the caller treats as no value.
     */
    private int getHDCPValue(int index) {
        if (currentUser != null) {
            TeeBoxObject teeBox = teeBoxesList.get(index);
            return teeBox.userSlopValue(currentUser.getHandicapValue());
        } else {
            return 0;
        }
    }


}
