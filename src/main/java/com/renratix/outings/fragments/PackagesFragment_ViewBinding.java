/*
 * Connects a PackagesFragment to its inflated layout: the constructor stores the packages list and
 * empty-state text from the source view in the fragment, and unbind sets them back to null.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class PackagesFragment_ViewBinding implements Unbinder {
  private PackagesFragment target;

  public PackagesFragment_ViewBinding(PackagesFragment target, View source) {
    this.target = target;

    target.packagesListView = Utils.findRequiredViewAsType(source, R.id.packagesListView, "field 'packagesListView'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PackagesFragment target = this.target;
    // Clearing target right after this check makes any repeated unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packagesListView = null;
    target.emptyTextView = null;
  }
}
