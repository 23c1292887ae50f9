/*
 * Holds one named scoring option of a round, read from JSON as its own id, the option's id, its
 * name and its value. RoundObject looks options up by name and parses the value into a number or a
 * boolean.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoundScoringOption implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("scoring_option_id")
    private int scoringOptionId;

    @Expose
    @SerializedName("scoring_option_name")
    private String scoringOptionName;


    /**
     * Kept as text even for numeric or true/false settings; parsing is left to whoever reads it.
     */
    @Expose
    @SerializedName("scoring_option_value")
    private String scoringOptionValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getScoringOptionValue() {
        return scoringOptionValue;
    }

    public void setScoringOptionValue(String scoringOptionValue) {
        this.scoringOptionValue = scoringOptionValue;
    }


    public int getScoringOptionId() {
        return scoringOptionId;
    }

    public void setScoringOptionId(int scoringOptionId) {
        this.scoringOptionId = scoringOptionId;
    }

    public String getScoringOptionName() {
        return scoringOptionName;
    }

    public void setScoringOptionName(String scoringOptionName) {
        this.scoringOptionName = scoringOptionName;
    }
}
