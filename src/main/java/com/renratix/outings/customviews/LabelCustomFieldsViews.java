package com.renratix.outings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.ClubExtraInfo;

/**
 * Read-only row for one of a member's custom fields in the directory: its title as the label and
 * its value below, inflated from view_label_custom_fields.
 */
public class LabelCustomFieldsViews extends LinearLayout {

    TextView labelTextView;
    TextView valueTextView;

    public LabelCustomFieldsViews(Context context) {
        super(context);
        initView(context);
    }

    public LabelCustomFieldsViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabelCustomFieldsViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // In the layout editor nothing is inflated, so the child fields stay null.
        if (isInEditMode())
            return;

        LayoutInflater.from(context).inflate(R.layout.view_label_custom_fields, this, true);

        labelTextView = findViewById(R.id.labelTextView);
        valueTextView = findViewById(R.id.valueTextView);
    }

    /**
     * Shows the field's title and value. Both getters return "" rather than null, and the value
     * keeps the line breaks the server sent.
     */
    public void updateView(ClubExtraInfo extraInfo) {
        labelTextView.setText(extraInfo.getTitle());
        valueTextView.setText(extraInfo.getExtraFieldValue());
    }
}
