package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Names the reservation to delete by its id.
 */
public class DeleteReservationRequestObject implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
