package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the registered members of an outing, by the outing id.
 */
public class RegistrantsRequestObject implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
