/*
 * Shows one itinerary's times followed by today's extras in a single vertical list with sticky
 * section headers. newInstance stores the itinerary in the arguments and onCreate reads it back.
 * onCreateView inflates the layout, binds the views and calls populateData. That method takes the
 * shared today's data from the application object, builds a mixed list in a fixed order, flags the
 * boundaries of the lunch and dinner lists, and hands the list to a headers adapter. Nothing is
 * shown when the application holds no today's data.
 */
package com.renratix.outings.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ItineraryRecyclerHeadersAdapter;
import com.renratix.outings.adapters.ItineraryRecyclerSimpleAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.ItineraryObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

public class ItineraryTimesFragment extends Fragment {

    /**
     * Bundle key for the serialized itinerary; newInstance and onCreate must use the same key.
     */
    private static final String ARG_ITINERAY = "itinerary";


    private ItineraryObject itineraryObject;


    @BindView(R.id.itineraryTimesList)
    RecyclerView itineraryTimesList;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;
    LayoutInflater layoutInflater;


    private ItineraryRecyclerSimpleAdapter itineraryRecyclerSimpleAdapter;
    private ItineraryRecyclerHeadersAdapter todaysRecyclerHeadersAdapter;


    public ItineraryTimesFragment() {
        // Required empty public constructor
    }


    /**
     * Arguments survive fragment re-creation, unlike constructor parameters, so the itinerary
     * travels through the Bundle and must be Serializable.
     */
    public static ItineraryTimesFragment newInstance(ItineraryObject itinerary) {
        ItineraryTimesFragment fragment = new ItineraryTimesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITINERAY, itinerary);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            itineraryObject = (ItineraryObject) getArguments().getSerializable(ARG_ITINERAY);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.itinerary_times_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        populateData();
        return view;
    }


    private void populateData() {
        // Needs the fragment attached, since getActivity() is dereferenced. The today's object is
        // application-wide, so the flags set below change state that any other reader of it also
        // sees.
        TodaysResponseObject todaysResponseObject = ((GoClub) getActivity().getApplication()).getCourseTodaysObject();
        if (todaysResponseObject != null) {
            // A raw list, because it mixes itinerary times, lunch and dinner entries, newsletters
            // and one updates object. The adapter receives them in exactly this order.
            ArrayList dataList = new ArrayList<>();
            if (itineraryObject != null && itineraryObject.getItineraryTimes() != null && itineraryObject.getItineraryTimes().size() > 0) {
                dataList.addAll(itineraryObject.getItineraryTimes());
            }
            if (todaysResponseObject.getSpecialLunchArrayForToday() != null && todaysResponseObject.getSpecialLunchArrayForToday().size() > 0) {
                // Marks list boundaries for the adapter. With three lunch entries, index 0 is
                // flagged first and index 2 last; a lone entry gets the single flag instead. Flags
                // are only set here, never cleared.
                if (todaysResponseObject.getSpecialLunchArrayForToday().size() > 1) {
                    todaysResponseObject.getSpecialLunchArrayForToday().get(0).setFirstItem(true);
                    todaysResponseObject.getSpecialLunchArrayForToday().get(todaysResponseObject.getSpecialLunchArrayForToday().size() - 1).setLastItem(true);
                } else if (todaysResponseObject.getSpecialLunchArrayForToday().size() == 1) {
                    todaysResponseObject.getSpecialLunchArrayForToday().get(0).setSingleItem(true);
                }
                dataList.addAll(todaysResponseObject.getSpecialLunchArrayForToday());
            }
            if (todaysResponseObject.getSpecialDinnerArrayForToday() != null && todaysResponseObject.getSpecialDinnerArrayForToday().size() > 0) {
                if (todaysResponseObject.getSpecialDinnerArrayForToday().size() > 1) {
                    todaysResponseObject.getSpecialDinnerArrayForToday().get(0).setFirstItem(true);
                    todaysResponseObject.getSpecialDinnerArrayForToday().get(todaysResponseObject.getSpecialDinnerArrayForToday().size() - 1).setLastItem(true);
                } else if (todaysResponseObject.getSpecialDinnerArrayForToday().size() == 1) {
                    todaysResponseObject.getSpecialDinnerArrayForToday().get(0).setSingleItem(true);
                }
                dataList.addAll(todaysResponseObject.getSpecialDinnerArrayForToday());
            }
            if (todaysResponseObject.getNewsletters() != null && todaysResponseObject.getNewsletters().size() > 0) {
                dataList.addAll(todaysResponseObject.getNewsletters());
            }
            // Updates are added as one element, not spread out like the other lists.
            if (todaysResponseObject.updatesExist()) {
                dataList.add(todaysResponseObject.getUpdates());
            }
            LinearLayoutManager rowLayoutManager = new LinearLayoutManager(getContext());
            rowLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            itineraryTimesList.setLayoutManager(rowLayoutManager);


            // Expects a non-null itinerary with at least one time, since the ids of its first and
            // last times are read directly for the adapter.
            todaysRecyclerHeadersAdapter = new ItineraryRecyclerHeadersAdapter(getContext(), itineraryObject.getItineraryTimes().get(0).getId(), itineraryObject.getItineraryTimes().get(itineraryObject.getItineraryTimes().size() - 1).getId());
            todaysRecyclerHeadersAdapter.addAll(dataList);
            // The decoration draws its headers from the same adapter, so it is built from the
            // adapter that is then set on the list.
            StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(todaysRecyclerHeadersAdapter);
            itineraryTimesList.addItemDecoration(headersDecor);
            itineraryTimesList.setAdapter(todaysRecyclerHeadersAdapter);
        }

    }
}
