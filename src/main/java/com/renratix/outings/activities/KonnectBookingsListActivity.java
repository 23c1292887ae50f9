/*
 * Shows the signed-in user's tee-time bookings from the Konnect server and lets the user delete
 * one or start a new booking. Each onResume resolves a Konnect account id into konnectId, first
 * from the user object and otherwise from the user's extra info fields, then fetches the bookings
 * for that id. If no id can be found, the activity closes. A delete runs in a fixed order: a row's
 * button stores its index in deletedIndex, a confirmation dialog appears, the delete request is
 * sent, and a successful delete fetches the list again. checkIfEmpty toggles the empty-state
 * layout after fetches finish.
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
import com.renratix.outings.adapters.BookingsListAdapter;
import com.renratix.outings.konnectobjects.AllBookingsRequestObject;
import com.renratix.outings.konnectobjects.BookingResponseObject;
import com.renratix.outings.konnectserver.KonnectServerCom;
import com.renratix.outings.objects.ExtraInfoResponseObj;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.ExtraInfosRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonnectBookingsListActivity extends SuperActivity {
    /**
     * Request code passed when opening slot selection; the list is refreshed by onResume rather
     * than from the returned result.
     */
    public static int ACTIVITY_BOOKINGS_ID = 1010;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView bookingsListView;
    @BindView(R.id.noItemsLayout)
    RelativeLayout emptyView;
    @BindView(R.id.create_new_btn)
    Button createNew;
    @BindView(R.id.no_items_description)
    TextView noItemsDesc;
    /**
     * Stays null until the first fetch that returns at least one booking; checkIfEmpty treats a
     * null adapter as an empty list.
     */
    BookingsListAdapter mAdapter;
    UserObject userObject;
    ArrayList<BookingResponseObject> bookingsArray = new ArrayList<>();
    /**
     * Row index into bookingsArray, taken from the tapped delete button's tag; set before the
     * dialog opens and read by deleteTeeTime.
     */
    Integer deletedIndex;
    private ArrayList<ExtraInfosObject> extraInfosArray;
    /**
     * Account id sent with booking requests; it starts empty and is filled by onResume or by the
     * extra info callback.
     */
    String konnectId  = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konnect_bookings_list);
        // Binding must come after setContentView so that the annotated views exist in the window.
        ButterKnife.bind(this);
        userObject = Utils.getUser(this);
        initViews();
    }

    private void initViews() {
        // The search item in this menu opens slot selection, the same action as the empty-state
        // button.
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_tee_times, R.menu.menu_teetimes_list, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        noItemsDesc.setText("No data");
        createNew.setOnClickListener(createNewProLessonOnClick);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        bookingsListView.setLayoutManager(linearLayoutManager1);
    }

    /**
     * Requests the user's extra info fields by user id; the callback picks the Konnect id out of
     * them and decides whether to fetch bookings or close.
     */
    private void fetchExtraItems() {
        showProgress("Loading...");
        ExtraInfosRequestObject requestObject=new ExtraInfosRequestObject();
        requestObject.setId(userObject.getId());
        ServerCom.getInstance().fetchExtraInfoFields(requestObject, extraInfoOutingCallBack);
    }

    Callback<ExtraInfoResponseObj> extraInfoOutingCallBack = new Callback<ExtraInfoResponseObj>() {
        @Override
        public void onResponse(Call<ExtraInfoResponseObj> call, Response<ExtraInfoResponseObj> response) {
            hideProgress();
            if (response != null) {
                ExtraInfoResponseObj responseObj = response.body();

                // A missing body gives a null array, which falls through to finish below.
                extraInfosArray = responseObj != null ? responseObj.getExtraInfosObjectArrayList() : null;
                if (extraInfosArray != null && extraInfosArray.size() > 0) {
                    if (extraInfosArray != null && extraInfosArray.size() > 0) {
                        // The first field whose title exactly matches the string wins; if none
                        // matches, konnectId keeps whatever value it held before.
                        for (ExtraInfosObject extraInfosObject : extraInfosArray) {
                            if (extraInfosObject.getTitle().equals("Konnectgolf ID")) {
                                konnectId = (extraInfosObject.getSelectedValue());
                                break;
                            }
                        }
                    }
                    // With no account id there is nothing to query, so the screen closes; an empty
                    // or missing field list closes it too.
                    if(konnectId==null||konnectId.isEmpty())
                    {
                        finish();
                    }
                    else {
                        fetchBookings();
                    }
                }
                else {
                    finish();
                }
            }
        }

        @Override
        public void onFailure(Call<ExtraInfoResponseObj> call, Throwable t) {
            // A failed lookup does not close the screen; with no adapter yet, checkIfEmpty shows
            // the empty layout.
            hideProgress();
            checkIfEmpty();
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            int id = menuItem.getItemId();
            if (id == R.id.action_search) {
                gotoTeeTimeSlotsSelection();
            }

            // Returning false leaves the event unconsumed after starting slot selection.
            return false;
        }
    };

    View.OnClickListener deleteOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag must be an Integer index that is valid for bookingsArray at the moment the
            // deletion is confirmed.
            deletedIndex=(Integer)view.getTag();
            showDeleteConfirmationDialog();
        }
    };

    View.OnClickListener createNewProLessonOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            gotoTeeTimeSlotsSelection();
        }
    };
    private void gotoTeeTimeSlotsSelection()
    {
        Intent proLessonsIntent=new Intent(this, KonnectTimeSlotsListActivity.class);
        startActivityForResult(proLessonsIntent,ACTIVITY_BOOKINGS_ID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Needs konnectId set; both callers resolve it first.
     */
    private void fetchBookings() {
        showProgress();
        AllBookingsRequestObject requestObject=new AllBookingsRequestObject();
        requestObject.setAccountId(konnectId);
        KonnectServerCom.getInstance().getAllBookingsByAccountId(requestObject, bookingsListCallback);
    }

    Callback<List<BookingResponseObject>> bookingsListCallback=new Callback<List<BookingResponseObject>>() {
        @Override
        public void onResponse(Call<List<BookingResponseObject>> call, Response<List<BookingResponseObject>> response) {
            hideProgress();
            Log.v("Slots Callback","Response:"+response.body());
            if(response.body()!=null)
            {
                // Old rows are cleared and the adapter notified before the array is replaced, so
                // the list stops showing stale bookings.
                bookingsArray.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                bookingsArray=(ArrayList<BookingResponseObject>)response.body();
                // An adapter is built only for a non-empty result; an empty list leaves any
                // earlier adapter bound.
                if(bookingsArray!=null&&bookingsArray.size()>0)
                {
                    mAdapter=new BookingsListAdapter(KonnectBookingsListActivity.this,bookingsArray,deleteOnClickListener);
                    bookingsListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    hideProgress();
                }
            }
            else if(response.errorBody()!=null)
            {
                try {
                    bookingsArray.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(getApplicationContext(), jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                }
                catch (Exception e)
                {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            // Runs after both branches, so the empty layout reflects the outcome of every
            // response.
            checkIfEmpty();
        }

        @Override
        public void onFailure(Call<List<BookingResponseObject>> call, Throwable t) {
            hideProgress();
            // A network failure also clears the list, so no rows from an earlier fetch remain.
            bookingsArray.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            Toast.makeText(getApplicationContext(), "No Data Available", Toast.LENGTH_LONG).show();
            checkIfEmpty();
        }
    };

    /**
     * The empty layout is visible when the adapter exists with zero items, or when no adapter has
     * been made yet. For example, if the first fetch returns an empty list, mAdapter stays null
     * and the layout shows.
     */
    void checkIfEmpty() {
        boolean isEmptyAdapter = false;
        if (emptyView != null && bookingsListView != null) {
            if (mAdapter != null && mAdapter.getItemCount() == 0) {
                isEmptyAdapter = true;
            }
            emptyView.setVisibility((isEmptyAdapter) ? View.VISIBLE : View.GONE);
        }

        if (mAdapter == null) {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    public void showDeleteConfirmationDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_delete_konnect_booking_dialog))
                .setMessage(getString(R.string.description_delete_konnect_booking_dialog))
                .setPositiveButton(getString(R.string.btn_yes), dialogClickListener)
                .setNegativeButton(getString(R.string.btn_no), dialogClickListener).show()
        ;
    }

    /**
     * Only the positive button triggers the delete; the negative button just closes the dialog.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    //Yes button clicked
                    deleteTeeTime();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    break;
            }
        }
    };

    private void deleteTeeTime() {
        showProgress("Deleting booking...");
        // Looks up the booking id through the index saved from the tapped row.
        Integer bookingId=bookingsArray.get(deletedIndex).getId();
        KonnectServerCom.getInstance().deleteBooking(bookingId,new DeleteBookingCallBack());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored Konnect user id is preferred and skips the extra info request; this runs on
        // every return to the screen, including after slot selection.
        if(userObject!=null&&userObject.getKonnectUserId()!=null&&userObject.getKonnectUserId().length()>0)
        {
                konnectId=userObject.getKonnectUserId();
            if(konnectId==null||konnectId.isEmpty())
            {
                fetchExtraItems();
            }
            else {
                fetchBookings();
            }
        }
        else {
            fetchExtraItems();
        }
    }

    /**
     * A response without an error body counts as success and triggers a refetch. An error body is
     * read as JSON and its message key is shown in an alert; failures while reading it show
     * nothing.
     */
    private class DeleteBookingCallBack implements Callback<BookingResponseObject> {
        @Override
        public void onResponse(Call<BookingResponseObject> call, Response<BookingResponseObject> response) {
            hideProgress();
            if (response != null&&response.errorBody()==null) {
                Toast.makeText(KonnectBookingsListActivity.this, "Delete successful.", Toast.LENGTH_SHORT).show();
                fetchBookings();
            }
            else if (response.errorBody() != null) {
                try {
                    if(mAdapter!=null)
                    {
                        mAdapter.notifyDataSetChanged();
                    }
                    String errSt=null;

                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    errSt = jsonObject.getString("message");
                    AlertHelper.showAlertDialog(KonnectBookingsListActivity.this,errSt);

                } catch (Exception e) {
                }
            }
            else{
                Toast.makeText(KonnectBookingsListActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<BookingResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(KonnectBookingsListActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Orders bookings by ascending start time, using the start-time difference cast to int as the
     * result.
     */
    public class BookingComparator implements Comparator<BookingResponseObject> {
        @Override
        public int compare(BookingResponseObject lhs, BookingResponseObject rhs) {
            return (int) (lhs.getStartTime() - rhs.getStartTime());
        }
    }
}
