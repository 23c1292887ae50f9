/*
 * Holds one player's result on one hole, as mapped by Gson or built by scoreWithScore;
 * ScoreCardObject finds entries by email and hole number and sums getScore. The getters turn a
 * null score or strokes into 0, while getScoreAsString gives an empty string for a null score, so
 * a blank can be told from "0".
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreObject implements Serializable {

    /**
     * These initial values, -1 for the hole, stay when the JSON omits a key, since Gson calls the
     * implicit no-arg constructor; an explicit JSON null still replaces them.
     */
    @Expose
    @SerializedName("hole_number")
    Integer holeNumber = -1;
    @Expose
    @SerializedName("name")
    String playerName = "";
    @Expose
    @SerializedName("email")
    String playerEmail = "";
    @Expose
    @SerializedName("score")
    Integer score = 0;
    @Expose
    @SerializedName("stokes")
    Float strokes = 0.0f;
    @Expose
    @SerializedName("member_id")
    int playerId = 0;
    /**
     * Null until set; ScoreCardObject.scoreEnteredForRound unboxes it for any entry on the hole it
     * checks.
     */
    @Expose
    @SerializedName("submit_score")
    Boolean isScoreSubmitted;

    public Integer getHoleNumber() {
        return holeNumber;
    }

    public void setHoleNumber(Integer holeNumber) {
        this.holeNumber = holeNumber;
    }

    public String getPlayerEmail() {
        return playerEmail;
    }

    public void setPlayerEmail(String playerEmail) {
        this.playerEmail = playerEmail;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public Integer getScore() {
        return score != null ? score.intValue() : 0;
    }
    public String getScoreAsString() {
        return score != null ? score.toString() : "";
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Float getStrokes() {
        return strokes != null ? strokes.floatValue() : 0.0f;
    }

    public void setStrokes(Float strokes) {
        this.strokes = strokes;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public Boolean getIsScoreSubmitted() {
        return isScoreSubmitted;
    }

    public void setIsScoreSubmitted(Boolean isScoreSubmitted) {
        this.isScoreSubmitted = isScoreSubmitted;
    }

    /**
     * Overwrites score, hole, name and email of this instance, resets strokes to 0 and returns it;
     * playerId and isScoreSubmitted keep their values.
     */
    public ScoreObject scoreWithScore(int score, int totalGross, int holeNumber, PlayerObject playerObject) {
        this.score = score;
        this.holeNumber = holeNumber;
        this.playerName = playerObject.getName();
        this.playerEmail = playerObject.getEmail();
        this.strokes = 0.0f;
        return this;
    }
}
