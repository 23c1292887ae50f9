/*
 * Supplies member suggestions for an autocomplete field. fullList, the list handed to the
 * ArrayAdapter superclass, holds what is shown, while mOriginalValues is a copy taken at
 * construction and every search runs against it. ArrayFilter matches names case-insensitively, and
 * publishResults rewrites fullList in place with the matches, so getView and getSelectedItem index
 * into the filtered list. getFilter creates the filter lazily, and filter() relies on it already
 * existing.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.TeeTimesMemberObject;

import java.util.ArrayList;

public class AutocompleteCustomAdapter extends ArrayAdapter<TeeTimesMemberObject> implements Filterable {
    int layoutResourceId;
    final String TAG = "AutocompleteCustomArrayAdapter.java";

    Activity mActivity;
    private ArrayList<TeeTimesMemberObject> fullList;
    private ArrayList<TeeTimesMemberObject> mOriginalValues; // Original Values
    private AutocompleteCustomAdapter.ArrayFilter mFilter;

    public AutocompleteCustomAdapter(Activity mActivity, int layoutResourceId, ArrayList<TeeTimesMemberObject> objects) {
        super(mActivity, layoutResourceId, objects);
        this.layoutResourceId = layoutResourceId;
        this.mActivity = mActivity;
        this.fullList = objects;
        this.mOriginalValues = new ArrayList<TeeTimesMemberObject>(fullList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses convertView when one is given and inflates layoutResourceId otherwise. Only the
        // member name is written, into textViewItem.
        try {
            if (convertView == null) {
                convertView = mActivity.getLayoutInflater().inflate(layoutResourceId, parent, false);


            }


            TeeTimesMemberObject item = fullList.get(position);

            // Lookup view for data population
            RelativeLayout parentLayout = (RelativeLayout) convertView.findViewById(R.id.parentLayout);
            TextView label = (TextView) convertView.findViewById(R.id.textViewItem);


            // Populate the data into the template view using the data object
            label.setText(item.getName());

        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception ee) {
            ee.printStackTrace();

        }
        return convertView;
    }

    /**
     * Starts an asynchronous filter run and always returns true. mFilter is only set by getFilter,
     * so getFilter must be called before this method.
     */
    public boolean filter (String search) {

        mFilter.filter(search);

        return true;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new AutocompleteCustomAdapter.ArrayFilter();
        }

        return mFilter;
    }

    /**
     * The position refers to the currently filtered list, not the original members.
     */
    public TeeTimesMemberObject getSelectedItem (int position) {
        return fullList.get(position);
    }

    // filter to search elements through the string
    private class ArrayFilter extends Filter {
        private final Object lock = new Object();

        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // Rebuilds the snapshot from fullList only if it is null. Otherwise the constructor's
            // copy is kept, so no member is lost after fullList has been narrowed.
            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<TeeTimesMemberObject>(fullList);
                }
            }

            // do search
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<TeeTimesMemberObject> list = new ArrayList<TeeTimesMemberObject>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<TeeTimesMemberObject> values = mOriginalValues;
                int count = values.size();

                ArrayList<TeeTimesMemberObject> newValues = new ArrayList<TeeTimesMemberObject>(count);

                for (int i = 0; i < count; i++) {
                    TeeTimesMemberObject item = values.get(i);

                    // Matches anywhere in the name, not just at the start, and lowercases both
                    // sides: a query of "an" matches names containing "an", "An" or "AN".
                    if (item.getName().toLowerCase().contains(prefixString)) {
                        newValues.add(item);
                    }


                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        /**
         * The results replace fullList's contents in place, keeping the same list object that was
         * given to the superclass. notifyDataSetChanged is sent only when at least one result
         * exists; zero results send only notifyDataSetInvalidated.
         */
        protected void publishResults(CharSequence constraint, FilterResults results) {


            if (results.values != null) {
                fullList.clear();
                fullList.addAll((ArrayList<TeeTimesMemberObject>) results.values);
            } else {
                fullList = new ArrayList<>();
            }

            if (results.count > 0) {
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {

                        notifyDataSetInvalidated();
                        notifyDataSetChanged();
                    }
                });


                notifyDataSetInvalidated();
            } else {
                notifyDataSetInvalidated();
            }


        }
    }
}
