// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.model.Shop: the shop ({"name": text}); the
// app only keeps it.
package com.shopify.buy.model;

import com.google.gson.annotations.SerializedName;

public class Shop {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
