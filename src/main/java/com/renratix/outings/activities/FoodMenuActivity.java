/*
 * Lists the food places returned by the server and opens the menu screen for the one the user
 * picks. onCreate binds the views, styles the status bar and toolbar, creates the progress dialog
 * and then starts the asynchronous fetch. fetchFoodMenuCallback fills the list, switches between
 * the list and the empty view, and wires item clicks to openMenuIfNotClosed. A place flagged as
 * closed shows its closed message instead of opening. When the menu screen returns RESULT_OK for
 * request code 1, this screen finishes as well.
 */
package com.renratix.outings.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.MenuPlacesAdapter;
import com.renratix.outings.objects.FoodMenuListResponse;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodMenuActivity extends FragmentActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    ListView listView;
    @BindView(R.id.noItemsLayout)
    RelativeLayout emptyView;
    @BindView(R.id.create_new_btn)
    Button createNew;
    FoodMenuDetailActivity foodItemsFragment;
    private ProgressDialog progressDialog;
    private MenuPlacesAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_menu);
        // Views must be bound before setStatusBar and the toolbar setup below, since those fields
        // are null until then.
        ButterKnife.bind(this);
        setStatusBar();
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_select_place, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        // Created before fetchFoodItems, because its showProgress call needs the dialog to exist.
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
        createNew.setText("No items!!!");
        fetchFoodItems();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void fetchFoodItems() {
        showProgress();
        // The request runs asynchronously, and the dialog stays up until one of the callback
        // methods hides it.
        ServerCom.getInstance().getFoodMenu(fetchFoodMenuCallback);
    }

    public final void showProgress() {
        String message = getString(R.string.progress_message_load);
        showProgress(message);
    }

    public final void showProgress(String message) {
        progressDialog.setMessage(message);
        // Not cancelable, so the user can't dismiss the dialog while a request is still running.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    Callback<ArrayList<FoodMenuListResponse>> fetchFoodMenuCallback = new Callback<ArrayList<FoodMenuListResponse>>() {
        @Override
        public void onResponse(Call<ArrayList<FoodMenuListResponse>> call, Response<ArrayList<FoodMenuListResponse>> response) {
            try {
                Log.v("FoodMenu Callback", "Response:" + response.body());
                ArrayList<FoodMenuListResponse> foodMenus;
                foodMenus = response.body();
                // A null body, as with a non-successful HTTP response, and an empty list both fall
                // through to the empty view.
                if (foodMenus != null && foodMenus.size() > 0) {
                    mAdapter = new MenuPlacesAdapter(FoodMenuActivity.this, foodMenus);
                    listView.setAdapter(mAdapter);
                    // A single place is opened directly
                    if (foodMenus.size() == 1) {
                        // The list is still filled and shown below, so it is there when the user
                        // comes back from the menu screen.
                        openMenuIfNotClosed(mAdapter.getItem(0));
                    }
                    showList();
                    listView.setOnItemClickListener(itemClickListener);
                } else {
                    hideList();
                }
                hideProgress();
            } catch (Exception e) {
                hideProgress();
                hideList();
                Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ArrayList<FoodMenuListResponse>> call, Throwable t) {
            hideProgress();
            Log.v("Callback", "Failed");
            Toast.makeText(getApplicationContext(), "Failed to fetch food items", Toast.LENGTH_SHORT).show();
            hideList();
        }
    };
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            FoodMenuListResponse selectedFoodMenu = mAdapter.getItem(position);
            openMenuIfNotClosed(selectedFoodMenu);
        }
    };

    private void openMenuIfNotClosed(FoodMenuListResponse selectedFoodMenu) {
        if (selectedFoodMenu.isClosed()) {
            AlertHelper.showAlertDialog(this, selectedFoodMenu.getClosedMessage());
        } else {
            Intent intent = new Intent(FoodMenuActivity.this, FoodMenuDetailActivity.class);
            Bundle b = new Bundle();
            // The keys and the " Menu" suffix must match what FoodMenuDetailActivity reads in
            // onCreate; for a place named "Pizza" the toolbar title becomes "Pizza Menu".
            b.putSerializable("extra_food_menu", selectedFoodMenu);
            b.putString("extra_food_menu_name", selectedFoodMenu.getName() + " Menu");
            intent.putExtras(b);
            // Request code 1 is what onActivityResult checks to close this screen after an order.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Close as well once an order has been placed
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // FoodMenuDetailActivity sets RESULT_OK only after a successful order response, so
            // backing out of the menu leaves this list open.
            finish();
        }
    }

    private void hideList() {
        // hideList and showList set the list and the empty view to opposite states, so exactly one
        // of them is visible.
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showList() {
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    private void setStatusBar() {
        try {
            // Color.parseColor throws on a malformed color string; that and any failure while
            // reading settings are swallowed, leaving the default status bar color.
            ViewUtils.setStatusBar(this, Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        } catch (Exception e) {

        }
    }
}
