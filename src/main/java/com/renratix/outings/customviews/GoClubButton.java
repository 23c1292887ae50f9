/*
 * Button whose text colour and background are chosen by an integer type attribute and supplied by
 * ViewUtils. initView reads the type once; enableButton restores the look for that type, while
 * disableButton swaps in the look for type 20 and leaves the stored type unchanged.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.RequiresApi;

import com.renratix.outings.R;
import com.renratix.outings.support.ViewUtils;

public class GoClubButton extends Button {
    private RuntimeException mException;
    private int type;

    public GoClubButton(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public GoClubButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public GoClubButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GoClubButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // In the layout editor the attributes are not read and type stays 0.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoClubButton, defStyle, defStyleRes);

        try {
            // -1 is the default returned when the attribute is absent.
            type = a.getInt(R.styleable.GoClubButton_type, -1);

            // A missing type stores an exception in mException and leaves the default text colour
            // and background in place; construction continues.
            if (type == -1)
                mException = new IllegalArgumentException(": The content attribute is required and must refer to a valid image.");
            else {
                setTextColor(ViewUtils.getGoClubButtonTextColor(context, type));
                setBackground(ViewUtils.getGoClubButtonBackground(context, type));
            }
        } finally {
            // The finally block recycles the TypedArray whichever branch runs.
            a.recycle();
        }
    }

    /**
     * Reapplies the styling for the type read in initView, which is -1 when the attribute was
     * missing.
     */
    public void enableButton(Context context) {
        this.setEnabled(true);
        setTextColor(ViewUtils.getGoClubButtonTextColor(context, type));
        setBackground(ViewUtils.getGoClubButtonBackground(context, type));
    }
    /**
     * The context is used only to look up colours and drawables; type is untouched, so a later
     * enableButton restores the original look.
     */
    public void disableButton(Context context) {
        this.setEnabled(false);
        setTextColor(ViewUtils.getGoClubButtonTextColor(context, 20));
        setBackground(ViewUtils.getGoClubButtonBackground(context, 20));
    }
}
