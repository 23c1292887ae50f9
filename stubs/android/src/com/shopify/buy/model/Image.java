// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.model.Image: one product image
// ({"src": url}).
package com.shopify.buy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {
    @SerializedName("src")
    private String src;

    public String getSrc() {
        return src;
    }
}
