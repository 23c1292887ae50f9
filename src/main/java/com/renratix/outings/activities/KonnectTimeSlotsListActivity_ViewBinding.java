/*
 * Connects KonnectTimeSlotsListActivity's toolbar, calendar view and slot ListView to the matching
 * views under a root view, and sets them back to null in unbind.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class KonnectTimeSlotsListActivity_ViewBinding implements Unbinder {
  private KonnectTimeSlotsListActivity target;

  @UiThread
  public KonnectTimeSlotsListActivity_ViewBinding(KonnectTimeSlotsListActivity target) {
    // With no root view given, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KonnectTimeSlotsListActivity_ViewBinding(KonnectTimeSlotsListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent or the view has the
    // wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.horizontalCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'horizontalCalendarView'", HorizontalCalendarView.class);
    target.slotsListView = Utils.findRequiredViewAsType(source, R.id.slotsList, "field 'slotsListView'", ListView.class);
  }

  @Override
  public void unbind() {
    KonnectTimeSlotsListActivity target = this.target;
    // Repeated unbind calls are rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.horizontalCalendarView = null;
    target.slotsListView = null;
  }
}
