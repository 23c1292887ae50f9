/*
 * Request body for one hole that carries a pair ID and a payload string, which Gson serializes
 * under the annotated keys.
 */
package com.renratix.outings.objects;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class SubmitScoreByHoleReqObject implements Serializable {

    @SerializedName("payload")
    @Expose
    String payload;

    @SerializedName("pair_id")
    @Expose
    String pairId;

    @SerializedName("hole_id")
    @Expose
    int holeId;

    public String getPayload() {
        return payload;
    }

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    /**
     * Serializes the map to JSON text and stores it as the payload string, replacing any value set
     * through the String overload. The outer request then carries it as an escaped string, not a
     * nested object: a map from "7" to "2" becomes the text {"7":"2"}.
     */
    public void setPayload(HashMap<String, String> userIdAndTeamId) {

        Gson gson = new Gson();
        payload = gson.toJson(userIdAndTeamId);
    }

    public int getHoleId() {
        return holeId;
    }

    public void setHoleId(int holeId) {
        this.holeId = holeId;
    }
}
