/*
 * Sends an outing registration request: the outing and member ids plus extra info as one string.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterOutingRequestObject implements Serializable {
    @Expose
    @SerializedName("outing_id")
    private int outingId;
    /**
     * Primitive ints are always written, so an unset id goes out as 0.
     */
    @Expose
    @SerializedName("member_id")
    private int memberId;
    /**
     * Despite the field name, this holds a single String, so any structured extra info must be
     * encoded into text before it is set.
     */
    @Expose
    @SerializedName("extra_info")
    private String extraInfosObject;

    public int getOutingId() {
        return outingId;
    }

    public void setOutingId(int outingId) {
        this.outingId = outingId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getExtraInfosObject() {
        return extraInfosObject;
    }

    public void setExtraInfosObject(String extraInfosObject) {
        this.extraInfosObject = extraInfosObject;
    }
}
