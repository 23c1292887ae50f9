/*
 * Course map screen for the course selected in the GoClub application object. It fetches that
 * course's holes, sorts them by hole number and stores them in GoClub. initViews then reads them
 * back, puts a CourseMapFragment in the map frame and shows the first hole. The hole arrows wrap
 * around the list. Each hole change updates the GPS and no-GPS panels, the HdcpParCourseAdapter
 * list and the fragment's hole, then recomputes distances. The fragment reports the user's
 * location through updateDistance, which gives the distances to the hole's center, front and back
 * points. The slow-play button sends a request and shows a toast with the result.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.renratix.outings.R;
import com.renratix.outings.adapters.HdcpParCourseAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.fragments.CourseMapFragment;
import com.renratix.outings.interfaces.MapCallback;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.CreateSlowPlayRequestObject;
import com.renratix.outings.objects.CreateSlowPlayResponseObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.HolesRequestObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseMapActivity extends SuperActivity implements MapCallback {
    /**
     * Matched in onActivityResult to tell an add-player result from an edit-player result; both
     * read a PlayerObject from the "extra_player" extra.
     */
    private static final int REQUEST_CODE_ADD_PLAYER = 100;
    private static final int REQUEST_CODE_EDIT_PLAYER = 101;

    @BindView(R.id.overlayImageView)
    ImageView overlayImageView;
    @BindView(R.id.slowPlayButton)
    Button slowPlayButton;
    @BindView(R.id.mapFrameLayout)
    FrameLayout mapFrameLayout;
    @BindView(R.id.distance_measures_layout)
    LinearLayout distanceMeasureLayout;
    @BindView(R.id.backImageButton)
    ImageButton backImageButton;
    @BindView(R.id.recyclerView)
    RecyclerView hdcpParRecyclerView;
    @BindView(R.id.noGPSView)
    LinearLayout noGPSView;
    @BindView(R.id.noGPSImageView)
    ImageView noGPSImageView;
    @BindView(R.id.holeTextView)
    TextView holeTextView;
    @BindView(R.id.nextHoleButton)
    ImageButton nextHoleButton;
    @BindView(R.id.previousHoleButton)
    ImageButton previousHoleButton;
    @BindView(R.id.holeNavigationLinearLayout)
    LinearLayout holeNavigationLinearLayout;
    @BindView(R.id.gameSettingsLinearLayout)
    LinearLayout gameSettingsLinearLayout;
    @BindView(R.id.centerHoleValueTextView)
    TextView centerHoleValueTextView;
    @BindView(R.id.backHoleLabelTextView)
    TextView backHoleLabelTextView;
    @BindView(R.id.backHoleValueTextView)
    TextView backHoleValueTextView;
    @BindView(R.id.frontHoleLabelTextView)
    TextView frontHoleLabelTextView;
    @BindView(R.id.frontHoleValueTextView)
    TextView frontHoleValueTextView;
    @BindView(R.id.centerHoleLabelTextView)
    TextView centerHoleLabelTextView;

    CourseMapFragment courseMapFragment;
    HdcpParCourseAdapter hdcpParCourseAdapter;

    /**
     * After setCurrentHole this is always a valid index into holesList, whereas nextHoleIndex is
     * the raw request, which may be -1 or holesList.size().
     */
    int currentHoleIndex = 0;
    int nextHoleIndex = 0;
    CourseObject mCourse;
    LatLng mCurrentLocation;
    boolean courseAvaileble = false;
    HoleObject currentHole;
    /**
     * Local copy of the holes stored in GoClub; initViews refills it, and setCurrentHole indexes
     * into it.
     */
    ArrayList<HoleObject> holesList = new ArrayList<>();

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };

    View.OnClickListener previousHoleButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stepping back from index 0 gives -1, which setCurrentHole turns into the last hole.
            nextHoleIndex = currentHoleIndex - 1;
            setCurrentHole(nextHoleIndex);
        }
    };

    View.OnClickListener nextHoleButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stepping past the last hole gives holesList.size(), which the modulo in
            // setCurrentHole wraps to 0.
            nextHoleIndex = currentHoleIndex + 1;
            setCurrentHole(nextHoleIndex);
        }
    };

    View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    View.OnClickListener slowPlayOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            markSlowPlay();
        }
    };

    /**
     * A response that is not successful gets the same failure toast as a network failure; the
     * progress dialog is hidden in every branch.
     */
    Callback<CreateSlowPlayResponseObject> createSlowPlayCallback = new Callback<CreateSlowPlayResponseObject>() {
        @Override
        public void onResponse(Call<CreateSlowPlayResponseObject> call, Response<CreateSlowPlayResponseObject> response) {
            Log.v("Slow Play Callback", "Response:" + String.valueOf(response.body()));
            if (response.isSuccessful()) {
                Toast.makeText(CourseMapActivity.this,"Slow Play Successful",Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(CourseMapActivity.this,"Slow Play Failed",Toast.LENGTH_SHORT).show();
            }
            hideProgress();
        }

        @Override
        public void onFailure(Call<CreateSlowPlayResponseObject> call, Throwable t) {
            Log.v("Slow Play Callback", "Failed");
            Toast.makeText(CourseMapActivity.this,"Slow Play Failed",Toast.LENGTH_SHORT).show();
            hideProgress();
        }
    };

    Callback<List<HoleObject>> holesCallback = new Callback<List<HoleObject>>() {
        @Override
        public void onResponse(Call<List<HoleObject>> call, Response<List<HoleObject>> response) {
            // Progress is hidden before the body is checked, so the alert paths also leave no
            // spinner behind.
            hideProgress();
            Log.v("Holes Callback", "Response:" + String.valueOf(response.body()));
            // This local list shadows the field; the field is filled only later, when initViews
            // reads back from GoClub.
            List<HoleObject> holesList = response.body();
            if (holesList != null) {
                Collections.sort(holesList, comparator);
            }
            if (holesList == null || holesList.size() == 0){
                // With no holes the screen stays open showing only the alert, and initViews never
                // runs.
                AlertHelper.showAlertDialog(CourseMapActivity.this,getString(R.string.course_holes_error));
            }else {
                ((GoClub) getApplicationContext()).setCourseHoles(holesList);
                initViews();
            }
        }

        @Override
        public void onFailure(Call<List<HoleObject>> call, Throwable t) {
            Log.v("Holes Callback", "Failed");
            AlertHelper.showAlertDialog(CourseMapActivity.this,getString(R.string.course_holes_error));
            hideProgress();
        }
    };


    Comparator<HoleObject> comparator = new Comparator<HoleObject>() {
        @Override
        public int compare(HoleObject holeObject1, HoleObject holeObject2) {
            // Orders holes by ascending hole number after narrowing each number to int.
            return Integer.valueOf((int)holeObject1.getHoleNumber()).compareTo(Integer.valueOf((int)holeObject2.getHoleNumber()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_map);
        // Keeps the display from sleeping while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(CourseMapActivity.this);
        // View setup waits for the holes response, because initViews needs the hole list and
        // builds the map fragment.
        fetchCourseHoles();
    }
    private void initViews() {
        holesList.clear();
        holesList.addAll(((GoClub) getApplicationContext()).getCourseHoles());
        if(holesList.size() <= 0){
            finish();
        }

        // Sorted again so that index 0 is the lowest hole number, whatever order GoClub holds.
        sortHoles(holesList);

        mCourse = ((GoClub) getApplicationContext()).getSelectedCourse();
        courseAvaileble = mCourse.getLocationAvailable();

        courseMapFragment = new CourseMapFragment();
        courseMapFragment = CourseMapFragment.newInstance(mCourse);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Keeps the same fragment instance across configuration changes instead of recreating it.
        courseMapFragment.setRetainInstance(true);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.mapFrameLayout, courseMapFragment);
        // Commits even if the activity state was already saved, for example when the holes
        // response arrives late; such a transaction can be lost on restore.
        ft.commitAllowingStateLoss();
        // currentHole and courseMapFragment must both be set before setLocationEnableDisabled
        // reads the hole and the fragment receives it.
        setCurrentHole(0);
        setLocationEnableDisabled();
        nextHoleButton.setOnClickListener(nextHoleButtonOnClickListener);
        previousHoleButton.setOnClickListener(previousHoleButtonOnClickListener);
        backImageButton.setOnClickListener(backOnClickListener);
        slowPlayButton.setOnClickListener(slowPlayOnClickListener);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE_ADD_PLAYER:
                if(resultCode == RESULT_OK){
                    PlayerObject player = (PlayerObject) data.getSerializableExtra("extra_player");
                }
                break;
            case REQUEST_CODE_EDIT_PLAYER:
                if(resultCode == RESULT_OK){
                    PlayerObject player = (PlayerObject) data.getSerializableExtra("extra_player");
                    int index = data.getIntExtra("extra_index",-1);
                }
                break;
        }
    }

    /**
     * Normalizes the requested index and then refreshes everything tied to the hole. With 18
     * holes, 18 wraps to 0 and any negative value goes to 17. An empty or null list only shows
     * "NA".
     */
    private void setCurrentHole(int holeNumber) {
        if(holesList != null && holesList.size() > 0) {
            if (holeNumber < 0) {
                currentHoleIndex = holesList.size() - 1;
            } else {
                currentHoleIndex = holeNumber % holesList.size();
            }
            currentHole = holesList.get(currentHoleIndex);
            // The label shows the list position plus one, not the hole object's own number.
            holeTextView.setText(String.format("%s %d", getString(R.string.hole_label), (currentHoleIndex + 1)));
            setLocationEnableDisabled();
            populateLocationEnabledLayout();
            courseMapFragment.onHoleSelected(currentHole);
            updateDistanceLabels();
        }else{
            holeTextView.setText("NA");
        }
    }

    /**
     * Does nothing until both a hole is chosen and the map has reported a location.
     */
    private void updateDistanceLabels(){
        if(currentHole != null && mCurrentLocation != null) {
            Location userCurrentLocationOnMap = new Location("gps");
            userCurrentLocationOnMap.setLatitude(mCurrentLocation.latitude);
            userCurrentLocationOnMap.setLongitude(mCurrentLocation.longitude);
            Location centerHoleCorLocation = new Location("gps");
            centerHoleCorLocation.setLatitude(currentHole.getLatitude());
            centerHoleCorLocation.setLongitude(currentHole.getLongitude());
            // The front point is loaded from the back getters and the back point from the front
            // getters. The labels below are crossed again, so the back label ends up showing the
            // distance to getBackLatitude/getBackLongitude and the front label the distance to the
            // front getters.
            Location frontHoleCorLocation = new Location("gps");
            frontHoleCorLocation.setLatitude(currentHole.getBackLatitude());
            frontHoleCorLocation.setLongitude(currentHole.getBackLongitude());
            Location backHoleCorLocation = new Location("gps");
            backHoleCorLocation.setLatitude(currentHole.getFrontLatitude());
            backHoleCorLocation.setLongitude(currentHole.getFrontLongitude());
            // A latitude of exactly 0 counts as no coordinate, and 0 is shown.
            float centerDistanceOnMap =centerHoleCorLocation.getLatitude() != 0 ? userCurrentLocationOnMap.distanceTo(centerHoleCorLocation) : 0;
            float frontDistanceOnMap = frontHoleCorLocation.getLatitude() != 0 ? userCurrentLocationOnMap.distanceTo(frontHoleCorLocation) : 0;
            float backDistanceOnMap = backHoleCorLocation.getLatitude() != 0 ? userCurrentLocationOnMap.distanceTo(backHoleCorLocation) : 0;

            // distanceTo returns meters; Utils turns them into the displayed text.
            centerHoleValueTextView.setText(Utils.convertMetersToYards(centerDistanceOnMap));
            backHoleValueTextView.setText(Utils.convertMetersToYards(frontDistanceOnMap));
            frontHoleValueTextView.setText(Utils.convertMetersToYards(backDistanceOnMap));

        }
    }
    @Override
    public void updateDistance(LatLng currentLocationOnMap) {
        mCurrentLocation = currentLocationOnMap;
       updateDistanceLabels();
    }

    /**
     * Both branches hide the game settings layout; only a started game also shows hole navigation.
     */
    private void updateView(boolean gameStarted){
        if(gameStarted) {
            gameSettingsLinearLayout.setVisibility(View.INVISIBLE);
            holeNavigationLinearLayout.setVisibility(View.VISIBLE);
        }else{
            gameSettingsLinearLayout.setVisibility(View.INVISIBLE);
        }
    }


    private void markSlowPlay() {
        showProgress("Sending...");
        CreateSlowPlayRequestObject createSlowPlayRequestObject = new CreateSlowPlayRequestObject();
        // The request object is sent as created; createSlowPlayCallback shows the result and hides
        // the progress dialog.
        ServerCom.getInstance().createSlowPlay(createSlowPlayRequestObject,createSlowPlayCallback);
    }

    private void startRound() {
        updateView(true);
    }

    private void endRound() {
        updateView(false);
    }

    /**
     * Sorts the given list in place by hole number as a long; a null list is left alone.
     */
    private void sortHoles(List<HoleObject> teeBoxes) {
        if (teeBoxes != null) {
            Collections.sort(teeBoxes, new Comparator<HoleObject>() {
                @Override
                public int compare(final HoleObject object1, final HoleObject object2) {
                    return Long.compare(object1.getHoleNumber(), object2.getHoleNumber());
                }
            });
        }
    }

    private void setLocationEnableDisabled() {
        // Reads currentHole, so this must be called only after a hole is set. Without GPS the
        // no-GPS views are shown and the list is refreshed instead of the distances.
        if(currentHole.isGPSAvailable()){
            distanceMeasureLayout.setVisibility(View.VISIBLE);
            noGPSView.setVisibility(View.INVISIBLE);
            noGPSImageView.setVisibility(View.INVISIBLE);
        }else{
            distanceMeasureLayout.setVisibility(View.INVISIBLE);
            noGPSImageView.setVisibility(View.VISIBLE);
            noGPSView.setVisibility(View.VISIBLE);
            populateLocationEnabledLayout();
        }
    }

    private void populateLocationEnabledLayout() {
        // The adapter is built once, with the course's tee boxes and the current hole; later calls
        // only pass it the new hole.
        if(hdcpParCourseAdapter == null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            hdcpParRecyclerView.setLayoutManager(layoutManager);
            hdcpParCourseAdapter = new HdcpParCourseAdapter(CourseMapActivity.this,mCourse.getTeeBoxes(),currentHole);
        }else{
            hdcpParCourseAdapter.setHole(currentHole);
        }
        // Setting the adapter on every call makes the RecyclerView lay out its rows again for the
        // new hole.
        hdcpParRecyclerView.setAdapter(hdcpParCourseAdapter);
    }

    private void fetchCourseHoles() {
        // Without a selected course only the alert shows: no request is sent and no progress
        // dialog is opened.
        if(((GoClub)getApplicationContext()).getSelectedCourse() != null){
            showProgress("Fetching Holes");
            int mCourseId = ((GoClub) getApplicationContext()).getSelectedCourse().getId();
            HolesRequestObject coursesRequest = new HolesRequestObject(mCourseId);
            ServerCom.getInstance().getCourseHoles(coursesRequest,holesCallback);

        }else{
            AlertHelper.showAlertDialog(CourseMapActivity.this,"No Courses found");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
