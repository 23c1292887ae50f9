/*
 * Attaches the newsletter row's title, detail and link button views, found by id in a source view,
 * to a NewsLetterViewHolder; unbind nulls them. Each lookup throws an IllegalStateException naming
 * the field if the view is absent or of the wrong class.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TodaysRecyclerHeadersAdapter$NewsLetterViewHolder_ViewBinding implements Unbinder {
  private TodaysRecyclerHeadersAdapter.NewsLetterViewHolder target;

  public TodaysRecyclerHeadersAdapter$NewsLetterViewHolder_ViewBinding(
      TodaysRecyclerHeadersAdapter.NewsLetterViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    // The link button is looked up as a TextView, matching the holder's field type.
    target.linkBtn = Utils.findRequiredViewAsType(source, R.id.link_btn, "field 'linkBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TodaysRecyclerHeadersAdapter.NewsLetterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.detail = null;
    target.linkBtn = null;
  }
}
