/*
 * Connects AllAuctionsFragment's list and empty-state text views to the inflated layout and clears
 * them on unbind.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class AllAuctionsFragment_ViewBinding implements Unbinder {
  private AllAuctionsFragment target;

  public AllAuctionsFragment_ViewBinding(AllAuctionsFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present with a view of the given type.
    target.auctionsListView = Utils.findRequiredViewAsType(source, R.id.auctionsListView, "field 'auctionsListView'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AllAuctionsFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auctionsListView = null;
    target.emptyTextView = null;
  }
}
