/*
 * A linear layout that wraps a single image view marking a stroke on a scorecard. It inflates its
 * layout and binds the image, and callers then pick the drawable. setBackGround picks a full black
 * circle for a positive stroke count and a red one otherwise. setHalfCircle makes the same
 * black-or-red choice with semicircle drawables based on an offset. Each call replaces whatever
 * image the previous call set.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renratix.outings.R;

public class StrokesImageView extends LinearLayout {

    ImageView strokeImageView;


    public StrokesImageView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public StrokesImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public StrokesImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public StrokesImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Initializes the view hierarchy and attributes of the control.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // In the layout editor nothing is inflated and strokeImageView stays null.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.strokes_image_layout, this, true);

        strokeImageView = (ImageView) findViewById(R.id.strokeImageView);

        context.obtainStyledAttributes(attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes).recycle();

        updateView();
    }

    /**
     * Example: strokes 2 gives the black circle; 0 or -1 gives the red one.
     */
    public void setBackGround(int strokes) {
        if(strokes > 0) {
            strokeImageView.setImageResource(R.drawable.circle_black);
        } else {
            strokeImageView.setImageResource(R.drawable.circle_red);
        }
    }

    /**
     * Example: offset 0.5 gives the black semicircle; 0 or any negative offset gives the red one.
     */
    public void setHalfCircle(float offSet) {
        if(offSet > 0) {
            strokeImageView.setImageResource(R.drawable.circle_semi_black);
        } else {
            strokeImageView.setImageResource(R.drawable.circle_semi_red);
        }
    }

    private void updateView() {
    }
}
