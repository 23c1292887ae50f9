/*
 * Holds one team of a scorecard: its id, members, starting hole, tee boxes and the gross and net
 * totals Gson maps from the reply. Its four per-hole lookups fetch the scorecard kept by the
 * GoClub application and return 0 unless some player has a submitted score on that hole. Otherwise
 * they return one field of the first TeamScoreObject in the card's teamsScoresArray whose hole
 * number and team id match this team, or 0 when none does.
 */
package com.renratix.outings.objects;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.application.GoClub;

import java.io.Serializable;
import java.util.ArrayList;

public class ScorecardTeamObject implements Serializable {

    @Expose
    @SerializedName("id")
    int id;

    /**
     * Filled from the "hole_number" key of the team JSON.
     */
    @Expose
    @SerializedName("hole_number")
    int startingIndex;

    /**
     * Read from "team_members"; ScoreCardObject.updatePlayersList adds these lists together, so
     * each team is expected to have a non-null list.
     */
    @Expose
    @SerializedName("team_members")
    ArrayList<PlayerObject> players;

    @Expose
    @SerializedName("name")
    String name;

    public ArrayList<PlayerObject> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<PlayerObject> players) {
        this.players = players;
    }

    public int getStartingIndex() {
        return startingIndex;
    }

    public void setStartingIndex(int startingIndex) {
        this.startingIndex = startingIndex;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * The check is card-wide: a submitted score from any player on the hole counts, even one not
     * on this team; the context's application must be GoClub.
     */
    public boolean scoreEnteredForHoleNumber(Context context, int holeNumber) {


        ScoreCardObject scoreCardObject = ((GoClub) context.getApplicationContext()).getScoreCardObject();
        boolean isPerValueTaken = scoreCardObject.scoreEnteredForRound(holeNumber);
        return isPerValueTaken;


    }
    /**
     * Returns displayGross of the matching entry: with team id 7, hole 3 submitted and an entry
     * for hole 3 and team 7 with displayGross 4.5, the result is 4.5, while an unsubmitted hole
     * gives 0.0 even if such an entry exists. The card's teamsScoresArray must be non-null once
     * the hole has a submitted score.
     */
    public float grossForRoundNumber(Context context, int holeNumber) {

        if (scoreEnteredForHoleNumber(context,holeNumber) == false) {
            return  0.0f;
        }

        ScoreCardObject scoreCardObject = ((GoClub) context.getApplicationContext()).getScoreCardObject();

        for (TeamScoreObject teamScoreObject : scoreCardObject.teamsScoresArray) {
            if (teamScoreObject.getHoleNumber() == holeNumber && teamScoreObject.getTeamId() == getId()) {
                return teamScoreObject.displayGross;
            }
        }
        return 0.0f;
    }



    /**
     * Same lookup as grossForRoundNumber, returning displayNet.
     */
    public float netForRoundNumber(Context context, int holeNumber) {
        if (scoreEnteredForHoleNumber(context,holeNumber) == false) {
            return  0.0f;
        }

        ScoreCardObject scoreCardObject = ((GoClub) context.getApplicationContext()).getScoreCardObject();



        for (TeamScoreObject teamScoreObject : scoreCardObject.teamsScoresArray) {
            if (teamScoreObject.getHoleNumber() == holeNumber && teamScoreObject.getTeamId() == getId()) {
                return teamScoreObject.displayNet;
            }
        }
        return 0.0f;
    }


    /**
     * Same lookup, returning the entry's grossScore rather than displayGross; a missing entry also
     * gives 0.0, so 0.0 does not tell a zero score from no data.
     */
    public float grossScoreForRoundNumber(Context context, int holeNumber) {

        if (scoreEnteredForHoleNumber(context,holeNumber) == false) {
            return  0.0f;
        }

        ScoreCardObject scoreCardObject = ((GoClub) context.getApplicationContext()).getScoreCardObject();

        for (TeamScoreObject teamScoreObject : scoreCardObject.teamsScoresArray) {
            if (teamScoreObject.getHoleNumber() == holeNumber && teamScoreObject.getTeamId() == getId()) {
                return teamScoreObject.grossScore;
            }
        }
        return 0.0f;
    }



    /**
     * Same lookup, returning netScore.
     */
    public float netScoreForRoundNumber(Context context, int holeNumber) {
        if (scoreEnteredForHoleNumber(context,holeNumber) == false) {
            return  0.0f;
        }

        ScoreCardObject scoreCardObject = ((GoClub) context.getApplicationContext()).getScoreCardObject();
        for (TeamScoreObject teamScoreObject : scoreCardObject.teamsScoresArray) {


            if (teamScoreObject.getHoleNumber() == holeNumber && teamScoreObject.getTeamId() == getId()) {
                return teamScoreObject.netScore;
            }
        }
        return 0.0f;
    }


    /**
     * Front, back and total gross scores mapped from the reply; keys are matched exactly as
     * written, so the JSON must carry "total_gorss_score" in that form.
     */
    @Expose
    @SerializedName("back_9_gross_score")
    public  float back9GorssScore;

    @Expose
    @SerializedName("front_9_gross_score")
    public  float front9GorssScore;

    @Expose
    @SerializedName("total_gorss_score")
    public  float totalGorssScore;

    /**
     * Mapped from "tee_box", whereas ScoreCardObject reads its tee boxes from "tee_boxes".
     */
    @Expose
    @SerializedName("tee_box")
    ArrayList<TeeBoxObject> teeBoxesArray;
    public ArrayList<TeeBoxObject> getTeeBoxesArray() {
        return teeBoxesArray;
    }

    public void setTeeBoxesArray(ArrayList<TeeBoxObject> teeBoxesArray) {
        this.teeBoxesArray = teeBoxesArray;
    }

    public float getBack9GorssScore() {
        return back9GorssScore;
    }

    public void setBack9GorssScore(float back9GorssScore) {
        this.back9GorssScore = back9GorssScore;
    }

    public float getFront9GorssScore() {
        return front9GorssScore;
    }

    public void setFront9GorssScore(float front9GorssScore) {
        this.front9GorssScore = front9GorssScore;
    }

    public float getTotalGorssScore() {
        return totalGorssScore;
    }

    public void setTotalGorssScore(float totalGorssScore) {
        this.totalGorssScore = totalGorssScore;
    }

    /**
     * Net scores under the *_net_score keys, kept apart from the *_net_total fields further down;
     * the total key is "total_net_Score" with a capital S, and Gson matches key case exactly.
     */
    @Expose
    @SerializedName("back_9_net_score")
    public  float back9NetScore;

    @Expose
    @SerializedName("front_9_net_score")
    public  float front9NetScore;

    @Expose
    @SerializedName("total_net_Score")
    public  float totalNetScore;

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

    public void setTotalNetScore(float totalNetScore) {
        this.totalNetScore = totalNetScore;
    }

    /**
     * Net totals; nothing in this class computes them or checks them against the per-hole net
     * lookups, so they hold whatever the reply or the setters give.
     */
    @Expose
    @SerializedName("back_9_net_total")
    public  float back9Net;

    @Expose
    @SerializedName("front_9_net_total")
    public  float front9Net;

    @Expose
    @SerializedName("net_total")
    public  float totalNet;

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

    public float getTotalGorss() {
        return totalGorss;
    }

    public void setTotalGorss(float totalGorss) {
        this.totalGorss = totalGorss;
    }

    /**
     * Gross totals under the *_gross_total keys, separate from the *_gross_score fields above.
     */
    @Expose
    @SerializedName("back_9_gross_total")
    public  float back9Gorss;

    @Expose
    @SerializedName("front_9_gross_total")
    public  float front9Gorss;

    @Expose
    @SerializedName("gross_total")
    public  float totalGorss;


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
