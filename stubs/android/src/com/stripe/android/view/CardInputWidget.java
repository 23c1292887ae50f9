// Stand-in for the Stripe Android SDK's com.stripe.android.view.CardInputWidget (the SDK's views
// are built on the pre-AndroidX support library). A plain view in the layout; card payments are
// not available here, and it says so.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CardInputWidget extends FrameLayout {

    public CardInputWidget(Context context) {
        super(context);
        init(context);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        TextView label = new TextView(context);
        label.setText("Card payments are not available");
        label.setGravity(Gravity.CENTER_VERTICAL);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
