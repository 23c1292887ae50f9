/*
 * Collects the email and password for a sign-in; callers fill both through the setters, and Gson
 * writes them under the same JSON names.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * JSON body of a member sign-in.
 */
public class LoginRequestObject implements Serializable {
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
