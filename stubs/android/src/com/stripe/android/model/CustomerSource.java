// Stand-in for the Stripe Android SDK's com.stripe.android.model.CustomerSource: one saved payment
// source of a Customer.
package com.stripe.android.model;

public class CustomerSource {
    private final String id;

    CustomerSource(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
