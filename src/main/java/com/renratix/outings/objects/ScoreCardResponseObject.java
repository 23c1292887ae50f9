/*
 * Holds the scorecard reply that Gson maps from snake_case keys: par totals for the front nine,
 * back nine and whole round, per-player hole scores, the pairing, team hole scores, team totals
 * and tee boxes. Each field is read and written only through its plain getter and setter.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScoreCardResponseObject  implements Serializable {




    /**
     * The par values are primitive ints, so a key missing from the reply leaves 0 rather than
     * null.
     */
    @Expose
    @SerializedName("back_9_par")
    int back_9_par;

    @Expose
    @SerializedName("front_9_par")
    int front_9_par;

    @Expose
    @SerializedName("total_par")
    int total_par;

    public int getBack_9_par() {
        return back_9_par;
    }

    public void setBack_9_par(int back_9_par) {
        this.back_9_par = back_9_par;
    }

    public int getFront_9_par() {
        return front_9_par;
    }

    public void setFront_9_par(int front_9_par) {
        this.front_9_par = front_9_par;
    }

    public int getTotal_par() {
        return total_par;
    }

    public void setTotal_par(int total_par) {
        this.total_par = total_par;
    }

    /**
     * The list fields stay null when their key is absent, so callers need a null check before
     * iterating them.
     */
    @Expose
    @SerializedName("scores")
    ArrayList<ScoreObject> scores;
    @Expose
    @SerializedName("pair")
    PairScoreResponseObject pair;
    /**
     * Holds the same TeamScoreObject type that ScoreCardObject.teamsScoresArray lists, where
     * ScorecardTeamObject looks up a team's hole results.
     */
    @Expose
    @SerializedName("team_scores")
    ArrayList<TeamScoreObject> teamScores;

    @Expose
    @SerializedName("team_totals")
    ArrayList<TeamTotalObject> teamTotals;

    @Expose
    @SerializedName("tee_boxes")
    ArrayList<TeeBoxObject> teeBoxes;




    public ArrayList<ScoreObject> getScores() {
        return scores;
    }

    public void setScores(ArrayList<ScoreObject> scores) {
        this.scores = scores;
    }

    public PairScoreResponseObject getPair() {
        return pair;
    }

    public void setPair(PairScoreResponseObject pair) {
        this.pair = pair;
    }

    public ArrayList<TeamScoreObject> getTeamScores() {
        return teamScores;
    }

    public void setTeamScores(ArrayList<TeamScoreObject> teamScores) {
        this.teamScores = teamScores;
    }

    public ArrayList<TeamTotalObject> getTeamTotals() {
        return teamTotals;
    }

    public void setTeamTotals(ArrayList<TeamTotalObject> teamTotals) {
        this.teamTotals = teamTotals;
    }

    public ArrayList<TeeBoxObject> getTeeBoxes() {
        return teeBoxes;
    }

    public void setTeeBoxes(ArrayList<TeeBoxObject> teeBoxes) {
        this.teeBoxes = teeBoxes;
    }
}
