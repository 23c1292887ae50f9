/*
 * Request body carrying one outing id under outing_id; the int field is 0 until set.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OutingIdRequestObject implements Serializable {
    @SerializedName("outing_id")
    @Expose
    private int outingId;

    public int getOutingId() {
        return outingId;
    }

    public void setOutingId(int outingId) {
        this.outingId = outingId;
    }
}
