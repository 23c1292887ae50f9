package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The referral as saved by the server. The caller compares its first name with the one sent.
 */
public class CreateReferResponseObject implements Serializable {
    @Expose
    @SerializedName("first_name")
    private String firstName;

    public String getFirstName() {
        return firstName;
    }
}
