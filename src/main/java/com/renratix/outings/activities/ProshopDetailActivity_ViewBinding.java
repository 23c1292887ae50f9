/*
 * Binds ProshopDetailActivity's view fields by finding each required view in a source view by its
 * resource id and casting it to the field's type. unbind later sets all those fields back to null.
 * The one-argument constructor uses the activity window's decor view as the source, so lookups
 * search the whole content tree.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renratix.outings.R;
import com.renratix.outings.support.CirclePageIndicator;

public class ProshopDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null by unbind so a second unbind can be
     * detected.
     */
    private ProshopDetailActivity target;

    public ProshopDetailActivity_ViewBinding(ProshopDetailActivity target) {
        // The decor view contains every view inflated by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ProshopDetailActivity_ViewBinding(ProshopDetailActivity target, View source) {
        this.target = target;

        // The quoted field name labels the error raised when the id is missing or its view has the
        // wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        target.addToCart = Utils.findRequiredViewAsType(source, R.id.checkout_button, "field 'addToCart'", Button.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        ProshopDetailActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first so the binder no longer holds the activity.
        this.target = null;

        target.toolbar = null;
        target.mPager = null;
        target.circlePageIndicator = null;
        target.titleTextView = null;
        target.priceTextView = null;
        target.descriptionTextView = null;
        target.addToCart = null;
        target.collapsingToolbarLayout = null;
    }
}
