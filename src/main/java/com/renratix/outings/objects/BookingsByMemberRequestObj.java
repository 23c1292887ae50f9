/*
 * Holds the two ids a member's bookings are queried by. Callers fill them through the setters, and
 * since both fields are boxed Integers, an id never set stays null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for one member's bookings in one booking module (permission).
 */
public class BookingsByMemberRequestObj implements Serializable {
    @Expose
    @SerializedName("member_id")
    private Integer memberId;

    @Expose
    @SerializedName("permission_id")
    private Integer permissionId;

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setPermissionId(Integer permissionId) {
        this.permissionId = permissionId;
    }
}
