package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Looks up an outing by its pairing id (digits only).
 */
public class OutingByPairingReqObject implements Serializable {

    @Expose
    @SerializedName("pair_id")
    private String pairId;

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }
}
