package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the booking slots of one day (epoch seconds) in a booking module. A null resourceId is
 * left out, so the slots are not narrowed to one resource.
 */
public class BookingsSlotsRequestObj implements Serializable {
    @Expose
    @SerializedName("permission_id")
    private Integer permissionId;

    @Expose
    @SerializedName("date")
    private Long date;

    @Expose
    @SerializedName("resource_id")
    private Integer resourceId;

    public void setPermissionId(Integer permissionId) {
        this.permissionId = permissionId;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }
}
