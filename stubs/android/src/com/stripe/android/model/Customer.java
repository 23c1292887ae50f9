// Stand-in for the Stripe Android SDK's com.stripe.android.model.Customer: a Stripe customer and
// its saved sources. CustomerSession answers one with none.
package com.stripe.android.model;

import java.util.ArrayList;
import java.util.List;

public class Customer {
    private final List<CustomerSource> sources = new ArrayList<>();

    /** Null when the customer has no source with that id. */
    public CustomerSource getSourceById(String sourceId) {
        for (CustomerSource source : sources) {
            if (source.getId() != null && source.getId().equals(sourceId)) {
                return source;
            }
        }
        return null;
    }
}
