// Stand-in for the Stripe Android SDK's com.stripe.android.EphemeralKeyUpdateListener: how an
// EphemeralKeyProvider hands back a key (the app's MyEphemeralKeyProvider implements the provider).
package com.stripe.android;

public interface EphemeralKeyUpdateListener {
    void onKeyUpdate(String stripeResponseJson);

    void onKeyUpdateFailure(int responseCode, String message);
}
