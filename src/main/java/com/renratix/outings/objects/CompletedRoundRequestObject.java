/*
 * Request body reporting a round's completion, serialized by Gson as outing_id, round_id,
 * completed and pair_id.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompletedRoundRequestObject implements Serializable {

    /**
     * Primitive int, so an unset id is sent as 0 rather than omitted.
     */
    @SerializedName("outing_id")
    @Expose
    private int outingId;

    @SerializedName("round_id")
    @Expose
    private int roundId;

    @SerializedName("completed")
    @Expose
    private boolean completed;

    /**
     * Kept as a String, unlike the two numeric ids.
     */
    @SerializedName("pair_id")
    @Expose
    private String pairId;

    public int getOutingId() {
        return outingId;
    }

    public void setOutingId(int outingId) {
        this.outingId = outingId;
    }

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }
}
