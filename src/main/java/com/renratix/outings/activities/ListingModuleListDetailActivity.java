/*
 * Shows the items of one list that arrives as a serializable ListObject under "extra_list".
 * initViews reads that object, sets the toolbar title to its name, and only when the object is
 * present requests its items by id through the ServerCom singleton. ListItemByIdCallBack then
 * fills the ListView through a ListingsItemDetailAdapter. Without the extra, the screen shows only
 * the toolbar and no request is made.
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
import com.renratix.outings.adapters.ListingsItemDetailAdapter;
import com.renratix.outings.objects.ListDetailObject;
import com.renratix.outings.objects.ListDetailRequestObject;
import com.renratix.outings.objects.ListObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListingModuleListDetailActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listingList)
    ListView listingList;
    ListingsItemDetailAdapter mAdapter;
    ListObject listObject;
    /**
     * Replaced by the response body on success, which may be null; onResponse checks for that
     * before building the adapter.
     */
    ArrayList<ListDetailObject> listDetailObjects = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_module_list_detail);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("extra_list"))
            listObject = (ListObject) extras.getSerializable("extra_list");
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back,
                R.string.title_select_form, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        if (listObject != null) {
            // Set after initToolbar, so the list's own name takes the place of any title that call
            // set.
            toolbar.setTitle(listObject.getName());
            fetchListsData();
        }

    }

    private void fetchListsData() {
        showProgress("Fetching list data...");
        ListDetailRequestObject mRequest = new ListDetailRequestObject();
        // The request carries only the list's id.
        mRequest.setListId(listObject.getId());
        ServerCom.getInstance().fetchListItemById(mRequest, new ListItemByIdCallBack());
    }


    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    class ListItemByIdCallBack implements Callback<ArrayList<ListDetailObject>> {

        @Override
        public void onResponse(Call<ArrayList<ListDetailObject>> call, Response<ArrayList<ListDetailObject>> response) {
            hideProgress();
            // Only a response without an error body is read, and a null or empty item list leaves
            // the ListView without an adapter.
            if (response.errorBody() == null) {
                listDetailObjects = response.body();
                if (listDetailObjects != null && listDetailObjects.size() > 0) {
                    mAdapter = new ListingsItemDetailAdapter(ListingModuleListDetailActivity.this, listDetailObjects, null);
                    listingList.setAdapter(mAdapter);
                }
            } else {
                Toast.makeText(ListingModuleListDetailActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ArrayList<ListDetailObject>> call, Throwable t) {
            // On failure the progress dialog is closed and an error message is shown.
            hideProgress();
            Toast.makeText(ListingModuleListDetailActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    }


}
