/*
 * Keeps a full list and a shown list of tee-time members and rebuilds the shown one by filtering
 * on member name. The full list is guarded by a lock on itself: every change takes the lock, and
 * the filter copies the list under the lock before scanning. As a result, the background filter
 * pass never iterates a list that is being changed. getmData exposes the shown list.
 */
package com.renratix.outings.adapters;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.renratix.outings.objects.TeeTimesMemberObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class DirectoryRecyclerAdapter2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
    implements Filterable {

  private ArrayList<TeeTimesMemberObject> mCompleteData;
  private ArrayList<TeeTimesMemberObject> mData;
  private Filter mFilter;

  public DirectoryRecyclerAdapter2() {
    super();
    mCompleteData = new ArrayList<>();
    mData = new ArrayList<>();
    mFilter = new Filter() {

      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        List<TeeTimesMemberObject> items = new ArrayList<>();
        FilterResults filterResults = new FilterResults();
        filterResults.values = items;

        final String filterString = constraint.toString().toLowerCase().trim();
        final List<TeeTimesMemberObject> snapshot;
        // Copying under the lock lets the scan below run without holding it, so addAll, clear and
        // remove wait only for the copy.
        synchronized (mCompleteData) {
          snapshot = new ArrayList<>(mCompleteData);
        }
        if (filterString.isEmpty()) {
          items.addAll(snapshot);
        } else {
          String[] terms = filterString.split("\\s+");
          for (TeeTimesMemberObject item : snapshot) {
            // Any one term found in the name keeps the member. For "jo an", names containing "jo"
            // or "an" both pass, and each is added once.
            for (String term : terms) {
              if (matchItem(item,term)){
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
          // publishResults runs on the main thread, because Android's Filter posts the results
          // there.
          mData = (ArrayList<TeeTimesMemberObject>) results.values;
          notifyDataSetChanged();
        }
      }
    };
    setHasStableIds(true);
  }

  public void addAll(Collection<? extends TeeTimesMemberObject> items) {
    if (items != null) {
      synchronized (mCompleteData) {
        mCompleteData.addAll(items);
      }
      mData.addAll(items);
      notifyDataSetChanged();
    }
  }

  public void clear() {
    synchronized (mCompleteData) {
      mCompleteData.clear();
    }
    mData.clear();
    notifyDataSetChanged();
  }

  public void remove(TeeTimesMemberObject item) {
    synchronized (mCompleteData) {
      mCompleteData.remove(item);
    }
    mData.remove(item);
    notifyDataSetChanged();
  }

  public TeeTimesMemberObject getItem(int position) {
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

  public boolean filter(String filterText) {
    mFilter.filter(filterText);
    return true;
  }

  private boolean matchItem(TeeTimesMemberObject teeTimesMemberObject, String filter) {
    String memberName = teeTimesMemberObject.getName();
    // The name must be non-null; filter is already lowercased and trimmed.
    if (memberName.toLowerCase().toLowerCase().contains(filter)) {
      return true;
    }
    return false;
  }

  /**
   * Returns the live shown list rather than a copy, so changes made by a caller alter what the
   * adapter shows without any notify call.
   */
  public ArrayList<TeeTimesMemberObject> getmData() {
    return this.mData;
  }
}
