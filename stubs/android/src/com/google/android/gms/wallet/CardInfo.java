// Stand-in for Google Pay's com.google.android.gms.wallet.CardInfo: the card of a PaymentData.
// No payment data is ever produced here, so the app only holds it as a type.
package com.google.android.gms.wallet;

public final class CardInfo {
    private CardInfo() {
    }
}
