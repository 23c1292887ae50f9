package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bid on an auction item: the bidder, the amount and the item bid on. It arrives as the
 * reply to a new bid, inside auction lists and details, and in live "bid_placed" events.
 */
public class AuctionBidObject implements Serializable {
    @Expose
    @SerializedName("member")
    private UserObject member;

    @Expose
    @SerializedName("price")
    private Double price;

    @Expose
    @SerializedName("item_id")
    private int itemId;

    public UserObject getMember() {
        return member;
    }

    public Double getPrice() {
        return price;
    }

    public int getItemId() {
        return itemId;
    }
}
