/*
 * Request body that carries a single member id under the key member_id; the int field is 0 until
 * set.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MembershipCardExtraInfoRequestObject implements Serializable {
    @SerializedName("member_id")
    @Expose
    int memberId;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
