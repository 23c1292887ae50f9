/*
 * Binds a region row's name, description and separator views to ClubRegionsListAdapter.ViewHolder,
 * and clears them on unbind. A second unbind call throws IllegalStateException.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ClubRegionsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClubRegionsListAdapter.ViewHolder target;

  public ClubRegionsListAdapter$ViewHolder_ViewBinding(ClubRegionsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    // bottomLine is looked up as a plain View with no type cast, since only its visibility is
    // used.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    ClubRegionsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.descriptionTextView = null;
    target.bottomLine = null;
  }
}
