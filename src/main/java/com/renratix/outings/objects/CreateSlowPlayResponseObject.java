/*
 * Response model for a created record: an id, a creation moment, a solved flag, and nested member,
 * course and hole objects, all filled by Gson. Fields are package-private, so classes in this
 * package can read them without the getters.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateSlowPlayResponseObject implements Serializable {

    /**
     * Boxed Integer, Long and Boolean let a missing key stay null instead of 0 or false. Code that
     * unboxes getId, getCreatedAt or getSolved must check for null first.
     */
    @SerializedName("id")
    @Expose
    Integer id;


    @SerializedName("created_at")
    @Expose
    Long createdAt;


    @SerializedName("solved")
    @Expose
    Boolean solved;


    /**
     * Each nested object is null when the JSON omits its key or sends null for it.
     */
    @SerializedName("member")
    @Expose
    UserObject member;

    @SerializedName("course")
    @Expose
    CourseObject course;


    @SerializedName("hole")
    @Expose
    HoleObject hole;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Boolean getSolved() {
        return solved;
    }

    public void setSolved(Boolean solved) {
        this.solved = solved;
    }

    public UserObject getMember() {
        return member;
    }

    public void setMember(UserObject member) {
        this.member = member;
    }

    public CourseObject getCourse() {
        return course;
    }

    public void setCourse(CourseObject course) {
        this.course = course;
    }

    public HoleObject getHole() {
        return hole;
    }

    public void setHole(HoleObject hole) {
        this.hole = hole;
    }
}
