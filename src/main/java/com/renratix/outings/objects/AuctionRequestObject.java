/*
 * Request body naming an outing and a member, which Gson writes as outing_id and member_id. The
 * member id is held as a String, so it goes out as a JSON string. outingId is a number that is
 * sent as 0 when unset.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuctionRequestObject implements Serializable {
    @Expose
    @SerializedName("outing_id")
    private int outingId;

    @Expose
    @SerializedName("member_id")
    private String memberId;

    public int getOutingId() {
        return outingId;
    }

    public void setOutingId(int outingId) {
        this.outingId = outingId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
