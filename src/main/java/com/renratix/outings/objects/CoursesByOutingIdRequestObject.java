/*
 * Request body holding one outing id, sent by Gson under outing_id.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoursesByOutingIdRequestObject implements Serializable {
    /**
     * Primitive int, so an outing id that was never set is sent as 0.
     */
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
