// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.dataprovider.BuyClientError: why a
// BuyClient call failed (network error, HTTP error status, or a reply that could not be read).
package com.shopify.buy.dataprovider;

public class BuyClientError extends Exception {

    public BuyClientError(String message) {
        super(message);
    }

    public BuyClientError(String message, Throwable cause) {
        super(message, cause);
    }
}
