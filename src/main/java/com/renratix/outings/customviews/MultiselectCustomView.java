package com.renratix.outings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.renratix.outings.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom field of type "multiselect_input": a title and one check box per option, inflated from
 * view_multiselect_custom_view. The answer is the checked options joined with commas, e.g.
 * "Red,Blue", and setValue reads the same form.
 */
public class MultiselectCustomView extends LinearLayout {

    private static final String SEPARATOR = ",";

    TextView titleTextView;
    LinearLayout optionsLayout;
    private List<AppCompatCheckBox> checkBoxes = new ArrayList<>();
    private boolean isRequired = false;

    public MultiselectCustomView(Context context) {
        super(context);
        initView(context);
    }

    public MultiselectCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MultiselectCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // In the layout editor nothing is inflated, so the child fields stay null.
        if (isInEditMode())
            return;

        LayoutInflater.from(context).inflate(R.layout.view_multiselect_custom_view, this, true);

        titleTextView = findViewById(R.id.titleTextView);
        optionsLayout = findViewById(R.id.optionsLayout);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * Replaces the check boxes with one unchecked box per option. A null list leaves none.
     */
    public void setAdapter(List<String> options) {
        optionsLayout.removeAllViews();
        checkBoxes.clear();
        if (options == null)
            return;
        for (String option : options) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(getContext());
            checkBox.setText(option);
            optionsLayout.addView(checkBox);
            checkBoxes.add(checkBox);
        }
    }

    /**
     * Checks exactly the options named in value, a comma-separated list; names are compared
     * trimmed and ignoring case. Null or "" unchecks all.
     */
    public void setValue(String value) {
        List<String> selected = new ArrayList<>();
        if (value != null) {
            for (String part : value.split(SEPARATOR)) {
                selected.add(part.trim().toLowerCase());
            }
        }
        for (AppCompatCheckBox checkBox : checkBoxes) {
            checkBox.setChecked(selected.contains(checkBox.getText().toString().trim().toLowerCase()));
        }
    }

    /**
     * The checked options in list order, joined with commas; "" when none is checked.
     */
    public String getSelectedItems() {
        StringBuilder builder = new StringBuilder();
        for (AppCompatCheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                if (builder.length() > 0)
                    builder.append(SEPARATOR);
                builder.append(checkBox.getText().toString());
            }
        }
        return builder.toString();
    }

    /**
     * Only the check boxes are enabled or disabled; their state is kept.
     */
    public void setEditable(boolean editable) {
        for (AppCompatCheckBox checkBox : checkBoxes) {
            checkBox.setEnabled(editable);
        }
    }

    /**
     * Reports whether the requirement is met: true when not required, or when at least one option
     * is checked.
     */
    public boolean isRequired() {
        return !isRequired || getSelectedItems().length() > 0;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }
}
