package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One booking length offered by a booking module, in minutes.
 */
public class BookingLengthObject implements Serializable {
    @Expose
    @SerializedName("length")
    private int length;

    public int getLength() {
        return length;
    }
}
