/*
 * Carries a pair id and a hole id under pair_id and hole_id. The pair id setter takes text and
 * parses it into the int.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreByHoleRequestObject implements Serializable {

    @Expose
    @SerializedName("pair_id")
    int pairId;

    @Expose
    @SerializedName("hole_id")
    int holeId;

    public int getPairId() {
        return pairId;
    }

    // Parses the id from text; empty or invalid input yields 0.
    public void setPairId(String value) {

        // A null value throws on length() and is caught, so it also gives 0, as does "12a"; "12"
        // gives 12.
        try {
            if (value.length() > 0) {
                pairId = Integer.valueOf(value);
            } else {
                pairId = 0;
            }

        } catch (Exception exp) {
            pairId = 0;
        }

    }

    public int getHoleId() {
        return holeId;
    }

    public void setHoleId(int holeId) {
        this.holeId = holeId;
    }
}
