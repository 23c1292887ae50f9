/*
 * Wires the views of an OutingsActivity layout into that activity's fields and later clears them.
 * The constructor looks each view up by id under a source view and casts it to the field's type,
 * and unbind nulls the same five fields and can succeed only once per binding.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.FontAwareTabLayout;

public class OutingsActivity_ViewBinding implements Unbinder {
    private OutingsActivity target;

    public OutingsActivity_ViewBinding(OutingsActivity target) {
        // With no source given, the lookups search the activity window's whole decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OutingsActivity_ViewBinding(OutingsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", FontAwareTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.eventsFilter = Utils.findRequiredViewAsType(source, R.id.events_filter, "field 'eventsFilter'", TextView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        OutingsActivity target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.eventsFilter = null;
        target.searchEditText = null;
    }
}
