package com.renratix.outings.support;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The left half of a filled circle, drawn as a wedge from the bottom (6 o'clock) clockwise through
 * the given angle: 180 fills the whole left half. Paired with a RightSemiCircle over the same
 * square it makes a two-colour disc.
 */
public class LeftSemiCircle extends RightSemiCircle {

    public LeftSemiCircle(Context context) {
        this(context, null);
    }

    public LeftSemiCircle(Context context, AttributeSet attrs) {
        super(context, attrs, 90);
    }
}
