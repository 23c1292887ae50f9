/*
 * One player entry for the otherPlayers list sent when booking. Its values are set only through
 * the constructor, since it has no setters or getters.
 */
package com.renratix.outings.konnectobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherPlayer implements Serializable {
    @SerializedName("memberId")
    @Expose
    private String memberId;
    @SerializedName("memberName")
    @Expose
    private String memberName;

    public OtherPlayer(String memberId, String memberName) {
        this.memberId = memberId;
        this.memberName = memberName;
    }
}
