/*
 * Package-private holder for a single hole_number int read by Gson, which is 0 when the key is
 * absent.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class LeaderBoardHoleObject implements Serializable {


    @SerializedName("hole_number")
    @Expose
    private int holeNumber;

    public int getHoleNumber() {
        return holeNumber;
    }

    public void setHoleNumber(int holeNumber) {
        this.holeNumber = holeNumber;
    }
}
