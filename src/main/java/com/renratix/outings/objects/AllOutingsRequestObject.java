/*
 * Request body that Gson writes as JSON with the keys outing_list_id and member_id. Both fields
 * are boxed, so either can be left null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllOutingsRequestObject implements Serializable {
    @Expose
    @SerializedName("outing_list_id")
    private Integer id;

    @Expose
    @SerializedName("member_id")
    private Integer memberId;

    /**
     * Unboxes id, so this throws NullPointerException when no id was set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }
}
