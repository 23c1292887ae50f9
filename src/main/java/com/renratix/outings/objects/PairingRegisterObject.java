/*
 * Carries a device's push token, physical address, device type and pair id as a JSON request body,
 * each field mapped to a snake_case key by @SerializedName. It is the pairing counterpart of
 * RegisterRequestObject, with pair_id in place of member_id.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PairingRegisterObject implements Serializable {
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
     * A String, so a null value is left out of the JSON when Gson runs with its default of not
     * writing nulls.
     */
    @Expose
    @SerializedName("pair_id")
    private String pairId;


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

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }
}
