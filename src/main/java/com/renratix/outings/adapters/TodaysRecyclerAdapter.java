package com.renratix.outings.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base for the "today" / itinerary lists: holds a mixed list of plain Objects (itinerary times,
 * food specials, newsletters, updates, lunch and dinner menus). Subclasses pick the row kind from
 * each item's runtime class via getItem.
 */
public abstract class TodaysRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

  private ArrayList<Object> mData;

  public TodaysRecyclerAdapter() {
    super();
    mData = new ArrayList<>();
  }

  public void addAll(Collection<?> items) {
    if (items != null) {
      mData.addAll(items);
      notifyDataSetChanged();
    }
  }

  public Object getItem(int position) {
    return mData.get(position);
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }
}
