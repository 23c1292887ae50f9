/*
 * Shows a sign-up form for the event held by the GoClub application object, prefills it with the
 * stored user's name and da value, and posts the chosen party size and seating to the server.
 * onCreate binds the views, then initViews reads the event and user and wires the spinners, then
 * populateViews fills the text fields. Spinner choices are copied into the tappable label views
 * and into selectedseatId, and tapping a label opens its spinner. The done menu item builds the
 * request from those values, and the Retrofit callback hides the progress dialog and either marks
 * the event subscribed and closes the screen or shows a toast.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.objects.EventSeatingObject;
import com.renratix.outings.objects.EventSignUpRequestObject;
import com.renratix.outings.objects.EventSignUpResponseObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventSignUpActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.event_title)
    TextView eventTitleTextView;
    @BindView(R.id.event_desc_tv)
    TextView eventDescTextView;
    @BindView(R.id.nameLabelEditText)
    LabelEditText nameLabelEditText;
    @BindView(R.id.daLabelEditText)
    LabelEditText daLabelEditText;
    @BindView(R.id.peopleLabelTextView)
    LabelTextView peopleLabelTextView;
    @BindView(R.id.seatingLabelTextView)
    LabelTextView seatingLabelTextView;
    @BindView(R.id.peopleSpinner)
    Spinner peopleSpinner;
    @BindView(R.id.seatingSpinner)
    Spinner seatingSpinner;
    /**
     * Event taken from the application object in initViews; its id goes into the request and it is
     * flagged subscribed when the request succeeds.
     */
    EventObject eventObject;

    /**
     * Seatings in spinner order: index i here matches row i of seatingsNames and of the seating
     * spinner.
     */
    private ArrayList<EventSeatingObject> seatingObjectsArray = new ArrayList<>();
    private ArrayList<String> seatingsNames = new ArrayList<>();
    /**
     * Stored user; when it is null the sign-up stops with an error toast before any request is
     * sent.
     */
    UserObject currentObject;
    /**
     * Seating id sent with the request; starts at 0, is set to the first seating in initViews and
     * then follows spinner selections.
     */
    private long selectedseatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_sign_up);
        // Binding must happen before initViews, which uses the bound views straight away.
        ButterKnife.bind(this);
        initViews();
        populateViews();
    }

    private void initViews() {

        eventObject = ((GoClub) getApplicationContext()).getEventSignUpObject();
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, DateHelper.getSignUpTitleFormattedDate(eventObject), R.menu.menu_event_sign_up, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        currentObject = Utils.getUser(getApplicationContext());

        peopleLabelTextView.setOnClickListener(peopleLabelOnClickListener);
        peopleSpinner.setOnItemSelectedListener(noOfPeopleOnItemSelectedListener);

        seatingLabelTextView.setOnClickListener(seatingLabelOnClickListener);
        seatingSpinner.setOnItemSelectedListener(seatingsOnItemSelectedListener);

        // Party sizes 1 to 12 as strings, so row position p stands for p + 1 people.
        List<String> numbersArray = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            numbersArray.add("" + i);
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, numbersArray);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        peopleSpinner.setAdapter(spinnerAdapter);

        // Titles are copied in list order so that seating spinner positions index straight back
        // into seatingObjectsArray.
        seatingObjectsArray = eventObject.getSeatings();
        for (EventSeatingObject object :
                seatingObjectsArray) {
            seatingsNames.add(object.getTitle());
        }

        ArrayAdapter<String> seatingSpinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, seatingsNames);
        seatingSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        seatingSpinner.setAdapter(seatingSpinnerAdapter);

        // Takes the first seating's id to match the spinner's default first row, so a request sent
        // before any selection event still carries a seating; with no seatings it stays 0.
        if (seatingObjectsArray != null && seatingObjectsArray.size() > 0) {
            selectedseatId = seatingObjectsArray.get(0).getSeatingId();
        }
    }

    private void populateViews() {

        if (currentObject != null) {
            nameLabelEditText.setText(currentObject.getName());
            daLabelEditText.setText(currentObject.getDa());
        }
        eventTitleTextView.setText(eventObject.getTitle());
        eventDescTextView.setText(eventObject.getDescription());
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_done) {
                subscribToEvent();
            }
            // Returning false reports the menu click as not consumed.
            return false;
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    AdapterView.OnItemSelectedListener noOfPeopleOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

            // Writes the choice as position + 1, e.g. position 0 gives "1" and position 11 gives
            // "12"; subscribToEvent parses this label text, so it is the party size that is sent.
            peopleLabelTextView.setText("" + (position + 1));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    AdapterView.OnItemSelectedListener seatingsOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            // position indexes seatingObjectsArray directly because the adapter was built from its
            // titles in the same order.
            seatingLabelTextView.setText(seatingObjectsArray.get(position).getTitle());

            selectedseatId = seatingObjectsArray.get(position).getSeatingId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * The label views are the visible controls; a tap on either label opens its spinner's picker
     * through performClick.
     */
    View.OnClickListener peopleLabelOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            peopleSpinner.performClick();
        }
    };
    View.OnClickListener seatingLabelOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            seatingSpinner.performClick();
        }
    };

    /**
     * Call server to post subscribe to the current event
     *
     */
    private void subscribToEvent() {
        // Without a stored user there is no member id, so stop before the progress dialog is
        // shown.
        if (currentObject == null) {
            Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress(getString(R.string.progress_event_subscribe));

        EventSignUpRequestObject signUpRequestObject = new EventSignUpRequestObject();
        signUpRequestObject.setEventId(eventObject.getId());
        // The member id is sent as an int.
        signUpRequestObject.setMemberId(currentObject.getId().intValue());
        signUpRequestObject.setSeatingId(selectedseatId);
        // Party size is read back from the label text that the people spinner listener writes.
        signUpRequestObject.setPeopleNo(Integer.parseInt(peopleLabelTextView.getText().toString()));

        // The call completes asynchronously in subscribeEventResponseHandler, which hides the
        // progress dialog on both success and failure.
        ServerCom.getInstance().subscribeEvent(signUpRequestObject, subscribeEventResponseHandler);
    }

    Callback<EventSignUpResponseObject> subscribeEventResponseHandler = new Callback<EventSignUpResponseObject>() {
        @Override
        public void onResponse(Call<EventSignUpResponseObject> call, Response<EventSignUpResponseObject> response) {
            // Hidden first so the dialog goes away whichever branch runs.
            hideProgress();
            // A successful response marks the event object as subscribed and closes the screen.
            if (response != null && response.isSuccessful()) {
                eventObject.setSubscribed(true);
                finish();
            } else {
                // Null responses and responses that are not successful get the same generic toast,
                // and the screen stays open.
                Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<EventSignUpResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void showProgress(String txtMessage) {
        progressDialog.setMessage(txtMessage);
        // Not cancelable, so the user cannot dismiss it while the request is in flight.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
