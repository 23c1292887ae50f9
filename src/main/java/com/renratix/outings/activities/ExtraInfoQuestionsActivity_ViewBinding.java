/*
 * Links ExtraInfoQuestionsActivity's toolbar and container fields to their views and clears them
 * on unbind. Lookups run against the given root view, or by default the activity's window decor
 * view, and fail if a required view is missing or has the wrong type.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ExtraInfoQuestionsActivity_ViewBinding implements Unbinder {
  private ExtraInfoQuestionsActivity target;

  @UiThread
  public ExtraInfoQuestionsActivity_ViewBinding(ExtraInfoQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtraInfoQuestionsActivity_ViewBinding(ExtraInfoQuestionsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.containerLinearLayout = Utils.findRequiredViewAsType(source, R.id.containerLinearLayout, "field 'containerLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraInfoQuestionsActivity target = this.target;
    // unbind may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.containerLinearLayout = null;
  }
}
