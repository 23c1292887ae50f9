/*
 * Holds one boxed member id; left unset, it stays null instead of being sent as 0.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for a member's pro lesson bookings.
 */
public class ProLessonsRequestObject implements Serializable {

    @Expose
    @SerializedName("member_id")
    private Integer memberId;

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }
}
