package com.renratix.outings.konnectobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Names the Konnect account whose bookings are listed. KonnectServerCom puts the id into the
 * request path; nothing here is sent as JSON.
 */
public class AllBookingsRequestObject implements Serializable {
    @Expose
    @SerializedName("accountId")
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
