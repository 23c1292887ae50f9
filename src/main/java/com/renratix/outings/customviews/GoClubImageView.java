/*
 * Image view tinted with a colour that ViewUtils picks from a required integer type attribute.
 * initView reads the type, throws if it is missing, and otherwise applies the colour as a colour
 * filter.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.renratix.outings.R;
import com.renratix.outings.support.ViewUtils;

public class GoClubImageView extends ImageView {

    private int type;

    public GoClubImageView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public GoClubImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public GoClubImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GoClubImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        if (isInEditMode())
            return;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoClubImageView, defStyle, defStyleRes);

        try {
            type = a.getInt(R.styleable.GoClubImageView_type, -1);

            // A missing type fails construction with an exception, unlike GoClubButton; the
            // finally block still recycles the TypedArray.
            if (type == -1)
                throw new IllegalArgumentException(": The type attribute is required and must refer to a valid image.");

            int color = ViewUtils.getGoClubBgColor(context, type);
            // SRC_ATOP paints the colour only over the image's non-transparent pixels, keeping its
            // shape while replacing its colours.
            setColorFilter( color, PorterDuff.Mode.SRC_ATOP );
        } finally {
            a.recycle();
        }
    }
}
