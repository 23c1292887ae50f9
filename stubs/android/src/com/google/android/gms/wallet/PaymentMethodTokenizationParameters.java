// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentMethodTokenizationParameters: how
// a card would be tokenised (type and gateway parameters); no card is tokenised here, so nothing
// is kept.
package com.google.android.gms.wallet;

public final class PaymentMethodTokenizationParameters {

    private PaymentMethodTokenizationParameters() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder setPaymentMethodTokenizationType(int type) {
            return this;
        }

        public Builder addParameter(String name, String value) {
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return new PaymentMethodTokenizationParameters();
        }
    }
}
