/*
 * Wraps the JSON "users" array as a list of private player objects.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PrivatePlayerResponseObject implements Serializable {

    @Expose
    @SerializedName("users")
    private List<PrivatePlayerObject> privatePlayerObjects;

    public List<PrivatePlayerObject> getPrivatePlayerObjects() {
        return privatePlayerObjects;
    }

    public void setPrivatePlayerObjects(List<PrivatePlayerObject> privatePlayerObjects) {
        this.privatePlayerObjects = privatePlayerObjects;
    }
}
