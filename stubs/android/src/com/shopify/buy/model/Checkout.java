// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.model.Checkout: made from a Cart, it is sent
// as {"line_items": [{"variant_id", "quantity"}]}; the shop's reply gives it the web URL to pay on
// ({"web_url": url}).
package com.shopify.buy.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Checkout {
    @SerializedName("line_items")
    private List<LineItem> lineItems = new ArrayList<>();
    @SerializedName("web_url")
    private String webUrl;

    /** For Gson, reading the shop's reply. */
    private Checkout() {
    }

    public Checkout(Cart cart) {
        for (Map.Entry<Long, Integer> entry : cart.getQuantities().entrySet()) {
            lineItems.add(new LineItem(entry.getKey(), entry.getValue()));
        }
    }

    public String getWebUrl() {
        return webUrl;
    }

    static class LineItem {
        @SerializedName("variant_id")
        Long variantId;
        @SerializedName("quantity")
        int quantity;

        LineItem(Long variantId, int quantity) {
            this.variantId = variantId;
            this.quantity = quantity;
        }
    }
}
