/*
 * Measures a frame layout as a square whose side follows the width constraint given by the parent.
 */
package com.renratix.outings.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the measured height follow the width, so
        // a 300-pixel-wide slot also gets 300 pixels of height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
