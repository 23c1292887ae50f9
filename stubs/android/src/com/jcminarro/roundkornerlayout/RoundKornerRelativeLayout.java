// Stand-in for com.jcminarro.roundkornerlayout (not served): a RelativeLayout whose children are
// clipped to the outline of its background, so a background with rounded corners (for example a
// shape drawable with a corner radius) gives the whole layout, children included, round corners.
// It takes no custom attributes.
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class RoundKornerRelativeLayout extends RelativeLayout {

    public RoundKornerRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundKornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        setClipToOutline(true);
    }
}
