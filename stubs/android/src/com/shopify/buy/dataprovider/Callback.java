// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.dataprovider.Callback: the outcome of a
// BuyClient call, delivered on the Android main thread.
package com.shopify.buy.dataprovider;

public interface Callback<T> {
    void success(T response);

    void failure(BuyClientError error);
}
