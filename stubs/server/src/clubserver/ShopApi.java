package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the club server replacement (stubs/server): the club's pro shop (JOBS J45), standing
 * for the Shopify store that the app reaches through the Buy SDK (its stand-in, BuyClient in
 * stubs/android, documents this JSON API). The settings' app_shopify_domain is
 * ${host}/&lt;club&gt;/shop, so the routes live under /&lt;club&gt;/shop/. Data: shop.json, per club
 * "shop" {name, page_size, collections [{id, title, product_ids}], products [...]}; checkouts are
 * kept in the club's "shop_checkouts".
 * <ul>
 * <li>GET shop/shop.json → {"shop": {"name"}}.</li>
 * <li>GET shop/products.json?page=N[&amp;collection_id=C] → {"products": [...]}: page N (from 1) of all
 * products by id, or of collection C's products in the collection's order; [] past the last page.
 * Unknown collection → 404.</li>
 * <li>GET shop/products/&lt;id&gt;.json → {"product": {...}}; unknown → 404.</li>
 * <li>GET shop/collections.json?page=N → {"collections": [{"id", "title"}]}.</li>
 * <li>POST shop/checkouts.json {"checkout": {"line_items": [{"variant_id", "quantity"}]}} → keeps the
 * checkout (each line with the product's title and the variant's price, and the total) and answers
 * {"checkout": {"id", "web_url", "line_items", "total_price"}}; web_url is this server's page for it.
 * No line, a quantity below 1 or an unknown variant → 422.</li>
 * <li>GET shop/checkouts/&lt;id&gt; → an HTML page listing the checkout's items and total; unknown → 404.</li>
 * </ul>
 */
public class ShopApi implements Area {

    @Override
    public void register(Router router) {
        router.club("GET", "shop/shop.json", ShopApi::shopInfo);
        router.club("GET", "shop/products.json", ShopApi::products);
        router.club("GET", "shop/products/{file}", ShopApi::product);
        router.club("GET", "shop/collections.json", ShopApi::collections);
        router.club("POST", "shop/checkouts.json", ShopApi::createCheckout);
        router.club("GET", "shop/checkouts/{id}", ShopApi::checkoutPage);
    }

    private static JsonObject shop(Request r) {
        return r.store().object(r.club(), "shop");
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonObject shopInfo(Request r) {
        JsonObject info = new JsonObject();
        info.addProperty("name", Js.str(shop(r), "name", r.club()));
        return wrap("shop", info);
    }

    /** The items of the requested page (page from 1, page_size from the data). */
    private static JsonArray page(Request r, List<JsonObject> all) {
        int size = Js.integer(shop(r), "page_size", 25);
        Integer page = r.intParam("page");
        int from = ((page == null ? 1 : page) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject findProduct(Request r, long id) {
        return Js.find(Js.arr(shop(r), "products"), p -> p.get("id").getAsLong() == id);
    }

    static JsonObject products(Request r) {
        List<JsonObject> list;
        Long collectionId = r.longParam("collection_id");
        if (collectionId == null) {
            list = new ArrayList<>(Js.objects(Js.arr(shop(r), "products")));
            list.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()));
        } else {
            JsonObject collection = Js.find(Js.arr(shop(r), "collections"),
                    c -> c.get("id").getAsLong() == collectionId);
            if (collection == null) {
                throw ApiError.notFound("No such collection: " + collectionId);
            }
            list = new ArrayList<>();
            for (JsonElement id : Js.arr(collection, "product_ids")) {
                JsonObject p = findProduct(r, id.getAsLong());
                if (p != null) {
                    list.add(p);
                }
            }
        }
        return wrap("products", page(r, list));
    }

    static JsonObject product(Request r) {
        String file = r.pathParam("file");
        Double id = file.endsWith(".json") ? Js.toDouble(file.substring(0, file.length() - ".json".length())) : null;
        JsonObject p = id == null ? null : findProduct(r, id.longValue());
        if (p == null) {
            throw ApiError.notFound("No such product");
        }
        return wrap("product", p);
    }

    static JsonObject collections(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Js.objects(Js.arr(shop(r), "collections"))) {
            list.add(Js.without(c, "product_ids"));
        }
        return wrap("collections", page(r, list));
    }

    /** The product and variant with that variant id, or null. */
    private static JsonObject[] findVariant(Request r, long variantId) {
        for (JsonObject p : Js.objects(Js.arr(shop(r), "products"))) {
            for (JsonObject v : Js.objects(Js.arr(p, "variants"))) {
                if (v.get("id").getAsLong() == variantId) {
                    return new JsonObject[]{p, v};
                }
            }
        }
        return null;
    }

    static JsonObject createCheckout(Request r) {
        JsonObject sent = Js.obj(r.jsonObject(), "checkout");
        JsonArray items = Js.arr(sent, "line_items");
        if (items == null || items.size() == 0) {
            throw ApiError.unprocessable("A checkout needs at least one item");
        }
        JsonArray checkouts = r.store().list(r.club(), "shop_checkouts");
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject item : Js.objects(items)) {
            long variantId = item.get("variant_id").getAsLong();
            int quantity = Js.integer(item, "quantity", 1);
            JsonObject[] found = findVariant(r, variantId);
            if (found == null) {
                throw ApiError.unprocessable("No such variant: " + variantId);
            }
            if (quantity < 1) {
                throw ApiError.unprocessable("The quantity must be at least 1");
            }
            BigDecimal price = new BigDecimal(Js.str(found[1], "price"));
            BigDecimal linePrice = price.multiply(BigDecimal.valueOf(quantity));
            total = total.add(linePrice);
            JsonObject line = new JsonObject();
            line.addProperty("variant_id", variantId);
            line.addProperty("product_id", found[0].get("id").getAsLong());
            line.addProperty("title", Js.str(found[0], "title"));
            line.addProperty("price", price.setScale(2).toPlainString());
            line.addProperty("quantity", quantity);
            line.addProperty("line_price", linePrice.setScale(2).toPlainString());
            lines.add(line);
        }
        int id = Js.nextId(checkouts);
        JsonObject checkout = new JsonObject();
        checkout.addProperty("id", id);
        checkout.addProperty("web_url", "${club_url}shop/checkouts/" + id);
        checkout.add("line_items", lines);
        checkout.addProperty("total_price", total.setScale(2).toPlainString());
        checkouts.add(checkout);
        return wrap("checkout", checkout);
    }

    static Reply checkoutPage(Request r) {
        JsonObject checkout = Js.findById(r.store().list(r.club(), "shop_checkouts"), Js.toInt(r.pathParam("id")));
        if (checkout == null) {
            throw ApiError.notFound("No such checkout");
        }
        String name = esc(Js.str(shop(r), "name", r.club()));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>Checkout - ").append(name)
                .append("</title></head><body><h1>").append(name).append("</h1><h2>Checkout ")
                .append(Js.integer(checkout, "id", 0)).append("</h2><table>")
                .append("<tr><th>Item</th><th>Quantity</th><th>Price</th><th>Total</th></tr>");
        for (JsonObject line : Js.objects(Js.arr(checkout, "line_items"))) {
            html.append("<tr><td>").append(esc(Js.str(line, "title", ""))).append("</td><td>")
                    .append(Js.integer(line, "quantity", 0)).append("</td><td>$ ").append(Js.str(line, "price"))
                    .append("</td><td>$ ").append(Js.str(line, "line_price")).append("</td></tr>");
        }
        html.append("</table><p>Total: $ ").append(Js.str(checkout, "total_price")).append("</p></body></html>");
        return Reply.html(html.toString());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
