package com.renratix.outings.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.renratix.outings.support.Utils;

/**
 * A LabelTextView used as a picker (country, state, flight, game): the screen opens a chooser on
 * click and writes the choice back with setText. setColoredSpinner gives the value the settings
 * colour of the bar it sits on, in white.
 */
public class LabelTextView2 extends LabelTextView {

    public LabelTextView2(Context context) {
        super(context);
    }

    public LabelTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LabelTextView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Paints the value's background with the first settings colour, as the other spinner bars of
     * the app are painted. Color.parseColor throws IllegalArgumentException for a malformed colour.
     */
    public void setColoredSpinner(Context context) {
        valueTextView.setBackgroundColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        valueTextView.setTextColor(Color.WHITE);
    }
}
