/*
 * Binds SelectProLessonsActivity's seven view fields to their views by ID, and clears them again
 * on unbind.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class SelectProLessonsActivity_ViewBinding implements Unbinder {
  private SelectProLessonsActivity target;

  public SelectProLessonsActivity_ViewBinding(SelectProLessonsActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectProLessonsActivity_ViewBinding(SelectProLessonsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or the view has another type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.horizontalCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'horizontalCalendarView'", HorizontalCalendarView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'playerLayout'", RelativeLayout.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextView.class);
    target.slotsListView = Utils.findRequiredViewAsType(source, R.id.slotsList, "field 'slotsListView'", RecyclerView.class);
    target.noSlotsTv = Utils.findRequiredViewAsType(source, R.id.no_slots_tv, "field 'noSlotsTv'", TextView.class);
    target.noSlotsLayout = Utils.findRequiredViewAsType(source, R.id.no_slots_layout, "field 'noSlotsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectProLessonsActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared.
    this.target = null;

    target.toolbar = null;
    target.horizontalCalendarView = null;
    target.playerLayout = null;
    target.playerName = null;
    target.slotsListView = null;
    target.noSlotsTv = null;
    target.noSlotsLayout = null;
  }
}
