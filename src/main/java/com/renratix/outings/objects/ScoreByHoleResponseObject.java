/*
 * Holds the JSON reply for scores on a hole: the list of score entries under scores and the pair
 * data under pair. Both fields have package access, and the getters and setters pass the same
 * references through.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScoreByHoleResponseObject implements Serializable {


    @Expose
    @SerializedName("scores")
    ArrayList<ScoreObject> scoreObjects;


    @Expose
    @SerializedName("pair")
    PairScoreResponseObject pair;

    public ArrayList<ScoreObject> getScoreObjects() {
        return scoreObjects;
    }

    public void setScoreObjects(ArrayList<ScoreObject> scoreObjects) {
        this.scoreObjects = scoreObjects;
    }

    public PairScoreResponseObject getPair() {
        return pair;
    }

    public void setPair(PairScoreResponseObject pair) {
        this.pair = pair;
    }
}
