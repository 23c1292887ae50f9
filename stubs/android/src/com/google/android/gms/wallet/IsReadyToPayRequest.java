// Stand-in for Google Pay's com.google.android.gms.wallet.IsReadyToPayRequest (the answer is
// always "not ready", so nothing is kept).
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {

    private IsReadyToPayRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder addAllowedPaymentMethod(int paymentMethod) {
            return this;
        }

        public IsReadyToPayRequest build() {
            return new IsReadyToPayRequest();
        }
    }
}
