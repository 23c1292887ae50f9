// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.model.Cart: variants and how many of each,
// in the order first added.
package com.shopify.buy.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Cart {
    private final Map<Long, Integer> quantities = new LinkedHashMap<>();

    /** Adds one of the variant; adding it again raises its quantity. */
    public void addVariant(ProductVariant variant) {
        Integer quantity = quantities.get(variant.getId());
        quantities.put(variant.getId(), quantity == null ? 1 : quantity + 1);
    }

    /** Variant id to quantity. */
    Map<Long, Integer> getQuantities() {
        return quantities;
    }
}
