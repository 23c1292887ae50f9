/*
 * Carries one outing id under the JSON key outing_id; as a primitive int, it is sent as 0 when
 * never set.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoundRequestObject implements Serializable {

    @Expose
    @SerializedName("outing_id")
    private int outingId;

    public int getOutingId() {
        return outingId;
    }

    public void setOutingId(int outingId) {
        this.outingId = outingId;
    }
}
