/*
 * Builds the JSON body of a new registration: the outing and member ids, free-text extra info,
 * package, member and guest data each held as a String, and payment details. Gson writes each
 * field under its snake_case key, for example stripToken under stripe_token and expDate under
 * expiration_date. The methods are plain getters and setters with no checks, so callers must fill
 * the fields before the object is serialized.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistrationRequestObject implements Serializable {

    /**
     * Primitive int, so an id that is never set is sent as 0 rather than left out; the same holds
     * for memberId and totalPrice.
     */
    @Expose
    @SerializedName("outing_id")
    private int outingId;

    @Expose
    @SerializedName("member_id")
    private int memberId;

    @Expose
    @SerializedName("extra_info")
    private String extraInfo;

    /**
     * Despite the field name, this is a single String sent under packages_info, not a list.
     * Members and guests are Strings too, so callers must encode any lists as text before setting
     * them.
     */
    @Expose
    @SerializedName("packages_info")
    private String packageObjects;

    @Expose
    @SerializedName("members")
    private String members;

    @Expose
    @SerializedName("guests")
    private String guests;



    @Expose
    @SerializedName("stripe_token")
    private String stripToken;


    @Expose
    @SerializedName("total_price")
    private int totalPrice;


    /**
     * A boxed Double while totalPrice is an int, so only this amount can be null. Gson writes a
     * paid amount of 10 as 10.0, while a price of 10 is written as 10.
     */
    @Expose
    @SerializedName("total_paid")
    private Double totalPaid;

    @Expose
    @SerializedName("card_number")
    private String cardNumber;

    @Expose
    @SerializedName("expiration_date")
    private String expDate;

    @Expose
    @SerializedName("cvd")
    private String cvd;



    public int getOutingId() {
        return outingId;
    }

    public void setOutingId(int outingId) {
        this.outingId = outingId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getPackageObjects() {
        return packageObjects;
    }

    public void setPackageObjects(String packageObjects) {
        this.packageObjects = packageObjects;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String  members) {
        this.members = members;
    }

    public String  getGuests() {
        return guests;
    }

    public void setGuests(String  guests) {
        this.guests = guests;
    }

    public String getStripToken() {
        return stripToken;
    }

    public void setStripToken(String stripToken) {
        this.stripToken = stripToken;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getCvd() {
        return cvd;
    }

    public void setCvd(String cvd) {
        this.cvd = cvd;
    }
}
