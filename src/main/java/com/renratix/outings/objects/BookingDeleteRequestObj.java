package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Names the booking to delete and the booking module (permission) it belongs to.
 */
public class BookingDeleteRequestObj implements Serializable {
    @Expose
    @SerializedName("booking_id")
    private Integer bookingId;

    @Expose
    @SerializedName("permission_id")
    private Integer permissionId;

    public void setBookingId(Integer bookingId) {
        this.bookingId = bookingId;
    }

    public void setPermissionId(Integer permissionId) {
        this.permissionId = permissionId;
    }
}
