// Stand-in for the Stripe Android SDK's com.stripe.android.model.Card: the app only passes it to
// Stripe.createToken, which never succeeds here.
package com.stripe.android.model;

public class Card {
}
