/*
 * Connects a NotificationsFragment to its inflated layout. The constructor looks up the top
 * layout, toolbar, notification list and empty-state text in the source view and stores them in
 * the fragment's fields. unbind later clears them, so the fragment no longer holds on to those
 * views.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout changes must keep all four ids.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.notificationsList = Utils.findRequiredViewAsType(source, R.id.notificationsList, "field 'notificationsList'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // Because target is set to null just after this check, a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.toolbar = null;
    target.notificationsList = null;
    target.emptyTextView = null;
  }
}
