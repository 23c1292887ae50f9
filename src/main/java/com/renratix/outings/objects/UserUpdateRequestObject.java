/*
 * Request body for a member update that Gson writes from whatever setters the caller used; it has
 * setters and no getters, so it is only built up and sent.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Member update sent as JSON. The phone numbers are digits only; picture is the encoded image text. Unset values are left out.
 */
public class UserUpdateRequestObject implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("da")
    private String da;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * The Java names mobileNo, homeNo and officeNo differ from the JSON keys; only the keys
     * mobile_phone, home_phone and office_phone reach the server, so renaming these fields does
     * not change the payload.
     */
    @Expose
    @SerializedName("mobile_phone")
    private String mobileNo;

    @Expose
    @SerializedName("home_phone")
    private String homeNo;

    @Expose
    @SerializedName("office_phone")
    private String officeNo;

    @Expose
    @SerializedName("password")
    private String password;

    /**
     * A String, so the image travels inside the JSON body as text, and a large picture makes the
     * whole body large.
     */
    @Expose
    @SerializedName("picture")
    private String picture;

    /**
     * Boxed, so a caller that never sets the id sends no id at all.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setDa(String da) {
        this.da = da;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setHomeNo(String homeNo) {
        this.homeNo = homeNo;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
