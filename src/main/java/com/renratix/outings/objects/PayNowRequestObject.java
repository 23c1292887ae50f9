package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Pays an amount of the member's statement with a Stripe token. The amount is the text typed by the user.
 */
public class PayNowRequestObject implements Serializable {

    @Expose
    @SerializedName("member_id")
    private Integer memberId;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("stripe_token")
    private String stripeToken;

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setStripeToken(String stripeToken) {
        this.stripeToken = stripeToken;
    }
}
