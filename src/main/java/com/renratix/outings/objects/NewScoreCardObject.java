/*
 * Holds a score card reply in which each string key maps to a list of score card cells.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class NewScoreCardObject implements Serializable {
    /**
     * Parsed from the JSON object "data"; it stays null when the key is missing.
     */
    @SerializedName("data")
    @Expose
    private HashMap<String, ArrayList<ScoreCardCellObject>> data;

    public HashMap<String, ArrayList<ScoreCardCellObject>> getData() {
        return data;
    }

    public void setData(HashMap<String, ArrayList<ScoreCardCellObject>> data) {
        this.data = data;
    }
}
