/*
 * Request body that sends a member id and a permission id under member_id and permission_id. Both
 * are primitive ints, so an unset field is written as 0 rather than left out.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JonasSsoURLRequestObject implements Serializable {


    @SerializedName("member_id")
    @Expose
    private int memberId;

    @SerializedName("permission_id")
    @Expose
    private int permissionId;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(int permissionId) {
        this.permissionId = permissionId;
    }
}
