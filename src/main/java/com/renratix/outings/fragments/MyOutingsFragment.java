/*
 * Shows the member's outings for the host's outing list, grouped under month-and-year headers.
 * Loading starts in onCreateView, and the callback sorts the outings by start date and keeps them
 * in mData. setOutingsList then splits them by year and then by month, and adds a header view plus
 * an adapter for each month to one merge adapter. refreshEventsByName filters the kept outings by
 * name and rebuilds the same grouped list without contacting the server.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonsware.cwac.merge.MergeAdapter;
import com.renratix.outings.R;
import com.renratix.outings.activities.OutingsActivity;
import com.renratix.outings.adapters.OutingsListAdapter;
import com.renratix.outings.objects.MemberOutingsRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOutingsFragment extends Fragment {
    @BindView(R.id.outingsListView)
    ListView outingsListView;

    /**
     * Kept so setOutingsList can inflate month header views after onCreateView has returned.
     */
    LayoutInflater layoutInflater;

    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    public ProgressDialog progressDialog;

    private ArrayList<OutingsResponseObject> mData;
    private MergeAdapter mergeAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        final View root = inflater.inflate(R.layout.my_outings_fragment, container, false);
        ButterKnife.bind(this, root);
        progressDialog = new ProgressDialog(getActivity());
        mergeAdapter = new MergeAdapter();
        // Loading starts as soon as the view exists; visibility changes trigger no reload.
        fetchItems();

        return root;
    }

    private void fetchItems(){
        showProgress(getString(R.string.progress_message_load));
        MemberOutingsRequestObject filterRequestObject = new MemberOutingsRequestObject();
        try {
            // If the host is not OutingsActivity, the cast throws, the exception is ignored, and
            // the request is sent without an outing list id.
            filterRequestObject.setOutingListId(((OutingsActivity) getActivity()).getOutlingListId());
        } catch (Exception ex) {

        }
        filterRequestObject.setMemberId(Utils.getUser(getContext()).getId());

        ServerCom.getInstance().getMyOutings(filterRequestObject, myOutingsCallBack);

    }

    public void showProgress(String message){
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    public void hideProgress(){
        if(progressDialog!=null){
            progressDialog.cancel();
        }
    }

    Callback<List<OutingsResponseObject>> myOutingsCallBack = new Callback<List<OutingsResponseObject>>() {
        @Override
        public void onResponse(Call<List<OutingsResponseObject>> call, Response<List<OutingsResponseObject>> response) {
            hideProgress();
            List<OutingsResponseObject> outingsResponseObjectList = response.body();
            Log.v("MyOutings Callback", "Response:" + String.valueOf(response.body()));
            if ((outingsResponseObjectList != null) && (outingsResponseObjectList.size() > 0)) {
                Log.v("MyOutings Callback", "Outings List:" + outingsResponseObjectList.size());
                // Sorted by start date before being stored and grouped.
                Collections.sort(outingsResponseObjectList, new OutingsComparator());
                mData = (ArrayList<OutingsResponseObject>) outingsResponseObjectList;
                setOutingsList(mData);
            }else{
                outingsListView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<List<OutingsResponseObject>> call, Throwable t) {
            hideProgress();
        }
    };

    public void setOutingsList(ArrayList<OutingsResponseObject> list) {
        // A new merge adapter on every call drops the headers and sections of any earlier list, so
        // repeated filtering does not stack groups.
        mergeAdapter = new MergeAdapter();
        if (list.isEmpty()) {
            outingsListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            outingsListView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);

            // Month keys are compared as integers, so keys "10", "2" and "9" order as 2, 9, 10
            // rather than by text.
            Comparator<String> comparator = new Comparator<String>() {
                @Override
                public int compare(String obj1, String obj2) {
                    return Integer.valueOf(obj1) - Integer.valueOf(obj2);
                }
            };

            // Year keys are compared as plain strings, which matches numeric order when all years
            // have the same number of digits.
            Comparator<String> comparator2 = new Comparator<String>() {
                @Override
                public int compare(String obj1, String obj2) {
                    return Integer.valueOf(obj1.compareTo(obj2));
                }
            };

            // Outings are bucketed by year key, and each year's bucket by month key. The sorted
            // sets give a fixed order that HashMap iteration does not.
            HashMap<String, ArrayList<OutingsResponseObject>> yearlData = Utils.getYearlyEvents(list);
            SortedSet<String> set2 = new TreeSet<>(comparator2);
            set2.addAll(yearlData.keySet());
            for (String yearkey : set2) {
                HashMap<String, ArrayList<OutingsResponseObject>> data = Utils.getMonthlyOutings(yearlData.get(yearkey));
                SortedSet<String> set = new TreeSet<>(comparator);
                set.addAll(data.keySet());
                for (String key : set) {

                    ArrayList<OutingsResponseObject> list2 = data.get(key);

                    View root = layoutInflater.inflate(
                            R.layout.view_list_group_title_new, null, false);
                    TextView titleText = ((TextView) root
                            .findViewById(R.id.titleTextView));

                    // The month key indexes the default locale's month names, where index 0 is the
                    // first month; the year text comes from the group's first outing.
                    titleText.setText((new DateFormatSymbols().getMonths()[Integer.parseInt(key)])+" "+Utils.getYearNumberFromOuting(list2.get(0)));

                    // Each month adds its header view followed by an adapter of that month's
                    // outings, so the list shows them in that order.
                    mergeAdapter.addView(root);
                    OutingsListAdapter outingsListAdapter = new OutingsListAdapter(getActivity(), list2);
                    mergeAdapter.addAdapter(outingsListAdapter);
                }


            }

            outingsListView.setAdapter(mergeAdapter);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public class OutingsComparator implements Comparator<OutingsResponseObject> {
        @Override
        public int compare(OutingsResponseObject outingObject1, OutingsResponseObject outingObject2) {
            // Ascending by start date, using the start date's own compareTo.
            return (outingObject1.getStartDate().compareTo(outingObject2.getStartDate()));
        }
    }

    /**
     * Matches names case-insensitively by substring in the default locale, so "spring" matches
     * "Spring Scramble", and an empty name keeps every outing. Nothing happens until outings have
     * been loaded. The loop runs over a shallow clone, and mData is left untouched, so a later,
     * wider search still sees every outing.
     */
    public void refreshEventsByName(String name) {
        ArrayList<OutingsResponseObject> filteredOutings = new ArrayList<OutingsResponseObject>();

        if ((mData != null) && (mData.size() > 0)) {
            ArrayList<OutingsResponseObject> allOutings = (ArrayList<OutingsResponseObject>) mData.clone();
            for (OutingsResponseObject outingsResponseObject : allOutings) {
                if ((name.isEmpty()) || (outingsResponseObject.getName().toLowerCase(Locale.getDefault()).contains(name.toLowerCase(Locale.getDefault())))) {
                    filteredOutings.add(outingsResponseObject);
                }
            }
            setOutingsList(filteredOutings);
            mergeAdapter.notifyDataSetChanged();

        }
    }

}
