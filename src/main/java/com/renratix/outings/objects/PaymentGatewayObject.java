/*
 * Reads the payment gateway's publishable key from JSON and returns it as a string.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentGatewayObject implements Serializable {
    @Expose
    @SerializedName("stripe_publishable_key")
    String stripeKey;

    /**
     * Returns "" instead of null when the key is absent.
     */
    public String getStripeKey() {
        if (stripeKey != null)
            return stripeKey;
        else return "";
    }

    public void setStripeKey(String stripeKey) {
        this.stripeKey = stripeKey;
    }
}
