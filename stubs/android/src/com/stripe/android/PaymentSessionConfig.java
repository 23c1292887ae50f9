// Stand-in for the Stripe Android SDK's com.stripe.android.PaymentSessionConfig.
package com.stripe.android;

public final class PaymentSessionConfig {
    private PaymentSessionConfig() {
    }

    public static final class Builder {
        public PaymentSessionConfig build() {
            return new PaymentSessionConfig();
        }
    }
}
