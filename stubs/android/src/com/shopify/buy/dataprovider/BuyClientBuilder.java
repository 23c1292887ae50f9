// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.dataprovider.BuyClientBuilder: builds the
// BuyClient stand-in, which fetches the shop over plain HTTP from the given shop domain (see
// BuyClient for the JSON API).
package com.shopify.buy.dataprovider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;

public class BuyClientBuilder {
    String shopDomain;
    final List<Interceptor> interceptors = new ArrayList<>();
    int maxRetries;
    long retryDelayMs;
    float backoffMultiplier = 1f;

    /** "host", "host:port" or a URL with scheme; http:// is added when there is no scheme. */
    public BuyClientBuilder shopDomain(String shopDomain) {
        this.shopDomain = shopDomain;
        return this;
    }

    /** The shop server here asks for no key. */
    public BuyClientBuilder apiKey(String apiKey) {
        return this;
    }

    /** The shop server here asks for no app id. */
    public BuyClientBuilder appId(String appId) {
        return this;
    }

    public BuyClientBuilder applicationName(String applicationName) {
        return this;
    }

    /** Added to the client's OkHttp client, in this order. */
    public BuyClientBuilder httpInterceptors(Interceptor... interceptors) {
        this.interceptors.addAll(Arrays.asList(interceptors));
        return this;
    }

    /**
     * A request that fails with a network error is tried again up to maxRetries times, waiting
     * retryDelayMs before the first retry and backoffMultiplier times longer before each next one.
     */
    public BuyClientBuilder networkRequestRetryPolicy(int maxRetries, long retryDelayMs, float backoffMultiplier) {
        this.maxRetries = maxRetries;
        this.retryDelayMs = retryDelayMs;
        this.backoffMultiplier = backoffMultiplier;
        return this;
    }

    /** Throws IllegalArgumentException when no shop domain was given. */
    public BuyClient build() {
        if (shopDomain == null || shopDomain.trim().isEmpty()) {
            throw new IllegalArgumentException("shopDomain must be provided");
        }
        return new BuyClient(this);
    }
}
