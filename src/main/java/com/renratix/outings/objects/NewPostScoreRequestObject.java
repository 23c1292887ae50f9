/*
 * Request body for posting a score, sent to the server as JSON through Gson field names. It
 * carries the player's ghin and name, the hole count, CRPTeeID and crdbSide, the score date, the
 * score, course rating, slope, score type and course id. Every numeric field is boxed, so each can
 * be left null when it is not set. The getters and setters only store and return values, and
 * nothing here checks ranges or ties fields to each other.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewPostScoreRequestObject implements Serializable {
    @SerializedName("ghin")
    @Expose
    String ghin;
    @SerializedName("first_name")
    @Expose
    String firstName;
    @SerializedName("last_name")
    @Expose
    String lastName;
    @SerializedName("holes")
    @Expose
    Integer holes;
    /**
     * The JSON key matches the field name with the same casing; renaming the field is harmless,
     * but the key in the annotation must stay as it is.
     */
    @SerializedName("CRPTeeID")
    @Expose
    Integer CRPTeeID;
    /**
     * Like CRPTeeID, the JSON key is spelled exactly as the field, so the annotation text is what
     * the server reads.
     */
    @SerializedName("crdbSide")
    @Expose
    Integer crdbSide;
    /**
     * Held as a Long, so a large timestamp-sized number fits; the unit is whatever the caller puts
     * in.
     */
    @SerializedName("score_date")
    @Expose
    Long scoreDate;
    @SerializedName("score")
    @Expose
    Integer score;
    /**
     * A Float because the rating can carry a fractional part, unlike slope, which is a whole
     * Integer.
     */
    @SerializedName("course_rating")
    @Expose
    Float courseRating;
    @SerializedName("slope")
    @Expose
    Integer slope;
    @SerializedName("score_type")
    @Expose
    String scoreType;
    @SerializedName("course_id")
    @Expose
    Integer courseId;

    public String getGhin() {
        return ghin;
    }

    public void setGhin(String ghin) {
        this.ghin = ghin;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getHoles() {
        return holes;
    }

    public void setHoles(Integer holes) {
        this.holes = holes;
    }

    public Long getScoreDate() {
        return scoreDate;
    }

    public void setScoreDate(Long scoreDate) {
        this.scoreDate = scoreDate;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Float getCourseRating() {
        return courseRating;
    }

    public void setCourseRating(Float courseRating) {
        this.courseRating = courseRating;
    }

    public Integer getSlope() {
        return slope;
    }

    public void setSlope(Integer slope) {
        this.slope = slope;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    /**
     * Getter and setter keep the field's upper-case spelling, as CRPTeeID is the field name
     * itself.
     */
    public Integer getCRPTeeID() {
        return CRPTeeID;
    }

    public void setCRPTeeID(Integer CRPTeeID) {
        this.CRPTeeID = CRPTeeID;
    }

    public Integer getCrdbSide() {
        return crdbSide;
    }

    public void setCrdbSide(Integer crdbSide) {
        this.crdbSide = crdbSide;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }
}
