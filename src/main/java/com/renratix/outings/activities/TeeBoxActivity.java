/*
 * Shows the tee boxes available for a course, read from the server for the signed-in user.
 * onCreate binds the views and reads the course, the hole count and an optional tee from the
 * intent extras. It then calls initViews, which sets up the toolbar and a vertical list. Only when
 * no tee was passed in does it call fetchTeeBoxList. That request carries the course's club and
 * course ids, the stored user's gender and the hole count, and teeListCallBack fills the list when
 * the server returns rows.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.TeeListRecyclerAdapter;
import com.renratix.outings.objects.CourseListObject;
import com.renratix.outings.objects.TeeBoxRequestObject;
import com.renratix.outings.objects.TeeBoxResponseObject;
import com.renratix.outings.objects.TeeListObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeeBoxActivity extends SuperActivity {

    CourseListObject courseObject;
    TeeListObject teeObject;
    /**
     * Stays 0 unless the course and hole-count extras are both present, and is then sent unchanged
     * as the request's hole count.
     */
    int hole = 0;
    TeeListRecyclerAdapter adapter;
    ArrayList<TeeListObject> teeList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.teeBoxRecyclerView)
    RecyclerView teeBoxRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tee_box);

        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // The course and the hole count are read only as a pair; if either key is missing, neither
        // field is set.
        if (extras.containsKey("extra_course") && extras.containsKey("extra_holes")) {
            courseObject = (CourseListObject) extras.getSerializable("extra_course");
            hole = extras.getInt("extra_holes");
        }

        if (extras.containsKey("extra_tee")) {
            teeObject = (TeeListObject) extras.getSerializable("extra_tee");
        }
        // Must run after the extras are read, because initViews checks teeObject and the fetch
        // reads courseObject and hole.
        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_teebox_list, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        teeBoxRecyclerView.setLayoutManager(linearLayoutManager);
        // When a tee was passed in, no request is made and the list gets no adapter, so it shows
        // nothing.
        if (teeObject == null) fetchTeeBoxList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };


    private void fetchTeeBoxList() {
        showProgress("Fetching TeeBox...");
        UserObject userObject = Utils.getUser(this);
        TeeBoxRequestObject teeBoxRequestObject = new TeeBoxRequestObject();
        teeBoxRequestObject.setCRPClubID(courseObject.getCRPClubID());
        teeBoxRequestObject.setCRPCourseID(courseObject.getCRPCourseID());
        teeBoxRequestObject.setGender(userObject.getGender());
        teeBoxRequestObject.setHoles(hole);
        ServerCom.getInstance().getTeeBox(teeBoxRequestObject, teeListCallBack);
    }

    Callback<TeeBoxResponseObject> teeListCallBack = new Callback<TeeBoxResponseObject>() {
        @Override
        public void onResponse(Call<TeeBoxResponseObject> call, Response<TeeBoxResponseObject> response) {
            // Progress is hidden for every response, including HTTP error statuses, whose body is
            // null.
            hideProgress();
            if (response.body() != null) {
                TeeBoxResponseObject responseObject = response.body();
                teeList = responseObject.getTeeListObjects();
                // A missing or empty list installs no adapter and shows no message, so the screen
                // stays blank.
                if (teeList != null && teeList.size() > 0) {
                    adapter = new TeeListRecyclerAdapter(TeeBoxActivity.this, teeList);
                    teeBoxRecyclerView.setAdapter(adapter);
                }
            }
        }

        @Override
        public void onFailure(Call<TeeBoxResponseObject> call, Throwable t) {
            // A network failure only logs; the user sees the progress indicator close and an empty
            // list.
            hideProgress();
            Log.v("User Search Callback", "Failed");
        }
    };
}
