package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the partner clubs of one region, by the region id.
 */
public class PartnerClubListRequestObject implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
