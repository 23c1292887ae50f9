package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the member classes of one type (the callers ask for "guest"), for a member when one
 * is set.
 */
public class GuestRequestObject implements Serializable {
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("member_id")
    private Integer member_id;

    public void setType(String type) {
        this.type = type;
    }

    public void setMember_id(Integer member_id) {
        this.member_id = member_id;
    }
}
