/*
 * Base for a filterable list of users that keeps two lists: the full set, and the rows currently
 * shown. addAll, clear and remove change both lists, while the filter rebuilds only the shown list
 * from the full set by matching text against several user fields. Subclasses supply view holders
 * and read rows through getItem.
 */
package com.renratix.outings.adapters;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.renratix.outings.objects.UserObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class DirectoryRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
    implements Filterable {

  private ArrayList<UserObject> mCompleteData;
  /**
   * Rows currently shown; publishResults replaces this list with the filter's result.
   */
  private ArrayList<UserObject> mData;
  private Filter mFilter;

  public DirectoryRecyclerAdapter() {
    super();
    mCompleteData = new ArrayList<>();
    mData = new ArrayList<>();
    mFilter = new Filter() {

      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        List<UserObject> items = new ArrayList<>();
        FilterResults filterResults = new FilterResults();
        filterResults.values = items;

        // The query is lowercased and trimmed, so a blank or all-space query shows every user.
        final String filterString = constraint.toString().toLowerCase().trim();
        if (filterString.isEmpty()) {
          items.addAll(mCompleteData);
        } else {
          // Terms split on runs of whitespace are OR-ed. For "park tx", a user is kept if any
          // checked field contains "park" or "tx", and break stops the same user being added once
          // for each matching term.
          String[] terms = filterString.split("\\s+");
          for (UserObject item : mCompleteData) {
            for (String term : terms) {
              if (matchItem(item.getName(),term) ||
                  matchItem(item.getEmail(),term) ||
                      matchItem(item.getAddress(),term) ||
                      matchItem(item.getCity(),term)||
                      matchItem(item.getState(),term) ||
                      matchItem(item.getGhin(),term) || item.fieldsMatch(term)) {
                items.add(item);
                break;
              }
            }
          }
        }
        return filterResults;
      }

      @SuppressWarnings("unchecked")
      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        if (results.values != null) {
          mData = (ArrayList<UserObject>) results.values;
          notifyDataSetChanged();
        }
      }
    };
    setHasStableIds(true);
  }

  public void addAll(Collection<? extends UserObject> items) {
    if (items != null) {
      mCompleteData.addAll(items);
      mData.addAll(items);
      notifyDataSetChanged();
    }
  }

  public void clear() {
    mCompleteData.clear();
    mData.clear();
    notifyDataSetChanged();
  }

  public void remove(UserObject item) {
    mCompleteData.remove(item);
    mData.remove(item);
    notifyDataSetChanged();
  }

  public UserObject getItem(int position) {
    return mData.get(position);
  }

  @Override
  public long getItemId(int position) {
    return getItem(position).hashCode();
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  @Override
  public Filter getFilter() {
    return mFilter;
  }

  /**
   * Filtering runs asynchronously, so the shown list changes later, in publishResults; true is
   * returned in every case.
   */
  public boolean filter(String filterText) {
    mFilter.filter(filterText);
    return true;
  }

  /**
   * Both arguments must be non-null; the query side is already lowercased by performFiltering.
   */
  private boolean matchItem(String item, String filter) {
    if (item.toLowerCase().toLowerCase().contains(filter)) {
      return true;
    }
    return false;
  }
}
