// Stand-in for the Stripe Android SDK's com.stripe.android.model.SourceCardData: the card details
// of a card Source ("card": {"brand", "last4"}).
package com.stripe.android.model;

public class SourceCardData {
    private final String brand;
    private final String last4;

    SourceCardData(String brand, String last4) {
        this.brand = brand;
        this.last4 = last4;
    }

    public String getBrand() {
        return brand;
    }

    public String getLast4() {
        return last4;
    }
}
