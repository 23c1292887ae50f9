/*
 * Holds one guest in a group booking, built through the constructor and serialized by Gson as
 * name, email, hdcp, ghin and gender. It implements MemberOrGuest as a guest, and its display-name
 * getters give placeholder labels for blank fields so the UI can show hints. A handicap of 0.0
 * counts as unset in both hdcp string getters, and gender() turns the gender text into a numeric
 * code. isHdcp and objectNumber carry no Gson annotation and are kept on the object only.
 */
package com.renratix.outings.objects;

import android.app.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.interfaces.MemberOrGuest;
import com.renratix.outings.support.Utils;

import java.io.Serializable;

public class GroupGuestObject implements Serializable, MemberOrGuest {
    @Expose
    @SerializedName("name")
    private String guestName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("hdcp")
    private float hdcp;
    /**
     * Set through the boolean overload of setHdcp, distinct from the float overload that sets the
     * hdcp value.
     */
    private boolean isHdcp;
    @Expose
    @SerializedName("ghin")
    private String ghin;
    @Expose
    @SerializedName("gender")
    private String gender;
    private int objectNumber;

    public GroupGuestObject(String guestName, String email, float hdcp, String ghin, String gender, boolean isHdcp) {
        this.email = email;
        this.guestName = guestName;
        this.hdcp = hdcp;
        this.ghin = ghin;
        this.gender = gender;
        this.isHdcp = isHdcp;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailDisplayName() {
        // email must be non-null; blank or whitespace-only text gives the "Email" label.
        if (email.trim().length() <= 0)
            return "Email";
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getGuestDisplayName() {
        if (guestName.trim().length() <= 0)
            return "Guest Name";
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public float getHdcp() {
        return hdcp;
    }

    public String getHdcpString() {
        // A handicap of exactly 0.0 reads as blank here, so a real zero handicap cannot be shown
        // through this getter.
        if (hdcp == 0.0f) {
            return "";
        } else {
            return String.valueOf(hdcp);
        }
    }

    public String getHdcpDisplayName() {
        // Same zero rule as getHdcpString, but the "HDCP" label replaces the empty string.
        if (hdcp == 0.0f) {
            return "HDCP";
        } else {
            return String.valueOf(hdcp);
        }
    }

    public void setHdcp(float hdcp) {
        this.hdcp = hdcp;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderDisplayName() {
        if (gender.trim().length() <= 0)
            return "Gender";
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getObjectNumber() {
        return objectNumber;
    }

    public int gender() {
        // "male" gives 1 and "female" gives 2, matched without regard to case; any other text
        // gives 0, and a null gender throws NullPointerException.
        int gender = 0;
        if (this.gender.equalsIgnoreCase("male"))
            gender = 1;
        else if (this.gender.equalsIgnoreCase("female"))
            gender = 2;
        else
            gender = 0;
        return gender;
    }

    public void setObjectNumber(int objectNumber) {
        this.objectNumber = objectNumber;
    }

    public String getGhin() {
        if (ghin != null) {
            return ghin;
        } else {
            return "";
        }
    }

    public String getGhinDisplayName(Activity context) {
        // A null ghin makes this throw, unlike getGhin; an empty one shows the handicap lookup
        // provider name from the app settings in its place.
        if (ghin.equalsIgnoreCase("")) {
            return Utils.getSettings(context).getHandicapLookupProvider();
        } else {
            return ghin;
        }
    }

    public void setGhin(String ghin) {
        this.ghin = ghin;
    }

    @Override
    public boolean isGuest() {
        return true;
    }

    @Override
    public boolean isMember() {
        return false;
    }

    public boolean isDataEntered() {
        // Only the name decides this; email, gender, ghin and handicap may all be blank.
        if (guestName == null || guestName.trim().length() == 0) {
            return false;
        }

        return true;
    }

    public boolean isHdcp() {
        return isHdcp;
    }

    public void setHdcp(boolean hdcp) {
        isHdcp = hdcp;
    }
}
