/*
 * Builds a form of extra questions for a bookable resource and passes the answers on to the
 * booking screen. onCreate reads the resource, slot, settings and permission id from the intent.
 * populateData then sorts the resource's extra fields and adds one custom view per field to the
 * container, keeping the views in tempExtraInfoObjsArray in the same order. When the next menu
 * item is tapped, validated walks the fields and stops at the first one that fails, showing a
 * toast. Otherwise goToBookingScreen serializes the answers to JSON keyed by field id and starts
 * BookingReserveActivity, and an OK result from that screen is passed back and closes this one.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renratix.outings.R;
import com.renratix.outings.customviews.CheckboxExtraInfo;
import com.renratix.outings.customviews.LabelEditExtraInfo;
import com.renratix.outings.customviews.LabelSpinnerExtraInfo;
import com.renratix.outings.objects.BookableResourceObject;
import com.renratix.outings.objects.BookingSlotObject;
import com.renratix.outings.objects.BookingsSettingsResponseObj;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class ExtraInfoQuestionsActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.containerLinearLayout)
    LinearLayout containerLinearLayout;

    /**
     * These intent values are forwarded unchanged to BookingReserveActivity.
     */
    BookingsSettingsResponseObj bookingsSettingsObj;
    private BookableResourceObject selectedResource;
    private BookingSlotObject slotObject;
    int permissionId;
    /**
     * Sorted in place by populateData; the form, validated and getExtraInfoHashString all walk it
     * in this order.
     */
    private ArrayList<ExtraInfosObject> extraInfosArray;
    /**
     * Field views in the same order as extraInfosArray, so index i here is the view for field i;
     * typed as Object so any of the three view types fits.
     */
    ArrayList<Object> tempExtraInfoObjsArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outings_register);
        ButterKnife.bind(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_questions, R.menu.menu_next, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        Bundle prevExtraBundle = getIntent().getExtras();
        // The four values are read only when the resource key is present in the extras.
        if (prevExtraBundle.containsKey("extra_court_player_object")) {
            permissionId = prevExtraBundle.getInt("permission_id");
            selectedResource = (BookableResourceObject) prevExtraBundle.getSerializable("extra_court_player_object");
            slotObject = (BookingSlotObject) prevExtraBundle.getSerializable("extra_booking_time_slot_object");
            bookingsSettingsObj = (BookingsSettingsResponseObj) prevExtraBundle.getSerializable("extra_booking_setting_object");
        }
        populateData();
    }

    private void populateData() {
        extraInfosArray = selectedResource.getExtraFields();
        if (extraInfosArray.size() > 0) {
            // Sorting before the views are built fixes both the on-screen order and the index
            // pairing used later.
            Collections.sort(extraInfosArray, new SortComparator());

            int itemIndex = 0;
            for (ExtraInfosObject obj : extraInfosArray) {

                if (obj.getFieldType().equalsIgnoreCase("text_input")) {
                    LabelEditExtraInfo labelEditExtraInfo = new LabelEditExtraInfo(this);
                    labelEditExtraInfo.setLabel(obj.getTitle());
                    labelEditExtraInfo.setRequired(obj.isRequired());
                    // Only a text field that is also the last field overall gets a Done key; if
                    // the last field is a checkbox or spinner, no text field gets one.
                    if (itemIndex == extraInfosArray.size()-1) {
                        labelEditExtraInfo.addDoneBtnToKeyboard();
                    }
                    containerLinearLayout.addView(labelEditExtraInfo);
                    tempExtraInfoObjsArray.add(labelEditExtraInfo);
                } else if (obj.getFieldType().equalsIgnoreCase("checkbox")) {
                    CheckboxExtraInfo checkboxExtraInfo = new CheckboxExtraInfo(this);
                    checkboxExtraInfo.setLabel(obj.getTitle());
                    checkboxExtraInfo.setRequired(obj.isRequired());
                    containerLinearLayout.addView(checkboxExtraInfo);
                    tempExtraInfoObjsArray.add(checkboxExtraInfo);
                } else {
                    // Any field type other than text_input or checkbox becomes a spinner.
                    LabelSpinnerExtraInfo spinnerExtraIfno = new LabelSpinnerExtraInfo(this);
                    spinnerExtraIfno.setLabel(obj.getTitle());
                    spinnerExtraIfno.setRequired(obj.isRequired());

                    //Add Empty option at start
                    ArrayList<String> infosArray = new ArrayList<>();
                    // Row 0 is an empty string, so the first option shown is blank and the real
                    // options start at row 1.
                    infosArray.add("");
                    infosArray.addAll(obj.getExtraInfoOptionsObjects());

                    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                            R.layout.spinner_item, infosArray);
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    spinnerExtraIfno.setAdapter(spinnerAdapter);

                    containerLinearLayout.addView(spinnerExtraIfno);
                    tempExtraInfoObjsArray.add(spinnerExtraIfno);
                }
                // itemIndex counts every field, not just text fields, so it matches the position
                // in extraInfosArray.
                itemIndex++;
            }
        }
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

            if (item.getItemId() == R.id.action_next && validated()) {
                goToBookingScreen();
            }
            return false;
        }
    };

    private void goToBookingScreen() {
        Intent bookingReserveIntent = new Intent(this, BookingReserveActivity.class);
        bookingReserveIntent.putExtra("extra_court_player_object", selectedResource);
        bookingReserveIntent.putExtra("extra_booking_setting_object", bookingsSettingsObj);
        bookingReserveIntent.putExtra("extra_booking_time_slot_object", slotObject);
        bookingReserveIntent.putExtra("permission_id", permissionId);
        bookingReserveIntent.putExtra("extra_info_string", getExtraInfoHashString());

        // onActivityResult uses this request code to recognize the reply.
        startActivityForResult(bookingReserveIntent, SelectBookingSlotsActivity.ACTIVITY_SELECT_BOOKING_ID);
    }

    private String getExtraInfoHashString() {
        HashMap<String, Object> extraInfoMap = new HashMap<>();
        if (tempExtraInfoObjsArray.size() > 0) {
            int itemIndex = 0;

            // Pairs each field with the view at the same index; a field type not named in the
            // switch adds no entry but still advances itemIndex, so later pairs stay aligned.
            for (ExtraInfosObject obj : extraInfosArray) {
                switch (obj.getFieldType()) {
                    case "text_input":
                        extraInfoMap.put(obj.getId().toString(), ((LabelEditExtraInfo) tempExtraInfoObjsArray.get(itemIndex)).getText().toString());
                        break;
                    case "checkbox":
                        extraInfoMap.put(obj.getId().toString(), ((CheckboxExtraInfo) tempExtraInfoObjsArray.get(itemIndex)).getCheckBoxValue());
                        break;
                    case "select_input":
                        extraInfoMap.put(obj.getId().toString(), ((LabelSpinnerExtraInfo) tempExtraInfoObjsArray.get(itemIndex)).getValueSelected());
                        break;
                }
                itemIndex++;
            }
        }
        // Keys are field ids as strings; with no fields the result is "{}".
        return new Gson().toJson(extraInfoMap);
    }

    private boolean validated() {
        // With no field views there is nothing to check and the form passes.
        if (tempExtraInfoObjsArray.size() > 0) {
            int itemIndex = 0;
            boolean validated = true;
            String errorString = "";
            // Checks run in sorted field order and return at the first false result, so only that
            // field's message is shown.
            for (ExtraInfosObject obj : extraInfosArray) {
                switch (obj.getFieldType()) {
                    case "text_input":
                        validated = ((LabelEditExtraInfo) tempExtraInfoObjsArray.get(itemIndex)).isRequired();
                        errorString = "Enter " + obj.getTitle() + " data.";
                        break;
                    case "checkbox":
                        validated = ((CheckboxExtraInfo) tempExtraInfoObjsArray.get(itemIndex)).isRequired();
                        errorString = "Enter " + obj.getTitle() + " data.";
                        break;
                    case "select_input":
                        validated = ((LabelSpinnerExtraInfo) tempExtraInfoObjsArray.get(itemIndex)).isRequired();
                        errorString = "Select " + obj.getTitle() + ".";
                        break;
                }

                if (!validated) {
                    Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show();
                    return validated;
                }
                itemIndex++;
            }
            // Reached with the last field's result, or with the initial true if no field type
            // matched the switch.
            return validated;
        } else {
            return true;
        }
    }

    // Orders extra info fields by their sort value
    private class SortComparator implements Comparator<ExtraInfosObject> {

        /**
         * Ascending by sort value: sorts 2 and 5 give -3, so the field with sort 2 comes first,
         * and equal sorts give 0.
         */
        @Override
        public int compare(ExtraInfosObject s1, ExtraInfosObject s2) {
            return s1.getSort() - s2.getSort();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK reply to the booking request closes this screen, which then reports OK to its
        // own caller; any other result leaves it open.
        if (requestCode == SelectBookingSlotsActivity.ACTIVITY_SELECT_BOOKING_ID) {
            if (resultCode == RESULT_OK) {
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }
}
