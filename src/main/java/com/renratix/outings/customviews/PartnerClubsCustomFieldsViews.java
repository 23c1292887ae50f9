package com.renratix.outings.customviews;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;

/**
 * A label over an HTML text, for the details of a partner club. Uses the same label-and-value
 * layout as LabelCustomFieldsViews.
 */
public class PartnerClubsCustomFieldsViews extends LinearLayout {

    TextView labelTextView;
    TextView valueTextView;

    public PartnerClubsCustomFieldsViews(Context context) {
        super(context);
        initView(context);
    }

    public PartnerClubsCustomFieldsViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PartnerClubsCustomFieldsViews(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public void setLabel(String label) {
        labelTextView.setText(label);
    }

    /**
     * Renders html as styled text, as the other detail screens do with Html.fromHtml. A null html
     * throws NullPointerException.
     */
    public void setHtmlText(Context context, String html) {
        valueTextView.setText(Html.fromHtml(html));
    }
}
