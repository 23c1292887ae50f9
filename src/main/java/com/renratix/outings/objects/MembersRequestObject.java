/*
 * Request body carrying three optional flags, sent under the keys is_staff, is_guest and
 * has_class.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MembersRequestObject implements Serializable {

    /**
     * The flags are boxed Booleans, so each one can be left null when the request should not state
     * it, rather than defaulting to false.
     */
    @SerializedName("is_staff")
    @Expose
    Boolean staff;
    @SerializedName("is_guest")
    @Expose
    Boolean guest;
    @SerializedName("has_class")
    @Expose
    Boolean hasClass;

    public Boolean getStaff() {
        return staff;
    }

    public void setStaff(Boolean staff) {
        this.staff = staff;
    }

    public Boolean getGuest() {
        return guest;
    }

    public void setGuest(Boolean guest) {
        this.guest = guest;
    }

    public Boolean getHasClass() {
        return hasClass;
    }

    public void setHasClass(Boolean hasClass) {
        this.hasClass = hasClass;
    }
}
