/*
 * Built through setters and then serialized to JSON. There are no getters, so the app only writes
 * to this object. Every field is a String or a boxed Integer, so any field left unset is null
 * rather than empty or zero.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * JSON body of a referral: the friend's name and contact details, the referring member and notes.
 */
public class CreateReferRequestObject implements Serializable {
    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * The id of the member making the referral, not of the person being referred.
     */
    @Expose
    @SerializedName("member_id")
    private Integer memberId;

    /**
     * Free text that callers may leave unset.
     */
    @Expose
    @SerializedName("notes")
    private String notes;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
