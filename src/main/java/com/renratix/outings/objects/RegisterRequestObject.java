/*
 * Sends a device registration as JSON: push token, physical address, device type and member id.
 * RegisterResponseObject reads its "device" part with this same type.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterRequestObject implements Serializable {
    @Expose
    @SerializedName("fcm_token")
    private String fcmToken;

    @Expose
    @SerializedName("physical_address")
    private String physicalAddress;

    @Expose
    @SerializedName("device_type")
    private String deviceType;

    /**
     * The int id is always serialized and is 0 if never set; the String fields may be null.
     */
    @Expose
    @SerializedName("member_id")
    private int memberId;


    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getPhysicalAddress() {
        return physicalAddress;
    }

    public void setPhysicalAddress(String physicalAddress) {
        this.physicalAddress = physicalAddress;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
