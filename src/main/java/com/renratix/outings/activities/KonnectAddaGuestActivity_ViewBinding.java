/*
 * Sets the toolbar and name field of KonnectAddaGuestActivity by looking them up by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and its message names
 * the field. unbind() works once: a second call finds target null and throws.
 */
package com.renratix.outings.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;

public class KonnectAddaGuestActivity_ViewBinding implements Unbinder {
  private KonnectAddaGuestActivity target;

  public KonnectAddaGuestActivity_ViewBinding(KonnectAddaGuestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KonnectAddaGuestActivity_ViewBinding(KonnectAddaGuestActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameLabelTextView = Utils.findRequiredViewAsType(source, R.id.nameLabelTextView, "field 'nameLabelTextView'", LabelEditTextV2.class);
  }

  @Override
  public void unbind() {
    KonnectAddaGuestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nameLabelTextView = null;
  }
}
