/*
 * Carries an outing id and a member id as a two-field JSON body. Gson maps the camel-case fields
 * to the keys outing_id and member_id. Both are boxed Integers, so either can be left null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistrationInfoRequestObject implements Serializable {
    @Expose
    @SerializedName("outing_id")
    private Integer outingId;

    @Expose
    @SerializedName("member_id")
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
