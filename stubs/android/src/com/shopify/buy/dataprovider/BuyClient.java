// Stand-in for the Shopify Buy SDK v2's com.shopify.buy.dataprovider.BuyClient (the SDK is not
// served). A small working client: it fetches the shop over plain HTTP, with OkHttp and Gson, from
// the shop domain given to BuyClientBuilder.shopDomain(...), and calls back on the Android main
// thread.
//
// The shop JSON API (what the shop server in stubs/server answers). <base> is the shop domain with
// "http://" put in front when it has no scheme ("127.0.0.1:8080" -> "http://127.0.0.1:8080"), and
// without a trailing "/". Every reply is a JSON object; unknown fields are ignored.
//
//   GET  <base>/shop.json
//        -> {"shop": {"name": "Pro Shop"}}
//   GET  <base>/products.json?page=N                    (N = 1, 2, ...; the server picks the page size)
//   GET  <base>/products.json?page=N&collection_id=C    (only the products of collection C)
//        -> {"products": [PRODUCT, ...]}                ([] once N is past the last page)
//   GET  <base>/products/<id>.json
//        -> {"product": PRODUCT}                        (404 when there is no such product)
//   GET  <base>/collections.json?page=N
//        -> {"collections": [{"id": 411927620, "title": "Featured"}, ...]}   ([] past the last page)
//   POST <base>/checkouts.json
//        body {"checkout": {"line_items": [{"variant_id": 11, "quantity": 2}, ...]}}
//        -> {"checkout": {"web_url": "http://<host>/checkouts/<token>"}}   (the page to pay on)
//
//   PRODUCT = {"id": 1, "title": "Golf Balls", "vendor": "Titleist", "body_html": "<p>...</p>",
//              "images": [{"src": "http://.../balls.jpg"}, ...],
//              "variants": [{"id": 11, "price": "12.50"}, ...]}
//   ids are JSON numbers (longs); price is a string with a decimal point.
//
// Any status other than 2xx, a network error (after the builder's retries) or a reply that can't be
// read ends in Callback.failure with a BuyClientError; an error reply may carry {"error": "..."},
// whose text becomes the error message.
package com.shopify.buy.dataprovider;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.shopify.buy.model.Checkout;
import com.shopify.buy.model.Collection;
import com.shopify.buy.model.Product;
import com.shopify.buy.model.Shop;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class BuyClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Type PRODUCT_LIST = new TypeToken<List<Product>>() {}.getType();
    private static final Type COLLECTION_LIST = new TypeToken<List<Collection>>() {}.getType();

    private final String baseUrl;
    private final OkHttpClient httpClient;
    private final int maxRetries;
    private final long retryDelayMs;
    private final float backoffMultiplier;
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    BuyClient(BuyClientBuilder builder) {
        String domain = builder.shopDomain.trim();
        if (!domain.contains("://")) {
            domain = "http://" + domain;
        }
        while (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        this.baseUrl = domain;
        OkHttpClient.Builder http = new OkHttpClient.Builder();
        for (Interceptor interceptor : builder.interceptors) {
            http.addInterceptor(interceptor);
        }
        this.httpClient = http.build();
        this.maxRetries = Math.max(0, builder.maxRetries);
        this.retryDelayMs = Math.max(0L, builder.retryDelayMs);
        this.backoffMultiplier = builder.backoffMultiplier;
    }

    public void getShop(Callback<Shop> callback) {
        get("/shop.json", "shop", Shop.class, callback);
    }

    /** One page of all products; an empty list past the last page. */
    public void getProducts(int page, Callback<List<Product>> callback) {
        getProducts(page, null, null, null, callback);
    }

    /**
     * One page of the products of a collection (all products when collectionId is null). The app
     * passes no tags and no sort order; the shop API here has neither, so they must be null.
     */
    public void getProducts(int page, Long collectionId, Set<String> tags, String sortOrder,
                            Callback<List<Product>> callback) {
        String path = "/products.json?page=" + page;
        if (collectionId != null) {
            path += "&collection_id=" + collectionId;
        }
        get(path, "products", PRODUCT_LIST, callback);
    }

    public void getProduct(Long productId, Callback<Product> callback) {
        get("/products/" + productId + ".json", "product", Product.class, callback);
    }

    /** One page of collections; an empty list past the last page. */
    public void getCollections(int page, Callback<List<Collection>> callback) {
        get("/collections.json?page=" + page, "collections", COLLECTION_LIST, callback);
    }

    /** Sends the cart's line items; the checkout handed back carries the web URL to pay on. */
    public void createCheckout(Checkout checkout, Callback<Checkout> callback) {
        JsonObject body = new JsonObject();
        body.add("checkout", gson.toJsonTree(checkout));
        Request request = new Request.Builder()
                .url(baseUrl + "/checkouts.json")
                .post(RequestBody.create(JSON, gson.toJson(body)))
                .build();
        call(request, "checkout", Checkout.class, callback);
    }

    private <T> void get(String path, String key, Type type, Callback<T> callback) {
        call(new Request.Builder().url(baseUrl + path).get().build(), key, type, callback);
    }

    private <T> void call(final Request request, final String key, final Type type, final Callback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = fetch(request, key, type);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.success(result);
                        }
                    });
                } catch (final BuyClientError error) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.failure(error);
                        }
                    });
                }
            }
        });
    }

    /** Runs on a worker thread. */
    private <T> T fetch(Request request, String key, Type type) throws BuyClientError {
        long delay = retryDelayMs;
        for (int attempt = 0; ; attempt++) {
            try (Response response = httpClient.newCall(request).execute()) {
                ResponseBody body = response.body();
                String text = body == null ? "" : body.string();
                if (!response.isSuccessful()) {
                    throw new BuyClientError(errorMessage(response.code(), text));
                }
                return parse(text, key, type);
            } catch (IOException e) {
                if (attempt >= maxRetries) {
                    throw new BuyClientError("Network error: " + e.getMessage(), e);
                }
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    throw new BuyClientError("Interrupted", interrupted);
                }
                delay = (long) (delay * backoffMultiplier);
            }
        }
    }

    private <T> T parse(String text, String key, Type type) throws BuyClientError {
        try {
            JsonObject root = JsonParser.parseString(text).getAsJsonObject();
            if (!root.has(key) || root.get(key).isJsonNull()) {
                throw new BuyClientError("Reply has no \"" + key + "\"");
            }
            return gson.fromJson(root.get(key), type);
        } catch (RuntimeException e) {
            throw new BuyClientError("Unreadable reply: " + e.getMessage(), e);
        }
    }

    private static String errorMessage(int code, String text) {
        try {
            JsonObject root = JsonParser.parseString(text).getAsJsonObject();
            if (root.has("error") && root.get("error").isJsonPrimitive()) {
                return root.get("error").getAsString();
            }
        } catch (RuntimeException ignored) {
            // Not JSON: the status says enough.
        }
        return "HTTP " + code;
    }
}
