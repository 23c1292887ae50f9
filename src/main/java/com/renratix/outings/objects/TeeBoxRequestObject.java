package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Values are sent exactly as set, with no check on gender or holes. Unset ints go out as 0.
 */
public class TeeBoxRequestObject implements Serializable {
    /**
     * @return The cRPClubID
     */
    public int getCRPClubID() {
        return CRPClubID;
    }

    /**
     * @param CRPClubID The CRPClubID
     */
    public void setCRPClubID(int CRPClubID) {
        this.CRPClubID = CRPClubID;
    }

    /**
     * @return The cRPCourseID
     */
    public int getCRPCourseID() {
        return CRPCourseID;
    }

    /**
     * @param CRPCourseID The CRPCourseID
     */
    public void setCRPCourseID(int CRPCourseID) {
        this.CRPCourseID = CRPCourseID;
    }

    /**
     * @return The gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * @param gender The gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * @return The holes
     */
    public int getHoles() {
        return holes;
    }

    /**
     * @param holes The holes
     */
    public void setHoles(int holes) {
        this.holes = holes;
    }

    /**
     * Keys are case-sensitive and keep the server's casing ("CRPClubID", "CRPCourseID"), unlike
     * the snake_case keys elsewhere.
     */
    @SerializedName("CRPClubID")
    @Expose
    private int CRPClubID;
    @SerializedName("CRPCourseID")
    @Expose
    private int CRPCourseID;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("holes")
    @Expose
    private int holes;

}
