/*
 * Wraps the JSON "courses" array as a list of CourseListObject items. The list stays null if the
 * key is missing.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseResponseObject implements Serializable {

    @SerializedName("courses")
    @Expose
    ArrayList<CourseListObject> courseList;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<CourseListObject> getCourseList() {
        return courseList;
    }

    public void setCourseList(ArrayList<CourseListObject> courseList) {
        this.courseList = courseList;
    }

}
