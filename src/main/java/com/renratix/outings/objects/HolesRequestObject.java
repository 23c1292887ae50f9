/*
 * Holds the one course id a holes lookup needs; it is fixed when the object is built and has no
 * setter.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the holes of one course.
 */
public class HolesRequestObject implements Serializable {
    @Expose
    @SerializedName("course_id")
    private Integer courseId;

    public HolesRequestObject(Integer courseId) {
        this.courseId = courseId;
    }
}
