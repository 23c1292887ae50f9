/*
 * Carries user search filters that Gson serializes into a request body, using the JSON keys given
 * in the annotations.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchUserRequestObject implements Serializable {

    @SerializedName("first_name_or_last_name_cont")
    @Expose
    String firstNameOrLastNameCont;

    @SerializedName("ghin_eq")
    @Expose
    String ghinEq;

    /**
     * This is a primitive boolean, so with Gson's default settings it is always written, as false
     * when never set. The two String filters are left out of the JSON when null.
     */
    @SerializedName("hdcp")
    @Expose
    boolean hdcp;

    public String getGhinEq() {
        return ghinEq;
    }

    public void setGhinEq(String ghinEq) {
        this.ghinEq = ghinEq;
    }

    public String getFirstNameOrLastNameCont() {
        return firstNameOrLastNameCont;
    }

    public void setFirstNameOrLastNameCont(String firstNameOrLastNameCont) {
        this.firstNameOrLastNameCont = firstNameOrLastNameCont;
    }

    public boolean isHdcp() {
        return hdcp;
    }

    public void setHdcp(boolean hdcp) {
        this.hdcp = hdcp;
    }
}
