/*
 * Reads back a device registration that the server returns for a pairing: the device's token,
 * address and type, plus the registered member and the record id.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PairingRegisterResponseObject implements Serializable {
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
     * The member is built as a UserObject from the nested "member" JSON object and is null if the
     * key is absent.
     */
    @Expose
    @SerializedName("member")
    private UserObject member;

    /**
     * A String here, unlike the int ids of most objects in this package, so a numeric JSON id is
     * read into its text form.
     */
    @Expose
    @SerializedName("id")
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserObject getMember() {
        return member;
    }

    public void setMember(UserObject member) {
        this.member = member;
    }
}
