// Stand-in for the Stripe Android SDK's com.stripe.android.view.PaymentMethodsActivity (declared in
// the app's manifest). Stripe can't be had here, so it lists no payment method: it says so and,
// when closed, returns RESULT_CANCELED with no selected payment.
package com.stripe.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class PaymentMethodsActivity extends Activity {
    public static final String EXTRA_SELECTED_PAYMENT = "selected_payment";

    public static Intent newIntent(Context context) {
        return new Intent(context, PaymentMethodsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("No payment methods available");
        message.setGravity(Gravity.CENTER);
        setContentView(message);
        setResult(RESULT_CANCELED);
    }
}
