/*
 * Envelope that Gson fills from a response whose item key holds the auction detail.
 * getAuctionDetailObject returns null when that key is absent.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuctionDetailResponseObject implements Serializable {
    @Expose
    @SerializedName("item")
    private AuctionDetailObject auctionDetailObject;

    public AuctionDetailObject getAuctionDetailObject() {
        return auctionDetailObject;
    }

    public void setAuctionDetailObject(AuctionDetailObject auctionDetailObject) {
        this.auctionDetailObject = auctionDetailObject;
    }
}
