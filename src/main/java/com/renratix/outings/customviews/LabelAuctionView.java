package com.renratix.outings.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;

/**
 * One figure of an auction item: a value on top (price, bid count, time left) and its caption
 * below, inflated from view_label_auction.
 */
public class LabelAuctionView extends LinearLayout {

    TextView topTextView;
    TextView bottomTextView;

    public LabelAuctionView(Context context) {
        super(context);
        initView(context);
    }

    public LabelAuctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabelAuctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // In the layout editor nothing is inflated, so the child fields stay null.
        if (isInEditMode())
            return;

        LayoutInflater.from(context).inflate(R.layout.view_label_auction, this, true);

        topTextView = findViewById(R.id.topTextView);
        bottomTextView = findViewById(R.id.bottomTextView);
    }

    public void setTexttop(String text) {
        topTextView.setText(text);
    }

    public CharSequence getTopText() {
        return topTextView.getText();
    }

    public void setTextBottom(String text) {
        bottomTextView.setText(text);
    }

    /**
     * color is a colour string such as "#000000"; Color.parseColor throws for a malformed one.
     */
    public void setTextTopColor(String color) {
        topTextView.setTextColor(Color.parseColor(color));
    }

    public void setTextBottomColor(String color) {
        bottomTextView.setTextColor(Color.parseColor(color));
    }
}
