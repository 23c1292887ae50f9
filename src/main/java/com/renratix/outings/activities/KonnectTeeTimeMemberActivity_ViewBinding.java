/*
 * Connects KonnectTeeTimeMemberActivity's toolbar, label and username fields to the matching views
 * under a root view, and clears them in unbind.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class KonnectTeeTimeMemberActivity_ViewBinding implements Unbinder {
  private KonnectTeeTimeMemberActivity target;

  @UiThread
  public KonnectTeeTimeMemberActivity_ViewBinding(KonnectTeeTimeMemberActivity target) {
    // The one-argument form uses the window's decor view as the root, so the whole window is
    // searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonnectTeeTimeMemberActivity_ViewBinding(KonnectTeeTimeMemberActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the expected type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    KonnectTeeTimeMemberActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.labelTextView = null;
    target.userName = null;
  }
}
