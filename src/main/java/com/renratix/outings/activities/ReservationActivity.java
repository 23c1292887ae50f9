/*
 * Shows a form for booking one room time slot that the starting intent passes in as serialized
 * extras. onCreate binds the views, fills the read-only room, date and time labels, and offers a
 * spinner of 1 to 12 people whose choice is echoed into a label. Tapping the done menu item reads
 * that label and the notes into a ReservationRequestObject and sends it through ServerCom behind a
 * progress indicator. The response callback either returns RESULT_OK and closes the screen, or
 * shows an error toast.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.objects.ReservationObject;
import com.renratix.outings.objects.ReservationRequestObject;
import com.renratix.outings.objects.ReservationScheduleObject;
import com.renratix.outings.objects.RoomObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity used to request a reservation, user will select required details and tap done to reserve
 * a slot.
 */
public class ReservationActivity extends SuperActivity {

  /**
   * Reloaded from stored user data in each onResume.
   */
  private UserObject currentUser;
  SettingObject settingObject;
  private Calendar currentCalendar;

  /**
   * Set only from intent extras in onCreate; initViews and makeReservation both dereference it and
   * selectedRoom.
   */
  private ReservationScheduleObject slotObject;
  private RoomObject selectedRoom;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.roomLabelEditText)
  LabelEditTextV2 roomLabelEditText;
  @BindView(R.id.dateLabelEditText)
  LabelTextViewV2 dateLabelEditText;
  @BindView(R.id.timeLabelEditText)
  LabelTextViewV2 timeLabelEditText;
  @BindView(R.id.peopleLabelTextView)
  LabelTextViewV2 peopleLabelTextView;
  @BindView(R.id.notesLabelEditText)
  LabelEditTextV2 notesLabelEditText;
  @BindView(R.id.peopleSpinner)
  Spinner peopleSpinner;

  public ReservationActivity() {
    currentCalendar = Calendar.getInstance();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content view must be set before ButterKnife.bind, since binding looks up these ids in
    // the inflated layout.
    setContentView(R.layout.activity_reservation);
    ButterKnife.bind(this);

    Bundle bundle = getIntent().getExtras();

    // Only when the room extra is present are both objects read, and initViews below needs both to
    // be non-null.
    if (bundle.containsKey("extra_room_object")) {
      selectedRoom = (RoomObject) bundle.getSerializable("extra_room_object");
      slotObject = (ReservationScheduleObject) bundle.getSerializable(
          "extra_room_time_slot_object");
    }

    ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_new_reservation,
        R.menu.menu_new_reservation, menuItemClickListener);
    toolbar.setNavigationOnClickListener(navIconClick);

    initViews();

    // Room, date and time come from the chosen slot, so these three fields are locked against
    // editing after initViews fills them.
    roomLabelEditText.setEnableOrDisable(false);
    dateLabelEditText.setEnableOrDisable(false);
    timeLabelEditText.setEnableOrDisable(false);

    // Tapping the people label opens the hidden spinner, so the label acts as the visible picker.
    peopleLabelTextView.setOnClickListener(peopleLabelOnClickListener);

    peopleSpinner.setOnItemSelectedListener(noOfPeopleOnItemSelectedListener);
  }

  private void initViews() {
    settingObject = Utils.getSettings(this);

    roomLabelEditText.setText(selectedRoom.getName());
    // schedule time is in seconds
    dateLabelEditText.setText(DateHelper.getOutingDateFormat(new Date(slotObject.getScheduleDateTime()*
        1000L)));
    // Formats the slot time using the server time zone taken from the settings loaded above.
    timeLabelEditText.setText(slotObject.getGMTFormattedTime(settingObject.getGMTServerTimeZone())
    		);

    // Builds the choices "1" to "12", so spinner position p holds the text of p + 1.
    List<String> no_of_peoples = new ArrayList<String>();
		int counter = 1;
		while (counter <= 12) {
			no_of_peoples.add("" + counter);
			counter = counter + 1;
		}
		ArrayAdapter<String> peopleAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, no_of_peoples);
  
		peopleAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		peopleSpinner.setAdapter(peopleAdapter);
  }

  @Override protected void onResume() {
    super.onResume();
    currentUser = Utils.getUser(getApplicationContext());
  }
 
  /**
   * Click listener for a click on the people selector label
   */
  View.OnClickListener peopleLabelOnClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      peopleSpinner.performClick();
    }
  };

  /**
   * Listener to get selected people
   */
  AdapterView.OnItemSelectedListener noOfPeopleOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Writes the count that matches the spinner entry; position 3 is the text "4".
			// makeReservation later parses this label, not the spinner.
			peopleLabelTextView.setText("" + (position + 1));
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
  };

  /**
   * Menu item click listener
   */
  Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
    @Override public boolean onMenuItemClick(MenuItem menuItem) {
      if (menuItem.getItemId() == R.id.action_done) {
        makeReservation();
      }
      // Returns false whether or not the done item was handled.
      return false;
    }
  };

  View.OnClickListener navIconClick = new View.OnClickListener() {
    @Override public void onClick(View view) {
      finish();
    }
  };

  /**
   * This method makes reservation of room. It checks that the number of people is set and
   * then makes internet call
   */
  private void makeReservation() {


    ReservationRequestObject reservation = new ReservationRequestObject();
    Integer noOfPeople = null;

    try {
      // If the label does not hold an integer, noOfPeople stays null and the request is not sent.
      noOfPeople = Integer.parseInt(peopleLabelTextView.getText().toString());
    } catch (NumberFormatException ignore) {
    }

    currentUser.getDa();

    String note = notesLabelEditText.getText().toString();

    // The member id comes from a fresh read of the stored user rather than from currentUser.
    reservation.setMemberId(Utils.getUser(this).getId());
    reservation.setReservScheduleId(slotObject.getId());
    reservation.setRoomId(selectedRoom.getId());

    boolean hasPeople = false;

    if (noOfPeople != null) {
      reservation.setPeople(noOfPeople);
      hasPeople = true;
    }

    // An empty note is left unset on the request instead of being sent as an empty string.
    if (!"".equals(note)) {
      reservation.setNotes(note);
    }

    if (hasPeople) {
      forwardReservation(reservation);
    } else {
      // The only condition checked before sending is the people count.
      Toast.makeText(this, "Incomplete Data", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Sends the reservation request to the server
   *
   * @param reservation object
   */
  private void forwardReservation(ReservationRequestObject reservation) {
    // The progress indicator stays up until one of the two callback methods hides it.
    showProgress(getString(R.string.making_reservation_text));
    ServerCom.getInstance().makeReservation(reservation, reserveTeeTimeCallback);
  }

  Callback<ReservationObject> reserveTeeTimeCallback = new Callback<ReservationObject>() {
    @Override public void onResponse(Call<ReservationObject> call,
        Response<ReservationObject> response) {
      hideProgress();
      Log.v("Holes Callback", "Response:" + response.body());

      // A null errorBody is treated as a successful booking; the response body is only logged.
      if (response.errorBody() == null) {
        Toast.makeText(ReservationActivity.this, "Slot has been booked",
            Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // Returns RESULT_OK with an empty intent so that whatever started this screen can react to
        // the booking.
        setResult(RESULT_OK, intent);
        finish();
      } else {
        Toast.makeText(ReservationActivity.this, "An error occured", Toast.LENGTH_SHORT).show();

      }
    }

    // On a network failure the progress indicator is hidden, but no message is shown and the form
    // stays open.
    @Override public void onFailure(Call<ReservationObject> call, Throwable t) {
      Log.v("Holes Callback", "Failed");
      hideProgress();
    }
  };
}
