/*
 * Request body naming an outing and a member by id. Both are boxed Integers, so either can be left
 * null when not set.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OutingByIdRequestObject implements Serializable {

    @SerializedName("outing_id")
    @Expose
    private Integer outingId;
    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    public Integer getOutingId() {
        return outingId;
    }

    public void setOutingId(Integer outingId) {
        this.outingId = outingId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

}
