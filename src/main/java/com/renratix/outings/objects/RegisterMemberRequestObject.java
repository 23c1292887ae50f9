/*
 * Gathers the member fields that sign-up and profile screens fill through setters before the
 * object becomes the request body. Every field is a String or a boxed Boolean, so a field not set
 * stays null. Most fields have a getter and setter pair; id and zip have only setters, so code
 * reading the object back cannot get them. Some JSON names differ from the field names, most
 * visibly office, which is sent as office_phone.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Member fields for sign-up and account update, sent as JSON or as multipart parts. id is set only
 * for an update. Unset values stay null and are left out of the JSON.
 */
public class RegisterMemberRequestObject implements Serializable {

    /**
     * A String id, unlike the Integer ids of the other requests here; whatever text is set is sent
     * unchanged.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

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
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("zip")
    private String zip;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("mobile_phone")
    private String mobilePhone;

    @Expose
    @SerializedName("home_phone")
    private String homePhone;

    /**
     * Named office but mapped to office_phone; getOffice and setOffice read and write that phone
     * number.
     */
    @Expose
    @SerializedName("office_phone")
    private String office;

    /**
     * Kept as text, so a number typed with leading zeros is sent as typed.
     */
    @Expose
    @SerializedName("ghin")
    private String ghin;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("player_type")
    private String playerType;

    /**
     * A Boolean rather than boolean, so staff can be left out entirely instead of defaulting to
     * false.
     */
    @Expose
    @SerializedName("staff")
    private Boolean staff;

    /**
     * A single string, not a structure; callers must put all custom field answers into that one
     * text value.
     */
    @Expose
    @SerializedName("custom_fields")
    private String customFields;

    /**
     * No getter pairs with this setter, so the id cannot be read back from the object once set.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Like setId, zip has no getter; the value can only be set and sent.
     */
    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getGhin() {
        return ghin;
    }

    public void setGhin(String ghin) {
        this.ghin = ghin;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPlayerType() {
        return playerType;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    /**
     * Returns null when staff was never set, so unboxing the result into a boolean would throw.
     */
    public Boolean getStaff() {
        return staff;
    }

    public void setStaff(Boolean staff) {
        this.staff = staff;
    }

    public String getCustomFields() {
        return customFields;
    }

    public void setCustomFields(String customFields) {
        this.customFields = customFields;
    }
}
