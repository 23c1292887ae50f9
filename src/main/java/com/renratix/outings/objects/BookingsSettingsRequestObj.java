package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the settings of one booking module (permission).
 */
public class BookingsSettingsRequestObj implements Serializable {
    @Expose
    @SerializedName("permission_id")
    private Integer permissionId;

    public void setPermissionId(Integer permissionId) {
        this.permissionId = permissionId;
    }
}
