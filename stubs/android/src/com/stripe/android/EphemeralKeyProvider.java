// Stand-in for the Stripe Android SDK's com.stripe.android.EphemeralKeyProvider: what
// CustomerSession.initCustomerSession takes (the app's MyEphemeralKeyProvider implements it).
package com.stripe.android;

public interface EphemeralKeyProvider {
    void createEphemeralKey(String apiVersion, EphemeralKeyUpdateListener keyUpdateListener);
}
