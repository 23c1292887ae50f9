// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.model.Shop: the shop ({"name": text}); the
// app only keeps it and reads none of its fields, so it has none.
package com.shopify.buy.model;

public class Shop {
}
