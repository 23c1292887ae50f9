/*
 * Sets up the toolbar and a vertical list. If the stored user has a GHIN, it puts that number in
 * the field and looks it up at once. Pressing Done on the keyboard hides the keyboard and looks up
 * whatever the field holds. Each lookup posts the number through ServerCom into one shared
 * callback. A response body gives a new HdcpCourseRecyclerAdapter over the stored courses and that
 * result, while a null body or a failure shows the same not-valid alert.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.HdcpCourseRecyclerAdapter;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.GhinLookupReqObject;
import com.renratix.outings.objects.GhinLookupResponseObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up a GHIN number through the club server and shows the player's name and handicap index,
 * then the club's courses with their tee boxes. The stored user's GHIN is looked up on open; a
 * number typed and confirmed with Done is looked up in its place.
 */
public class HandicapLookupActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ghinEditTextView)
    LabelEditTextV2 ghinEditTextView;

    @BindView(R.id.handicapRecyclerView)
    RecyclerView handicapRecyclerView;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Only IME_ACTION_DONE is consumed by returning true; other editor actions return false, so
     * the field handles them in the usual way.
     */
    TextView.OnEditorActionListener ghinOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is closed before the lookup starts and its progress appears.
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The text is sent as typed, without trimming, so only a completely empty field
                // skips the request.
                performLookup(ghinEditTextView.getText().toString());
                return true;
            }
            return false;
        }
    };

    Callback<GhinLookupResponseObject> ghinLookupCallback = new Callback<GhinLookupResponseObject>() {
        @Override
        public void onResponse(Call<GhinLookupResponseObject> call, Response<GhinLookupResponseObject> response) {
            hideProgress();
            // A null body means a non-2xx response; it is shown with the same alert as a network
            // failure, and the list from any earlier lookup stays as it is.
            if (response.body() != null) {
                showHandicap(response.body());
            } else {
                AlertHelper.showAlertDialog(HandicapLookupActivity.this, getString(R.string.ghin_not_valid));
            }
        }

        @Override
        public void onFailure(Call<GhinLookupResponseObject> call, Throwable t) {
            hideProgress();
            // Logged at verbose level and without the throwable, so the cause does not appear in
            // the log.
            Log.v("Ghin Lookup Callback", "Failed");
            AlertHelper.showAlertDialog(HandicapLookupActivity.this, getString(R.string.ghin_not_valid));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handicap_lookup);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_handicap_lookup, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        handicapRecyclerView.setLayoutManager(linearLayoutManager);
        ghinEditTextView.setOnEditorActionListener(ghinOnEditorActionListener);

        UserObject user = Utils.getUser(this);
        // With no stored user or no GHIN, nothing is looked up and the field stays empty until the
        // member types a number; getGhin is checked for null because performLookup calls length on
        // its argument.
        if (user != null && user.getGhin() != null) {
            ghinEditTextView.setText(user.getGhin());
            performLookup(user.getGhin());
        }
    }

    private void performLookup(String ghin) {
        // An empty GHIN sends no request.
        if (ghin.length() > 0) {
            // This showProgress has no message, unlike the other screens; hideProgress is called
            // in both callbacks.
            showProgress();
            GhinLookupReqObject ghinLookupReqObject = new GhinLookupReqObject();
            ghinLookupReqObject.setGhin(ghin);
            ServerCom.getInstance().ghinLookup(ghinLookupReqObject, ghinLookupCallback);
        }
    }

    private void showHandicap(GhinLookupResponseObject ghinResponse) {
        ArrayList<CourseObject> courses = Utils.getCourses(this);
        // With no stored courses, an empty list is used, so the adapter is still built and still
        // gets the lookup result.
        if (courses == null) {
            courses = new ArrayList<>();
        }
        // Each successful lookup sets a new adapter, which replaces the previous results in full.
        handicapRecyclerView.setAdapter(new HdcpCourseRecyclerAdapter(this, courses, ghinResponse));
    }
}
