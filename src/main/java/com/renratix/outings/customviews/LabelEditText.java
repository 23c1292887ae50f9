package com.renratix.outings.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The label-and-field view the account, booking and sign-up screens bind. It is LabelEditText2
 * under this name: same layout, attributes and methods.
 */
public class LabelEditText extends LabelEditText2 {

    public LabelEditText(Context context) {
        super(context);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
