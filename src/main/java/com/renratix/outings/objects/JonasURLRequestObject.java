package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the member's Jonas billing sign-on URL. Unlike JonasSsoURLRequestObject it names no
 * module (permission).
 */
public class JonasURLRequestObject implements Serializable {
    @Expose
    @SerializedName("member_id")
    private Integer memberId;

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }
}
