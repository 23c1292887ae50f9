/*
 * Fills the toolbar, calendar strip and slot list fields of a TimeSheetActivity from its view
 * hierarchy and clears them again. The one-argument constructor uses the window's decor view as
 * the source, and each lookup requires that the id exists with the given type. unbind nulls the
 * fields and may run only once.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class TimeSheetActivity_ViewBinding implements Unbinder {
  private TimeSheetActivity target;

  public TimeSheetActivity_ViewBinding(TimeSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeSheetActivity_ViewBinding(TimeSheetActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.horizontalCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'horizontalCalendarView'", HorizontalCalendarView.class);
    target.slotsListView = Utils.findRequiredViewAsType(source, R.id.slotsList, "field 'slotsListView'", ListView.class);
  }

  @Override
  public void unbind() {
    TimeSheetActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.horizontalCalendarView = null;
    target.slotsListView = null;
  }
}
