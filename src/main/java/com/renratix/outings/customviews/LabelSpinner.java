/*
 * Builds a labelled drop-down field: it inflates a label TextView and a Spinner, sets the label
 * from the LabelEditText attributes and forwards adapter, listener and selection calls to the
 * Spinner. Values are read and written as strings: getValueSelected turns the selected item into
 * text, and setValue looks up an item by case-insensitive match. An adapter must be set before
 * either of these is used.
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

public class LabelSpinner extends LinearLayout {

    TextView labelTextView;
    Spinner valueSpinner;
    private String label;
    private Drawable background;

    public LabelSpinner(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public LabelSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // In the layout editor preview nothing is inflated, leaving both child fields null.
        if (isInEditMode())
            return;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_label_spinner, this, true);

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
     * Needs a selected item: Spinner.getSelectedItem returns null when the adapter is empty or
     * unset, and calling toString on that throws.
     */
    public String getValueSelected() {
        return valueSpinner.getSelectedItem().toString();
    }

    /**
     * Linear scan from index 0 where the first item equal ignoring case wins, so with items "Yes",
     * "No" a call with "no" selects position 1. With no match or a null value the selection stays
     * unchanged; every item must be a String or the cast throws ClassCastException.
     */
    public void setValue(String value) {

        for (int i = 0; i <valueSpinner.getAdapter().getCount(); i++) {

            if (((String) valueSpinner.getAdapter().getItem(i)).equalsIgnoreCase(value)) {

                valueSpinner.setSelection(i);
                break;
            }
        }
    }
}
