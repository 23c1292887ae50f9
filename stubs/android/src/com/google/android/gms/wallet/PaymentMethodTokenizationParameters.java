// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentMethodTokenizationParameters: how
// a card would be tokenised (type and gateway parameters).
package com.google.android.gms.wallet;

import android.os.Bundle;

public final class PaymentMethodTokenizationParameters {
    private int tokenizationType;
    private final Bundle parameters = new Bundle();

    private PaymentMethodTokenizationParameters() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getPaymentMethodTokenizationType() {
        return tokenizationType;
    }

    public Bundle getParameters() {
        return new Bundle(parameters);
    }

    public static final class Builder {
        private final PaymentMethodTokenizationParameters params = new PaymentMethodTokenizationParameters();

        public Builder setPaymentMethodTokenizationType(int type) {
            params.tokenizationType = type;
            return this;
        }

        public Builder addParameter(String name, String value) {
            params.parameters.putString(name, value);
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return params;
        }
    }
}
