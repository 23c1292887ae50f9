/*
 * Lists the partner club regions. onCreate binds the views, sets up a toolbar with a back arrow
 * and requests all regions, and the Retrofit callback fills the list from the response. When
 * exactly one region comes back, the list is still filled, but the club list screen for that
 * region opens at once. An empty result or an error body shows a toast, while a network failure
 * only logs and hides progress.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ClubRegionsListAdapter;
import com.renratix.outings.objects.PartnerClubRegionObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartnerClubsRegionsActivity extends SuperActivity {
    ClubRegionsListAdapter mAdapter;
    /**
     * Starts empty and is replaced by the response body list on success.
     */
    ArrayList<PartnerClubRegionObject> clubsRegion = new ArrayList<>();


    //**********************************************************************************************
    //Bind Views
    //**********************************************************************************************

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.clubsList)
    ListView clubsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_clubs_regions);
        ButterKnife.bind(this);
        initViews();
        // The fetch runs on every onCreate, so a recreated activity fetches the regions again.
        fetchAllClubs();// Initial Call
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_partners_club, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
    }


    private void fetchAllClubs(){
        showProgress("Fetching data...");
        ServerCom.getInstance().getAllRegions(regionsCallBack);
    }

    // With a single region, skip straight to its club list
    private void moveToNextActivity(ArrayList<PartnerClubRegionObject> regionObjectList) {
        // Two or more regions leave the user to choose here; the extra key extra_club_list carries
        // the id of the single region.
        if (regionObjectList.size() == 1) {
            Intent intent = new Intent(PartnerClubsRegionsActivity.this, PartnersClubListActivity.class);
            intent.putExtra("extra_club_list", regionObjectList.get(0).getId());
            startActivity(intent);
        }
    }


    //**********************************************************************************************
    //API Response
    //**********************************************************************************************

    Callback<ArrayList<PartnerClubRegionObject>> regionsCallBack = new Callback<ArrayList<PartnerClubRegionObject>>() {
        @Override
        public void onResponse(Call<ArrayList<PartnerClubRegionObject>> call, Response<ArrayList<PartnerClubRegionObject>> response) {
            hideProgress();
            // A null error body means a 2xx response. The body list is then read directly, and an
            // empty list shows a toast instead of setting an adapter.
            if(response.errorBody()==null) {
                clubsRegion = response.body();
                if (clubsRegion.size() > 0) {

                    mAdapter = new ClubRegionsListAdapter(PartnerClubsRegionsActivity.this, clubsRegion,null);
                    clubsList.setAdapter(mAdapter);

                    // The adapter is set before navigating, so returning from the club list shows
                    // the single region here.
                    moveToNextActivity(clubsRegion);

                } else {
                    Toast.makeText(PartnerClubsRegionsActivity.this, "No data Available.", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                Toast.makeText(PartnerClubsRegionsActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ArrayList<PartnerClubRegionObject>> call, Throwable t) {
            // Unlike the error-body case, a failure shows no toast, and the user only sees the
            // progress disappear.
            Log.v("Forms Callback", "Failed");
            hideProgress();
        }
    };


    //**********************************************************************************************
    // BUTTON CLICKS
    //**********************************************************************************************
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

}
