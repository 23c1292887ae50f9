/*
 * Binds the title, detail and link TextViews of a newsletter row into a NewsLetterViewHolder, and
 * nulls them on unbind. The binding can be cleared only once: unbind drops the target before the
 * fields, so a repeated call throws and leaves the holder alone.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryRecyclerSimpleAdapter$NewsLetterViewHolder_ViewBinding implements Unbinder {
  private ItineraryRecyclerSimpleAdapter.NewsLetterViewHolder target;

  public ItineraryRecyclerSimpleAdapter$NewsLetterViewHolder_ViewBinding(
      ItineraryRecyclerSimpleAdapter.NewsLetterViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    // The link control is looked up as a TextView, so any TextView subclass in the layout fits.
    target.linkBtn = Utils.findRequiredViewAsType(source, R.id.link_btn, "field 'linkBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryRecyclerSimpleAdapter.NewsLetterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.detail = null;
    target.linkBtn = null;
  }
}
