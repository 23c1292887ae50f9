/*
 * Attaches the banner row's title, description and background image views to the holder's fields
 * by id, and unbind clears them again. unbind may run only once, because a second call finds
 * target null and throws.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class BannersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannersListAdapter.ViewHolder target;

  /**
   * title reads title_tv, desc reads desc_tv and bgImage reads background_iv, and each view must
   * exist with the requested type.
   */
  public BannersListAdapter$ViewHolder_ViewBinding(BannersListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc'", TextView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.background_iv, "field 'bgImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannersListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
    target.bgImage = null;
  }
}
