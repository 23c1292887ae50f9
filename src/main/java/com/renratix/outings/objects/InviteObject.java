/*
 * Holds one invitation as Gson reads it: its id, the outing it belongs to, the invited member and
 * a list of extra member info entries. Gson fills the nested objects from the outing, member and
 * member_extra_infos keys. All four fields are references that stay null when their keys are
 * absent.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InviteObject implements Serializable {


    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("outing")
    @Expose
    private OutingsResponseObject outingObject;
    /**
     * Has no initializer, so getMemberExtraInfosObjects returns null when the JSON has no
     * member_extra_infos. Callers must check for null before iterating.
     */
    @SerializedName("member_extra_infos")
    @Expose
    private ArrayList<MemberExtraInfosObject> memberExtraInfosObjects;


    @SerializedName("member")
    @Expose
    private UserObject userObject;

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

    public OutingsResponseObject getOutingObject() {
        return outingObject;
    }

    public void setOutingObject(OutingsResponseObject outingObject) {
        this.outingObject = outingObject;
    }

    public UserObject getUserObject() {
        return userObject;
    }

    public void setUserObject(UserObject userObject) {
        this.userObject = userObject;
    }

}
