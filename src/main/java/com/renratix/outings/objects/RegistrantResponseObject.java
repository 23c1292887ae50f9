/*
 * Reads one registrant group from JSON: a group label and the members who belong to it.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RegistrantResponseObject implements Serializable {
    @Expose
    @SerializedName("group")
    private String group;
    /**
     * Parsed from the "members" array into UserObjects; it is null when the key is absent, and the
     * getter returns this same list rather than a copy.
     */
    @Expose
    @SerializedName("members")
    private ArrayList<UserObject> registrants;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public ArrayList<UserObject> getRegistrants() {
        return registrants;
    }

    public void setRegistrants(ArrayList<UserObject> registrants) {
        this.registrants = registrants;
    }
}
