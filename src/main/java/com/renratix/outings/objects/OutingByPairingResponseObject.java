/*
 * Reply that pairs a course id with the full outing data, read from the keys course_id and outing.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OutingByPairingResponseObject implements Serializable {
    /**
     * An Integer, so it stays null when the reply has no course_id, rather than 0.
     */
    @SerializedName("course_id")
    @Expose
    private Integer courseId;
    @SerializedName("outing")
    @Expose
    private OutingsResponseObject outing;

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public OutingsResponseObject getOuting() {
        return outing;
    }

    public void setOuting(OutingsResponseObject outing) {
        this.outing = outing;
    }
}
