/*
 * Request body that books a guest by name into a class; classID is a primitive int, so an unset
 * class is sent as 0.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReservGuestRequestObject implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("class_id")
    @Expose
    private int classID;

    public void setName(String name) {
        this.name = name;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }
}
