/*
 * Carries the outing id and member id that Gson writes as outing_id and member_id for a request.
 * Both are primitive ints, so an id that was never set is 0, not null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the outing id and member id for a request.
 */

public class PackageRequestObject implements Serializable {
    @SerializedName(value = "outing_id")
    @Expose
    private int outingId;

    @SerializedName(value = "member_id")
    @Expose
    private int memberId;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getOutingId() {
        return outingId;
    }

    public void setOutingId(int outingId) {
        this.outingId = outingId;
    }
}
