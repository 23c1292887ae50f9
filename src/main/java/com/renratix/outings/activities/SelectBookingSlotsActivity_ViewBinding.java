/*
 * Uses ButterKnife to connect the activity's seven @BindView fields to views looked up by id, and
 * sets them back to null on unbind.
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

public class SelectBookingSlotsActivity_ViewBinding implements Unbinder {
    private SelectBookingSlotsActivity target;

    /**
     * Searches from the window's decor view, so the activity must call setContentView before
     * binding, as onCreate does.
     */
    public SelectBookingSlotsActivity_ViewBinding(SelectBookingSlotsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is not found or the view has a different type, which stops the
     * activity from running with a null field.
     */
    public SelectBookingSlotsActivity_ViewBinding(SelectBookingSlotsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.horizontalCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'horizontalCalendarView'", HorizontalCalendarView.class);
        target.resourcesLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'resourcesLayout'", RelativeLayout.class);
        target.resourceName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'resourceName'", TextView.class);
        target.slotsListView = Utils.findRequiredViewAsType(source, R.id.slotsList, "field 'slotsListView'", RecyclerView.class);
        target.noSlotsTv = Utils.findRequiredViewAsType(source, R.id.no_slots_tv, "field 'noSlotsTv'", TextView.class);
        target.noSlotsLayout = Utils.findRequiredViewAsType(source, R.id.no_slots_layout, "field 'noSlotsLayout'", LinearLayout.class);
    }

    /**
     * A second call throws because target was set to null by the first. The view fields are
     * cleared so the activity no longer holds its views.
     */
    @Override
    public void unbind() {
        SelectBookingSlotsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.horizontalCalendarView = null;
        target.resourcesLayout = null;
        target.resourceName = null;
        target.slotsListView = null;
        target.noSlotsTv = null;
        target.noSlotsLayout = null;
    }
}
