/*
 * Binds ItineraryTimesFragment's list and empty-text fields to views found by id in the inflated
 * layout, failing if either is missing. unbind() nulls both fields and its own fragment reference,
 * and throws if called again.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryTimesFragment_ViewBinding implements Unbinder {
  private ItineraryTimesFragment target;

  public ItineraryTimesFragment_ViewBinding(ItineraryTimesFragment target, View source) {
    this.target = target;

    target.itineraryTimesList = Utils.findRequiredViewAsType(source, R.id.itineraryTimesList, "field 'itineraryTimesList'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryTimesFragment target = this.target;
    // target is null only after an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itineraryTimesList = null;
    target.emptyTextView = null;
  }
}
