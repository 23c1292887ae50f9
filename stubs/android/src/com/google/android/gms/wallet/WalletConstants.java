// Stand-in for Google Pay's com.google.android.gms.wallet.WalletConstants (Google Pay needs the
// Play services app): the constants the app passes in its requests.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_TEST = 3;

    public static final int PAYMENT_METHOD_CARD = 1;
    public static final int PAYMENT_METHOD_TOKENIZED_CARD = 2;

    public static final int PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY = 1;

    public static final int TOTAL_PRICE_STATUS_FINAL = 3;

    public static final int CARD_NETWORK_AMEX = 1;
    public static final int CARD_NETWORK_DISCOVER = 2;
    public static final int CARD_NETWORK_MASTERCARD = 4;
    public static final int CARD_NETWORK_VISA = 5;

    /** Status code of the error that loadPaymentData always ends with here. */
    public static final int ERROR_CODE_SERVICE_UNAVAILABLE = 409;

    private WalletConstants() {
    }
}
