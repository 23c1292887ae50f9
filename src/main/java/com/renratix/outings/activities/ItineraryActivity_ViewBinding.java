/*
 * Connects ItineraryActivity's seven view fields to their layout views by id and releases them on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any root it is given. unbind sets every bound field to null and can
 * run only once.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renratix.outings.R;

public class ItineraryActivity_ViewBinding implements Unbinder {
    private ItineraryActivity target;

    public ItineraryActivity_ViewBinding(ItineraryActivity target) {
        // Delegates with the decor view so lookups cover the whole activity layout, including the
        // toolbar and app bar.
        this(target, target.getWindow().getDecorView());
    }

    public ItineraryActivity_ViewBinding(ItineraryActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, and the string
        // names the field for that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.detailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailsRecyclerView, "field 'detailsRecyclerView'", RecyclerView.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ItineraryActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.detailsRecyclerView = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.mainImage = null;
    }
}
