/*
 * Request body that Gson writes under snake_case keys: an outing id, a round id and one
 * teams-with-scores string.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateLeaderBoardRequestObject implements Serializable {

    @SerializedName("outing_id")
   @Expose
    private int outingId;

    @SerializedName("round_id")
    @Expose
    private int roundId;

    /**
     * A single String rather than a nested list, so any structure inside it must already be
     * encoded by the caller before setting it.
     */
    @SerializedName("teams_with_scores")
    @Expose
    private String teamsWithScores;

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

    public String getTeamsWithScores() {
        return teamsWithScores;
    }

    public void setTeamsWithScores(String teamsWithScores) {
        this.teamsWithScores = teamsWithScores;
    }
}
