// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.model.Collection: a shop collection
// ({"id": long, "title": text}).
package com.shopify.buy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Collection implements Serializable {
    @SerializedName("id")
    private Long collectionId;
    @SerializedName("title")
    private String title;

    public Long getCollectionId() {
        return collectionId;
    }

    public String getTitle() {
        return title;
    }
}
