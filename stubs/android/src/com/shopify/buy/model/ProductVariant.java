// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.model.ProductVariant: one buyable variant of
// a product ({"id": long, "price": "12.50"}).
package com.shopify.buy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductVariant implements Serializable {
    @SerializedName("id")
    private Long id;
    @SerializedName("price")
    private String price;

    public Long getId() {
        return id;
    }

    /** The price as the shop writes it, e.g. "12.50". */
    public String getPrice() {
        return price;
    }
}
