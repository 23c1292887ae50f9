/*
 * Sends a single registration id; as a primitive int, an id never set goes out as 0 rather than
 * being left out.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for one registration by its id.
 */
public class OutingRegRequestObject implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
