/*
 * Binds a newsletter row's title, detail text and link button to the holder. The adapter then
 * fills them with the newsletter's title, its HTML description and a click handler for its
 * document link. Unbind clears the target first, so a second call throws.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TodaysRecyclerSimpleAdapter$NewsLetterViewHolder_ViewBinding implements Unbinder {
  private TodaysRecyclerSimpleAdapter.NewsLetterViewHolder target;

  public TodaysRecyclerSimpleAdapter$NewsLetterViewHolder_ViewBinding(
      TodaysRecyclerSimpleAdapter.NewsLetterViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    // The button is typed as TextView, so link_btn may be any TextView, a Button included.
    target.linkBtn = Utils.findRequiredViewAsType(source, R.id.link_btn, "field 'linkBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TodaysRecyclerSimpleAdapter.NewsLetterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.detail = null;
    target.linkBtn = null;
  }
}
