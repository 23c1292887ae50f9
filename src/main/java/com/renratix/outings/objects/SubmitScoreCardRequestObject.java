package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sends a whole score card for a match. The payload is the score card as JSON text.
 */
public class SubmitScoreCardRequestObject implements Serializable {

    @Expose
    @SerializedName("match_id")
    private String matchId;

    @Expose
    @SerializedName("payload")
    private String payload;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
