// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.model.Product: a shop product as the shop
// JSON API gives it (see BuyClient): id, title, vendor, body_html, images, variants.
package com.shopify.buy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Product implements Serializable {
    @SerializedName("id")
    private Long productId;
    @SerializedName("title")
    private String title;
    @SerializedName("vendor")
    private String vendor;
    @SerializedName("body_html")
    private String bodyHtml;
    @SerializedName("images")
    private List<Image> images = new ArrayList<>();
    @SerializedName("variants")
    private List<ProductVariant> variants = new ArrayList<>();

    public Long getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getVendor() {
        return vendor;
    }

    public String getBodyHtml() {
        return bodyHtml;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<ProductVariant> getVariants() {
        return variants;
    }

    /** The src of the first image, or null when the product has no image. */
    public String getFirstImageUrl() {
        return images == null || images.isEmpty() ? null : images.get(0).getSrc();
    }
}
