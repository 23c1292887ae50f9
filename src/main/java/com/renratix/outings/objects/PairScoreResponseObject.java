/*
 * Holds a pair's scoring state as read from JSON by Gson: the pair, its outing, the teams on the
 * scorecard, hole and course numbers, and the round. Every mapped field takes its JSON key from
 * @SerializedName, so renaming a Java field does not change the wire format. Fields have package
 * access, so classes in this package can read them directly as well as through the accessors.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PairScoreResponseObject implements Serializable {
    @Expose
    @SerializedName("id")
    int id;
    @Expose
    @SerializedName("pair_id")
    String pairId;
    /**
     * Nested outing object; Gson builds it from the JSON object under "outing", and it stays null
     * when the key is absent.
     */
    @Expose
    @SerializedName("outing")
    OutingsResponseObject outing;
    /**
     * Scorecard teams in the order the JSON array lists them; null when the key is missing.
     */
    @Expose
    @SerializedName("teams")
    ArrayList<ScorecardTeamObject> teamObjects;
    @Expose
    @SerializedName("hole_number")
    int holeNumber;
    @Expose
    @SerializedName("course_id")
    int courseId;
    /**
     * Primitive ints such as this one stay 0 when the response omits the key, so 0 cannot be told
     * apart from a missing value.
     */
    @Expose
    @SerializedName("current_index")
    int currentIndex;
    @Expose
    @SerializedName("hole_count")
    int holeCount;
    @Expose
    @SerializedName("user_info")
    String userInfo;
    @Expose
    @SerializedName("starting_hole")
    int startingHole;
    @Expose
    @SerializedName("round")
    RoundObject roundObject;
    ArrayList<TeeBoxObject> teeBoxesArray;

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }

    public OutingsResponseObject getOuting() {
        return outing;
    }

    public void setOuting(OutingsResponseObject outing) {
        this.outing = outing;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * object.
     */
    public ArrayList<ScorecardTeamObject> getTeamObjects() {
        return teamObjects;
    }

    public void setTeamObjects(ArrayList<ScorecardTeamObject> teamObjects) {
        this.teamObjects = teamObjects;
    }

    public int getHoleNumber() {
        return holeNumber;
    }

    public void setHoleNumber(int holeNumber) {
        this.holeNumber = holeNumber;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getHoleCount() {
        return holeCount;
    }

    public void setHoleCount(int holeCount) {
        this.holeCount = holeCount;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public int getStartingHole() {
        return startingHole;
    }

    public void setStartingHole(int startingHole) {
        this.startingHole = startingHole;
    }

    public RoundObject getRoundObject() {
        return roundObject;
    }

    public void setRoundObject(RoundObject roundObject) {
        this.roundObject = roundObject;
    }

    public ArrayList<TeeBoxObject> getTeeBoxesArray() {
        return teeBoxesArray;
    }

    public void setTeeBoxesArray(ArrayList<TeeBoxObject> teeBoxesArray) {
        this.teeBoxesArray = teeBoxesArray;
    }
}
