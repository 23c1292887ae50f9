/*
 * Shows the registrants of one outing in a scrollable list with a fast scroller and a search
 * field. onCreate reads the outing id from the intent, sets up the toolbar, list and search
 * listeners, and then requests the registrants. registeredMembersCallback flattens the returned
 * groups into one list and creates the adapter. The search watcher filters through that adapter,
 * so search does nothing until a non-empty response has arrived.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.renratix.outings.R;
import com.renratix.outings.adapters.RegistrantsListAdapter;
import com.renratix.outings.objects.RegistrantResponseObject;
import com.renratix.outings.objects.RegistrantsRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.CustomScrollerViewProvider;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventRegistrantsActivity extends SuperActivity {
    @BindView(R.id.fastscroll)
    FastScroller fastScroller;
    @BindView(R.id.recyclerView)
    RecyclerView registrantsRecycler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchEditText)
    AppCompatEditText searchEditText;

    RegistrantsListAdapter registrantsAdapter;

    /**
     * Stays 0 when the intent has no extra_outing_item_id.
     */
    int outingId;

    /**
     * Each response element is a group. Groups are appended in response order and the last member
     * of each is flagged, so the flat list still marks group boundaries; for example, groups of 3
     * and 2 give a 5-item list with items 3 and 5 flagged.
     */
    Callback<List<RegistrantResponseObject>> registeredMembersCallback = new Callback<List<RegistrantResponseObject>>() {
        @Override
        public void onResponse(@NonNull Call<List<RegistrantResponseObject>> call, @NonNull Response<List<RegistrantResponseObject>> response) {
            hideProgress();

            if (response != null) {
                List<RegistrantResponseObject> registrantResponseArray = response.body();

                // An empty or missing list leaves registrantsAdapter null and the list blank, with
                // no message shown.
                if (registrantResponseArray != null && registrantResponseArray.size() > 0) {

                    ArrayList<UserObject> registrantsArrayList = new ArrayList();

                    for (int i = 0; i < registrantResponseArray.size(); i++) {
                        ArrayList<UserObject> registrants = new ArrayList();
                        registrants = registrantResponseArray.get(i).getRegistrants();

                        // Mark the last member of each group
                        if (registrants.size() > 0)
                            registrants.get(registrants.size() - 1).setGroupLast(true);

                        registrantsArrayList.addAll(registrants);
                    }

                    registrantsAdapter = new RegistrantsListAdapter(EventRegistrantsActivity.this, registrantsArrayList);
                    registrantsRecycler.setAdapter(registrantsAdapter);

                    // The fast scroller is attached again now that the adapter is set; onCreate
                    // first attached it before any adapter existed.
                    fastScroller.setRecyclerView(registrantsRecycler);
                    fastScroller.setViewProvider(new CustomScrollerViewProvider());


                }
            }
        }

        @Override
        public void onFailure(@NonNull Call<List<RegistrantResponseObject>> call, @NonNull Throwable t) {
            // A failure is only logged, and the list stays empty.
            hideProgress();
            Log.v("User Search Callback", "Failed");
        }
    };
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_registrants);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("extra_outing_item_id"))
            outingId = (int) bundle.get("extra_outing_item_id");

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_event_registrants, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        registrantsRecycler.setLayoutManager(layoutManager);

        fastScroller.setRecyclerView(registrantsRecycler);
        fastScroller.setViewProvider(new CustomScrollerViewProvider());

        searchEditText.addTextChangedListener(onSearchTextWatcher);
        searchEditText.setOnEditorActionListener(onSearchEditorActionListener);

        RegistrantsRequestObject registrantsRequestObject = new RegistrantsRequestObject();
        registrantsRequestObject.setId(outingId);
        // Progress is hidden in both callback methods.
        showProgress();
        ServerCom.getInstance().getAllRegistrantsMembers(registrantsRequestObject, registeredMembersCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Orders users by last name, then first name, ignoring case in both. For example, kim/Al sorts
     * before KIM/bo, because the last names tie and "Al" comes before "bo".
     */
    public class LastNameComparator implements Comparator<UserObject> {
        @Override
        public int compare(UserObject obj1, UserObject obj2) {
            int comparedValue = obj1.getLastName().compareToIgnoreCase(obj2.getLastName());
            if (comparedValue == 0)
                comparedValue = obj1.getFirstName().compareToIgnoreCase(obj2.getFirstName());
            return comparedValue;
        }
    }

    private TextWatcher onSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The adapter only exists once registrants have been loaded
            if (registrantsAdapter == null)
                return;
            // Filters on the trimmed text of the field rather than the s argument; clearing the
            // field passes an empty string.
            registrantsAdapter.filter(searchEditText.getText().toString().trim());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextView.OnEditorActionListener onSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
            boolean handled = false;
            // Only the keyboard's search action is consumed, after the keyboard is hidden; other
            // actions return false so the default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideOnScreenKeyBoard(getApplicationContext(), v);
                handled = true;
            }
            return handled;
        }
    };
}
