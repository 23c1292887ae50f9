/*
 * Lets a member book a lesson with a pro player for a chosen time slot. onCreate reads the player
 * and the slot from intent extras, and initViews fills read-only labels from them. The length
 * spinner's listener keeps selectedLength at 30 or 60. The toolbar's book action sends a
 * BookRequestObject through ServerCom. Its callback finishes with RESULT_OK when the response has
 * a body, and otherwise shows a toast and stays open.
 */
package com.renratix.outings.activities;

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
import com.renratix.outings.objects.BookRequestObject;
import com.renratix.outings.objects.BookResponseObject;
import com.renratix.outings.objects.PlayersSlotObject;
import com.renratix.outings.objects.ProPlayersObject;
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

public class BookLessonActivity extends SuperActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.proLabelEditText)
  LabelTextView proLabelEditText;
  @BindView(R.id.dateLabelTextView)
  LabelTextView dateLabelTextView;
  @BindView(R.id.timeLabelTextView)
  LabelTextView timeLabelTextView;
  @BindView(R.id.notesLabelEditText)
  LabelEditText notesLabelEditText;
  @BindView(R.id.lengthSpinner)
  LabelSpinner lengthSpinner;
  private ProPlayersObject selectedPlayer;
  private PlayersSlotObject slotObject;
  /**
   * Lesson length in minutes sent with the booking; it starts at 30 to match the preselected
   * spinner entry.
   */
  private int selectedLength= 30;
  SettingObject settingObject;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_book_lesson);
    ButterKnife.bind(this);

    Bundle bundle = getIntent().getExtras();
    // Only the player key is checked, yet initViews dereferences both selectedPlayer and
    // slotObject, so both extras are expected whenever this screen opens.
    if (bundle.containsKey("extra_pro_player_object")) {
      selectedPlayer = (ProPlayersObject) bundle.getSerializable("extra_pro_player_object");
      slotObject = (PlayersSlotObject) bundle.getSerializable("extra_pro_player_time_slot_object");
    }

    // Must run after ButterKnife.bind, because it writes to the bound views.
    initViews();
  }

  private void initViews() {
    ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_book_lesson, R.menu.menu_book_lesson, menuItemClickListener);
    toolbar.setNavigationOnClickListener(navIconClick);

    // The settings supply the server time zone used for the time label below.
    settingObject = Utils.getSettings(this);
    // For the date, seconds are multiplied by 1000L so the product is a long. For example,
    // 1,700,000,000 s becomes 1,700,000,000,000 ms, which would overflow an int.
    proLabelEditText.setText(selectedPlayer.getName());
    // schedule time is in seconds
    dateLabelTextView.setText(DateHelper.getOutingDateFormat(
        new Date(slotObject.getScheduleDatetime() * 1000L)));
    timeLabelTextView.setText(slotObject.getGMTFormattedTime(settingObject.getGMTServerTimeZone()));

    initLessonLengthSpinner();
  }

  /**
   * Position 0 is "30 mins" and position 1 is "60 mins". The listener maps by position, so any
   * change to this list must be mirrored there.
   */
  private void initLessonLengthSpinner() {
    ArrayList<String> lengths = new ArrayList<>();
    lengths.add("30 mins");
    lengths.add("60 mins");
    ArrayAdapter<String> lengthAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, lengths);
    lengthAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    lengthSpinner.setAdapter(lengthAdapter);
    // Preselects the first entry, consistent with selectedLength starting at 30.
    lengthSpinner.setValue("30 mins");
    lengthSpinner.setOnItemSelectedListener(lengthOnItemSelectedListener);
  }

  /**
   * Back finishes without calling setResult, so the caller receives RESULT_CANCELED.
   */
  View.OnClickListener navIconClick = new View.OnClickListener() {
    @Override public void onClick(View view) {
      finish();
    }
  };

  Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
    @Override
    public boolean onMenuItemClick(MenuItem item) {
      // Only the book item sends a request; returning false leaves the click unconsumed.
      if (item.getItemId() == R.id.action_book) {
        bookProLesson();
      }
      return false;
    }
  };

  AdapterView.OnItemSelectedListener lengthOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
      // Every position other than 0 maps to 60; picking "60 mins" at position 1 gives 60.
      if (position == 0) {
        selectedLength = 30;
      } else {
        selectedLength = 60;
      }
    }

    // Nothing is changed here, so the previously stored length is kept.
    @Override
    public void onNothingSelected(AdapterView<?> parentView) {

    }
  };

  private void bookProLesson() {
    // The progress indicator is hidden by whichever callback method runs.
    showProgress("Please wait...");
    BookRequestObject requestObject = new BookRequestObject();
    requestObject.setProScheduleId(slotObject.getId());
    requestObject.setNotes(notesLabelEditText.getText().toString());
    // The member id comes from the stored user, the player and slot ids from the extras, and the
    // length from the spinner.
    requestObject.setMemberId(Utils.getUser(this).getId());
    requestObject.setPlayerId(selectedPlayer.getPlayerId());
    requestObject.setLength(selectedLength);

    ServerCom.getInstance().bookLesson(requestObject, bookCallBack);
  }

  Callback<BookResponseObject> bookCallBack = new Callback<BookResponseObject>() {
    @Override public void onResponse(Call<BookResponseObject> call, Response<BookResponseObject> response) {
      hideProgress();
      BookResponseObject responseObject = response.body();
      // Any non-null body counts as success. Retrofit returns a null body for non-2xx statuses, so
      // server errors land in the else branch.
      if (responseObject != null) {
        Toast.makeText(BookLessonActivity.this, "Booking successful.", Toast.LENGTH_SHORT).show();
        // The empty intent only carries RESULT_OK back to the caller.
        Intent result = new Intent();
        setResult(RESULT_OK, result);
        finish();
      } else {
        Toast.makeText(BookLessonActivity.this, "An error occured.Try again.", Toast.LENGTH_SHORT).show();
      }
    }

    // Reached when no usable response arrives, such as a network or conversion failure; the screen
    // stays open for a retry.
    @Override public void onFailure(Call<BookResponseObject> call, Throwable t) {
      hideProgress();
      Toast.makeText(BookLessonActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
    }
  };
}
