// Stand-in for the Stripe Android SDK's com.stripe.android.PaymentConfiguration (the SDK is built on
// the pre-AndroidX support library). Stripe can't be had here, so the publishable key is not kept:
// no payment is ever made with it.
package com.stripe.android;

public final class PaymentConfiguration {
    private PaymentConfiguration() {
    }

    public static void init(String publishableKey) {
    }
}
