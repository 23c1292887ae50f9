// Stand-in for Google Pay's com.google.android.gms.identity.intents.model.UserAddress: the
// shipping address of a PaymentData (never produced here), held by the app only as a type.
package com.google.android.gms.identity.intents.model;

public final class UserAddress {
    private UserAddress() {
    }
}
