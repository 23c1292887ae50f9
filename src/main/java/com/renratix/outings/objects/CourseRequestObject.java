/*
 * Request body carrying a club name and state, which Gson sends as club_name and state.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseRequestObject implements Serializable {

    @SerializedName("club_name")
    @Expose
    private String clubName;

    /**
     * Unset fields stay null; whether Gson then omits them depends on its serializeNulls setting.
     */
    @SerializedName("state")
    @Expose
    private String state;

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
