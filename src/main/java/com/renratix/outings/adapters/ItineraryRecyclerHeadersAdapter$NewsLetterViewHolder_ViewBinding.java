/*
 * Looks up the title, detail and link views of a newsletter row by id and stores them on the
 * NewsLetterViewHolder. Unbind clears the target and those fields, and may run only once.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryRecyclerHeadersAdapter$NewsLetterViewHolder_ViewBinding implements Unbinder {
  private ItineraryRecyclerHeadersAdapter.NewsLetterViewHolder target;

  public ItineraryRecyclerHeadersAdapter$NewsLetterViewHolder_ViewBinding(
      ItineraryRecyclerHeadersAdapter.NewsLetterViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    // The link button is looked up as a TextView, so any TextView subclass at this id passes the
    // type check; the adapter only sets its text colour, its background and a click listener.
    target.linkBtn = Utils.findRequiredViewAsType(source, R.id.link_btn, "field 'linkBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryRecyclerHeadersAdapter.NewsLetterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.detail = null;
    target.linkBtn = null;
  }
}
