package com.renratix.outings.support;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behaviour named from layouts (app:layout_behavior). It keeps AppBarLayout's standard
 * scrolling; the two constructors are the ones CoordinatorLayout needs to build it from code or
 * from XML.
 */
public class CustomAppBarBehavior extends AppBarLayout.Behavior {

    public CustomAppBarBehavior() {
        super();
    }

    public CustomAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
