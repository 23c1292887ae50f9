/*
 * Holds Gson's reading of a GHIN lookup reply: first and last name and a handicap value. The name
 * getters turn null into an empty string, and getName joins them with one space.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GhinLookupResponseObject implements Serializable {
    @Expose
    @SerializedName("last_name")
    String lastName;
    @Expose
    @SerializedName("first_name")
    String firstName;
    /**
     * Primitive float, so a reply without a handicap reads as 0.0.
     */
    @Expose
    @SerializedName("handicap_value")
    float handicapValue;

    public String getFirstName() {
        if (firstName != null) {
            return firstName;
        } else {
            return "";
        }
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        if (lastName != null) {
            return lastName;
        } else {
            return "";
        }
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public float getHandicapValue() {
        return handicapValue;
    }

    public void setHandicapValue(float handicapValue) {
        this.handicapValue = handicapValue;
    }

    public String getName() {
        // Because both parts default to "", a missing last name still leaves the space: first "A"
        // and last null give "A ".
        return String.format("%s %s" , getFirstName() , getLastName());
    }
}
