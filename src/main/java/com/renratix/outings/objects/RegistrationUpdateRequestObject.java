/*
 * Builds the JSON body for changing an existing registration, which is picked by registration_id
 * rather than by outing and member. It carries the same extra info, package, member, guest, token
 * and total fields as the new-registration request but no card details. The getters and setters do
 * no checking.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistrationUpdateRequestObject implements Serializable {

    /**
     * Primitive int, so an id that is never set is sent as 0.
     */
    @Expose
    @SerializedName("registration_id")
    private int registrationId;

    @Expose
    @SerializedName("extra_info")
    private String extraInfo;

    /**
     * A single String under packages_info, not a list; members and guests are plain Strings as
     * well.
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
     * An int here, unlike the Double in the new-registration request, so the paid amount has no
     * fractional part in this body and is 0 when unset.
     */
    @Expose
    @SerializedName("total_paid")
    private int totalPaid;


    public int getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(int registrationId) {
        this.registrationId = registrationId;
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

    public void setMembers(String members) {
        this.members = members;
    }

    public String getGuests() {
        return guests;
    }

    public void setGuests(String guests) {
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

    public int getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(int totalPaid) {
        this.totalPaid = totalPaid;
    }
}
