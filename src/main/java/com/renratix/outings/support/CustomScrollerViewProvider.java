/*
 * Supplies the fast-scroller's two views, built in code rather than inflated from layouts. Both
 * get a GradientDrawable background filled with the club colour, which is read from the stored
 * settings each time a view is built. Sizes are converted from dp to pixels through the
 * container's display metrics.
 */
package com.renratix.outings.support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.ScrollerViewProvider;
import com.renratix.outings.objects.SettingObject;

/**
 * Fast-scroll look for the A–Z member lists: a thin rounded handle and a round bubble showing the
 * current section letter, both in the club's first colour.
 */
public class CustomScrollerViewProvider extends ScrollerViewProvider {

    @Override
    public View provideHandleView(ViewGroup container) {
        Context context = container.getContext();
        View handle = new View(context);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The 3 dp corner radius is half the 6 dp width, so both short ends come out fully round.
        drawable.setCornerRadius(dp(context, 3));
        drawable.setColor(clubColor(context));
        handle.setBackground(drawable);
        handle.setLayoutParams(new ViewGroup.LayoutParams(dp(context, 6), dp(context, 40)));
        return handle;
    }

    @Override
    public View provideBubbleView(ViewGroup container) {
        Context context = container.getContext();
        TextView bubble = new TextView(context);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(clubColor(context));
        bubble.setBackground(drawable);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // Width and height are equal, so the oval background draws as a circle; at density 3.0, 56
        // dp gives 168 px.
        int size = dp(context, 56);
        bubble.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return bubble;
    }

    private static int clubColor(Context context) {
        SettingObject settings = Utils.getSettings(context);
        // The hex colour text is parsed on every call, so a colour saved later applies to views
        // built after it.
        return Color.parseColor(settings.getColors().getAColor1());
    }

    private static int dp(Context context, int value) {
        // applyDimension returns a float and the cast drops the fraction; 6 dp at density 2.75 is
        // 16.5, which becomes 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
