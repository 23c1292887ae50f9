// Stand-in for Google Pay's com.google.android.gms.wallet.TransactionInfo: price, its status and
// currency of a payment request (which never reaches a payment here, so nothing is kept).
package com.google.android.gms.wallet;

public final class TransactionInfo {

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder setTotalPriceStatus(int status) {
            return this;
        }

        public Builder setTotalPrice(String price) {
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            return this;
        }

        public TransactionInfo build() {
            return new TransactionInfo();
        }
    }
}
