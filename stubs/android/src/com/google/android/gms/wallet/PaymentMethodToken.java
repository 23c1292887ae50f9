// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentMethodToken: the gateway token of
// a PaymentData (never produced here).
package com.google.android.gms.wallet;

public final class PaymentMethodToken {
    private final String token;

    private PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
