package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the lists of one listing module (permission).
 */
public class ListingRequestObject implements Serializable {
    @Expose
    @SerializedName("permission_id")
    private Integer permissionId;

    public void setPermissionId(Integer permissionId) {
        this.permissionId = permissionId;
    }
}
