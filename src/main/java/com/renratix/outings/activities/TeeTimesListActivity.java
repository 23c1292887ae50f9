/*
 * Lists the signed-in member's tee times sorted by time and lets the member open one to edit it,
 * delete one after a confirmation, or start a new search. onCreate binds the views, sets up the
 * toolbar and the empty-state button, then fetchTeeTimes requests the member's slots, and
 * teeTimesCallback sorts them into a new adapter. checkIfEmpty then toggles the empty layout. For
 * a delete, the row's button tag gives an index that is kept in deletedIndex, the confirmation
 * dialog calls deleteTeeTimes, and a successful reply removes that same row. Search and edit both
 * open another screen with ACTIVITY_TEETIMES_ID, and a RESULT_OK from either closes this screen.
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

import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.adapters.TeeTimeListAdapter;
import com.renratix.outings.interfaces.TeeTimesListItemClickCallBack;
import com.renratix.outings.interfaces.TimeSlotItemClickCallBack;
import com.renratix.outings.objects.DeleteTeeTimesRequestObject;
import com.renratix.outings.objects.TeeTimeListResponseObject;
import com.renratix.outings.objects.TeeTimeObject;
import com.renratix.outings.objects.TeeTimeSlotsObject;
import com.renratix.outings.objects.TeeTimesListRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeeTimesListActivity extends SuperActivity implements TeeTimesListItemClickCallBack, TimeSlotItemClickCallBack {

    TeeTimeListAdapter mAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView teeTimesListView;
    @BindView(R.id.noItemsLayout)
    RelativeLayout emptyView;
    @BindView(R.id.create_new_btn)
    Button createNew;
    @BindView(R.id.no_items_description)
    TextView noItemsDesc;

    /**
     * Starts empty so that clearing it and the empty check work before the first response; a
     * successful fetch replaces it with the server's list.
     */
    ArrayList<TeeTimeSlotsObject> teeTimesArray = new ArrayList<>();

    /**
     * The same request code is used for the search and the edit screens, so onActivityResult
     * cannot tell which one returned.
     */
    public static int ACTIVITY_TEETIMES_ID = 1010;
    Integer editIndex;
    /**
     * Position in teeTimesArray of the row awaiting deletion. It is read when the request is sent
     * and again when the reply arrives, so the list must keep its order in between.
     */
    Integer deletedIndex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tee_times_list);
        ButterKnife.bind(this);
        initViews();
        fetchTeeTimes();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_tee_times, R.menu.menu_teetimes_list, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        noItemsDesc.setText(R.string.no_teetimes);
        // The label set in the layout is replaced here, and the button opens the same search
        // screen as the toolbar item.
        createNew.setText("Search");
        createNew.setOnClickListener(createNewTeeTimeOnClick);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        teeTimesListView.setLayoutManager(linearLayoutManager);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.action_search) {
                gotoTeeTimeSlotsSelection();
            }
            // Returns false for every item, so the click is reported as not consumed.
            return false;
        }
    };

    private void gotoTeeTimeSlotsSelection() {
        Intent intent = new Intent(this, TimeSheetActivity.class);
        startActivityForResult(intent, ACTIVITY_TEETIMES_ID);
    }

    View.OnClickListener createNewTeeTimeOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            gotoTeeTimeSlotsSelection();
        }
    };

    private void fetchTeeTimes() {
        showProgress();
        TeeTimesListRequestObject requestObject = new TeeTimesListRequestObject();
        requestObject.setMemberId(Utils.getUser(this).getId());
        ServerCom.getInstance().getTeeTimesListByMember(requestObject,teeTimesCallback);
    }

    Callback<TeeTimeObject> teeTimesCallback = new Callback<TeeTimeObject>() {
        @Override
        public void onResponse(Call<TeeTimeObject> call, Response<TeeTimeObject> response) {
            hideProgress();
            Log.v("Slots Callback", "Response:" + String.valueOf(response.body()));
            if (response.body() != null) {
                TeeTimeObject teeTimeListResponse = response.body();
                if(teeTimeListResponse != null){
                    // The response's list becomes the backing list, and the sort below reorders it
                    // in place.
                    teeTimesArray = teeTimeListResponse.getSlots();

                    // Sorts by ascending time. For example, times 900, 700 and 800 become 700, 800
                    // and 900, and the row indices used as delete tags follow this order.
                    Collections.sort(teeTimesArray, new TeeTimeComparator());

                    // The activity is passed twice, once for each click-callback interface it
                    // implements, along with the shared delete listener.
                    mAdapter = new TeeTimeListAdapter(TeeTimesListActivity.this, teeTimesArray, TeeTimesListActivity.this, deleteOnClickListener, TeeTimesListActivity.this);
                    teeTimesListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    hideProgress();
                }
            }else if(response.errorBody()!= null){
                try {
                    teeTimesArray.clear();
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                    String errorBody = response.errorBody().string();
                    JSONObject jsonObject = new JSONObject(errorBody);
                    Toast.makeText(getApplicationContext(), jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            // Runs for every kind of response so that the empty layout matches the adapter's
            // current count.
            checkIfEmpty();
        }

        @Override
        public void onFailure(Call<TeeTimeObject> call, Throwable t) {
            hideProgress();
            // A network failure also empties the list, and after the refresh the empty layout
            // appears along with a generic message.
            teeTimesArray.clear();
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
            Toast.makeText(getApplicationContext(), "No Data Available", Toast.LENGTH_LONG).show();
            checkIfEmpty();
        }
    };


    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast requires each delete button's tag to be an Integer row position.
            deletedIndex = (Integer) view.getTag();
            showDeleteConfirmationDialog();
        }
    };


    void checkIfEmpty() {
        if (emptyView != null && teeTimesListView != null) {
            // The empty layout shows when no adapter exists yet or the adapter has no items; the
            // list view itself is never hidden.
            boolean emptyViewVisible = mAdapter == null || mAdapter.getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void itemClicked(TeeTimeListResponseObject object) {

    }

    @Override
    public void itemClicked(TeeTimeSlotsObject teeTimesObject) {
        Intent intent = new Intent(this, BookTeeTimeActivity.class);
        // Passes the tapped slot and a true edit flag to the booking screen under the same request
        // code as search.
        intent.putExtra("extra_time_slot",teeTimesObject);
        intent.putExtra("extra_booking_edit",true);
        startActivityForResult(intent,ACTIVITY_TEETIMES_ID);
    }

    public class TeeTimeComparator implements Comparator<TeeTimeSlotsObject> {
        @Override
        public int compare(TeeTimeSlotsObject o1, TeeTimeSlotsObject o2) {
            // The difference is negative when o1 is earlier. For example, 700 against 900 gives
            // -200, so 700 sorts first.
            long result = o1.getTime() - o2.getTime();
            return (int) result;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, leaves this screen open without reloading the list.
        if (requestCode == ACTIVITY_TEETIMES_ID && resultCode == RESULT_OK) {
            finish();
        }

    }

    private void deleteTeeTimes() {
        showProgress("Deleting tee time...");
        // Sends the server id of the row at deletedIndex, together with the current member's id.
        Integer id = teeTimesArray.get(deletedIndex).getId();
        DeleteTeeTimesRequestObject deleteTeeTimesRequest = new DeleteTeeTimesRequestObject();
        deleteTeeTimesRequest.setId(id);
        deleteTeeTimesRequest.setMemberId(Utils.getUser(this).getId());
        ServerCom.getInstance().deleteTeeTimes(deleteTeeTimesRequest, deleteTeeTimeCallback);

    }

    Callback<JsonObject> deleteTeeTimeCallback = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Only a successful HTTP response removes the row locally. Removal is by the
            // object at deletedIndex, not by server id.
            if (response.isSuccessful()) {
                Integer id = teeTimesArray.get(deletedIndex).getId();
                teeTimesArray.remove(teeTimesArray.get(deletedIndex));
                // mAdapter is set here, because delete buttons exist only in rows that this
                // adapter created.
                mAdapter.notifyDataSetChanged();
            }
            hideProgress();
            // Deleting the only remaining row turns the empty layout on.
            checkIfEmpty();
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // On failure the row stays and no message is shown.
            Log.v("Reservations Callback", "Failed");
            hideProgress();
        }
    };

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Both buttons share this listener; only the positive button acts, and the negative
            // button just lets the dialog close.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    deleteTeeTimes();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    public void showDeleteConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_delete_teetimes_dialog)).setMessage(getString(R.string.description_delete_teetimes_dialog)).setPositiveButton(getString(R.string.btn_yes), dialogClickListener)
                .setNegativeButton(getString(R.string.btn_no), dialogClickListener).show();
    }
}
