package com.renratix.outings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain button whose icon comes from the layout (a compound drawable); the score screen only
 * listens to its clicks.
 */
public class IconButton extends Button {

    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
