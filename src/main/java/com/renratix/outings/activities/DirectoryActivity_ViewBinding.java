/*
 * Fills DirectoryActivity's four BindView fields by finding each view by id in a root view and
 * casting it to the field's type; the one-argument constructor uses the window's decor view as
 * that root. unbind clears the fields again.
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

public class DirectoryActivity_ViewBinding implements Unbinder {
  private DirectoryActivity target;

  public DirectoryActivity_ViewBinding(DirectoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DirectoryActivity_ViewBinding(DirectoryActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", AppCompatEditText.class);
    target.actionButtonsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'actionButtonsRecyclerView'", RecyclerView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'fastScroller'", FastScroller.class);
  }

  @Override
  public void unbind() {
    DirectoryActivity target = this.target;
    // A second unbind on the same binding throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchEditText = null;
    target.actionButtonsRecyclerView = null;
    target.fastScroller = null;
  }
}
