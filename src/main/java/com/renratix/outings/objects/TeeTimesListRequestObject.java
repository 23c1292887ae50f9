/*
 * Request body with a single member id, which Gson serializes under the "member_id" key.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeeTimesListRequestObject implements Serializable {

    /**
     * A primitive int, so an unset id goes out as 0 rather than being left out.
     */
    @SerializedName("member_id")
    @Expose
    int memberId;

    /**
     * @return The memberId
     */
    public int getMemberId() {
        return memberId;
    }

    /**
     * @param memberId The member_id
     */
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

}
