package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeeListObject implements Serializable {


    @SerializedName("name")
    @Expose
    private String name;
    /**
     * "CRPTeeID" and "crdbSide" keep the server's exact casing while the other keys are
     * snake_case. Each must match character for character.
     */
    @SerializedName("CRPTeeID")
    @Expose
    private int CRPTeeID;
    @SerializedName("course_rating")
    @Expose
    private float courseRating;
    /**
     * slope and par are ints here, unlike TeeBoxObject's float slopes. A fractional value in the
     * JSON makes Gson fail the whole parse.
     */
    @SerializedName("slope")
    @Expose
    private int slope;
    @SerializedName("par")
    @Expose
    private int par;

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The CRPTeeID
     */
    public int getCRPTeeID() {
        return CRPTeeID;
    }

    /**
     * @param CRPTeeID The CRPTeeID
     */
    public void setCRPTeeID(int CRPTeeID) {
        this.CRPTeeID = CRPTeeID;
    }

    /**
     * @return The courseRating
     */
    public float getCourseRating() {
        return courseRating;
    }

    /**
     * @param courseRating The course_rating
     */
    public void setCourseRating(float courseRating) {
        this.courseRating = courseRating;
    }

    /**
     * @return The slope
     */
    public int getSlope() {
        return slope;
    }

    /**
     * @param slope The slope
     */
    public void setSlope(int slope) {
        this.slope = slope;
    }

    public int getCrdbSide() {
        return crdbSide;
    }

    public void setCrdbSide(int crdbSide) {
        this.crdbSide = crdbSide;
    }

    @SerializedName("crdbSide")
    @Expose
    private int crdbSide;

    /**
     * @return The par
     */
    public int getPar() {
        return par;
    }

    /**
     * @param par The par
     */
    public void setPar(int par) {
        this.par = par;
    }

}
