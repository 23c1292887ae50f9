// Stand-in for the Stripe Android SDK's com.stripe.android.PaymentConfiguration (the SDK is built on
// the pre-AndroidX support library). Keeps the publishable key; no payment is ever made with it.
package com.stripe.android;

public final class PaymentConfiguration {
    private static PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static void init(String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    /** Throws IllegalStateException before init. */
    public static PaymentConfiguration getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Attempted to get instance of PaymentConfiguration without initialization.");
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
