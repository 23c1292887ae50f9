/*
 * Builds a labelled image picker: it inflates a label TextView and an ImageView and sets the label
 * from the LabelEditText attributes. The caller registers a click listener on the image, picks a
 * file itself and passes its path to setImage, which stores the path and shows the bitmap.
 * isRequired reports whether the field's requirement is met, judged by the stored path rather than
 * by what the ImageView shows.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.support.Utils;

public class LabelImageExtraInfo extends LinearLayout {

    TextView labelTextView;
    ImageView imageView;
    private String label;

    private Drawable background;
    private boolean isRequired = false;
    /**
     * Set only by setImage and null until then, which isRequired treats as no image chosen.
     */
    private String filePath;

    public LabelImageExtraInfo(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelImageExtraInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelImageExtraInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public LabelImageExtraInfo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // In the layout editor preview nothing is inflated and the child views stay null.
        if(isInEditMode())
            return;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_label_image_extra_info, this, true);

        labelTextView = findViewById(R.id.labelTextView);
        imageView = findViewById(R.id.imageView);

        // Load attributes
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes);

        label = typedArray.getString(R.styleable.LabelEditText_label);
        background = typedArray.getDrawable(R.styleable.LabelEditText_valueBackground);
        typedArray.recycle();

        updateView();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        updateView();
    }

    private void updateView() {

        if(label != null) {
            labelTextView.setText(label);
        }

    }

    /**
     * Returns true when the field is optional or a path is stored; for example, after
     * setRequired(true) with no setImage call it returns false, and after setImage with any
     * non-null path it returns true.
     */
    public boolean isRequired() {

        return !isRequired || filePath != null;
    }

    private boolean hasImage(ImageView view) {

        Drawable drawable = view.getDrawable();
        boolean hasImage = (drawable != null);

        if (hasImage && (drawable instanceof BitmapDrawable)) {
            hasImage = ((BitmapDrawable)drawable).getBitmap() != null;
        }

        return hasImage;
    }

    public void setRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }


    public void setOnImageSelectedListener(View.OnClickListener onClickListener) {

        imageView.setOnClickListener(onClickListener);
    }

    /**
     * The ImageView's background is cleared before the bitmap is set; passing a null path stores
     * null, so a required field fails isRequired again.
     */
    public void setImage(Context context, String filePath) {

        this.filePath = filePath;
        imageView.setBackground(null);
        imageView.setImageBitmap(Utils.getBitmapImage(context, filePath));
    }

    public String getFilePath() {

        return filePath;
    }
}
