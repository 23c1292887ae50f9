/*
 * Loads every outing for the current member from the server and shows them in one list, grouped
 * under month-and-year headers. onCreateView binds the views and calls fetchItems, which shows a
 * blocking progress dialog and sends the request. allOutingsCallBack closes the dialog, sorts the
 * result by start date, keeps it in mData and hands it to setOutingsList. setOutingsList builds a
 * new MergeAdapter each time, and refreshEventsByDate runs it again on a filtered copy of mData,
 * so mData stays the full unfiltered list.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonsware.cwac.merge.MergeAdapter;
import com.renratix.outings.R;
import com.renratix.outings.activities.OutingsActivity;
import com.renratix.outings.adapters.OutingsListAdapter;
import com.renratix.outings.objects.AllOutingsRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllOutingsFragment extends Fragment implements Filterable {
    @BindView(R.id.outingsListView)
    ListView outingsListView;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;
    public ProgressDialog progressDialog;

    LayoutInflater layoutInflater;

    private MergeAdapter mergeAdapter;
    /**
     * Full sorted result of the last non-empty response; it is null until then, and
     * refreshEventsByDate does nothing while it is null or empty.
     */
    private ArrayList<OutingsResponseObject> mData;
    private Filter mFilter;
    int id;

    /**
     * Callback receiving the list of all outings
     */
    Callback<List<OutingsResponseObject>> allOutingsCallBack = new Callback<List<OutingsResponseObject>>() {
        @Override
        public void onResponse(Call<List<OutingsResponseObject>> call,
                               Response<List<OutingsResponseObject>> response) {

            // The dialog is closed before the context check, so it goes away even when the
            // fragment has already been detached; the early return then keeps a detached fragment
            // from touching its views.
            hideProgress();
            if (getContext() == null) {
                return;
            }

            List<OutingsResponseObject> theOutings = response.body();
            Log.v("Outings Callback", "Response:" + response.body());

            // A null body and an empty list both lead to the empty-state view.
            if (theOutings != null && theOutings.size() > 0) {
                Log.v("Outings Callback", "Outings List:" + theOutings.size());

                // Sorting ascending by start date means each month's events stay in date order
                // after grouping.
                Collections.sort(theOutings, new OutingsComparator());
                mData = (ArrayList<OutingsResponseObject>) theOutings;
                setOutingsList(mData);
            } else {
                outingsListView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<List<OutingsResponseObject>> call, Throwable t) {
            // A failure only closes the dialog; the list and the empty view keep their current
            // visibility.
            hideProgress();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.all_outings_fragment, container, false);
        ButterKnife.bind(this, view);
        // The dialog must exist before fetchItems, because showProgress uses it straight away.
        progressDialog = new ProgressDialog(getActivity());
        mergeAdapter = new MergeAdapter();
        fetchItems();
        return view;
    }

    private void fetchItems() {
        showProgress(getString(R.string.progress_message_load));
        AllOutingsRequestObject allOutingsRequestObject = new AllOutingsRequestObject();

        // If the host is not an OutingsActivity, the cast throws and the exception is ignored, so
        // the request id stays unset while the member id is still sent.
        try {
            int outingListId = ((OutingsActivity) getActivity()).getOutlingListId();
            allOutingsRequestObject.setId(outingListId);
        } catch (Exception ex) {
        }

        allOutingsRequestObject.setMemberId(Utils.getUser(getContext()).getId());
        ServerCom.getInstance().getAllOutings(allOutingsRequestObject, allOutingsCallBack);
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public void showProgress(final String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Show the outings in the list view, grouped by year and month
     */
    public void setOutingsList(ArrayList<OutingsResponseObject> outings) {
        // A new adapter on every call means headers and rows from an earlier list are never
        // appended to.
        mergeAdapter = new MergeAdapter();
        if (outings.isEmpty()) {
            outingsListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            outingsListView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            // Months compare as integers: keys "2" and "10" give 2 - 10 = -8, so 2 sorts first,
            // whereas plain string order would put "10" first.
            Comparator<String> sortNumber = new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    int intl = Integer.valueOf(lhs);
                    int into = Integer.valueOf(rhs);
                    return intl - into;
                }
            };
            // Years compare as strings, which matches numeric order for keys of equal length, such
            // as four-digit years.
            Comparator<String> sortString = new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    int intl = Integer.valueOf(lhs.compareTo(rhs));
                    return intl;
                }
            };

            HashMap<String, ArrayList<OutingsResponseObject>> yearlyList = Utils.getYearlyEvents(outings);
            SortedSet<String> years = new TreeSet<>(sortString);
            years.addAll(yearlyList.keySet());

            // Each month adds one header view followed by that month's rows, with the smallest
            // year key first.
            for (String year : years) {

                HashMap<String, ArrayList<OutingsResponseObject>> monthlyList = Utils.getMonthlyOutings(yearlyList.get(year));
                SortedSet<String> months = new TreeSet<>(sortNumber);
                months.addAll(monthlyList.keySet());

                for (String month : months) {

                    ArrayList<OutingsResponseObject> events = monthlyList.get(month);

                    View layout;
                    layout = layoutInflater.inflate(R.layout.view_list_group_title_new,
                            null, false);

                    TextView monthTextView = (TextView) layout.findViewById(R.id.titleTextView);
                    // getMonths() is indexed from 0, so a key of "0" labels January; the year text
                    // comes from the month's first event.
                    monthTextView.setText(Utils.toCamelCase(
                            new DateFormatSymbols().getMonths()[Integer.parseInt(month)])
                            + " " + Utils.getYearNumberFromOuting(events.get(0)));
                    monthTextView.setTypeface(Typeface.createFromAsset(
                            getContext().getAssets(), "fonts/JosefinSans_Regular.ttf"));
                    mergeAdapter.addView(layout);

                    OutingsListAdapter outingsListAdapter = new OutingsListAdapter(getActivity(), events);
                    mergeAdapter.addAdapter(outingsListAdapter);
                }
            }
            outingsListView.setAdapter(mergeAdapter);
        }
    }

    public class OutingsComparator implements Comparator<OutingsResponseObject> {

        @Override
        public int compare(OutingsResponseObject mCase1, OutingsResponseObject mCase2) {
            return mCase1.getStartDate().compareTo(mCase2.getStartDate());
        }
    }

    /**
     * Shows only outings that start strictly before date and whose name contains searchTerm,
     * ignoring case in the default locale; an empty searchTerm matches every name. The filter runs
     * over a shallow clone of mData, so the full list is kept for later calls, and when mData is
     * null or empty the current list stays on screen.
     */
    public void refreshEventsByDate(Date date, String searchTerm) {

        ArrayList<OutingsResponseObject> filteredEvents = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            ArrayList<OutingsResponseObject> allEvents = (ArrayList<OutingsResponseObject>) mData.clone();
            for (OutingsResponseObject objEvent : allEvents) {
                if (objEvent.getStartDate().before(date) &&
                        (searchTerm.isEmpty() ||
                                objEvent.getName().toLowerCase(Locale.getDefault())
                                        .contains(searchTerm.toLowerCase(Locale.getDefault())))) {
                    filteredEvents.add(objEvent);
                }
            }

            setOutingsList(filteredEvents);
            mergeAdapter.notifyDataSetChanged();
        }
    }
}
