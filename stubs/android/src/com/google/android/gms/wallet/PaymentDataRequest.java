// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentDataRequest: what the app asks
// Google Pay for (it never gets it here).
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

public final class PaymentDataRequest {
    private TransactionInfo transactionInfo;
    private final List<Integer> allowedPaymentMethods = new ArrayList<>();
    private CardRequirements cardRequirements;
    private PaymentMethodTokenizationParameters tokenizationParameters;

    private PaymentDataRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public List<Integer> getAllowedPaymentMethods() {
        return allowedPaymentMethods;
    }

    public CardRequirements getCardRequirements() {
        return cardRequirements;
    }

    public PaymentMethodTokenizationParameters getPaymentMethodTokenizationParameters() {
        return tokenizationParameters;
    }

    public static final class Builder {
        private final PaymentDataRequest request = new PaymentDataRequest();

        public Builder setTransactionInfo(TransactionInfo info) {
            request.transactionInfo = info;
            return this;
        }

        public Builder addAllowedPaymentMethod(int paymentMethod) {
            request.allowedPaymentMethods.add(paymentMethod);
            return this;
        }

        public Builder setCardRequirements(CardRequirements requirements) {
            request.cardRequirements = requirements;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters params) {
            request.tokenizationParameters = params;
            return this;
        }

        public PaymentDataRequest build() {
            return request;
        }
    }
}
