/*
 * Names a pairing and its outing for a score lookup; both are primitive ints, so either one left
 * unset is sent as 0.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the scores of a pairing within an outing.
 */
public class ParingRequestObject implements Serializable {

    /**
     * A number here, unlike the text pair_id of OutingByPairingReqObject.
     */
    @Expose
    @SerializedName("pair_id")
    private int pairId;

    @Expose
    @SerializedName("outing_id")
    private int outingId;

    public void setPairId(int pairId) {
        this.pairId = pairId;
    }

    public void setOutingId(int outingId) {
        this.outingId = outingId;
    }
}
