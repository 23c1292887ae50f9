/*
 * Request body pairing a pair ID with team IDs that are sent as one string; any formatting inside
 * that string is left to the caller.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubmitScoreRequestObject implements Serializable {

    @SerializedName("teams_ids")
    @Expose
    String teamsids;

    @SerializedName("pair_id")
    @Expose
    String pairId;

    public String getTeamsids() {
        return teamsids;
    }

    public void setTeamsids(String teamsids) {
        this.teamsids = teamsids;
    }

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }
}
