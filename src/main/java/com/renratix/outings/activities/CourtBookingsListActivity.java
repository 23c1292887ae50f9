/*
 * Lists the current user's court bookings, newest first, and lets the member cancel one or open
 * the slot picker to book another. onCreate binds the views, initViews wires the toolbar, empty
 * state and list, and fetchCourtBookings asks ServerCom for the bookings. Its callback refills
 * bookingsArray, sorts it and refreshes the adapter and the empty view. Cancelling runs through
 * three steps that share deletedIndex: the delete listener stores the tapped position, the
 * dialog's Yes button calls cancelBooking, and CancelBookingCallback removes that position on
 * success.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.CourtMemberBookingsAdapter;
import com.renratix.outings.objects.CancelCourtBookingReqObject;
import com.renratix.outings.objects.CourtMemberBookingsRequestObj;
import com.renratix.outings.objects.CourtMemberBookingsResponse;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This {@link Activity} represents the screen for Court Bookings
 */
public class CourtBookingsListActivity extends SuperActivity {

    /**
     * Request code 1000 for the slot picker; onActivityResult reloads the list only for this code
     * together with RESULT_OK.
     */
    public static int ACTIVITY_COURT_BOOKING_ID = 1000;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView courtBookingsRecyclerView;

    @BindView(R.id.noItemsLayout)
    RelativeLayout emptyView;

    @BindView(R.id.create_new_btn)
    Button createNew;

    @BindView(R.id.no_items_description)
    TextView noItemsDesc;

    CourtMemberBookingsAdapter mAdapter;

    /**
     * The list object handed to mAdapter in initViews; it is cleared, refilled and trimmed in
     * place and never reassigned, and each change is followed by notifyDataSetChanged.
     */
    ArrayList<CourtMemberBookingsResponse> bookingsArray = new ArrayList<CourtMemberBookingsResponse>();

    /**
     * Position in bookingsArray of the booking chosen for cancellation, set by
     * deleteOnClickListener and read by both cancelBooking and CancelBookingCallback; it is null
     * until the first delete tap.
     */
    Integer deletedIndex;

    /**
     * Sets up the content view and loads the bookings
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_bookings_list);

        // Bind the views to Butter Knife
        ButterKnife.bind(this);

        // initViews reads the bound fields and creates mAdapter, so it must follow
        // ButterKnife.bind and come before the fetch, whose callback uses mAdapter.
        initViews();

        fetchCourtBookings();
    }

    /**
     * Common routine to init the views
     */
    private void initViews() {
        // Initialise the toolbar
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.court_booking_title, R.menu.menu_pro_lesson, menuItemClickListener);

        toolbar.setNavigationOnClickListener(navIconClick);

         // Apply the NoItems text
        noItemsDesc.setText(R.string.no_court_bookings);

        // Create a new booking
        createNew.setOnClickListener(createNewCourtBookingsOnClick);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // ToDo: Set dividers
        courtBookingsRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter gets deleteOnClickListener, which casts the clicked view's tag to Integer,
        // so the adapter's delete views must carry their row position as their tag.
        mAdapter = new CourtMemberBookingsAdapter(this, bookingsArray, deleteOnClickListener);
        courtBookingsRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Check if its empty
     */
    void checkIfEmpty() {
        // Skipped while either field is null; otherwise the empty layout shows exactly when the
        // adapter has zero items, for example after the only booking is cancelled.
        if (emptyView != null && mAdapter != null) {
            final boolean emptyViewVisible = mAdapter.getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Navigation Icon click listener
     */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CourtBookingsListActivity.this.finish();
        }
    };

    /**
     * Create New Court Bookings Click Listener
     */
    View.OnClickListener createNewCourtBookingsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gotoSlotsActivity();
        }
    };

    /**
     * Toolbar Menu Item Click Listener
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {

            // Only action_new is handled, and it opens the same slot picker as the empty-state
            // button.
            switch (menuItem.getItemId()) {
                case R.id.action_new:
                    gotoSlotsActivity();
                break;
            }
            return false;
        }
    };

    /**
     * Goto Court slots activity
     */
    private void gotoSlotsActivity() {
        // The picker is started for a result so that a RESULT_OK return reloads this list in
        // onActivityResult.
        Intent intent = new Intent(CourtBookingsListActivity.this, SelectCourtSlotsActivity.class);
        startActivityForResult(intent, ACTIVITY_COURT_BOOKING_ID);
    }

    /**
     * Fetch various court bookings
     */
    private void fetchCourtBookings() {
        showProgress(getString(R.string.progress_fetch_court_bookings));

        CourtMemberBookingsRequestObj courtMemberBookingsRequestObj = new CourtMemberBookingsRequestObj();
        courtMemberBookingsRequestObj.setMemberId(Utils.getUser(this).getId());
        ServerCom.getInstance().fetchCourtMemberBookings(courtMemberBookingsRequestObj, new MemberBookingsCallBack());

    }

    /**
     * Member Bookings CallBack
     */
    class MemberBookingsCallBack implements Callback<ArrayList<CourtMemberBookingsResponse>> {

        @Override
        public void onResponse(Call<ArrayList<CourtMemberBookingsResponse>> call, Response<ArrayList<CourtMemberBookingsResponse>> response) {
            hideProgress();

            // A null response skips the rest, including checkIfEmpty. A null body, which Retrofit
            // gives for an unsuccessful HTTP status, keeps the old list but still updates the
            // empty view.
            if (response != null) {

                List<CourtMemberBookingsResponse> memberBookingsResponseList = response.body();

                if (memberBookingsResponseList != null) {
                    // Clearing first makes each fetch a full replacement, so a reload after a new
                    // booking does not duplicate rows.
                    bookingsArray.clear();
                    bookingsArray.addAll(memberBookingsResponseList);

                    // sort it from latest to older
                    Collections.sort(bookingsArray, comparator);

                    mAdapter.notifyDataSetChanged();
                }
                checkIfEmpty();
            }
        }

        /**
         * An outright call failure keeps the current list, and only the progress and the empty
         * view are updated.
         */
        @Override
        public void onFailure(Call<ArrayList<CourtMemberBookingsResponse>> call, Throwable t) {
            hideProgress();
            checkIfEmpty();
        }
    }

    /**
     * Comparator routine to sort the start dates
     */
    Comparator<CourtMemberBookingsResponse> comparator = new Comparator<CourtMemberBookingsResponse>() {
        // Every booking needs a court schedule, because a null one makes the sort throw
        // NullPointerException.
        @Override
        public int compare(CourtMemberBookingsResponse bookingsResponse1, CourtMemberBookingsResponse bookingsResponse2) {

            // Compares the second time against the first, so later schedules sort first. For
            // example, compare(3000, 5000) gives a positive value, which puts 5000 ahead.
            return Long.compare(bookingsResponse2.getCourtSchedule().getScheduleDatetime(), bookingsResponse1.getCourtSchedule().getScheduleDatetime());
        }
    };


    /**
     * On Click listener for the delete action
     */
    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag is taken as the booking's position in bookingsArray and is kept until the
            // dialog is answered.
            deletedIndex = (Integer)v.getTag();

            showCancelConfirmationDialog();
        }
    };

    /**
     * Show the Cancel Booking dialog
     */
    public void showCancelConfirmationDialog() {

        // Both buttons share dialogClickListener, which tells them apart by the which argument;
        // closing the dialog without pressing a button sends nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_delete_court_booking_dialog));
        builder.setMessage(getString(R.string.description_delete_court_booking_dialog));
        builder.setPositiveButton(getString(R.string.btn_yes), dialogClickListener);
        builder.setNegativeButton(getString(R.string.btn_no), dialogClickListener);

        builder.show();

    }

    /**
     * Listener for the dialog click
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    cancelBooking();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    /**
     * Cancel the booking through a service call
     */
    private void cancelBooking() {

        showProgress(getString(R.string.cancel_booking_progress));

        // Relies on bookingsArray being unchanged since the delete tap, because deletedIndex is
        // used again when the response arrives.
        Integer booking_id = bookingsArray.get(deletedIndex).getId();

        CancelCourtBookingReqObject cancelCourtBookingReqObject = new CancelCourtBookingReqObject();
        cancelCourtBookingReqObject.setBookingId(booking_id);

        ServerCom.getInstance().cancelCourtBooking(cancelCourtBookingReqObject, new CancelBookingCallback());

    }

    /**
     * Cancel Booking Callback
     */
    class CancelBookingCallback implements Callback<Void> {

        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            hideProgress();

            // errorBody() is non-null for unsuccessful HTTP responses, so a success removes the
            // booking locally without a refetch. The element is passed instead of the Integer
            // index because remove(Integer) would resolve to remove(Object) and search the list
            // for an Integer.
            if (response.errorBody() == null) {
                bookingsArray.remove(bookingsArray.get(deletedIndex));
                mAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(CourtBookingsListActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
            }
            checkIfEmpty();
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
            hideProgress();
            // Transport failures get a dialog, while the HTTP errors handled above only get a
            // toast.
            AlertHelper.showAlertDialog(CourtBookingsListActivity.this, "An error occured.");
            checkIfEmpty();
        }
    }

    /**
     * Override for onActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled return, leaves the list as it is.
        if (requestCode == ACTIVITY_COURT_BOOKING_ID && resultCode == RESULT_OK) {

            // get the data and notify the list
            fetchCourtBookings();
        }
    }

}
