/*
 * Collects a score entry (player name, GHIN, date, hole count, score type, gender, state, course
 * and tee box) and posts it to the server through ServerCom. initViews fills the form from the
 * stored user and settings and connects each label to a hidden spinner, picker or selection
 * screen. It then starts a lookup of the entered GHIN, and a successful response overwrites the
 * name labels. Course and tee come back from CoursesListActivity and TeeBoxActivity through
 * onActivityResult, and changing the hole count clears both. Submit checks that course, tee and
 * score are filled, builds the request from label texts and the chosen tee, and reports the
 * outcome in a dialog.
 */
package com.renratix.outings.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.objects.CourseListObject;
import com.renratix.outings.objects.GhinLookupReqObject;
import com.renratix.outings.objects.GhinLookupResponseObject;
import com.renratix.outings.objects.NewPostScoreRequestObject;
import com.renratix.outings.objects.NewPostScoreResponseObject;
import com.renratix.outings.objects.TeeListObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.CountryStateJsonManager;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostScoreActivity extends SuperActivity {

    @BindView(R.id.genderTypeSpinner)
    Spinner genderTypeSpinner;

    @BindView(R.id.scoreTypeSpinner)
    Spinner scoreTypeSpinner;

    @BindView(R.id.holeTypeSpinner)
    Spinner holeTypeSpinner;

    @BindView(R.id.firstNameTextView)
    LabelTextViewV2 firstNameTextView;

    @BindView(R.id.lastNameTextView)
    LabelTextViewV2 lastNameTextView;
    @BindView(R.id.dateTextView)
    LabelTextViewV2 dateTextView;
    @BindView(R.id.ghinEditTextView)
    LabelEditTextV2 ghinEditTextView;
    @BindView(R.id.scoreEditTextView)
    LabelEditTextV2 scoreEditTextView;
    @BindView(R.id.scoreTypeTextView)
    LabelTextViewV2 scoreTypeTextView;

    @BindView(R.id.btnSubmit)
    GoClubRoundButton btnSubmit;

    @BindView(R.id.genderTextView)
    LabelTextViewV2 genderTextView;
    @BindView(R.id.numberOfHolesTextView)
    LabelTextViewV2 numberOfHolesTextView;

    @BindView(R.id.courseTextView)
    LabelTextViewV2 courseTextView;

    @BindView(R.id.teeBoxTextView)
    LabelTextViewV2 teeBoxTextView;

    @BindView(R.id.stateTextView)
    LabelTextViewV2 stateTextView;

    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Sized placeholders only: initSpinnerValues replaces each with its resource array. The
     * spinner listeners index these by position, so each must stay the same array its adapter was
     * built from.
     */
    String[] genderArray = new String[3];
    String[] scoreArray = new String[2];
    String[] holeArray= new String[3];
    /**
     * Course chosen on the course screen; null until onActivityResult delivers one, and reset to
     * null whenever the hole count changes. The tee box click checks it before opening the tee
     * screen.
     */
    CourseListObject courseObject;


    UserObject user;
    /**
     * Chosen tee; the hole listener sets it to null and postScore reads it directly, so postScore
     * relies on validate refusing an empty tee label, the state the hole listener leaves behind.
     */
    TeeListObject teeObject=new TeeListObject();
    /**
     * Holds the score date: it seeds the date picker, is shown in dateTextView and is sent in
     * seconds by postScore.
     */
    private Calendar currentCalendar = Calendar.getInstance();
    private CountryStateJsonManager countryStateJsonManager;
    /**
     * State names backing the state spinner; initStatesSpinner replaces the list, and
     * stateOnItemSelectedListener reads it by position.
     */
    ArrayList<String> states=new ArrayList<String>();
    /**
     * Result of the last successful GHIN lookup, read by updateUI.
     */
    GhinLookupResponseObject ghinResponse;


    View.OnClickListener navIconClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Each label opens the hidden spinner behind it; that spinner's selection listener then writes
     * the chosen text back into the label.
     */
    View.OnClickListener genderTypeOnclickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            genderTypeSpinner.performClick();
        }
    };

    View.OnClickListener scoreTypeOnclickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            scoreTypeSpinner.performClick();
        }
    };

    View.OnClickListener holeTypeOnclickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            holeTypeSpinner.performClick();
        }
    };

    View.OnClickListener stateSpinnerOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            stateSpinner.performClick();

        }
    };

    View.OnClickListener courseClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(PostScoreActivity.this, CoursesListActivity.class);
            // The label must hold integer text; it is filled from holeArray by the hole spinner's
            // listener.
            intent.putExtra("extra_holes", Integer.parseInt(numberOfHolesTextView.getText().toString()));
            intent.putExtra("extra_state",stateTextView.getText());

            // Request code 1 is also used for the tee screen; onActivityResult tells the replies
            // apart by which extra key they carry.
            startActivityForResult(intent,1);

        }
    };

    View.OnClickListener teeboxClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Tee choices depend on a course, so without one only an alert is shown.
            if(courseObject!=null) {

                Intent teeBoxIntent = new Intent(PostScoreActivity.this, TeeBoxActivity.class);
                int numOfHoles = Integer.parseInt(numberOfHolesTextView.getText().toString());
                teeBoxIntent.putExtra("extra_course", courseObject);
                teeBoxIntent.putExtra("extra_holes", numOfHoles);

                startActivityForResult(teeBoxIntent,1);

            }
            else{

                AlertHelper.showAlertDialog(PostScoreActivity.this,"Please select a course first.");
            }
        }
    };
    View.OnClickListener dateOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picker opens on the date last chosen, today at first.
            int year = currentCalendar.get(Calendar.YEAR);
            int month = currentCalendar.get(Calendar.MONTH);
            int date = currentCalendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(PostScoreActivity.this, R.style.SlideUpPickerDialog,
                    dateSetListener, year, month, date);
            datePickerDialog.show();


        }
    };


    /**
     * Only year, month and day change; the time of day kept from when currentCalendar was created
     * is carried into the posted timestamp.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            currentCalendar.set(Calendar.YEAR, year);
            currentCalendar.set(Calendar.MONTH, monthOfYear);
            currentCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            dateTextView.setText(Utils.calendarToPrettyDate(currentCalendar));
        }
    };

    AdapterView.OnItemSelectedListener holeTypeOnItemSelectedListener=new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A new hole count drops the chosen course and tee and empties their labels, so
            // validate demands both again before submitting.
            numberOfHolesTextView.setText(holeArray[position]);
            courseObject=null;
            teeObject=null;
            courseTextView.setText("");
            teeBoxTextView.setText("");
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    AdapterView.OnItemSelectedListener genderTypeOnItemSelectedListener=new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            genderTextView.setText(genderArray[position]);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    AdapterView.OnItemSelectedListener scoreTypeOnItemSelectedListener=new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            scoreTypeTextView.setText(scoreArray[position]);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    View.OnClickListener submitOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(validate()){
                postScore();
            }

        }
    };
    AdapterView.OnItemSelectedListener stateOnItemSelectedListener=new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position indexes states, the same list the spinner's adapter was built from.
            stateTextView.setText(states.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // With no selection the label falls back to the state saved in the settings.
            stateTextView.setText(Utils.getSettings(PostScoreActivity.this).getState());
        }
    };
    Callback<NewPostScoreResponseObject> postScoreCallBack=new Callback<NewPostScoreResponseObject>() {
        @Override
        public void onResponse(Call<NewPostScoreResponseObject> call, Response<NewPostScoreResponseObject> response) {
            hideProgress();
            // Retrofit leaves errorBody null for a successful response. Otherwise the body is
            // parsed as JSON and its "error" string is shown.
            if(response.errorBody()==null) {

               AlertHelper.showsuccessAlert(PostScoreActivity.this,"Score posted successfully");

            }
            else if(response.errorBody()!=null){

                try {
                    // string() consumes the error body; text that is not JSON or lacks an "error"
                    // key lands in the JSONException branch and shows the generic message.
                    JSONObject errorObject = new JSONObject(response.errorBody().string());
                    AlertHelper.showAlertDialog(PostScoreActivity.this,errorObject.getString("error"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertHelper.showAlertDialog(PostScoreActivity.this, "An error occured");
                } catch (IOException e) {
                    e.printStackTrace();
                    AlertHelper.showAlertDialog(PostScoreActivity.this, "An error occured");
                }
            }
            else {
                AlertHelper.showAlertDialog(PostScoreActivity.this, "An error occured");
            }
        }
        @Override
        public void onFailure(Call<NewPostScoreResponseObject> call, Throwable t) {
            // hideProgress runs in both callbacks, so the progress indicator is dismissed on every
            // outcome.
            hideProgress();
            Log.v("Post Score Callback", "Failed");
            AlertHelper.showAlertDialog(PostScoreActivity.this, "An error occured");
        }
    };

    TextView.OnEditorActionListener localNumberOnEditorActionListener=new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action runs the lookup; other actions return false so the default
            // handling proceeds.
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the lookup so it does not cover the progress
                // indicator or an alert.
                imm.hideSoftInputFromWindow(PostScoreActivity.this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                PostScoreActivity.this.performLookup(ghinEditTextView.getText().toString());
                return true;
            }
            return false;
        }
    };

    Callback<GhinLookupResponseObject> searchUserCallback = new Callback<GhinLookupResponseObject>() {
        @Override
        public void onResponse(Call<GhinLookupResponseObject> call, Response<GhinLookupResponseObject> response) {
            hideProgress();

            Log.v("User Search Callback", "Response:" + response.body());

            // A non-successful response also has a null body, so any rejected number ends in the
            // ghin_not_valid alert.
            if (response.body()!=null){

                ghinResponse=response.body();
                updateUI();
            }
            else {

                AlertHelper.showAlertDialog(PostScoreActivity.this,getString(R.string.ghin_not_valid));
            }
        }

        @Override
        public void onFailure(Call<GhinLookupResponseObject> call, Throwable t) {
            AlertHelper.showAlertDialog(PostScoreActivity.this,getString(R.string.ghin_not_valid));
            hideProgress();
            Log.v("User Search Callback", "Failed");


        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_score);
        // Binding must follow setContentView so the @BindView ids resolve; initViews then uses the
        // bound views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(this,toolbar,R.drawable.icon_back,R.string.title_post_score,-1,null);
        toolbar.setNavigationOnClickListener(navIconClick);

        // user is loaded before initSpinnerValues and initStatesSpinner, which read its gender and
        // country.
        user=Utils.getUser(this);
        firstNameTextView.setText(user.getFirstName());
        lastNameTextView.setText(user.getLastName());
        ghinEditTextView.setText(user.getGhin());
        ghinEditTextView.setOnEditorActionListener(localNumberOnEditorActionListener);

        dateTextView.setText(Utils.calendarToPrettyDate(currentCalendar));
        dateTextView.setOnClickListener(dateOnClickListener);
        courseTextView.setOnClickListener(courseClick);
        teeBoxTextView.setOnClickListener(teeboxClickListener);
        initSpinnerValues();
        countryStateJsonManager = new CountryStateJsonManager();
        initStatesSpinner(user.getCountry());
        stateTextView.setText(Utils.getSettings(this).getState());
        stateTextView.setOnClickListener(stateSpinnerOnClickListener);
        genderTextView.setOnClickListener(genderTypeOnclickListener);
        scoreTypeTextView.setOnClickListener(scoreTypeOnclickListener);
        numberOfHolesTextView.setOnClickListener(holeTypeOnclickListener);
        btnSubmit.setOnClickListener(submitOnClickListener);
        btnSubmit.setTitleTextColor(Color.WHITE);

        // Looks up the stored GHIN at startup; an empty value sends nothing.
        performLookup(ghinEditTextView.getText().toString());
    }


    private void initSpinnerValues(){
        genderArray=getResources().getStringArray(R.array.genderTypes);
        scoreArray=getResources().getStringArray(R.array.scoreType);
        holeArray=getResources().getStringArray(R.array.holeTypes);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, genderArray);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        genderTypeSpinner.setAdapter(adapter);
        genderTypeSpinner.setOnItemSelectedListener(genderTypeOnItemSelectedListener);
        // getGenderIntForm is used as a position in genderArray, so it must lie within the
        // genderTypes array.
        genderTypeSpinner.setSelection(user.getGenderIntForm());

        ArrayAdapter<String> scoreAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, scoreArray);
        scoreAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        scoreTypeSpinner.setAdapter(scoreAdapter);
        scoreTypeSpinner.setOnItemSelectedListener(scoreTypeOnItemSelectedListener);

        ArrayAdapter<String> holeAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, holeArray);
        holeAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        holeTypeSpinner.setAdapter(holeAdapter);
        // Index 1 of holeTypes is the default hole count; the listener attached next fills
        // numberOfHolesTextView from holeArray when the selection is reported.
        holeTypeSpinner.setSelection(1);
        holeTypeSpinner.setOnItemSelectedListener(holeTypeOnItemSelectedListener);

    }

    private void initStatesSpinner(String selectedCountry){
        if(states==null){
            states=new ArrayList<String>();
        }
        // The next line swaps in the manager's list, so this clear only empties the previous list.
        states.clear();
        states = countryStateJsonManager.getStatesByStateAbbrev(this,selectedCountry);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, states);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        stateSpinner.setAdapter(adapter);
        {
            // The saved state is preselected before the listener is attached.
            setStateValue(Utils.getSettings(this).getState());

            stateSpinner.setOnItemSelectedListener(stateOnItemSelectedListener);
        }

        // The label shows the saved state even when setStateValue found no match and fell back to
        // index 0.
        stateTextView.setText(Utils.getSettings(this).getState());
    }
    public void setStateValue(String match){
        boolean valueSet=false;
        // Matching ignores case and stops at the first match; e.g. "tx" selects an entry "TX".
        for (int i = 0; i < stateSpinner.getAdapter().getCount(); i++) {
            if (((String) stateSpinner.getAdapter().getItem(i)).equalsIgnoreCase(match)) {
                stateSpinner.setSelection(i);
                valueSet=true;

                break;
            }
        }
        // Without a match the first state is selected; if the list is empty the label is cleared
        // instead.
        if(!valueSet){
            stateSpinner.setSelection(0);
            if(stateSpinner.getAdapter().getCount()==0){
                stateTextView.setText("");
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either extra may be present in a reply; each one updates only its own field and label.
        if(requestCode==1 && resultCode==RESULT_OK){

            // data is read without a null check; a RESULT_OK reply is expected to carry extras.
            Bundle extras= data.getExtras();
            if(extras.containsKey("extra_course")){

               courseObject= (CourseListObject) extras.getSerializable("extra_course");
               courseTextView.setText(courseObject.getCourseName());

            }

            if (extras.containsKey("extra_tee")){
                teeObject= (TeeListObject) extras.getSerializable("extra_tee");
                teeBoxTextView.setText(teeObject.getName());

            }
        }

    }

    private boolean validate(){
         // Checks run in order course, tee, score; the first empty one shows a toast and stops.
         if(courseTextView.getText().length()==0){
            showToast("Please select Course");
            return false;
        }  if(teeBoxTextView.getText().length()==0){
            showToast("Please select tee box");
            return false;
        }   if(scoreEditTextView.getText().length()==0){
            showToast("Please enter score");
            return false;
        }
        else {

            return true;
        }
    }

    private void showToast(String message){

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void postScore(){
        // Progress is hidden in postScoreCallBack on both success and failure.
        showProgress();
        NewPostScoreRequestObject postScoreObject=new NewPostScoreRequestObject();
        postScoreObject.setGhin(ghinEditTextView.getText().toString());
        postScoreObject.setFirstName(firstNameTextView.getText().toString());
        postScoreObject.setLastName(lastNameTextView.getText().toString());
        // Hole count and score are parsed with Integer.valueOf, which needs plain integer text;
        // validate only checks that the score is non-empty.
        postScoreObject.setHoles(Integer.valueOf(numberOfHolesTextView.getText().toString()));
        // Sent in whole seconds since the epoch; e.g. 1,700,000,000,500 ms becomes 1,700,000,000.
        postScoreObject.setScoreDate(currentCalendar.getTimeInMillis()/1000);
        postScoreObject.setScore(Integer.valueOf(scoreEditTextView.getText().toString()));
        postScoreObject.setScoreType(scoreTypeTextView.getText().toString());
        // Rating, slope, tee id and side all come from the tee object returned by TeeBoxActivity.
        postScoreObject.setCourseRating(teeObject.getCourseRating());
        postScoreObject.setSlope(teeObject.getSlope());
        postScoreObject.setCRPTeeID(teeObject.getCRPTeeID());
        postScoreObject.setCrdbSide(teeObject.getCrdbSide());
        // The course id is added only when a course object exists.
        if(courseObject!=null)
        postScoreObject.setCourseId(courseObject.getCRPCourseID());
        ServerCom.getInstance().postNewScores(postScoreObject,postScoreCallBack);
    }


    private void performLookup(String ghin){
        // An empty GHIN skips the request and shows no progress.
        if(ghin.length()>0) {
            showProgress();
            GhinLookupReqObject ghinLookupReqObject = new GhinLookupReqObject();
            ghinLookupReqObject.setGhin(ghin);
            ServerCom.getInstance().ghinLookup(ghinLookupReqObject,searchUserCallback);
        }
    }

    private void updateUI(){
        // The looked-up names replace those taken from the stored user and are sent by postScore.
        firstNameTextView.setText(ghinResponse.getFirstName());
        lastNameTextView.setText(ghinResponse.getLastName());
    }
}
