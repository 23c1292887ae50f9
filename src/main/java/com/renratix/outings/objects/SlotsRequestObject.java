/*
 * Request body holding a date and a player ID, which Gson serializes under the annotated keys.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SlotsRequestObject implements Serializable {

    /**
     * Unboxes the Integer playerId, so calling this before setPlayerId throws
     * NullPointerException.
     */
    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    @SerializedName("date")
    @Expose
    Long date;

    @SerializedName("member_id")
    @Expose
    Integer playerId;

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
