/*
 * Reply to an outing registration, holding the registration record read from the key
 * "registration"; it stays null if that key is absent.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OutingRegResponseObject implements Serializable {
    @SerializedName("registration")
    @Expose
    private RegistrationObject registrationObject;

    public RegistrationObject getRegistrationObject() {
        return registrationObject;
    }

    public void setRegistrationObject(RegistrationObject registrationObject) {
        this.registrationObject = registrationObject;
    }
}
