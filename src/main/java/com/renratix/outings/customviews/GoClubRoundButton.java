package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.RequiresApi;

import com.renratix.outings.R;
import com.renratix.outings.support.ViewUtils;

/**
 * GoClubButton with the rounded background: the type attribute picks the settings colours, and
 * the screens can set the title colour themselves.
 */
public class GoClubRoundButton extends Button {
    private int type;

    public GoClubRoundButton(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public GoClubRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public GoClubRoundButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GoClubRoundButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        if (isInEditMode()) {
            return;
        }

        // Same type attribute as GoClubButton.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoClubButton, defStyle, defStyleRes);

        try {
            // -1 means the type attribute is absent; the button then keeps the look of its layout.
            type = a.getInt(R.styleable.GoClubButton_type, -1);

            if (type != -1) {
                setTextColor(ViewUtils.getGoClubButtonTextColor(context, type));
                setBackground(ViewUtils.getGoClubButtonBackgroundRounded(context, type));
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Colours the button's title.
     */
    public void setTitleTextColor(int color) {
        setTextColor(color);
    }
}
