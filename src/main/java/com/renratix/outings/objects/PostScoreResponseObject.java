/*
 * Reads the member record that the server sends back after a score is posted.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostScoreResponseObject implements Serializable {
    @Expose
    @SerializedName("member")
    UserObject member;

    public UserObject getMember() {
        return member;
    }

    public void setMember(UserObject member) {
        this.member = member;
    }
}
