package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for a leaderboard. A null flightId or scoringFormatId is left out of the JSON when
 * Gson runs with default settings.
 */
public class LeaderBoardRequestObject implements Serializable {


    @SerializedName("flight_id")
    @Expose
    private Integer flightId;

    @SerializedName("scoring_format_id")
    @Expose
    private Integer scoringFormatId;

    /**
     * A primitive, so 0 is sent when it is never set.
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

    public Integer getFlightId() {
        return flightId;
    }

    public void setFlightId(Integer flightId) {
        this.flightId = flightId;
    }

    public void setScoringFormatId(Integer scoringFormatId) {
        this.scoringFormatId = scoringFormatId;
    }




}
