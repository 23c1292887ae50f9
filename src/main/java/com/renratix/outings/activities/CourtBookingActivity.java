/*
 * Books a court time slot for a player. The launch intent supplies the player and the slot, and
 * the screen shows the player's name and the slot's date and time. The user picks a 30- or
 * 60-minute length and can add notes. The toolbar's book action sends the slot id, the current
 * user's id, the length and the notes to the server. Any non-null response body counts as success:
 * it sets RESULT_OK and closes the screen. Otherwise a toast appears and the form stays open for
 * another try.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelSpinner;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.objects.BookCourtRequestObject;
import com.renratix.outings.objects.CourtMemberBookingsResponse;
import com.renratix.outings.objects.CourtPlayerObject;
import com.renratix.outings.objects.CourtPlayerSlotObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourtBookingActivity extends SuperActivity {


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
    @BindView(R.id.lengthSpinner)
    LabelSpinner lengthSpinner;

    /**
     * Both are set only when the intent contains extra_court_player_object, yet initViews
     * dereferences both, so the launch intent must carry both extras.
     */
    private CourtPlayerObject selectedPlayer;
    private CourtPlayerSlotObject slotObject;
    SettingObject settingObject;
    /**
     * Starts at 30 to match the spinner's initial "30 mins" value, in case the user never changes
     * the selection.
     */
    private int selectedLength = 30;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_booking);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("extra_court_player_object")) {
            selectedPlayer = (CourtPlayerObject) bundle.getSerializable("extra_court_player_object");
            slotObject = (CourtPlayerSlotObject) bundle.getSerializable("extra_court_player_time_slot_object");
        }
        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.book_court_title, R.menu.menu_book_court, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        settingObject = Utils.getSettings(this);
        playerLabelEditText.setText(selectedPlayer.getName());

        // schedule time is in seconds
        dateLabelTextView.setText(DateHelper.getOutingDateFormat(new Date(slotObject.getScheduleDatetime() * 1000L)));
        // Formats the time in the server time zone taken from the saved settings, so the settings
        // must exist before this screen opens.
        timeLabelTextView.setText(slotObject.getGMTFormattedTime(settingObject.getGMTServerTimeZone()));

        initLessonLengthSpinner();
    }

    private void initLessonLengthSpinner() {
        ArrayList<String> arrayList = new ArrayList<String>();
        // Entry order matters: the selection listener maps position 0 to 30 minutes and any other
        // position to 60.
        arrayList.add("30 mins");
        arrayList.add("60 mins");
        ArrayAdapter<String> lengthAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,arrayList);
        lengthAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        lengthSpinner.setAdapter(lengthAdapter);
        lengthSpinner.setValue("30 mins");
        lengthSpinner.setOnItemSelectedListener(lengthOnItemSelectedListener);
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if(item.getItemId() == R.id.action_book){
                bookCourt();
            }
            return false;
        }
    };

    AdapterView.OnItemSelectedListener lengthOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            // Position 0 is "30 mins" and position 1 is "60 mins"; any other index also gives 60.
            if(pos==0){
                selectedLength = 30;
            }else{
                selectedLength = 60;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {}
    };

    private void bookCourt(){
        showProgress("Please wait...");
        BookCourtRequestObject requestObject = new BookCourtRequestObject();
        requestObject.setCourtScheduleId(slotObject.getId());
        // The stored user is dereferenced directly, so a logged-in user must exist when booking.
        requestObject.setMemberId(Utils.getUser(this).getId());
        requestObject.setLength(selectedLength);
        requestObject.setNotes(notesLabelEditText.getText().toString());
        ServerCom.getInstance().bookCourt(requestObject,bookCourtCallBack);
    }

    Callback<CourtMemberBookingsResponse> bookCourtCallBack = new Callback<CourtMemberBookingsResponse>() {
        @Override
        public void onResponse(Call<CourtMemberBookingsResponse> call, Response<CourtMemberBookingsResponse> response) {
            hideProgress();
            CourtMemberBookingsResponse courtMemberBookingsResponse = response.body();
            // Both checks test the same body; only the presence of a body is checked, not its
            // contents.
            if(courtMemberBookingsResponse !=null && response.body()!=null){
                Toast.makeText(CourtBookingActivity.this,"Booking successful.",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // The result intent carries no data; the caller learns only that a booking
                // succeeded.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }else{
                Toast.makeText(CourtBookingActivity.this,"An error occured.Try again.",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<CourtMemberBookingsResponse> call, Throwable t) {
            hideProgress();
            // After a network failure, the entered notes and length stay on screen, so the user
            // can retry with the book action.
            Toast.makeText(CourtBookingActivity.this,"An error occured.",Toast.LENGTH_SHORT).show();
        }
    };

}
