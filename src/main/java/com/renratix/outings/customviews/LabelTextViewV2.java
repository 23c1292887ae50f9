/*
 * Builds a label-over-value row from the view_label_text_view_v2 layout and applies any label,
 * value, hint or value background given in XML. Every constructor hands its style arguments to
 * initView, which finds the two child TextViews, loads the app settings, reads the attributes and
 * then calls updateView. After setup, setText, getText and setEnableOrDisable work on the value
 * view alone.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

/**
 * The read-only counterpart of LabelEditTextV2: a label coloured from the app settings and a
 * TextView value, inflated from view_label_text_view_v2.
 */
public class LabelTextViewV2 extends LinearLayout {

    /**
     * Null until initView inflates the layout; it stays null inside the layout editor, where
     * initView returns early.
     */
    TextView valueTextView;
    TextView labelTextView;
    private String label;
    private String value;
    private String hint;
    private Drawable background;
    /**
     * Loaded once in initView; updateView takes the label colour from its first settings colour.
     */
    SettingObject settingObject;

    public LabelTextViewV2(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelTextViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelTextViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public LabelTextViewV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * defStyleAttr and defStyleRes go to obtainStyledAttributes, so a theme attribute or style can
     * supply defaults for attributes the XML leaves out.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // In the layout editor nothing is inflated and no settings are loaded.
        if(isInEditMode())
            return;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_label_text_view_v2, this, true);

        labelTextView = findViewById(R.id.labelTextView);
        valueTextView = findViewById(R.id.valueTextView);

        // Must be loaded before updateView runs, because the label colour is read from it.
        settingObject = Utils.getSettings(getContext());

        // Reads the LabelEditText attribute set, so the same label, value, hint and
        // valueBackground attributes work on both views.
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes);

        label = typedArray.getString(R.styleable.LabelEditText_label);
        value = typedArray.getString(R.styleable.LabelEditText_value);
        hint = typedArray.getString(R.styleable.LabelEditText_hint);
        background = typedArray.getDrawable(R.styleable.LabelEditText_valueBackground);
        // Called after all four reads; the TypedArray must not be used once recycled.
        typedArray.recycle();

        updateView();
    }

    /**
     * Returns a String copy of the shown value.
     */
    public String getText() {
        return valueTextView.getText().toString();
    }

    public void setText(String text) {
        valueTextView.setText(text);
    }

    /**
     * A null field, from an attribute left out of the XML, leaves that part as the layout inflated
     * it, e.g. no label means no settings colour is applied.
     */
    private void updateView() {

        if(label != null) {
            labelTextView.setText(label);
            // Color.parseColor throws IllegalArgumentException for a malformed settings colour.
            labelTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        }

        if(value != null) {
            valueTextView.setText(value);
        }
        if(hint != null) {
            valueTextView.setHint(hint);
        }
        if(background != null) {
            valueTextView.setBackground(background);
        }
    }

    /**
     * Only the value changes. The label keeps its text, colour and visibility.
     */
    public void setEnableOrDisable(boolean editable) {
        valueTextView.setEnabled(editable);
    }
}
