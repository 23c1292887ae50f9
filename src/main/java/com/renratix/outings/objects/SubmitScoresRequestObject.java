/*
 * Request body for submitting one score, linking it to a match, card, member, tee box and course
 * under the annotated JSON keys.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubmitScoresRequestObject implements Serializable {

    /**
     * The match ID is a String, while every other ID here is a boxed Integer. With Gson's default
     * settings, any of them left null is omitted from the JSON instead of being sent.
     */
    @SerializedName("match_id")
    @Expose
    String matchId;

    @SerializedName("card_id")
    @Expose
    Integer cardId;

    /**
     * Boxed, so an unset score stays null rather than becoming 0.
     */
    @SerializedName("score")
    @Expose
    Integer score;

    @SerializedName("member_id")
    @Expose
    Integer memberId;


    @SerializedName("tee_box_id")
    @Expose
    Integer teeBoxId;

    @SerializedName("course_id")
    @Expose
    Integer courseId;

    public Integer getCardId() {
        return cardId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public Integer getTeeBoxId() {
        return teeBoxId;
    }

    public void setTeeBoxId(Integer teeBoxId) {
        this.teeBoxId = teeBoxId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }
}
