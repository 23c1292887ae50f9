/*
 * Holds one team's scores for a hole as Gson reads them from JSON: per-hole gross and net values,
 * display variants and running totals. Gson fills the fields by reflection, so the setters below
 * only matter for code that builds the object by hand.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamScoreObject  implements Serializable {

    @SerializedName("hole_number")
    @Expose
    int holeNumber;

    @SerializedName("team_name")
    @Expose
    String teamName;

    @SerializedName("team_id")
    @Expose
    int teamId;

    @SerializedName("gross_score")
    @Expose
    float grossScore;

    @SerializedName("display_gross")
    @Expose
    float displayGross;

    @SerializedName("display_net")
    @Expose
    float displayNet;

    @SerializedName("net_score")
    @Expose
    float netScore;

    @SerializedName("gross_total")
    @Expose
    float grossTotal;

    @SerializedName("net_total")
    @Expose
    float netTotal;

    public float getGrossScore() {
        return grossScore;
    }

    /**
     * Takes an int but stores a float, so values set here are whole numbers: setGrossScore(4)
     * makes getGrossScore return 4.0. Fractional scores only arrive through JSON. setNetScore
     * works the same way.
     */
    public void setGrossScore(int grossScore) {

        this.grossScore = grossScore;
    }

    public float getNetScore() {
        return netScore;
    }

    public void setNetScore(int netScore) {

        this.netScore = netScore;
    }

    public float getGrossTotal() {
        return grossTotal;
    }

    /**
     * Unlike the per-hole score setters, the total and display setters accept floats directly.
     */
    public void setGrossTotal(float grossTotal) {
        this.grossTotal = grossTotal;
    }

    public float getNetTotal() {
        return netTotal;
    }

    public void setNetTotal(float netTotal) {
        this.netTotal = netTotal;
    }

    public int getHoleNumber() {
        return holeNumber;
    }

    public void setHoleNumber(int holeNumber) {
        this.holeNumber = holeNumber;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public float getDisplayGross() {
        return displayGross;
    }

    public void setDisplayGross(float displayGross) {
        this.displayGross = displayGross;
    }

    public float getDisplayNet() {
        return displayNet;
    }

    public void setDisplayNet(float displayNet) {
        this.displayNet = displayNet;
    }
}
