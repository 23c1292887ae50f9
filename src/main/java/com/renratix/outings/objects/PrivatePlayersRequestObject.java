/*
 * Sends permission, slot time and resource ids as a JSON request when asking for private players.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrivatePlayersRequestObject implements Serializable {
    /**
     * All three fields are boxed types, so any left null are left out of the JSON under Gson's
     * default settings instead of being sent as 0.
     */
    @Expose
    @SerializedName("permission_id")
    private Integer permissionId;

    @Expose
    @SerializedName("slot_time")
    private Long slotTime;

    @Expose
    @SerializedName("resource_id")
    private Integer resourceId;

    public Integer getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(Integer permissionId) {
        this.permissionId = permissionId;
    }

    public Long getSlotTime() {
        return slotTime;
    }

    public void setSlotTime(Long slotTime) {
        this.slotTime = slotTime;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }
}
