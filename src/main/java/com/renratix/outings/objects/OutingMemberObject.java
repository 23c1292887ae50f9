/*
 * Describes one outing member from JSON: an id, the member's user details and a list of extra info
 * entries. The getters and setters only store and return these values.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OutingMemberObject implements Serializable {

    /**
     * Read from the JSON key "member" even though the field is named memberObject; the key is what
     * must match the server.
     */
    @SerializedName("member")
    @Expose
    private UserObject memberObject;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Read from "member_extra_infos"; stays null when the reply lacks the key, so callers should
     * check before looping.
     */
    @SerializedName("member_extra_infos")
    @Expose
    private ArrayList<MemberExtraInfosObject> memberExtraInfosObjects;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ArrayList<MemberExtraInfosObject> getMemberExtraInfosObjects() {
        return memberExtraInfosObjects;
    }

    public void setMemberExtraInfosObjects(ArrayList<MemberExtraInfosObject> memberExtraInfosObjects) {
        this.memberExtraInfosObjects = memberExtraInfosObjects;
    }

    public UserObject getMemberObject() {
        return memberObject;
    }

    public void setMemberObject(UserObject memberObject) {
        this.memberObject = memberObject;
    }
}
