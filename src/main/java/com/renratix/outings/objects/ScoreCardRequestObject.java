package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreCardRequestObject  implements Serializable {


    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }

    /**
     * Sent as "pair_id", the key the scorecard endpoints read; "pairingId" is the key of the
     * card that they answer.
     */
    @Expose
    @SerializedName("pair_id")
    String pairId;

    public void setScoringFormatId(Integer scoringFormatId) {
        this.scoringFormatId = scoringFormatId;
    }

    /** Left out of the request when not set. */
    @Expose
    @SerializedName("scoring_format_id")
    Integer scoringFormatId;
}
