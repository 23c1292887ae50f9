// Stand-in for the Stripe Android SDK's com.stripe.android.PaymentSession. It answers unpaid: init
// succeeds, and presenting the method selection opens the PaymentMethodsActivity stand-in from the
// host activity, which lists no method and returns cancelled, so no payment data is ever reported.
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;

import com.stripe.android.view.PaymentMethodsActivity;

public class PaymentSession {
    static final int PAYMENT_METHOD_REQUEST = 4000;

    public interface PaymentSessionListener {
        void onCommunicatingStateChanged(boolean isCommunicating);

        void onError(int errorCode, String errorMessage);

        void onPaymentSessionDataChanged(PaymentSessionData data);
    }

    private final Activity hostActivity;

    public PaymentSession(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public boolean init(PaymentSessionListener listener, PaymentSessionConfig config) {
        return true;
    }

    public void setCartTotal(long cartTotal) {
    }

    public void presentPaymentMethodSelection() {
        hostActivity.startActivityForResult(PaymentMethodsActivity.newIntent(hostActivity), PAYMENT_METHOD_REQUEST);
    }

    /** Whether the result is the method selection's (which never picks a method here). */
    public boolean handlePaymentData(int requestCode, int resultCode, Intent data) {
        return requestCode == PAYMENT_METHOD_REQUEST;
    }

    public void onDestroy() {
    }
}
