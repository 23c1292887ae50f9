/*
 * Connects ProlessonsActivity's five bound view fields to views looked up by id under a root view,
 * and clears them again on unbind. findRequiredViewAsType fails at bind time if a view with that
 * id is missing or has a different type, and the quoted field name appears in that failure. unbind
 * nulls the target reference first, so a second call throws instead of clearing twice.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ProlessonsActivity_ViewBinding implements Unbinder {
  private ProlessonsActivity target;

  public ProlessonsActivity_ViewBinding(ProlessonsActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ProlessonsActivity_ViewBinding(ProlessonsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.proLessonsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'proLessonsRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'emptyView'", RelativeLayout.class);
    target.createNew = Utils.findRequiredViewAsType(source, R.id.create_new_btn, "field 'createNew'", Button.class);
    target.noItemsDesc = Utils.findRequiredViewAsType(source, R.id.no_items_description, "field 'noItemsDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ProlessonsActivity target = this.target;
    // A null target means unbind has already run, and that is reported as an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.proLessonsRecyclerView = null;
    target.emptyView = null;
    target.createNew = null;
    target.noItemsDesc = null;
  }
}
