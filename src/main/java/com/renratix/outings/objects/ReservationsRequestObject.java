/*
 * Carries one member id under the JSON key member_id. The boxed Integer can stay null, and since
 * it has no access modifier it is reachable from this package.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReservationsRequestObject implements Serializable {

    @Expose
    @SerializedName("member_id")
    Integer memberId;

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }
}
