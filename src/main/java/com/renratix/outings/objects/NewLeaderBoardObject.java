package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One team's row on a round leaderboard: gross and net totals relative to par, and the last
 * hole played.
 */
public class NewLeaderBoardObject implements Serializable {

    @Expose
    @SerializedName("team_name")
    private String teamName;

    @Expose
    @SerializedName("gross_total")
    private int grossTotal;

    @Expose
    @SerializedName("net_total")
    private int netTotal;

    @Expose
    @SerializedName("thru_hole")
    private int thruHole;

    public String getTeamName() {
        return teamName;
    }

    public int getGrossTotal() {
        return grossTotal;
    }

    public int getNetTotal() {
        return netTotal;
    }

    public int getThruHole() {
        return thruHole;
    }
}
