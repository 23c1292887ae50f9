/*
 * Builds a labelled drop-down that can be marked required and locked. It inflates a label TextView
 * and a Spinner, sets the label from the LabelEditText attributes and forwards adapter, listener
 * and selection calls to the Spinner. The required flag is set by the caller and checked in
 * isRequired against the selected item's text, and setEditable enables or disables the Spinner. An
 * adapter with a selection must be in place before values are read or checked.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.renratix.outings.R;

public class LabelSpinnerExtraInfo extends LinearLayout {

    TextView labelTextView;
    Spinner valueSpinner;
    private String label;
    private Drawable background;
    private boolean isRequired = false;

    public LabelSpinnerExtraInfo(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelSpinnerExtraInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelSpinnerExtraInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public LabelSpinnerExtraInfo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // In the layout editor preview nothing is inflated and both child fields stay null.
        if (isInEditMode())
            return;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_label_spinner_extra_info, this, true);

        labelTextView = findViewById(R.id.labelTextView);
        valueSpinner = findViewById(R.id.valueSpinner);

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

    public void setAdapter(SpinnerAdapter adapter) {
        valueSpinner.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener adapterView) {
        valueSpinner.setOnItemSelectedListener(adapterView);

    }

    public void setSelection(int position) {
        valueSpinner.setSelection(position);
    }

    private void updateView() {

        if (label != null) {
            labelTextView.setText(label);
        }

    }

    /**
     * Needs a selected item; getSelectedItem returns null for an empty or unset adapter, and
     * toString on it throws.
     */
    public String getValueSelected() {
        return valueSpinner.getSelectedItem().toString();
    }

    /**
     * The first item equal ignoring case is selected, so items "Red", "Blue" with argument "blue"
     * select position 1; an unmatched or null argument leaves the selection, and non-String items
     * make the cast throw.
     */
    public void setValue(String value) {

        for (int i = 0; i <valueSpinner.getAdapter().getCount(); i++) {

            if (((String) valueSpinner.getAdapter().getItem(i)).equalsIgnoreCase(value)) {

                valueSpinner.setSelection(i);
                break;
            }
        }
    }

    public boolean isRequired() {

        // Returns true when the field is optional or the selected item's text is non-empty; for
        // example, a required spinner showing an empty first item "" returns false. It needs a
        // selected item, just as getValueSelected does.
        return !isRequired || valueSpinner.getSelectedItem().toString().length() > 0;
    }

    public void setRequired(boolean isRequired) {
        this.isRequired = isRequired;

    }

    /**
     * Enables or disables only the Spinner; the label is left unchanged.
     */
    public void setEditable(boolean editable) {
        valueSpinner.setEnabled(editable);
    }
}
