/*
 * Connects TeeBoxActivity's toolbar and recycler view fields to views found by id under a root
 * view, and sets them back to null in unbind. ButterKnife.bind(this) in the activity resolves this
 * class.
 */
package com.renratix.outings.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TeeBoxActivity_ViewBinding implements Unbinder {
  private TeeBoxActivity target;

  @UiThread
  public TeeBoxActivity_ViewBinding(TeeBoxActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeeBoxActivity_ViewBinding(TeeBoxActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teeBoxRecyclerView = Utils.findRequiredViewAsType(source, R.id.teeBoxRecyclerView, "field 'teeBoxRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeeBoxActivity target = this.target;
    // unbind may run only once, because target is nulled on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.teeBoxRecyclerView = null;
  }
}
