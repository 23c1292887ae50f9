/*
 * Reads one photo value from a partner club reply; unlike ItemImages it has no constructor or
 * setter taking a photo, so the value comes from parsing.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One picture of a partner club.
 */
public class PartnerImages implements Serializable {

    @Expose
    @SerializedName("photo")
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
