/*
 * Lets the user type a guest name and pick a guest class from a list fetched from the server, then
 * returns the chosen entry to the calling activity. onCreate binds the views, wires the toolbar
 * and spinner listeners, and starts fetchGuestsList. The Retrofit callback fills guestsArrayList
 * and attaches the spinner adapter. Picking a spinner row stores its position in guestIndex. Once
 * validated() passes, the add menu action uses guestIndex to rename that list entry and put it in
 * the result Intent.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.GuestSpinnerAdapter;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.objects.GuestRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddaGuestActivity extends SuperActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nameLabelTextView)
    LabelEditTextV2 nameLabelTextView;
    @BindView(R.id.guestClass)
    LabelTextViewV2 guestClassLabel;
    @BindView(R.id.guestClassSpinner)
    Spinner guestClassSpinner;

    /**
     * Position of the chosen spinner row in guestsArrayList; -1 means nothing has been picked yet,
     * and validated() rejects that value.
     */
    int guestIndex=-1;
    /**
     * Filled only by the guests callback; the spinner adapter is built over this same list, so
     * spinner row positions index it directly.
     */
    ArrayList<GuestObject> guestsArrayList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adda_guest);
        ButterKnife.bind(this);
        ViewUtils.initToolbar(this,toolbar,R.drawable.icon_back,R.string.title_guest_selection, R.menu.menu_add_guest, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        guestClassLabel.setOnClickListener(guestOnClickListener);
        guestClassSpinner.setOnItemSelectedListener(guestOnItemSelectedListener);
        // The fetch starts after the listeners are set; the spinner has no adapter until the
        // response arrives.
        fetchGuestsList();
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
            // Validation runs before the item id is checked, so an invalid form shows its toasts
            // whichever menu item is tapped.
            if(validated()){
                if(item.getItemId() == R.id.action_add){
                    Intent intent  = new Intent();
                    setResult(RESULT_OK,intent);
                    // The typed name overwrites the name of the chosen list entry itself, so the
                    // returned GuestObject carries the user's text rather than its earlier name.
                    guestsArrayList.get(guestIndex).setName(nameLabelTextView.getText().toString());
                    intent.putExtra("extra_selected_guest",guestsArrayList.get(guestIndex));
                    intent.putExtra("extra_selected_guest_name",nameLabelTextView.getText());
                    finish();
                }
            }
            // Returning false reports the click as not consumed.
            return false;
        }
    };

    AdapterView.OnItemSelectedListener guestOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // A Spinner selects its first row when given a non-empty adapter, so this typically
            // fires with i = 0 once the list loads, before the user touches it.
            guestIndex = i;
            // The label mirrors the picked entry; for example, choosing row 2 sets guestIndex to 2
            // and shows guestsArrayList.get(2).getName().
            guestClassLabel.setText(guestsArrayList.get(guestIndex).getName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    View.OnClickListener guestOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the label opens the spinner's dropdown, so the label serves as the visible
            // control for choosing.
            guestClassSpinner.performClick();
        }
    };

    private void fetchGuestsList(){
        showProgress();
        GuestRequestObject guestRequestObject = new GuestRequestObject();
        // member_id is set only when the stored user has an id; otherwise the request is sent
        // without it.
        if(Utils.getUser(getApplicationContext()).getId()!=null){
            guestRequestObject.setMember_id(Utils.getUser(getApplicationContext()).getId());
        }
        guestRequestObject.setType("guest");
        ServerCom.getInstance().fetchGuestsList(guestRequestObject,getGuestsListCallback);
    }

 Callback<ArrayList<GuestObject>> getGuestsListCallback = new Callback<ArrayList<GuestObject>>() {
     @Override
     public void onResponse(Call<ArrayList<GuestObject>> call, Response<ArrayList<GuestObject>> response) {
         hideProgress();
         // Retrofit gives a null body for a non-success status, which takes the toast branch. An
         // empty list still replaces guestsArrayList and attaches an adapter with no rows.
         ArrayList<GuestObject> guestsList = response.body();
         Log.v("Guest Callback", "Response:" + response.body());
         if (guestsList != null) {
             // Clearing before addAll stops a repeated fetch from duplicating entries.
             guestsArrayList.clear();
             Log.v("Reservations Callback", "Reservations Count:" + guestsList.size());
             guestsArrayList.addAll(guestsList);
             setGuestAdapter();

         } else {
             Toast.makeText(getApplicationContext(), "No guests found", Toast.LENGTH_SHORT).show();
         }


     }

     @Override
     public void onFailure(Call<ArrayList<GuestObject>> call, Throwable t) {
         Log.v("Guest Callback", "Failed");
         hideProgress();
         Toast.makeText(getApplicationContext(),"No guests found",Toast.LENGTH_SHORT).show();

     }
 };


    private void setGuestAdapter() {
        // A new adapter is built over guestsArrayList on each successful response.
        GuestSpinnerAdapter guestSpinnerAdapter = new GuestSpinnerAdapter(this, android.R.layout.simple_spinner_item, guestsArrayList);
        guestSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        guestClassSpinner.setAdapter(guestSpinnerAdapter);
    }

    private boolean validated(){
        boolean validated = true;
        // Both checks run even when the first fails, so an empty name and no chosen class show two
        // toasts in turn.
        if(nameLabelTextView.getText().length()<=0){
            validated = false;
            showToast("Please enter the name");
        }
        // Any index of 0 or more counts as a chosen guest class.
        if(guestIndex>-1){

        }
        else{
            validated = false;
            showToast("Please select a guest class");
        }

        return validated;
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
