/*
 * Compound header cell that inflates a layout and fills one text view from a name value and
 * another from a colour string. The name comes from the name attribute of the ScoreCardHeader
 * styleable or from setName. Each setter stores its value and calls updateView, which copies any
 * non-null value into its text view.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renratix.outings.R;

public class ScoreCardHdcParTextView extends RelativeLayout {

    private String name;
    private String colorString;

    TextView nameTextView;
    TextView colorTv;

    public ScoreCardHdcParTextView(Context context) {
        super(context);
        initView(context, null, 0 , 0);
    }

    public ScoreCardHdcParTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0 , 0);
    }

    public ScoreCardHdcParTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public ScoreCardHdcParTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);

    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Layout editor previews skip inflation, so the child views stay null there.
        if(isInEditMode()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_score_card_hdcp_par, this, true);

        nameTextView = (TextView)findViewById(R.id.nameTextView);
        colorTv = (TextView) findViewById(R.id.colorTv);

        //Load attributes
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ScoreCardHeader, defStyleAttr, defStyleRes);
        // Null when the attribute is not set.
        name = attributes.getString(R.styleable.ScoreCardHeader_name);
        attributes.recycle();

        updateView();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        updateView();
    }

    /**
     * The string is shown as text in colorTv, not applied as a colour.
     */
    public void setColor(String color) {
        this.colorString = color;
        updateView();
    }

    public void setNameTextViewColor(String colorString) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
        // colour is applied directly and not stored, so updateView never reapplies it.
        int color = Color.parseColor(colorString);
        nameTextView.setTextColor(color);
    }

    private void updateView() {

        // A null value leaves whatever text the view already shows, so these fields cannot clear a
        // label.
        if(name != null) {
            nameTextView.setText(name);
        }

        if(colorString != null) {
            colorTv.setText(colorString);
        }
    }
}
