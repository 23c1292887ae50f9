/*
 * Holds only the id of the court booking to cancel, set through its single setter; the field stays
 * null until it is set.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Names the court booking to cancel.
 */
public class CancelCourtBookingReqObject implements Serializable {
    @Expose
    @SerializedName("booking_id")
    private Integer bookingId;

    public void setBookingId(Integer bookingId) {
        this.bookingId = bookingId;
    }
}
