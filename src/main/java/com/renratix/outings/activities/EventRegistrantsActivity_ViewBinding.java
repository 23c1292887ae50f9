/*
 * Fills the four annotated view fields of EventRegistrantsActivity from a view tree and clears
 * them on unbind. The one-argument constructor uses the activity window's decor view as the root.
 * The other looks up each id, and findRequiredViewAsType fails with the quoted field name when a
 * view is missing or has the wrong type.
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

public class EventRegistrantsActivity_ViewBinding implements Unbinder {
    private EventRegistrantsActivity target;

    public EventRegistrantsActivity_ViewBinding(EventRegistrantsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EventRegistrantsActivity_ViewBinding(EventRegistrantsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", AppCompatEditText.class);
        target.registrantsRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'registrantsRecycler'", RecyclerView.class);
        target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'fastScroller'", FastScroller.class);
    }

    @Override
    public void unbind() {
        EventRegistrantsActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.searchEditText = null;
        target.registrantsRecycler = null;
        target.fastScroller = null;
    }
}
