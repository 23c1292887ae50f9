/*
 * Holds one club member in a group booking; only the member id is serialized by Gson as
 * "member_id", while the name and objectNumber stay on the client. It implements MemberOrGuest as
 * a member, and isDataEntered counts it as filled once an id exists.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.interfaces.MemberOrGuest;

import java.io.Serializable;

public class GroupMemberObject implements Serializable, MemberOrGuest {
    private String memberName;
    @Expose
    @SerializedName("member_id")
    private Integer id;
    private int objectNumber;

    public GroupMemberObject(Integer id, String memberName) {
        this.id = id;
        this.memberName = memberName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberDisplayName() {
        // memberName must be non-null; blank text gives the "Name" label.
        if (memberName.trim().length() <= 0)
            return "Name";
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getObjectNumber() {
        return objectNumber;
    }

    public void setObjectNumber(int objectNumber) {
        this.objectNumber = objectNumber;
    }

    @Override
    public boolean isGuest() {
        return false;
    }

    @Override
    public boolean isMember() {
        return true;
    }

    public boolean isDataEntered() {
        // A member counts as entered by id alone, so a set id with an empty name still passes.
        if (id == null) {
            return false;
        }

        return true;
    }
}
