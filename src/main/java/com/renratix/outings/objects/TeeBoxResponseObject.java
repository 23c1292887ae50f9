/*
 * Wraps the tee_list JSON array of TeeListObject entries. The getter returns the same list it
 * holds, which is null when the key was absent.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TeeBoxResponseObject implements Serializable {
    public ArrayList<TeeListObject> getTeeListObjects() {
        return teeListObjects;
    }

    public void setTeeListObjects(ArrayList<TeeListObject> teeListObjects) {
        this.teeListObjects = teeListObjects;
    }

    @SerializedName("tee_list")
    @Expose
    private ArrayList<TeeListObject> teeListObjects;
}
