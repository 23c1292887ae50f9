/*
 * Looks up the newsletter row's title, detail and link views by id and stores them in a
 * NewsLetterViewHolder. On unbind it drops the holder reference and nulls the three fields.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryDetailsRecyclerSimpleAdapter$NewsLetterViewHolder_ViewBinding implements Unbinder {
  private ItineraryDetailsRecyclerSimpleAdapter.NewsLetterViewHolder target;

  public ItineraryDetailsRecyclerSimpleAdapter$NewsLetterViewHolder_ViewBinding(
      ItineraryDetailsRecyclerSimpleAdapter.NewsLetterViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    // The link view is bound as a plain TextView. The adapter gives it a click listener and a
    // background, so any TextView subclass in the layout fits.
    target.linkBtn = Utils.findRequiredViewAsType(source, R.id.link_btn, "field 'linkBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryDetailsRecyclerSimpleAdapter.NewsLetterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.detail = null;
    target.linkBtn = null;
  }
}
