/*
 * Holds the paid amount from JSON as text and can parse it into a number.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentObject implements Serializable {
    @Expose
    @SerializedName("paid")
    private String paid;

    public String getPaid() {
        return paid;
    }

    /**
     * Parses on each call, so "12.50" gives 12.5; null throws NullPointerException and non-numeric
     * text throws NumberFormatException.
     */
    public Double getTotalPaid() {
        return Double.valueOf(paid);
    }


    public void setPaid(String paid) {
        this.paid = paid;
    }
}
