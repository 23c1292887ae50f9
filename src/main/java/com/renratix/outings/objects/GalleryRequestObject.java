package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the galleries of an outing. A null id is left out, so no outing filter is sent.
 */
public class GalleryRequestObject implements Serializable {
    /**
     * The outing's id, sent as outing_id.
     */
    @Expose
    @SerializedName("outing_id")
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
