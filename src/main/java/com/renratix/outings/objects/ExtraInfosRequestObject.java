package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for a member's extra fields. Like the other club_members requests, the member goes under
 * "id".
 */
public class ExtraInfosRequestObject implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
