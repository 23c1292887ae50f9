/*
 * Request body that pairs an outing id with a date, written by Gson under the keys date and
 * outing_id.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItineraryRequestObject implements Serializable {


    @SerializedName("date")
    @Expose
    private Long date;
    @SerializedName("outing_id")
    @Expose
    private int outingId;

    public int getOutingId() {
        return outingId;
    }

    public void setOutingId(int outingId) {
        this.outingId = outingId;
    }

    /**
     * Unboxes the Long field, so it throws NullPointerException until setDate has been called.
     */
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;

    }
}
