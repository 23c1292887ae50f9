// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.BuildConfig (the SDK is not served): the
// OkHttp log level the app gives its logging interceptor.
package com.shopify.buy;

import okhttp3.logging.HttpLoggingInterceptor;

public final class BuildConfig {
    public static final HttpLoggingInterceptor.Level OKHTTP_LOG_LEVEL = HttpLoggingInterceptor.Level.NONE;

    private BuildConfig() {
    }
}
