/*
 * Holder of the member fields for the multipart update, read through its getters. It has getters
 * but no setters or constructor, so its fields can only be filled reflectively, as Gson does when
 * reading JSON, and stay null otherwise. Every field is a String except the boxed id.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Member fields for the multipart update with a picture.
 */
public class UpdateMemberRequestObject implements Serializable {

    /**
     * Boxed, so an absent id is null rather than 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("ghin")
    private String ghin;

    @Expose
    @SerializedName("mobile_phone")
    private String mobilePhone;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    /**
     * Each getter returns the stored value directly; a key absent from the JSON gives null.
     */
    public Integer getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getGender() {
        return gender;
    }

    public String getGhin() {
        return ghin;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
