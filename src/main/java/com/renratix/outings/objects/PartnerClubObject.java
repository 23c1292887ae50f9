/*
 * Describes a partner club read from JSON: contact details, location, a detail text and a list of
 * images. Most String getters replace null with an empty string, so screens can display or join
 * the values without null checks. getListAddress builds a short location line from city and state
 * through those same getters.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PartnerClubObject implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("club_name")
    private String clubName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("detail")
    private String detail;

    /**
     * Unlike the String fields, this list has no null fallback in its getter, so callers must
     * handle null.
     */
    @Expose
    @SerializedName("partner_images")
    private ArrayList<PartnerImages> partnerImages;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The same pattern runs through the email, phone, city, state, country and detail getters:
     * null becomes "" and any other value is returned unchanged.
     */
    public String getClubName() {
        if (clubName != null)
            return clubName;
        return "";
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getEmail() {
        if (this.email != null)
            return email;
        return "";

    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        if (this.phoneNumber != null)
            return phoneNumber;
        return "";
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCity() {
        if (this.city != null)
            return city;
        return "";
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        if (this.state != null)
            return state;
        return "";
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        if (this.country != null)
            return country;
        return "";
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Adds one trailing space to a non-null address, so "12 Main St" becomes "12 Main St " and can
     * have more text appended directly; a null address still gives "".
     */
    public String getAddress() {
        if (this.address != null)
            return this.address + " ";
        return "";
    }

    public String getDetail() {
        if (this.detail != null)
            return detail;
        return "";
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ArrayList<PartnerImages> getPartnerImages() {
        return partnerImages;
    }

    public void setPartnerImages(ArrayList<PartnerImages> partnerImages) {
        this.partnerImages = partnerImages;
    }

    /**
     * Joins city and state with ", " only when both are non-empty. City "Springfield" with state
     * "" gives "Springfield", city "" with state "IL" gives "IL", both set gives "Springfield,
     * IL", and both null or empty gives "". The empty checks work because the getters never return
     * null.
     */
    public String getListAddress() {
        if (this.getCity().length() == 0)
            return this.getState();
        else if (this.getState().length() == 0)
            return this.getCity();
        else
            return this.getCity() + ", " + this.getState();
    }
}
