/*
 * Request body carrying a single item id, sent under the JSON key item_id to ask for one auction's
 * details.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuctionDetailRequestObject implements Serializable {
    @Expose
    @SerializedName("item_id")
    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
