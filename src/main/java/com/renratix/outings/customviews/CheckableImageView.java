/*
 * Image view that carries a checked flag and exposes it as the android checked drawable state, so
 * state-list drawables and tints can switch on it. setChecked and toggle both go through one guard
 * that refreshes the drawable state only on a real change.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable {

    private static final int[] CheckedStateSet = {
            android.R.attr.state_checked
    };

    private boolean mChecked = false;

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableImageView(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Skipping equal values avoids a needless drawable-state rebuild.
        if (checked != mChecked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so state_checked fits when it is merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CheckedStateSet);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged(){
        super.drawableStateChanged();

        // Redraws so the drawable picked for the new state appears.
        invalidate();
    }
}
