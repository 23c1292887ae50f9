/*
 * Shows the signed-in member's bookings for one permission id as a list, newest first, and lets
 * the member cancel a booking or start a new one. On create it reads the permission id and title
 * from the intent, sets up the toolbar and list, then fetches the booking settings. The settings
 * callback fetches the bookings whether it succeeds or fails, so the length flag passed to the
 * adapter is known before the adapter is built. A delete click stores the row index, asks for
 * confirmation and sends a delete request. A new-booking screen that returns RESULT_OK triggers a
 * refetch of the list.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.renratix.outings.adapters.BookingsByMembersAdapter;
import com.renratix.outings.objects.BookingDeleteRequestObj;
import com.renratix.outings.objects.BookingsByMemberRequestObj;
import com.renratix.outings.objects.BookingsByMemberResponse;
import com.renratix.outings.objects.BookingsSettingsRequestObj;
import com.renratix.outings.objects.BookingsSettingsResponseObj;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class BookingsByMemberListActivity extends SuperActivity {

    @BindView(R.id.toolbar)
     Toolbar toolbar;
    @BindView(R.id.recyclerView)
     RecyclerView courtBookingsRecyclerView;

    @BindView(R.id.noItemsLayout)
     RelativeLayout emptyView;

    @BindView(R.id.create_new_btn)
     Button createNew;

    /**
     * Default title, replaced by the extra_toolbar_title extra; if that extra holds null,
     * initViews falls back to the booking_title string.
     */
    String toolbarTitle = "Bookings";
    @BindView(R.id.no_items_description)
    TextView noItemsDesc;
    /**
     * Request code for the new-booking screen; onActivityResult refetches the list only when this
     * code comes back with RESULT_OK.
     */
    public static int  ACTIVITY_BOOKING_ID = 1000;
    /**
     * Stays 0 when the intent carries no permission_id extra, and that 0 is then sent in every
     * request.
     */
    int permissionId;
    BookingsSettingsResponseObj bookingsSettingsObj;
     BookingsByMembersAdapter mAdapter;
    /**
     * Row index chosen by the last delete click; cancelBooking and CancelBookingCallback both read
     * it, so it must still point at the same row when the delete response arrives.
     */
    Integer deletedIndex;
    /**
     * Read by the adapter constructor; false unless the settings response set it, which happens
     * before the first list fetch.
     */
    boolean allowBookingLength = false;

    /**
     * The same list instance is handed to the adapter, so clearing, refilling or removing from it
     * changes what the adapter shows once notified.
     */
    ArrayList<BookingsByMemberResponse> bookingsArray = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_bookings_list);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("permission_id")) {
                permissionId = bundle.getInt("permission_id");
                Log.i("MID", "module id "+permissionId);
            }

            if (bundle.containsKey("extra_toolbar_title")) {
                toolbarTitle = bundle.getString("extra_toolbar_title");
                Log.i("Title", "Title "+toolbarTitle);
            }
        }
        initViews();
        // Only settings are fetched here; the bookings list is requested from the settings
        // callback.
        fetchBookingSettings();
    }

    private void initViews() {
        if (toolbarTitle!=null)
            ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, toolbarTitle, R.menu.menu_pro_lesson, menuItemClickListener);
        else
            ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.booking_title, R.menu.menu_pro_lesson, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        noItemsDesc.setText(R.string.no_court_bookings);
        createNew.setOnClickListener(createNewCourtBookingsOnClick);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        courtBookingsRecyclerView.setLayoutManager(linearLayoutManager);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    View.OnClickListener createNewCourtBookingsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gotoSlotsActivity();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();

            if (id == R.id.action_new) {
                gotoSlotsActivity();
            }
            // Returning false reports the item as not handled, even after the new-booking screen
            // is opened.
            return false;
        }
    };

    void checkIfEmpty(){
        // mAdapter is null until the first non-null list body arrives, so a failure before that
        // leaves the empty view as the layout set it.
        if (emptyView != null && mAdapter != null) {
            boolean emptyViewVisible = mAdapter.getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void gotoSlotsActivity() {
        Intent intent = new Intent(BookingsByMemberListActivity.this, SelectBookingSlotsActivity.class);
        intent.putExtra("permission_id", permissionId);
        // mBookingSettingObj is still null if the settings request failed or returned no body, so
        // the next screen may receive a null extra.
        intent.putExtra("booking_setting", mBookingSettingObj);
        startActivityForResult(intent , ACTIVITY_BOOKING_ID);
    }

    private BookingsSettingsResponseObj mBookingSettingObj;

    private void fetchBookingsByMembers() {
        showProgress(getString(R.string.progress_fetch_court_bookings));
        BookingsByMemberRequestObj bookingsByMemberRequestObj = new BookingsByMemberRequestObj();
        bookingsByMemberRequestObj.setMemberId(Utils.getUser(BookingsByMemberListActivity.this).getId());
        bookingsByMemberRequestObj.setPermissionId(permissionId);
        // The response is handled by MemberBookingsCallBack, which sorts the rows and rebuilds the
        // adapter.
        ServerCom.getInstance().fetchBookingsByMembers(bookingsByMemberRequestObj, new MemberBookingsCallBack());
    }

    // Newest bookings first
    Comparator<BookingsByMemberResponse> comparator = new Comparator<BookingsByMemberResponse>() {
        @Override
        public int compare(BookingsByMemberResponse o1, BookingsByMemberResponse o2) {
            // Sorts by start date descending: with o1 at 100 and o2 at 200 the result is 100,
            // which is positive, so o2 comes first.
            return (int) (o2.getStartDate() - o1.getStartDate());
        }
    };

    class MemberBookingsCallBack implements Callback<ArrayList<BookingsByMemberResponse>> {
        @Override
        public void onResponse(retrofit2.Call<ArrayList<BookingsByMemberResponse>> call, Response<ArrayList<BookingsByMemberResponse>> response) {
            hideProgress();
            if (response != null) {
                List<BookingsByMemberResponse> bookingsResponse = response.body();
                // A null body, as on an error response, keeps the previous rows and adapter but
                // still refreshes the empty view.
                if (bookingsResponse != null) {
                    bookingsArray.clear();
                    bookingsArray.addAll(bookingsResponse);
                    Collections.sort(bookingsArray, comparator);
                    // A new adapter is built on every fetch, so it picks up the current
                    // allowBookingLength.
                    mAdapter = new BookingsByMembersAdapter(BookingsByMemberListActivity.this, bookingsArray, deleteOnClickListener, allowBookingLength);
                    courtBookingsRecyclerView.setAdapter(mAdapter);

                }
                checkIfEmpty();
            }
        }

        @Override
        public void onFailure(retrofit2.Call<ArrayList<BookingsByMemberResponse>> call, Throwable t) {
            hideProgress();
            checkIfEmpty();
        }
    }

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive button starts the cancel; the negative button just lets the dialog
            // close.
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    cancelBooking();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's tag must be an Integer row index into bookingsArray; it is kept
            // for use after the dialog is answered.
            deletedIndex = (Integer)v.getTag();
            showCancelConfirmationDialog();
        }
    };

    public void showCancelConfirmationDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_delete_booking_dialog))
                .setMessage(getString(R.string.description_delete_booking_dialog))
                .setPositiveButton(getString(R.string.btn_yes), dialogClickListener)
                .setNegativeButton(getString(R.string.btn_no), dialogClickListener).show();

    }

    private void cancelBooking() {
        showProgress(getString(R.string.cancel_booking_progress));
        // The booking id is read from the row at deletedIndex at the moment the user confirms.
        Integer booking = bookingsArray.get(deletedIndex).getId();
        BookingDeleteRequestObj deleteRequestObj = new BookingDeleteRequestObj();
        deleteRequestObj.setBookingId(booking);
        deleteRequestObj.setPermissionId(permissionId);
        ServerCom.getInstance().deleteBooking(deleteRequestObj, new CancelBookingCallback());
    }

    class CancelBookingCallback implements Callback<Void>{
        @Override
        public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
            hideProgress();
            // Retrofit leaves errorBody null for a successful response, so only then is the row
            // removed locally, without refetching the list.
            if (response.errorBody() == null) {
                // Removes the object found at deletedIndex, then notifies the adapter that shares
                // this list.
                bookingsArray.remove(bookingsArray.get(deletedIndex));
                mAdapter.notifyDataSetChanged();
            }
           else {
                Toast.makeText(BookingsByMemberListActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
            }
            checkIfEmpty();
        }

        @Override
        public void onFailure(retrofit2.Call<Void> call, Throwable t) {
            hideProgress();
            // A network failure keeps the row in the list and reports the error in a dialog rather
            // than a toast.
            AlertHelper.showAlertDialog(BookingsByMemberListActivity.this, "An error occured.");
            checkIfEmpty();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_BOOKING_ID && resultCode == RESULT_OK) {
            fetchBookingsByMembers();
        }
    }

    private void fetchBookingSettings() {
        // Shows progress without a message; the callback hides it before the list fetch shows its
        // own.
        showProgress();
        BookingsSettingsRequestObj bookingsSettingsRequestObj = new BookingsSettingsRequestObj();
        bookingsSettingsRequestObj.setPermissionId(permissionId);
        ServerCom.getInstance().getBookingSettings(bookingsSettingsRequestObj, settingsCallback);
    }

    Callback<BookingsSettingsResponseObj> settingsCallback = new Callback<BookingsSettingsResponseObj>() {
        @Override
        public void onResponse(retrofit2.Call<BookingsSettingsResponseObj> call, Response<BookingsSettingsResponseObj> response) {
            hideProgress();
            Log.v("Settings Callback", "Response:" + response.body());
            // A usable body updates allowBookingLength and the settings passed to the new-booking
            // screen; an error body is shown as a toast built by Utils.getErrorResponse.
            if (response.body() != null) {
                bookingsSettingsObj = response.body();
                if (bookingsSettingsObj != null) {
                    allowBookingLength = bookingsSettingsObj.isAllowBookingLength();
                    mBookingSettingObj = bookingsSettingsObj;
                }
            } else if (response.errorBody() != null) {
                Toast.makeText(getApplicationContext(), Utils.getErrorResponse(response), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "No Resource Available", Toast.LENGTH_LONG).show();
            }
            // The bookings are fetched whatever the settings outcome, so the list still loads with
            // the defaults if settings are missing.
            fetchBookingsByMembers();
        }

        @Override
        public void onFailure(retrofit2.Call<BookingsSettingsResponseObj> call, Throwable t) {
            hideProgress();
            t.printStackTrace();
            Log.v("Settings Callback", "Failed");

            showToastMessage("Something went wrong!");
            // After a failure, allowBookingLength keeps its false default for the adapter.
            fetchBookingsByMembers();
        }
    };
}
