/*
 * Shows the signed-in member's reservations in a vertical list, reloads them from the server every
 * time the activity resumes, and lets the user delete one after confirming or open
 * SelectReservationActivity to add one. The adapter and both Retrofit callbacks share
 * reservationsList: the fetch callback replaces its contents, the delete callback removes one row,
 * and each then calls checkIfEmpty to show or hide the empty-state layout. A delete runs as a
 * chain: a row's delete tap stores its tag in deletedIndex, the dialog's Yes button calls
 * deleteReservation, and on success the callback removes that same index. If the selection screen
 * returns RESULT_OK, this screen closes as well.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.adapters.ReservationsRecyclerAdapter;
import com.renratix.outings.objects.DeleteReservationRequestObject;
import com.renratix.outings.objects.ReservationObject;
import com.renratix.outings.objects.ReservationsRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReservationsActivity extends SuperActivity {

    /**
     * Request code used by both the toolbar add item and the create button; onActivityResult
     * matches on it.
     */
    public static int ACTIVITY_SELECT_RESERVATION_SLOTS = 2001;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView reservationsRecyclerView;
    @BindView(R.id.noItemsLayout)
    RelativeLayout emptyView;

    @BindView(R.id.create_new_btn)
    Button createNew;

    @BindView(R.id.no_items_description)
    TextView noItemsDesc;

    ReservationsRecyclerAdapter reservationsRecyclerAdapter;
    /**
     * The adapter gets this same instance in onCreate, so the callbacks change it in place and
     * then notify the adapter instead of replacing the reference.
     */
    ArrayList<ReservationObject> reservationsList = new ArrayList<>();
    /**
     * List position of the row whose delete was tapped. It is null until the first tap and stays
     * set through the dialog and the network call, where deleteReservation and
     * deleteReservationCallback both read it.
     */
    Integer deletedIndex;


    /**
     * Only action_add reacts; returning false reports the menu click as not consumed.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_add) {
                Intent toSelectReservations = new Intent(ReservationsActivity.this, SelectReservationActivity.class);
                startActivityForResult(toSelectReservations, ACTIVITY_SELECT_RESERVATION_SLOTS);
            }
            return false;
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast requires the tapped view's tag to be an Integer.
            deletedIndex = (Integer) v.getTag();
            showDeleteConfirmationDialog();
        }
    };

    /**
     * Removes the row only on a successful response. It looks the row up by index and calls
     * ArrayList.remove(Object), which drops the first element equal to it. Any other status leaves
     * the list unchanged.
     */
    Callback<JsonObject> deleteReservationCallback = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            if (response.isSuccessful()) {
                reservationsList.remove(reservationsList.get(deletedIndex));
                reservationsRecyclerAdapter.notifyDataSetChanged();
            }
            hideProgress();
            checkIfEmpty();
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            Log.v("Reservations Callback", "Failed");
            hideProgress();
        }
    };


    /**
     * Retrofit gives a null body for non-success responses, so in that case the current list stays
     * as it is; otherwise the server's list replaces it entirely.
     */
    Callback<List<ReservationObject>> reservationsCallback = new Callback<List<ReservationObject>>() {
        @Override
        public void onResponse(Call<List<ReservationObject>> call, Response<List<ReservationObject>> response) {
            hideProgress();
            List<ReservationObject> reservations = response.body();
            Log.v("Reservations Callback", "Response:" + response.body());
            if (reservations != null) {
                reservationsList.clear();
                Log.v("Reservations Callback", "Reservations Count:" + reservations.size());
                reservationsList.addAll(reservations);
                reservationsRecyclerAdapter.notifyDataSetChanged();
            }
            checkIfEmpty();
        }

        @Override
        public void onFailure(Call<List<ReservationObject>> call, Throwable t) {
            Log.v("Reservations Callback", "Failed");
            hideProgress();
            checkIfEmpty();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservations);
        // Must run before the toolbar and list setup below, because the bound fields are null
        // until then.
        ButterKnife.bind(this);

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_reservations, R.menu.menu_reservations, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        noItemsDesc.setText(R.string.no_reservation_items);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reservationsRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the shared list and the delete listener that sets deletedIndex.
        reservationsRecyclerAdapter = new ReservationsRecyclerAdapter(ReservationsActivity.this, reservationsList, deleteOnClickListener);
        reservationsRecyclerView.setAdapter(reservationsRecyclerAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here, not only in onCreate, refreshes the list whenever the user comes back
        // from another screen without it finishing this one.
        fetchReservations();
    }

    /**
     * The binding class attaches this through a debouncing listener; it opens the same screen as
     * the toolbar add item.
     */
    @OnClick(R.id.create_new_btn)
    void userClicked(Button btn) {
        Intent toSelect = new Intent(this, SelectReservationActivity.class);
        startActivityForResult(toSelect, ACTIVITY_SELECT_RESERVATION_SLOTS);
    }

    /**
     * Sends the id of the user from Utils.getUser as the member id; reservationsCallback handles
     * the reply asynchronously.
     */
    private void fetchReservations() {
        showProgress("Fetching Reservations");
        Integer userId = Utils.getUser(this).getId();
        ReservationsRequestObject reservationsRequestObject = new ReservationsRequestObject();
        reservationsRequestObject.setMemberId(userId);
        ServerCom.getInstance().getReservations(reservationsRequestObject, reservationsCallback);
    }

    private void deleteReservation() {
        showProgress("deleting reservation...");
        // The id is read before the request, so deletedIndex must still point to the same row when
        // the callback removes it.
        Integer reservationId = reservationsList.get(deletedIndex).getId();
        DeleteReservationRequestObject reservationsRequestObject = new DeleteReservationRequestObject();
        reservationsRequestObject.setId(reservationId);
        ServerCom.getInstance().deleteReservation(reservationsRequestObject, deleteReservationCallback);
    }

    /**
     * Both buttons share dialogClickListener, which acts only on the positive button.
     */
    public void showDeleteConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_delete_reservation_dialog)).setMessage(getString(R.string.description_delete_reservation_dialog)).setPositiveButton(getString(R.string.btn_yes), dialogClickListener)
                .setNegativeButton(getString(R.string.btn_no), dialogClickListener).show();
    }

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            // Only BUTTON_POSITIVE is handled; No makes no request and leaves deletedIndex as it
            // was.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    deleteReservation();
                    //Yes button clicked
                    break;
            }
        }
    };

    void checkIfEmpty() {
        // The null checks cover calls made before onCreate has bound the views and created the
        // adapter. With an item count of 0 the empty layout shows; with 3 it is GONE.
        if (emptyView != null && reservationsRecyclerAdapter != null) {
            boolean emptyViewVisible = reservationsRecyclerAdapter.getItemCount() == 0 ? true : false;
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Other request codes or results are ignored, and onResume will then reload the list.
        if (requestCode == ACTIVITY_SELECT_RESERVATION_SLOTS && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
