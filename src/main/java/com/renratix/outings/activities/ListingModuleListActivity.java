/*
 * Shows the lists the server returns for one permission id taken from the launching intent.
 * onCreate reads the optional "listing_id" extra into permissionId, sets up the toolbar, then
 * starts an asynchronous fetch through the ServerCom singleton. ListingsCallBack receives the
 * result and fills the ListView through a ListingsListAdapter. The progress message shown before
 * the request is hidden in both callback paths, so every started fetch ends with the dialog
 * closed.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ListingsListAdapter;
import com.renratix.outings.objects.ListObject;
import com.renratix.outings.objects.ListingRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListingModuleListActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listingList)
    ListView listingList;
    ListingsListAdapter mAdapter;
    ArrayList<ListObject> listObjects = new ArrayList<>();
    /**
     * Stays 0 when the intent has no extras or no "listing_id" key, and that 0 is then sent as the
     * permission id.
     */
    int permissionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_module_list);
        // Must come before initViews and fetchLists, which use the toolbar and listingList fields
        // this call fills.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if(extras.containsKey("listing_id"))
                permissionId = extras.getInt("listing_id");
        }
        initViews();
        fetchLists();

    }

    // initialize the views
    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back,
                R.string.title_select_list, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);


    }

    private void fetchLists(){
        showProgress("Fetching lists...");
        ListingRequestObject mRequest = new ListingRequestObject();
        mRequest.setPermissionId(permissionId);
        ServerCom.getInstance().fetchAllListings(mRequest, new ListingsCallBack());
    }



    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    class ListingsCallBack implements Callback<ArrayList<ListObject>> {

        @Override
        public void onResponse(Call<ArrayList<ListObject>> call, Response<ArrayList<ListObject>> response) {
            hideProgress();
            // A non-null errorBody means the server answered with a non-success status, and only
            // then is the toast shown instead of the list.
            if (response.errorBody() == null) {
                listObjects = response.body();
                // An empty list leaves the ListView without an adapter, so the screen stays blank
                // and shows no message.
                if(listObjects.size() > 0) {
                    mAdapter = new ListingsListAdapter(ListingModuleListActivity.this, listObjects, null);
                    listingList.setAdapter(mAdapter);
                }
            } else {
                Toast.makeText(ListingModuleListActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ArrayList<ListObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(ListingModuleListActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    }

}
