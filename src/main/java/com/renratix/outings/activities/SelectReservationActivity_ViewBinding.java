/*
 * Sets each of the activity's seven view fields to the view with the matching ID under a root
 * view, and clears them all again on unbind.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class SelectReservationActivity_ViewBinding implements Unbinder {
  private SelectReservationActivity target;

  @UiThread
  public SelectReservationActivity_ViewBinding(SelectReservationActivity target) {
    // Without an explicit root, the lookups start from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectReservationActivity_ViewBinding(SelectReservationActivity target, View source) {
    this.target = target;

    // Each lookup is required and casts to the field's type; the quoted string names the field in
    // the error raised when the view is absent or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.horizontalCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'horizontalCalendarView'", HorizontalCalendarView.class);
    target.roomLayout = Utils.findRequiredViewAsType(source, R.id.room_layout, "field 'roomLayout'", RelativeLayout.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.slotsListView = Utils.findRequiredViewAsType(source, R.id.slotsList, "field 'slotsListView'", RecyclerView.class);
    target.noSlotsTv = Utils.findRequiredViewAsType(source, R.id.no_slots_tv, "field 'noSlotsTv'", TextView.class);
    target.noSlotsLayout = Utils.findRequiredViewAsType(source, R.id.no_slots_layout, "field 'noSlotsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind call fails with
    // IllegalStateException rather than repeating the work.
    SelectReservationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.horizontalCalendarView = null;
    target.roomLayout = null;
    target.roomName = null;
    target.slotsListView = null;
    target.noSlotsTv = null;
    target.noSlotsLayout = null;
  }
}
