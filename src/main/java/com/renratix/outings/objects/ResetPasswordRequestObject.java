package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for a password reset mail for an e-mail address.
 */
public class ResetPasswordRequestObject implements Serializable {

    @Expose
    @SerializedName("email")
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
