package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * JSON body of a new bid: the bidding member, the offered whole-dollar price and the auction item.
 */
public class BidItemRequestObject implements Serializable {
    @Expose
    @SerializedName("member_id")
    private Integer memberId;

    @Expose
    @SerializedName("price")
    private Integer price;

    @Expose
    @SerializedName("item_id")
    private int itemId;

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
}
