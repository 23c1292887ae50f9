/*
 * Outside the layout editor, the view reads an integer type attribute once at construction. When
 * that attribute is present, it replaces the text colour with the one
 * ViewUtils.getGoClubTextViewTextColor returns for that type. Otherwise the colour set by the
 * layout or style stays. Every constructor ends in the same initView, so a view made in code
 * without attributes keeps its default colour.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.renratix.outings.R;
import com.renratix.outings.support.ViewUtils;

/**
 * TextView whose text colour comes from the app settings, picked by the type attribute.
 */
public class GoClubTextView extends TextView {

    public GoClubTextView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public GoClubTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public GoClubTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GoClubTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // In the layout preview no attributes are read, so the view shows as a plain TextView.
        if (isInEditMode()) {
            return;
        }

        // Passing defStyle and defStyleRes lets a theme or style supply the type attribute, not
        // only the layout tag.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoClubTextView, defStyle, defStyleRes);

        try {
            // -1 means the type attribute is absent; the text keeps the colour of its layout.
            int type = a.getInt(R.styleable.GoClubTextView_type, -1);
            if (type != -1) {
                setTextColor(ViewUtils.getGoClubTextViewTextColor(context, type));
            }
        } finally {
            // Recycling in finally returns the TypedArray even when the colour lookup throws.
            a.recycle();
        }
    }
}
