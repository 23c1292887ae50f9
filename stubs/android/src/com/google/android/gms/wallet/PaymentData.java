// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentData. loadPaymentData never
// succeeds here, so there is never any payment data: getFromIntent answers null.
package com.google.android.gms.wallet;

import android.content.Intent;

import com.google.android.gms.identity.intents.model.UserAddress;

public final class PaymentData {
    private CardInfo cardInfo;
    private UserAddress shippingAddress;
    private PaymentMethodToken paymentMethodToken;

    private PaymentData() {
    }

    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public UserAddress getShippingAddress() {
        return shippingAddress;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
