/*
 * Collects the details for reserving one booking slot and sends them to the server. onCreate reads
 * the resource, slot, settings, permission id and extra info from the intent. initViews then fills
 * the fixed labels and, according to the booking settings, shows or hides the resource label,
 * length spinner and people spinner. The spinner listeners keep selectedLength and
 * additionalPeople up to date and rebuild one name field per additional person. The toolbar's book
 * action calls reserveBooking, which copies these values into a BookingReserveRequestObj; the
 * server callback sets RESULT_OK and finishes on success, otherwise it shows a toast.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelSpinnerEven;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.objects.BookableResourceObject;
import com.renratix.outings.objects.BookingLengthObject;
import com.renratix.outings.objects.BookingReserveRequestObj;
import com.renratix.outings.objects.BookingSlotObject;
import com.renratix.outings.objects.BookingsByMemberResponse;
import com.renratix.outings.objects.BookingsSettingsResponseObj;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingReserveActivity extends SuperActivity {

    /**
     * This is read from the extras only when the resource extra is present; otherwise it stays 0
     * and is sent as 0.
     */
    int permissionId;

    @BindView(R.id.additionalPeopleSpinner)
    LabelSpinnerEven additionalPeopleSpinner;
    @BindView(R.id.lengthSpinner)
    LabelSpinnerEven lengthSpinner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.playerLabelEditText)
    LabelTextView playerLabelEditText;
    @BindView(R.id.dateLabelTextView)
    LabelTextView dateLabelTextView;
    @BindView(R.id.timeLabelTextView)
    LabelTextView timeLabelTextView;
    @BindView(R.id.notesLabelEditText)
    LabelEditText notesLabelEditText;
    @BindView(R.id.lengthLayout)
    LinearLayout lengthLayout;
    @BindView(R.id.peopleLayout)
    LinearLayout peopleLayout;
    @BindView(R.id.membersNamesContainer)
    LinearLayout membersNameContainer;
    @BindView(R.id.resourceLabelText)
    LabelTextView resourceLabelTextView;

    SettingObject settingObject;
    private BookableResourceObject selectedResource;
    /**
     * A value of 0 means nothing was chosen; reserveBooking leaves length and people count out of
     * the request while they are 0.
     */
    private int selectedLength = 0;
    private int additionalPeople = 0;
    /**
     * This buffer is reused and refilled by getMemberNames before each request.
     */
    private StringBuilder membersNames = new StringBuilder();
    private BookingSlotObject slotObject;
    private BookingsSettingsResponseObj bookingsSettingsObj;
    /**
     * Holds the labels " 0", then "+1" through "+12", so a spinner position equals the number of
     * additional people.
     */
    ArrayList<String> peopleCountArray = new ArrayList<>();
    String extraInfos = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_booking);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();

        // All extras are read only when "extra_court_player_object" is present. initViews reads
        // slotObject without a check, so the slot extra must come with it.
        if (extras != null && extras.containsKey("extra_court_player_object")) {
            permissionId = extras.getInt("permission_id");
            selectedResource = (BookableResourceObject) extras
                    .getSerializable("extra_court_player_object");
            slotObject = (BookingSlotObject) extras
                    .getSerializable("extra_booking_time_slot_object");
            bookingsSettingsObj = (BookingsSettingsResponseObj) extras.getSerializable(
                    "extra_booking_setting_object");
            extraInfos = extras.getString("extra_info_string");
        }
        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back,
                R.string.book_title, R.menu.menu_book_court, menuItemClickListener);

        toolbar.setNavigationOnClickListener(navIconClick);

        settingObject = Utils.getSettings(BookingReserveActivity.this);

        playerLabelEditText.setText(Utils.getUser(this).getName());
        // slotObject.getDate() is treated as seconds since the epoch and multiplied by 1000 for
        // Date's milliseconds. The time label gets the raw seconds together with the server time
        // zone from the stored settings.
        dateLabelTextView.setText(DateHelper.getOutingDateFormat(new Date(slotObject.getDate() *
                1000)));
        timeLabelTextView.setText(Utils.getGMTFormattedTime(settingObject.getGMTServerTimeZone(),
                slotObject.getDate()));



        // When no settings object was passed, the optional sections keep the visibility set in the
        // layout and neither spinner is set up.
        if (bookingsSettingsObj != null) {
            if (bookingsSettingsObj.isAllowBookableRes()) {
                resourceLabelTextView.setVisibility(View.VISIBLE);
                if (selectedResource != null) {
                    resourceLabelTextView.setText(selectedResource.getName());
                }
            } else {
                resourceLabelTextView.setVisibility(View.GONE);
            }

            if (bookingsSettingsObj.isAllowBookingLength()) {
                lengthLayout.setVisibility(View.VISIBLE);
                initLessonLengthSpinner();
            } else {
                lengthLayout.setVisibility(View.GONE);
            }
            if (bookingsSettingsObj.isAskNoOfPeople()) {
                peopleLayout.setVisibility(View.VISIBLE);
                initAdditionalPeopleSpinner();
            } else {
                peopleLayout.setVisibility(View.GONE);
            }
        }
    }

    private void initLessonLengthSpinner() {
        List<String> dataList = new ArrayList<>();
        // Each length becomes a "<length> mins" label in list order, so a spinner position points
        // straight back into the list. For example, lengths 30 and 60 give "30 mins" and "60
        // mins", and choosing position 1 sets selectedLength to 60.
        if (bookingsSettingsObj.getBookingLengthObjects() != null &&
                bookingsSettingsObj.getBookingLengthObjects().size() > 0) {
            for (BookingLengthObject object : bookingsSettingsObj.getBookingLengthObjects()) {
                dataList.add(object.getLength() + " mins");
            }
        }
        ArrayAdapter<String> lengthAdapter = new ArrayAdapter<>(this, R.layout
                .spinner_item, dataList);
        lengthAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        lengthSpinner.setAdapter(lengthAdapter);
        lengthSpinner.setOnItemSelectedListener(lengthOnItemSelectedListener);
    }

    private void initAdditionalPeopleSpinner() {
        // Builds 13 entries. Zero has a leading space instead of a plus sign, which the listener
        // removes with trim.
        for (int i = 0; i < 13; i++) {
            if (i == 0) {
                peopleCountArray.add(" " + i);
            } else {
                peopleCountArray.add("+" + i);
            }
        }
        ArrayAdapter<String> peopleCountAdapter = new ArrayAdapter<>(this, R.layout
                .spinner_item, peopleCountArray);
        peopleCountAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        additionalPeopleSpinner.setAdapter(peopleCountAdapter);
        additionalPeopleSpinner.setOnItemSelectedListener(peopleCountOnItemSelectedListener);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            BookingReserveActivity.this.finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.action_book) {
                reserveBooking();
            }
            return false;
        }
    };

    private void reserveBooking() {
        showProgress("Please wait...");
        BookingReserveRequestObj requestObject = new BookingReserveRequestObj();
        requestObject.setPermissionId(permissionId);
        requestObject.setSlotTime(slotObject.getDate());
        requestObject.setMemberId(Utils.getUser(this).getId());
        if (selectedResource != null) {
            requestObject.setResourceId(selectedResource.getId());
        }
        // Optional values are set only when they differ from their defaults, so unchosen options
        // are left out of the request.
        if (additionalPeople != 0) {
            requestObject.setNoOfPeople(additionalPeople);
        }
        // getMemberNames rebuilds membersNames from the name fields, and the request then reads
        // that same buffer.
        if (bookingsSettingsObj.isShowAdditionalPeople()) {
            if (getMemberNames().toString().length() != 0) {
                requestObject.setMembersName(membersNames.toString());
            }
        }
        if (selectedLength != 0) {
            requestObject.setLength(selectedLength);
        }
        if (!extraInfos.equals("")) {
            requestObject.setExtraInfos(extraInfos);
        }
        // Notes are always sent, even when empty.
        requestObject.setNotes(notesLabelEditText.getText().toString());
        ServerCom.getInstance().reserveBooking(requestObject, bookCourtCallBack);
    }

    AdapterView.OnItemSelectedListener lengthOnItemSelectedListener = new AdapterView
            .OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The list check matches initLessonLengthSpinner, where the spinner labels were built
            // from this list in the same order, so position is a valid index.
            if (bookingsSettingsObj.getBookingLengthObjects() != null && bookingsSettingsObj
                    .getBookingLengthObjects().size() > 0) {
                BookingLengthObject lengthObject = bookingsSettingsObj.getBookingLengthObjects().get
                        (position);
                selectedLength = lengthObject.getLength();
                Log.i("Length", "" + selectedLength);
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    AdapterView.OnItemSelectedListener peopleCountOnItemSelectedListener = new AdapterView
            .OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.i("People", peopleCountArray.get(position));
            // check remaining capacity
            if (Integer.valueOf(peopleCountArray.get(position).replace("+","").trim())
                    < slotObject.getRemainingCapacity()) {
                additionalPeople = Integer.valueOf(peopleCountArray.get(position).replace("+", ""
                ).trim());
            } else {
                showToastMessage("Additional people capacity is " + (slotObject.getRemainingCapacity() -
                        1));
                additionalPeopleSpinner.setSelection(0);
            }
            if (bookingsSettingsObj.isShowAdditionalPeople()) {
                // " 0" has no plus sign, so it gets its own branch. Both branches pass the bare
                // number, and 0 empties the name container.
                if (peopleCountArray.get(position).equals(" 0")) {
                    populateMembersTextFields(Integer.parseInt(peopleCountArray.get(position)
                            .replace(" ", "")));
                } else {
                    populateMembersTextFields(Integer.parseInt(peopleCountArray.get(position)
                            .replace("+", "")));
                }
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Two cases count as success: a response with a body, and a response with neither a body nor
     * an error body, such as an empty 2xx reply. Only a response that carries an error body shows
     * the retry toast.
     */
    Callback<BookingsByMemberResponse> bookCourtCallBack = new Callback<BookingsByMemberResponse>() {
        @Override
        public void onResponse(Call<BookingsByMemberResponse> call,
                               Response<BookingsByMemberResponse> response) {
            hideProgress();
            BookingsByMemberResponse resObj = response.body();
            if (resObj != null && response.body() != null) {
                Toast.makeText(BookingReserveActivity.this, "Booking successful.", Toast
                        .LENGTH_SHORT).show();

                Intent data = new Intent();
                // RESULT_OK with an empty Intent tells the calling screen that the booking went
                // through.
                setResult(RESULT_OK, data);
                finish();
            } else if (response.errorBody() == null) {
                Toast.makeText(BookingReserveActivity.this, "Booking successful.", Toast
                        .LENGTH_SHORT).show();

                Intent data = new Intent();
                setResult(RESULT_OK, data);
                finish();
            } else {
                Toast.makeText(BookingReserveActivity.this, "An error occured.Try again.", Toast
                        .LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<BookingsByMemberResponse> call, Throwable t) {
            hideProgress();
            Toast.makeText(BookingReserveActivity.this, "An error occured.", Toast
                    .LENGTH_SHORT).show();
        }
    };

    /**
     * Removes all existing fields and creates noOfPlayers new EditTexts that share one
     * LayoutParams. Margins and padding are raw pixel values, while the text size is
     * Utils.dpToPx(8) applied as pixels.
     */
    private void populateMembersTextFields(int noOfPlayers) {
        membersNameContainer.removeAllViews();
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(8, 12, 8, 8);

        for (int i = 0; i < noOfPlayers; i++) {
            final EditText editText = new EditText(this);
            // The ids equal the loop index, but getMemberNames reads the fields by child position,
            // not by id.
            editText.setId(i);
            editText.setMaxLines(1);
            editText.setSingleLine();
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dpToPx(8));
            editText.setHint("Additional People Name");
            editText.setLayoutParams(layoutParams1);
            editText.setPadding(8, 12, 8, 8);
            editText.setBackgroundResource(R.drawable.gray_rectangle);
            editText.setTextColor(getResources().getColor(R.color.black));
            membersNameContainer.addView(editText);
        }
    }


    /**
     * Joins the field texts with ", ". A separator is added after a field only when that field is
     * non-empty and is not the last one. For example, fields "A", "", "B" produce "A, B".
     */
    private String getMemberNames() {
        // start fresh so repeated booking attempts don't repeat the names
        membersNames.setLength(0);
        for (int i = 0; i < membersNameContainer.getChildCount(); i++) {
            // The cast holds because populateMembersTextFields adds only EditTexts to this
            // container.
            EditText editText = (EditText) membersNameContainer.getChildAt(i);
            membersNames.append(editText.getText().toString());
            if (i + 1 < membersNameContainer.getChildCount() && editText.getText().length() > 0) {
                membersNames.append(", ");
            }
        }
        return membersNames.toString();
    }
}
