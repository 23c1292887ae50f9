/*
 * Shows a searchable list of partner clubs for one region, fetched from the server and grouped
 * under state headings. onCreate reads the region id from the intent extras, binds the views,
 * wires the toolbar and search box, then requests the clubs. The response callback stores the full
 * result in mCompleteData and renders it through setClubsList. Each change to the search text runs
 * mFilter over mCompleteData, and publishResults rebuilds the whole list from the matches, so
 * mCompleteData stays the unfiltered source while clubsArray holds what is currently shown.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.graphics.Color;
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
import com.renratix.outings.adapters.PartnerClubsListAdapter;
import com.renratix.outings.objects.PartnerClubListObject;
import com.renratix.outings.objects.PartnerClubListRequestObject;
import com.renratix.outings.objects.PartnerClubObject;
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

/**
 * Implements Filterable so that getFilter hands out the same mFilter instance the search box
 * drives.
 */
public class PartnersClubListActivity extends SuperActivity implements Filterable {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchEditText)
    AppCompatEditText searchEditText;
    @BindView(R.id.partnersclubListView)
    ListView clubRecyclerList;
    LayoutInflater layoutInflater;
    private MergeAdapter mergeAdapter;

    /**
     * Full result of the last server response; the filter always searches this list, so deleting
     * the query shows every club again. It is empty until the response arrives, so a search typed
     * before then renders an empty list.
     */
    private ArrayList<PartnerClubObject> mCompleteData=new ArrayList<PartnerClubObject>();
    /**
     * List currently on screen: after a response it is the same list object as mCompleteData, and
     * after a search it is the filter's result list.
     */
    ArrayList<PartnerClubObject> clubsArray = new ArrayList<PartnerClubObject>();

    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    /**
     * Region id sent with the request; it stays 0 when the intent has no "extra_club_list" key.
     */
    private int clubRegionObjectId;
    /**
     * Orders clubs by state ignoring case and, when states tie, by club name ignoring case, so
     * "acme" sorts before "Beta" within one state.
     */
    public class ClubStateComparator implements Comparator<PartnerClubObject>{

        @Override
        public int compare(PartnerClubObject clubObject1, PartnerClubObject clubObject2) {
        int value1= clubObject1.getState().compareToIgnoreCase(clubObject2.getState());
            if (value1 == 0) {
                return clubObject1.getClubName().compareToIgnoreCase(clubObject2.getClubName());
        }
            return value1;
    }
}

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners_club_list);
        ButterKnife.bind(this);
        // The launching intent must carry an extras bundle; the region id is read only when its
        // key is present.
        Bundle bundle=getIntent().getExtras();
        if (bundle.containsKey("extra_club_list")) {
            clubRegionObjectId=bundle.getInt("extra_club_list");
        }
        initViews();
        // Views are set up before the request so the callback can show the list or the empty view.
        fetchPartnerClubs();
    }

    private void initViews() {
        // Inflater used by setClubsList to create one header view per state group.
        this.layoutInflater =(LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_partners_club, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        searchEditText.addTextChangedListener(onSearchTextWatcher);
        searchEditText.setOnEditorActionListener(onSearchEditorActionListener);
    }


    private void fetchPartnerClubs(){
        // The progress dialog is hidden in both onResponse and onFailure, so every request ends
        // with it dismissed.
        showProgress("Fetching clubs...");
        PartnerClubListRequestObject clubListRequestObject = new PartnerClubListRequestObject();
        clubListRequestObject.setId(clubRegionObjectId);
        ServerCom.getInstance().getAllPartnerClubs( clubListRequestObject, clubsResponseCallBack);
    }

    Callback<PartnerClubListObject> clubsResponseCallBack = new Callback<PartnerClubListObject>() {
         @Override
         public void onResponse(Call<PartnerClubListObject> call, final Response<PartnerClubListObject> response) {
             hideProgress();
             PartnerClubListObject partnerClubListObject = response.body();
             // A missing body or missing club list becomes an empty list, so mCompleteData is
             // never null for the filter.
             mCompleteData = (partnerClubListObject != null && partnerClubListObject.getPartnerClubObjects() != null) ? partnerClubListObject.getPartnerClubObjects() : new ArrayList<PartnerClubObject>();



             clubsArray = mCompleteData;
             // Only a non-empty result is handed to setClubsList; an empty one shows the empty
             // view and a toast instead.
             if (clubsArray != null && clubsArray.size() > 0) {

                 setClubsList( clubsArray);
             } else {
                 Toast.makeText(PartnersClubListActivity.this, "No clubs found", Toast.LENGTH_SHORT).show();
                 clubRecyclerList.setVisibility(View.GONE);
                 emptyTextView.setVisibility(View.VISIBLE);
             }
         }

         @Override
         public void onFailure(Call<PartnerClubListObject> call, Throwable t) {
             hideProgress();

             clubRecyclerList.setVisibility(View.GONE);
             emptyTextView.setVisibility(View.VISIBLE);
             Toast.makeText(PartnersClubListActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
         }
     };

    /**
     * Builds a fresh MergeAdapter on every call, so a new search replaces the shown groups rather
     * than appending to them. Each state group adds a header view followed by a
     * PartnerClubsListAdapter for that group's clubs.
     */
    public void setClubsList( final ArrayList<PartnerClubObject> clubsList) {
        mergeAdapter = new MergeAdapter();
        if (clubsList.isEmpty()) {
            clubRecyclerList.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            clubRecyclerList.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);

            // The inner comparator is reversed natural order and reverseOrder flips it back, so
            // state keys come out in ascending, case-sensitive order: "Alabama", "Texas",
            // "alaska".
            Comparator<String> comparatorAsc = Collections.reverseOrder(new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o2.compareTo(o1);
                }
            });

            HashMap<String,ArrayList<PartnerClubObject>> clubListGroupedByState=Utils.getGroupedPartnerClubs(clubsList);
            SortedSet<String> sortedKeySet = new TreeSet<String>(comparatorAsc);
            sortedKeySet.addAll(clubListGroupedByState.keySet());
            Iterator<String> iterator = sortedKeySet.iterator();
            while (iterator.hasNext()) {
                String stateName = iterator.next();
                ArrayList<PartnerClubObject> clubArrayList = clubListGroupedByState.get(stateName);
                // Each group is sorted in place before its adapter is created.
                Collections.sort(clubArrayList,new ClubStateComparator());

                // Each group gets its own header view, inflated without a parent and tinted a
                // light grey.
                View convertView = layoutInflater.inflate(R.layout.view_list_group_title_new, null, false);
                TextView titleTextView=(TextView)convertView.findViewById(R.id.titleTextView);
                titleTextView.setBackgroundColor(Color.parseColor("#e9eaf0"));
                titleTextView.setText(stateName);
                mergeAdapter.addView(convertView);


                PartnerClubsListAdapter partnerClubsListAdapter=new PartnerClubsListAdapter(this,clubArrayList);
                mergeAdapter.addAdapter(partnerClubsListAdapter);
            }


            // Replacing the adapter makes the list show only the groups just built.
            clubRecyclerList.setAdapter(mergeAdapter);

        }
    }

    /**
     * Filtering runs asynchronously and the result arrives in publishResults; the return value is
     * always true.
     */
    public boolean filter(String text) {
        mFilter.filter(text);
        return true;
    }
    private TextWatcher onSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field itself rather than the callback's text and trims it, so leading and
            // trailing spaces do not change the query.
            filter(searchEditText.getText().toString().trim());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Only the search key is consumed, and it just hides the keyboard because filtering already
     * ran while typing.
     */
    private TextView.OnEditorActionListener onSearchEditorActionListener =  new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    Utils.hideOnScreenKeyBoard(getApplicationContext(),v);
                    return true;
                default:
                    return false;
            }
        }
    };
    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so only publishResults touches views.
     */
    private Filter mFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<PartnerClubObject> filteredList = new ArrayList<PartnerClubObject>();
            FilterResults results = new FilterResults();
            results.values = filteredList;

            // The query is lowercased and split on whitespace; a club is kept when any keyword is
            // a substring of its state, name or country. For "tex golf", a club in "Texas" and a
            // club named "Pine Golf" both match, and the break adds each club only once.
            String filterPattern = constraint.toString().toLowerCase().trim();

            if (filterPattern.isEmpty()) {
                filteredList.addAll(mCompleteData);
            } else {
                String[] keywords = filterPattern.split("\\s+");
                for (PartnerClubObject item : mCompleteData) {
                    for (String keyword : keywords) {
                        if (matchItem(item.getState(), keyword) || matchItem(item.getClubName(), keyword) || matchItem(item.getCountry(), keyword)) {
                            filteredList.add(item);
                            break;
                        }
                    }
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // performFiltering always sets values, so this check only guards the cast before the
            // list is rebuilt.
            if (results.values != null) {
                clubsArray = (ArrayList<PartnerClubObject>) results.values;
                setClubsList(clubsArray);
            }
        }
    };

    /**
     * Case-insensitive substring test; keywords arrive already lowercased from performFiltering.
     */
    private boolean matchItem(String item, String keyword) {
        return item.toLowerCase().toLowerCase().contains(keyword);
    }
}
