/*
 * Loads every outing from the server and shows them in a list, or shows an empty-state message
 * when there are none or the call fails. onCreate sets up the toolbar and starts getAllOutings,
 * and the Retrofit callback builds the list adapter. When exactly one outing comes back, it opens
 * OutingsActivity with that outing's id for a result. An OK result from it under request code 3
 * makes this activity return OK and close as well.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.OutingsAllListAdapter;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllOutingsListActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.outingsList)
    ListView outingsList;

    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    ArrayList<OutingsResponseObject> outingResponseObjects = new ArrayList<>();

    OutingsAllListAdapter mAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outing_all_activity);
        ButterKnife.bind(this);
        initViews();
        fetchAllOutings();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_outing, -1,null);
        toolbar.setNavigationOnClickListener(navIconClick);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void fetchAllOutings() {
        showProgress("Fetching data...");
        ServerCom.getInstance().getAllOutings(outingsCallBack);
    }
    Callback<ArrayList<OutingsResponseObject>> outingsCallBack = new Callback<ArrayList<OutingsResponseObject>>() {

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public void onResponse(Call<ArrayList<OutingsResponseObject>> call, Response<ArrayList<OutingsResponseObject>> response) {

            hideProgress();
            Log.v("Events Callback", "Response:" + response.body());
            ArrayList<OutingsResponseObject> outingResponseObjectArrayList = response.body();
            // All three must hold: no error body, a non-null body and at least one row. An empty
            // list shows the same empty state as an error response.
            if (response.errorBody() == null && outingResponseObjectArrayList != null && outingResponseObjectArrayList.size() > 0) {
                mAdapter = new OutingsAllListAdapter(AllOutingsListActivity.this, outingResponseObjectArrayList, null);
                outingsList.setAdapter(mAdapter);
                // Reached only with a non-empty list; it acts only when the list holds exactly one
                // outing.
                moveToNextActivity(outingResponseObjectArrayList);
            } else {
                Toast.makeText(AllOutingsListActivity.this, "No data Available.", Toast.LENGTH_SHORT).show();
                outingsList.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onFailure(Call<ArrayList<OutingsResponseObject>> call, Throwable t) {
            hideProgress();
            // A failed call ends in the same empty state as an empty response.
            Toast.makeText(AllOutingsListActivity.this, "An error occured", Toast.LENGTH_SHORT).show();

            outingsList.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    };


    private void moveToNextActivity(ArrayList<OutingsResponseObject> outingResponseObjectArrayList) {
        // For example, a response with one outing skips the choice and opens it directly; with two
        // or more, the user stays on this list.
        if(outingResponseObjectArrayList.size()==1){
            Intent intent = new Intent(this,OutingsActivity.class);
            // Only the id is passed, under the key extra_outing_list, not the whole object.
            intent.putExtra("extra_outing_list",outingResponseObjectArrayList.get(0).getId());
            startActivityForResult(intent,3);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3 matches the request code used in moveToNextActivity. Any other request code or a
        // non-OK result leaves this activity open.
        if(requestCode==3 && resultCode==RESULT_OK){
            // Passes success up to this activity's own caller, so both screens close together.
            setResult(RESULT_OK,new Intent());
            finish();

        }
    }
}
