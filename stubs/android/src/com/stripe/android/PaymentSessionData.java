// Stand-in for the Stripe Android SDK's com.stripe.android.PaymentSessionData: the state of a
// payment session (no method is ever selected here).
package com.stripe.android;

public class PaymentSessionData {
    private String selectedPaymentMethodId;

    public String getSelectedPaymentMethodId() {
        return selectedPaymentMethodId;
    }
}
