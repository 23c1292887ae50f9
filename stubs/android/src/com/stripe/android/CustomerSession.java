// Stand-in for the Stripe Android SDK's com.stripe.android.CustomerSession. Stripe is a billing
// service that can't be had here, so this one answers unpaid: retrieving the customer always
// reports an error ("Payments are not available") on the main thread.
package com.stripe.android;

import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Customer;

public class CustomerSession {
    public static final String NOT_AVAILABLE = "Payments are not available";

    public interface CustomerRetrievalListener {
        void onCustomerRetrieved(Customer customer);

        void onError(int errorCode, String errorMessage);
    }

    private static CustomerSession instance;

    private final EphemeralKeyProvider keyProvider;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(0, NOT_AVAILABLE);
            }
        });
    }
}
