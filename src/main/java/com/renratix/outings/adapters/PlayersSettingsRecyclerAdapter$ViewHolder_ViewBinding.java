/*
 * Binds the four views of a settings row to PlayersSettingsRecyclerAdapter.ViewHolder fields by id
 * and clears them on unbind. mainLinearLayout is looked up as a RelativeLayout, so the view with
 * that id must be one. Once unbind has run the target is null, and any further unbind throws
 * IllegalStateException.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class PlayersSettingsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayersSettingsRecyclerAdapter.ViewHolder target;

  public PlayersSettingsRecyclerAdapter$ViewHolder_ViewBinding(PlayersSettingsRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    // The GHIN and local text views are required as well, so the row layout must contain both ids.
    target.ghinTextView = Utils.findRequiredViewAsType(source, R.id.ghinTextView, "field 'ghinTextView'", TextView.class);
    target.localTextView = Utils.findRequiredViewAsType(source, R.id.localTextView, "field 'localTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayersSettingsRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLinearLayout = null;
    target.nameTextView = null;
    target.ghinTextView = null;
    target.localTextView = null;
  }
}
