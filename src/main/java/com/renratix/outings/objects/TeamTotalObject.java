/*
 * Holds one team's gross and net scores for the front nine, back nine and whole round, which Gson
 * maps to and from JSON under the snake_case keys in each @SerializedName. Every field carries
 * @Expose, so a Gson instance that requires that annotation still maps all of them. There are two
 * separate sets of score fields, one under *_score keys and one under *_total keys, and no code
 * ties the two together. Each field has its own getter and setter with no checks or derived
 * values.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model Team total objects for gross & net scores
 */
@SuppressWarnings("unused")
public class TeamTotalObject implements Serializable {
    /**
     * Fields are spread through the class, but Gson maps them by annotation name, so their order
     * in the source does not matter.
     */
    @SerializedName("team_id")
    @Expose
    int teamId;
    @SerializedName("team_name")
    @Expose
    String teamName;
    /**
     * An absent key leaves this float at 0, so a missing score cannot be told apart from a real
     * score of zero.
     */
    @SerializedName("front_9_gross_score")
    @Expose
    float front9GrossScore;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Reads the back-nine gross field that is declared further down under the back_9_gross_score
     * key.
     */
    public float getBack9GorssScore() {
        return back9GorssScore;
    }

    public void setBack9GorssScore(float back9GorssScore) {
        this.back9GorssScore = back9GorssScore;
    }

    public float getFront9GrossScore() {
        return front9GrossScore;
    }

    public void setFront9GrossScore(float front9GrossScore) {
        this.front9GrossScore = front9GrossScore;
    }

    public float getTotalGrossScore() {
        return totalGrossScore;
    }

    public void setTotalGrossScore(float totalGrossScore) {
        this.totalGrossScore = totalGrossScore;
    }

    public float getBack9NetScore() {
        return back9NetScore;
    }

    public void setBack9NetScore(float back9NetScore) {
        this.back9NetScore = back9NetScore;
    }

    public float getFront9NetScore() {
        return front9NetScore;
    }

    public void setFront9NetScore(float front9NetScore) {
        this.front9NetScore = front9NetScore;
    }

    public float getTotalNetScore() {
        return totalNetScore;
    }

    /**
     * Takes an int, which Java widens into the float field, so a fractional net total can only be
     * stored through Gson or by changing this parameter type.
     */
    public void setTotalNetScore(int totalNetScore) {
        this.totalNetScore = totalNetScore;
    }

    /**
     * The *_score fields here and the *_total fields below are independent, and setting one set
     * never updates the other.
     */
    @SerializedName("back_9_gross_score")
    @Expose
    float back9GorssScore;

    @SerializedName("total_gross_score")
    @Expose
    float totalGrossScore;

    @SerializedName("front_9_net_score")
    @Expose

    float front9NetScore;

    @SerializedName("back_9_net_score")
    @Expose
    float back9NetScore;

    @SerializedName("total_net_score")
    @Expose
    float totalNetScore;

    /**
     * The second set of figures, read from keys ending in _total rather than _score, with its own
     * getters and setters below.
     */
    @SerializedName("front_9_gross_total")
    @Expose
    float front9Gorss;

    @SerializedName("back_9_gross_total")
    @Expose
    float back9Gorss;

    @SerializedName("gross_total")
    @Expose
    float totalGross;

    @SerializedName("front_9_net_total")
    @Expose
    float front9Net;

    @SerializedName("back_9_net_total")
    @Expose
    float back9Net;

    @SerializedName("net_total")
    @Expose
    float totalNet;


    /**
     * Returns the front-nine gross value from the *_total set, not front9GrossScore.
     */
    public float getFront9Gorss() {
        return front9Gorss;
    }

    public void setFront9Gorss(float front9Gorss) {
        this.front9Gorss = front9Gorss;
    }

    public float getBack9Gorss() {
        return back9Gorss;
    }

    public void setBack9Gorss(float back9Gorss) {
        this.back9Gorss = back9Gorss;
    }

    public float getTotalGross() {
        return totalGross;
    }

    public void setTotalGross(float totalGross) {
        this.totalGross = totalGross;
    }

    public float getFront9Net() {
        return front9Net;
    }

    public void setFront9Net(float front9Net) {
        this.front9Net = front9Net;
    }

    public float getBack9Net() {
        return back9Net;
    }

    public void setBack9Net(float back9Net) {
        this.back9Net = back9Net;
    }

    public float getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(float totalNet) {
        this.totalNet = totalNet;
    }

}
