/*
 * Searches golf courses by club name, shows the matches sorted by club name, and returns the
 * course and tee the user picks to the caller. onCreate reads the hole count and an optional state
 * from the launch intent. initViews then sets up the toolbar and list, and when the saved settings
 * hold a name it fills the search box and searches at once. Each search sends the box text, plus
 * the state if one was given, to the server. The callback replaces courseList and builds a new
 * adapter. A result with request code 2 carrying a tee is combined with the adapter's selected
 * course into this activity's result.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.CoursesListRecyclerAdapter;
import com.renratix.outings.objects.CourseListObject;
import com.renratix.outings.objects.CourseRequestObject;
import com.renratix.outings.objects.CourseResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TeeListObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoursesListActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchCourseEditText)
    AppCompatEditText searchEditText;
    @BindView(R.id.courseRecyclerView)
    RecyclerView courseRecyclerView;

    ArrayList<CourseListObject> courseList;
    CoursesListRecyclerAdapter adapter;
    /**
     * Passed to the adapter; stays 0 when the intent has no extra_holes.
     */
    int holes;
    SettingObject settingObject;
    TeeListObject teeObject;
    CourseListObject selectedCourse = new CourseListObject();

    /**
     * An empty string means no state filter; fetchCourseList adds the state only when it is
     * non-empty.
     */
    String state = "";

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the launch intent must carry at least one
        // extra.
        if (intent.getExtras().containsKey("extra_holes")) {
            holes = intent.getIntExtra("extra_holes", 0);
        }
        if (intent.getExtras().containsKey("extra_state")) {
            state = intent.getStringExtra("extra_state");
        }
        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_courses_list, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        settingObject = Utils.getSettings(getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseRecyclerView.setLayoutManager(layoutManager);

        // Searches automatically only when the settings hold a name; otherwise the list stays
        // empty until the user presses search.
        if (settingObject != null && settingObject.getName() != null) {
            searchEditText.setText(settingObject.getName());
            fetchCourseList();
        }

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fetchCourseList();
                    // The keyboard is hidden after the request has been sent, so the results list
                    // is not covered.
                    InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void fetchCourseList() {
        showProgress("Fetching Courses...");
        CourseRequestObject courseRequestObject = new CourseRequestObject();
        courseRequestObject.setClubName(searchEditText.getText().toString());
        if (!state.equals("")) {
            courseRequestObject.setState(state);
        }
        // The reply arrives later in coursesCallBack, which hides the progress shown above on both
        // success and failure.
        ServerCom.getInstance().getCourse(courseRequestObject, coursesCallBack);
    }

    Callback<CourseResponseObject> coursesCallBack = new Callback<CourseResponseObject>() {
        @Override
        public void onResponse(Call<CourseResponseObject> call, Response<CourseResponseObject> response) {
            hideProgress();
            // A null body shows the "not exist" toast, while a body with a null or empty list
            // shows nothing and leaves any earlier results on screen.
            if (response.body() != null) {
                CourseResponseObject responseObject = response.body();
                courseList = responseObject.getCourseList();
                if (courseList != null && courseList.size() > 0) {
                    populateData(courseList);
                }
            } else {
                Toast.makeText(CoursesListActivity.this, "Course not exist with this name", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<CourseResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(CoursesListActivity.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
            Log.v("Search Callback", "Failed");
        }
    };

    private void populateData(ArrayList<CourseListObject> courseList) {
        // Sorts the list in place, so the courseList field is reordered too; comparison ignores
        // case, so "augusta" sorts before "Bel Air".
        Collections.sort(courseList, new ClubNameComparator());
        adapter = new CoursesListRecyclerAdapter(this, courseList, holes);
        courseRecyclerView.setAdapter(adapter);
    }

    public class ClubNameComparator implements Comparator<CourseListObject> {
        @Override
        public int compare(CourseListObject courseListObject, CourseListObject courseListObject2) {
            // Calls compareToIgnoreCase on the first club name, so a course with a null club name
            // would throw during the sort.
            return courseListObject.getClubName().compareToIgnoreCase(courseListObject2.getClubName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK is handled; a cancelled child leaves this screen open
        // with its list.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Bundle arg = data.getExtras();
            if (arg.containsKey("extra_tee")) {
                teeObject = (TeeListObject) arg.getSerializable("extra_tee");
                // The course comes from the adapter, not from the returned data, so the adapter
                // must have recorded the tapped course before the tee screen opened.
                selectedCourse = adapter.getSelectedCourse();
                Intent intent = new Intent();
                intent.putExtra("extra_course", selectedCourse);
                intent.putExtra("extra_tee", teeObject);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
