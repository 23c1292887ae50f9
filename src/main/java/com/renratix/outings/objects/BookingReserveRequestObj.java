/*
 * Request body for reserving a bookable slot. It carries the member and their name, a permission
 * id, the slot time, the party size, the resource, the length, notes and extra info. Every field
 * is a boxed type or a String, so anything left unset stays null. With Gson's default settings,
 * null fields are left out of the JSON rather than sent as 0.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingReserveRequestObj implements Serializable{

    @Expose
    @SerializedName("members_name")
    private String membersName;

    @Expose
    @SerializedName("permission_id")
    private Integer permissionId;

    /**
     * Same Long type as BookingSlotObject.date, so a slot's date value can be passed in without
     * conversion.
     */
    @Expose
    @SerializedName("slot_time")
    private Long slotTime;

    @Expose
    @SerializedName("member_id")
    private Integer memberId;

    /**
     * Null leaves no_of_people out of the request.
     */
    @Expose
    @SerializedName("no_of_people")
    private Integer noOfPeople;

    @Expose
    @SerializedName("resource_id")
    private Integer resourceId;

    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("length")
    private Integer length;

    @Expose
    @SerializedName("extra_info")
    private String extraInfos;


    public String getMembersName() {
        return membersName;
    }

    public void setMembersName(String membersName) {
        this.membersName = membersName;
    }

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

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Integer getNoOfPeople() {
        return noOfPeople;
    }

    public void setNoOfPeople(Integer noOfPeople) {
        this.noOfPeople = noOfPeople;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public String getExtraInfos() {
        return extraInfos;
    }

    public void setExtraInfos(String extraInfos) {
        this.extraInfos = extraInfos;
    }
}
