/*
 * Request body that pairs an outing list id with a member id, under outing_list_id and member_id.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberOutingsRequestObject implements Serializable {

    @SerializedName("outing_list_id")
    @Expose
    private Integer outingListId;

    @SerializedName("member_id")
    @Expose
    private int memberId;

    /**
     * Unboxes the Integer field, so it throws NullPointerException until setOutingListId has run.
     */
    public int getOutingListId() {
        return outingListId;
    }

    public void setOutingListId(int outingListId) {
        this.outingListId = outingListId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    /**
     * Unboxes the argument into the int field, so passing null throws NullPointerException.
     */
    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }


}
