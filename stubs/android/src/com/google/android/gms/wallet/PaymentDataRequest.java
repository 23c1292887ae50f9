// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentDataRequest: what the app asks
// Google Pay for (it never gets it here, so the request keeps nothing).
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

    private PaymentDataRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder setTransactionInfo(TransactionInfo info) {
            return this;
        }

        public Builder addAllowedPaymentMethod(int paymentMethod) {
            return this;
        }

        public Builder setCardRequirements(CardRequirements requirements) {
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters params) {
            return this;
        }

        public PaymentDataRequest build() {
            return new PaymentDataRequest();
        }
    }
}
