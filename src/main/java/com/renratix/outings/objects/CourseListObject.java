package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A course found by the GHIN club-name search. Its CRP club and course ids ask for the course's
 * tee boxes, and the course id goes with a posted score.
 */
public class CourseListObject implements Serializable {
    @Expose
    @SerializedName("club_name")
    private String clubName;

    @Expose
    @SerializedName("course_name")
    private String courseName;

    @Expose
    @SerializedName("CRPClubID")
    private int CRPClubID;

    @Expose
    @SerializedName("CRPCourseID")
    private int CRPCourseID;

    public String getClubName() {
        return clubName;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCRPClubID() {
        return CRPClubID;
    }

    public int getCRPCourseID() {
        return CRPCourseID;
    }
}
