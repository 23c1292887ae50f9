// Stand-in for Google Pay's com.google.android.gms.wallet.IsReadyToPayRequest.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

public final class IsReadyToPayRequest {
    private final List<Integer> allowedPaymentMethods = new ArrayList<>();

    private IsReadyToPayRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<Integer> getAllowedPaymentMethods() {
        return allowedPaymentMethods;
    }

    public static final class Builder {
        private final IsReadyToPayRequest request = new IsReadyToPayRequest();

        public Builder addAllowedPaymentMethod(int paymentMethod) {
            request.allowedPaymentMethods.add(paymentMethod);
            return this;
        }

        public IsReadyToPayRequest build() {
            return request;
        }
    }
}
