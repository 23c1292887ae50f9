/*
 * Binds SelectMembersActivity's four view fields to their views by ID, and clears them again on
 * unbind.
 */
package com.renratix.outings.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.renratix.outings.R;

public class SelectMembersActivity_ViewBinding implements Unbinder {
  private SelectMembersActivity target;

  public SelectMembersActivity_ViewBinding(SelectMembersActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMembersActivity_ViewBinding(SelectMembersActivity target, View source) {
    this.target = target;

    // Throws when the ID is missing or the view has another type; the field name in the message
    // identifies which one.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", AppCompatEditText.class);
    target.actionButtonsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'actionButtonsRecyclerView'", RecyclerView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'fastScroller'", FastScroller.class);
  }

  @Override
  public void unbind() {
    SelectMembersActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared.
    this.target = null;

    target.toolbar = null;
    target.searchEditText = null;
    target.actionButtonsRecyclerView = null;
    target.fastScroller = null;
  }
}
