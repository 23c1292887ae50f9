// Stand-in for the Stripe Android SDK's com.stripe.android.CustomerSession. Stripe is a billing
// service that can't be had here: retrieving the customer asks the app's EphemeralKeyProvider for a
// key (the club server's billings/ephemeral_keys) and answers a customer with no payment methods,
// or the provider's failure as an error, so that nothing can ever be paid.
package com.stripe.android;

import com.stripe.android.model.Customer;

public class CustomerSession {
    /** The Stripe API version handed to the key provider. */
    static final String API_VERSION = "2018-11-08";

    public interface CustomerRetrievalListener {
        void onCustomerRetrieved(Customer customer);

        void onError(int errorCode, String errorMessage);
    }

    private static CustomerSession instance;

    private final EphemeralKeyProvider keyProvider;

    private CustomerSession(EphemeralKeyProvider keyProvider) {
        this.keyProvider = keyProvider;
    }

    public static void initCustomerSession(EphemeralKeyProvider keyProvider) {
        instance = new CustomerSession(keyProvider);
    }

    /** Throws IllegalStateException before initCustomerSession. */
    public static CustomerSession getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Attempted to get instance of CustomerSession without initialization.");
        }
        return instance;
    }

    public void retrieveCurrentCustomer(final CustomerRetrievalListener listener) {
        keyProvider.createEphemeralKey(API_VERSION, new EphemeralKeyUpdateListener() {
            @Override
            public void onKeyUpdate(String stripeResponseJson) {
                listener.onCustomerRetrieved(new Customer());
            }

            @Override
            public void onKeyUpdateFailure(int responseCode, String message) {
                listener.onError(responseCode, message);
            }
        });
    }
}
