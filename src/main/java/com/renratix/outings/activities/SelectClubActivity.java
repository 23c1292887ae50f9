/*
 * Lets the user search clubs fetched from the server and shows the matching clubs grouped into
 * sections. onCreate binds the views, wires the toolbar and search box, then starts the fetch, and
 * the Retrofit callback stores the full list in mCompleteData. Each change to the search text runs
 * mFilter, which matches names against mCompleteData off the main thread and passes the matches to
 * setClubsList. setClubsList builds a MergeAdapter with one ClubsListAdapter per group. The fetch
 * callback does not fill the list itself; clubs appear only once publishResults runs with at least
 * two characters typed.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonsware.cwac.merge.MergeAdapter;
import com.renratix.outings.R;
import com.renratix.outings.adapters.ClubsListAdapter;
import com.renratix.outings.objects.ClubObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectClubActivity extends SuperActivity implements Filterable {
    /**
     * Unfiltered clubs from the last fetch; every search filters this list, not the one currently
     * shown.
     */
    private ArrayList<ClubObject> mCompleteData = new ArrayList<>();
    /**
     * Clubs currently displayed; after a fetch it refers to the same list object as mCompleteData,
     * and after a search it is the filter result.
     */
    ArrayList<ClubObject> clubsArray = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchEditText)
    AppCompatEditText searchEditText;
    @BindView(R.id.clubsListView)
    ListView clubRecyclerList;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;
    LayoutInflater layoutInflater;

    private ClubsListAdapter clubsListAdapter;
    private MergeAdapter mergeAdapter;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Both paths hide the progress that fetchClubs showed. A null or empty body shows an error
     * toast and leaves mCompleteData null or empty.
     */
    Callback<List<ClubObject>> clubsResponseCallBack = new Callback<List<ClubObject>>() {
        @Override
        public void onResponse(Call<List<ClubObject>> call, Response<List<ClubObject>> response) {
            hideProgress();
            mCompleteData = (ArrayList<ClubObject>) response.body();
            clubsArray = mCompleteData;
            if (clubsArray == null || clubsArray.size() <= 0) {
                Toast.makeText(SelectClubActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<List<ClubObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(SelectClubActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };


    private TextWatcher onSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s and trims it, so leading or trailing spaces never
            // change which clubs match.
            filter(searchEditText.getText().toString().trim());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextView.OnEditorActionListener onSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is consumed, and it just closes the keyboard
            // because filtering already ran while typing. Other actions return false so their
            // default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideOnScreenKeyBoard(getApplicationContext(), v);
                return true;
            }
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_club);
        ButterKnife.bind(this);
        // initViews must follow ButterKnife.bind, because it uses the bound toolbar and search
        // field.
        initViews();
        fetchClubs();
    }

    private void initViews() {
        layoutInflater = (LayoutInflater) getApplicationContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_select_club, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        searchEditText.addTextChangedListener(onSearchTextWatcher);
        searchEditText.setOnEditorActionListener(onSearchEditorActionListener);
    }

    private void fetchClubs() {
        showProgress("Fetching clubs...");
        ServerCom.getInstance().getAllClubs(clubsResponseCallBack);
    }

    /**
     * Rebuilds the whole list on each call. An empty list shows the empty message instead.
     * Otherwise Utils.getGroupedClubs groups the clubs, and each group, taken in ascending key
     * order, gets its own ClubsListAdapter appended to a fresh MergeAdapter.
     */
    public void setClubsList(ArrayList<ClubObject> clubsList) {
        mergeAdapter = new MergeAdapter();
        if (clubsList.isEmpty()) {
            clubRecyclerList.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
        else {
            clubRecyclerList.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);

            // Reversing a comparator that already reverses compareTo gives natural ascending
            // order, so keys "C", "A", "B" are iterated as A, B, C.
            Comparator<String> comparator = Collections.reverseOrder(new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o2.compareTo(o1);
                }
            });

            HashMap<String, ArrayList<ClubObject>> groupedClubsMap = Utils.getGroupedClubs(clubsList);

            SortedSet<String> sortedKeys = new TreeSet<>(comparator);
            sortedKeys.addAll(groupedClubsMap.keySet());

            Iterator<String> iterator = sortedKeys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                ArrayList<ClubObject> clubsListOfKey = groupedClubsMap.get(key);
                // clubsListAdapter keeps only the last group's adapter; the MergeAdapter holds all
                // of them.
                clubsListAdapter = new ClubsListAdapter(SelectClubActivity.this, clubsListOfKey);
                mergeAdapter.addAdapter(clubsListAdapter);
            }
            clubRecyclerList.setAdapter(mergeAdapter);
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Starts filtering asynchronously and returns at once, so the true result says nothing about
     * whether anything matched.
     */
    public boolean filter(String text) {
        mFilter.filter(text);
        return true;
    }

    private Filter mFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<ClubObject> clubsFilterList = new ArrayList<>();
            FilterResults results = new FilterResults();
            results.values = clubsFilterList;

            final String filterString = charSequence.toString().toLowerCase().trim();
            if (filterString.isEmpty()) {
                clubsFilterList.addAll(mCompleteData);
            }
            else {
                for (ClubObject clubObject : mCompleteData) {
                    if (matchItem(clubObject.getName(), filterString)) {
                        clubsFilterList.add(clubObject);
                    }
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread. With fewer than two characters in the search box, the list
            // is hidden and the empty message shown, even though performFiltering returned every
            // club. For example, typing "t" hides the list and "te" shows the matches.
            if (searchEditText.getText().length() > 1) {
                if (filterResults.values != null) {
                    clubsArray = (ArrayList<ClubObject>) filterResults.values;
                    setClubsList(clubsArray);
                }
            }
            else {
                clubRecyclerList.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }

    };

    /**
     * Case-insensitive substring test; filter must already be lowercase, as performFiltering
     * supplies it. Example: "Tennis Club" matches "nis", and also matches "NIS" once it is
     * lowercased upstream.
     */
    private boolean matchItem(String itemName, String filter) {
        if (itemName.toLowerCase().toLowerCase().contains(filter)) {
            return true;
        }
        return false;
    }

}
