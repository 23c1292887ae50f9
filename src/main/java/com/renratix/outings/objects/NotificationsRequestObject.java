package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Names the member whose notifications are listed, counted or marked read. Sent as the id query parameter.
 */
public class NotificationsRequestObject implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
