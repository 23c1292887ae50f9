/*
 * Binds the toolbar and five text inputs of a ReferAfriendActivity by looking each one up by id in
 * a root view and storing it in the matching activity field. unbind reverses this by clearing
 * those fields.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ReferAfriendActivity_ViewBinding implements Unbinder {
  private ReferAfriendActivity target;

  /**
   * Uses the activity window's decor view as the lookup root, so this constructor only works once
   * the activity's content view has been set.
   */
  public ReferAfriendActivity_ViewBinding(ReferAfriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if no view with that id exists or the view has another type, and the quoted
   * field text names the field in that error.
   */
  public ReferAfriendActivity_ViewBinding(ReferAfriendActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
  }

  @Override
  public void unbind() {
    ReferAfriendActivity target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.firstName = null;
    target.lastName = null;
    target.phoneNumber = null;
    target.email = null;
    target.notes = null;
  }
}
