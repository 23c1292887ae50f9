/*
 * Serves name suggestions from a list of UserObject entries. The filter matches names
 * case-insensitively against the typed text, and publishResults swaps in the new match list and
 * refreshes the view. Row count, items, ids and row text come from that match list, while
 * getposition searches the full list.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.UserObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown adapter over UserObject rows. The filter fills suggestions, and the rows are read
 * from suggestions.
 */
public class SearchListAdapter extends ArrayAdapter {
	
	public static String TAG = "SearchListAdapter";
	LayoutInflater inflater;
	/**
	 * Full list that the filter and getposition search; the same list is also passed to
	 * ArrayAdapter.
	 */
	public List<UserObject> searchListItems;
	private int textviewResourceID;
	/**
	 * Starts empty, so getCount is 0 until the first filter result is published.
	 */
	List<UserObject> suggestions = new ArrayList<UserObject>();
	/**
	 * A single instance, returned by every getFilter call.
	 */
	CustomFilter filter = new CustomFilter();

	public SearchListAdapter(Context context, int resourceID,
			int textviewResourceID, List searchListItems) {
		super(context, resourceID, textviewResourceID, searchListItems);
		this.searchListItems = searchListItems;
		this.textviewResourceID = textviewResourceID;
		inflater = LayoutInflater.from(context);
	
	}

	// override the following methods in ArrayAdapter

	public int getCount() {
		// Counts the filtered suggestions.
		return suggestions.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the title string rather than the UserObject, while getView shows the name.
		return suggestions.get(position).getTitle();
	}

	@Override
	public long getItemId(int position) {
		// The id is narrowed to int before it is widened to long.
		return suggestions.get(position).getId().intValue();
	}
	
	/**
	 * Returns the index of the last entry whose id matches, or 0 when none matches, which looks
	 * the same as a match at index 0.
	 */
	public int getposition(int id){
	    int postion = 0;
        for(int index = 0; index < searchListItems.size(); index++){
            if(id == searchListItems.get(index).getId().intValue())
                postion = index;
    }
        return postion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given and inflates a new one only otherwise.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.search_items_view_layout,	null);
		}
		TextView textview = (TextView) convertView.findViewById(textviewResourceID);
		
		textview.setText(suggestions.get(position).getName());
		
		return convertView;
	}

	/* Filter logic */


	@Override
	public Filter getFilter() {
		return filter;
	}


	private class CustomFilter extends Filter
	{

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// A new suggestions list is built on every filter run.
			List<UserObject> suggestions = new ArrayList<UserObject>();
			// A null list or constraint gives an empty result.
			if(searchListItems !=null && constraint!=null){
				for(int i=0;i< searchListItems.size();i++){
					if(searchListItems.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())){
						suggestions.add(searchListItems.get(i));
					}
				}
			}
			
			FilterResults results = new FilterResults();
			results.values = suggestions;
			results.count = suggestions.size();
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Replaces suggestions as a whole; with zero matches the adapter is invalidated
			// instead of just marked changed.
			suggestions = (List<UserObject>) results.values;
			if(results.count>0){
				notifyDataSetChanged();
			}
			else{
				notifyDataSetInvalidated();
			}
		}
	}
	
}
