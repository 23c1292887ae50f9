/*
 * Lists the private players for a booking slot. onCreate binds the views and reads the resource,
 * the slot and a permission id from the intent extras. initViews sets up the toolbar and a
 * vertical list, then sends one request to the server. The response callback fills the list or
 * closes the screen. Missing extras, a null body, an empty list or a network failure each show a
 * toast and finish; a null list in the body leaves the screen open and empty.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.BookingsPrivatePlayersAdapter;
import com.renratix.outings.objects.BookableResourceObject;
import com.renratix.outings.objects.BookingSlotObject;
import com.renratix.outings.objects.PrivatePlayerResponseObject;
import com.renratix.outings.objects.PrivatePlayersRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivatePlayerListActivity extends SuperActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView playersRecycler;
    /**
     * Created only inside the response callback, and only when the server returns a non-empty
     * list.
     */
    BookingsPrivatePlayersAdapter mAdapter;
    private BookableResourceObject selectedResource;
    private BookingSlotObject slotObject;
    /**
     * Bundle.getInt gives 0 when "permission_id" is absent, so the request then carries 0.
     */
    int permissionId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_player_list);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only the court player key decides whether the screen goes on. The slot and
            // permission extras are read without their own checks.
            if (bundle != null && bundle.containsKey("extra_court_player_object")) {
                permissionId = bundle.getInt("permission_id");
                selectedResource = (BookableResourceObject) bundle.getSerializable("extra_court_player_object");
                slotObject = (BookingSlotObject) bundle.getSerializable("extra_booking_time_slot_object");
                initViews();
            } else {
                showToastMessage("Something went wrong!");
                finish();
            }

        } else {
            showToastMessage("Something went wrong!");
            finish();
        }
    }

    private void initViews() {
        // Passes -1 and null for the menu arguments, so this toolbar is set up without the menu
        // resource and listener that ProShopActivity supplies.
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.book_info_title, -1, null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        playersRecycler.setLayoutManager(llm);
        // Called last, so the layout manager is already in place when the callback attaches the
        // adapter.
        getPrivatePlayers();
    }

    private void getPrivatePlayers() {
        PrivatePlayersRequestObject requestObject = new PrivatePlayersRequestObject();
        // When no resource was passed, the resource id is left at whatever default the request
        // object holds.
        if (selectedResource != null)
            requestObject.setResourceId(selectedResource.getId());
        requestObject.setSlotTime(slotObject.getDate());
        requestObject.setPermissionId(permissionId);
        ServerCom.getInstance().getPrivatePlayers(requestObject, new Callback<PrivatePlayerResponseObject>() {
            @Override
            public void onResponse(Call<PrivatePlayerResponseObject> call, Response<PrivatePlayerResponseObject> response) {
                // Progress is hidden first on every outcome, before any early return below.
                hideProgress();
                PrivatePlayerResponseObject restResponse = response.body();
                // Retrofit returns a null body for unsuccessful HTTP responses, so server errors
                // also end up on this toast-and-finish path.
                if (restResponse == null || response.body() == null) {
                    showToastMessage("An error occured.");
                    finish();
                    return;
                }
                if (restResponse.getPrivatePlayerObjects() != null) {
                    if (restResponse.getPrivatePlayerObjects().size() > 0) {
                        // The returned list is cast to a raw ArrayList for the adapter
                        // constructor.
                        mAdapter = new BookingsPrivatePlayersAdapter(PrivatePlayerListActivity.this, (ArrayList) restResponse.getPrivatePlayerObjects());
                        playersRecycler.setAdapter(mAdapter);
                    } else {
                        // An empty result closes the screen, because there is nobody to pick.
                        showToastMessage("No records found!");
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<PrivatePlayerResponseObject> call, Throwable t) {
                hideProgress();
                showToastMessage("An error occured.");
                finish();
            }
        });
    }
}
