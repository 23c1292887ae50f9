/*
 * Lists the signed-in member's pro lessons from the server, newest scheduled first, and lets the
 * user delete one after confirming or open a screen to book another. onCreate binds the views,
 * initViews connects the toolbar, button and RecyclerView adapter to proLessonsArray, and
 * fetchLessons starts the request whose callback refills that list in place. A delete goes through
 * four steps in order: the row click stores the row's index in deletedIndex, a yes/no dialog asks
 * for confirmation, deleteProLesson sends that row's booking id, and the delete callback removes
 * the same index. When the booking screen returns RESULT_OK, the list is fetched again. Every
 * server response or failure ends in checkIfEmpty, which shows or hides the placeholder.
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
import com.renratix.outings.adapters.ProLessonsRecyclerAdapter;
import com.renratix.outings.objects.DeleteProLessonRequestObject;
import com.renratix.outings.objects.ProLessonResponseObject;
import com.renratix.outings.objects.ProLessonsRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProlessonsActivity extends SuperActivity {
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult, so both
     * places must use this same value.
     */
    public static int ACTIVITY_PROLESSON_ID = 1000;

    /**
     * The adapter holds this exact list instance, so callbacks change it in place with clear,
     * addAll and remove rather than assigning a new list; otherwise the adapter would keep showing
     * stale rows.
     */
    ArrayList<ProLessonResponseObject> proLessonsArray = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView proLessonsRecyclerView;
    @BindView(R.id.noItemsLayout)
    RelativeLayout emptyView;
    @BindView(R.id.no_items_description)
    TextView noItemsDesc;
    @BindView(R.id.create_new_btn)
    Button createNew;




    ProLessonsRecyclerAdapter prolessonsRecyclerAdapter;
    /**
     * Row position chosen for deletion, taken from the clicked view's tag; deleteProLesson and the
     * delete callback both read it, so it must still point at the same row when the server
     * replies.
     */
    Integer deletedIndex ;


    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    View.OnClickListener createNewProLessonOnClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            gotoProlessonSelection();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_new){
                gotoProlessonSelection();
            }
            // Returning false reports the menu click as not consumed, even after the new-lesson
            // action has run.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_lessons);
        // Must run before initViews, because binding is what fills the @BindView fields that
        // initViews uses.
        ButterKnife.bind(this);
        initViews();
        fetchLessons();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_pro_lesson, R.menu.menu_pro_lesson, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        noItemsDesc.setText(R.string.no_prolesson_items);
        createNew.setOnClickListener(createNewProLessonOnClick);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        proLessonsRecyclerView.setLayoutManager(linearLayoutManager);
        // The delete listener casts the clicked view's tag to Integer, so each delete view the
        // adapter wires must carry its row index as that tag.
        prolessonsRecyclerAdapter = new ProLessonsRecyclerAdapter(this,proLessonsArray,deleteOnClickListener);
        proLessonsRecyclerView.setAdapter(prolessonsRecyclerAdapter);
    }
    private void fetchLessons() {
        // The progress indicator is hidden in both methods of proLessonsCallback.
        showProgress("Fetching lessons...");
        ProLessonsRequestObject proLessonsRequestObject = new ProLessonsRequestObject();
        // The request is scoped to the id of the user returned by Utils.getUser.
        proLessonsRequestObject.setMemberId(Utils.getUser(this).getId());
        ServerCom.getInstance().getAllProLessons(proLessonsRequestObject, proLessonsCallback);
    }

    private void deleteProLesson() {
        showProgress("Deleting lesson...");
        // The index refers to the list's current sorted order, which is the order the adapter
        // displays.
        Integer bookingId = proLessonsArray.get(deletedIndex).getId();
        DeleteProLessonRequestObject deleteProLessonRequestObject = new DeleteProLessonRequestObject();
        deleteProLessonRequestObject.setBookingId(bookingId);
        ServerCom.getInstance().deleteProLesson(deleteProLessonRequestObject, deleteProLessonsCallback);
    }


    Callback<List<ProLessonResponseObject>> proLessonsCallback = new Callback<List<ProLessonResponseObject>>() {
        @Override
        public void onResponse(Call<List<ProLessonResponseObject>> call, Response<List<ProLessonResponseObject>> response) {
            hideProgress();
            // Retrofit gives a null body for non-success responses, and in that case the current
            // list is left as it was.
            List<ProLessonResponseObject> proLessons = response.body();
            if (proLessons!=null) {
                proLessonsArray.clear();
                proLessonsArray.addAll(proLessons);
                // Sorting after every fetch keeps adapter positions, and therefore the row-index
                // tags, in descending schedule order.
                Collections.sort(proLessonsArray, comparator);
                prolessonsRecyclerAdapter.notifyDataSetChanged();
            }
            // Runs whether or not a body arrived, so the placeholder reflects whatever the list
            // now holds.
            checkIfEmpty();
        }

        @Override
        public void onFailure(Call<List<ProLessonResponseObject>> call, Throwable t) {
            Log.v("Reservations Callback", "Failed");
            hideProgress();
            checkIfEmpty();
        }
    };



    Callback<Boolean> deleteProLessonsCallback = new Callback<Boolean>() {
        @Override
        public void onResponse(Call<Boolean> call, Response<Boolean> response) {
            hideProgress();
            // Success means there is no errorBody and the returned Boolean is true.
            if(response.errorBody()==null && Boolean.TRUE.equals(response.body())) {
                // Removes the row the user confirmed, located through the same deletedIndex that
                // supplied the booking id.
                proLessonsArray.remove(proLessonsArray.get(deletedIndex));
                prolessonsRecyclerAdapter.notifyDataSetChanged();
            } else {
                // Covers both an error body and a reply other than true; the list is left
                // unchanged.
                Toast.makeText(ProlessonsActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
            }
            checkIfEmpty();

        }

        @Override
        public void onFailure(Call<Boolean> call, Throwable t) {
            Log.v("Reservations Callback", "Failed");
            hideProgress();
            checkIfEmpty();
        }
    };



    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A view with no tag gives a null deletedIndex here.
            deletedIndex = (Integer) v.getTag();
            showDeleteConfirmationDialog();
        }
    };
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Both dialog buttons share this listener; only the positive button sends the delete,
            // and the negative one just dismisses the dialog.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                deleteProLesson();
            }
        }
    };

    public void showDeleteConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_delete_prolesson_dialog)).setMessage(getString(R.string.description_delete_prolesson_dialog)).setPositiveButton(getString(R.string.btn_yes), dialogClickListener)
                .setNegativeButton(getString(R.string.btn_no), dialogClickListener).show();
    }

    void checkIfEmpty(){
        // Does nothing unless both the bound placeholder view and the adapter have been set.
        if (emptyView!=null && prolessonsRecyclerAdapter != null){
            boolean isEmpty = prolessonsRecyclerAdapter.getItemCount() == 0;
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    private void gotoProlessonSelection() {
        Intent intent = new Intent(this,SelectProLessonsActivity.class);
        // The booking screen's result comes back to onActivityResult under ACTIVITY_PROLESSON_ID.
        startActivityForResult(intent,ACTIVITY_PROLESSON_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, keeps the current list without a new request.
        if (requestCode == ACTIVITY_PROLESSON_ID && resultCode == RESULT_OK) {
            fetchLessons();
        }
    }
    Comparator<ProLessonResponseObject> comparator = new Comparator<ProLessonResponseObject>() {
        @Override
        public int compare(ProLessonResponseObject o1, ProLessonResponseObject o2) {
            // Subtracting o1's time from o2's puts later times first; for example o1 = 100 and o2
            // = 200 gives 100, a positive value, so o2 sorts ahead of o1.
            return Long.valueOf(o2.getProPlayersScheduleObject().getScheduleDatetime() - o1.getProPlayersScheduleObject().getScheduleDatetime()).intValue();
        }
    };
}
