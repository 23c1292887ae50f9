/*
 * Reads a registration response whose "device" object is parsed with the request type.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterResponseObject implements Serializable {

    /**
     * Reusing RegisterRequestObject means any key it lacks is dropped when the response is parsed.
     */
    @Expose
    @SerializedName("device")
    private RegisterRequestObject device;

    public RegisterRequestObject getDevice() {
        return device;
    }

    public void setDevice(RegisterRequestObject device) {
        this.device = device;
    }
}
