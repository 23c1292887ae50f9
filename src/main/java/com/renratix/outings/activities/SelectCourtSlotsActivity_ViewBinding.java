/*
 * Looks up the seven views of SelectCourtSlotsActivity by id, including the HorizontalCalendarView
 * and the slot RecyclerView, and stores them in its fields. unbind nulls the same fields.
 * findRequiredViewAsType throws when an id is absent or the view has the wrong type, so the layout
 * must contain every one of these views before binding.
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

public class SelectCourtSlotsActivity_ViewBinding implements Unbinder {
    private SelectCourtSlotsActivity target;

    public SelectCourtSlotsActivity_ViewBinding(SelectCourtSlotsActivity target) {
        // Searches under the window's decor view, which holds the content only after
        // setContentView, as onCreate does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCourtSlotsActivity_ViewBinding(SelectCourtSlotsActivity target, View source) {
        this.target = target;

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
        SelectCourtSlotsActivity target = this.target;
        // Unbinding twice throws: the first call sets target to null, and this check catches the
        // repeat before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
