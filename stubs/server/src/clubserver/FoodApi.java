package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Part of the club server replacement (stubs/server): the club's food menus and food orders (JOBS
 * J28). Data: food.json, "food_menus" (FoodMenuListResponse keys plus "categories": the
 * FoodMenuObject sections {name, menu_items}, each item a FoodMenuItemObject with its
 * modifier_sets); the placed orders are kept in "food_orders".
 * <ul>
 * <li>GET food_deliveries/menus → ArrayList&lt;FoodMenuListResponse&gt; (without the sections).</li>
 * <li>GET food_deliveries/menu_items_by_menu_id {menu_id} → ArrayList&lt;FoodMenuObject&gt;, one per
 * category; unknown menu → 404 error.</li>
 * <li>POST food_deliveries/order_new {id (member), menu_id, table_number, notes, items [{id,
 * quantity, modifier_ids}]} → the kept order. Checked against the menu: the menu must be open, a
 * table number given where the menu asks for one, at least one item with a quantity, every item on
 * the menu and available, every modifier one of the item's, no set above its max_modifier (0 = no
 * limit) or below its required count. The total is the server's: (price + the modifiers' prices) ×
 * quantity, summed.</li>
 * </ul>
 */
public class FoodApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "food_deliveries/menus", FoodApi::menus);
        router.api("GET", "food_deliveries/menu_items_by_menu_id", r -> Js.arr(menu(r, r.requireInt("menu_id", "id")), "categories"));
        router.api("POST", "food_deliveries/order_new", FoodApi::orderNew);
    }

    public static JsonArray foodMenus(Request r) {
        return r.store().list(r.club(), "food_menus");
    }

    public static JsonArray orders(Request r) {
        return r.store().list(r.club(), "food_orders");
    }

    static JsonObject menu(Request r, Integer id) {
        JsonObject m = Js.findById(foodMenus(r), id);
        if (m == null) {
            throw ApiError.notFound("Menu not found");
        }
        return m;
    }

    static JsonArray menus(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject m : Js.objects(foodMenus(r))) {
            list.add(Js.without(m, "categories"));
        }
        return list;
    }

    /** The menu item with this id in any category of the menu, or null. */
    static JsonObject item(JsonObject menu, Integer id) {
        for (JsonObject category : Js.objects(Js.arr(menu, "categories"))) {
            JsonObject item = Js.findById(Js.arr(category, "menu_items"), id);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    static BigDecimal money(String s) {
        Double d = Js.toDouble(s);
        return d == null ? BigDecimal.ZERO : BigDecimal.valueOf(d);
    }

    static JsonObject orderNew(Request r) {
        JsonObject member = MembersApi.member(r, r.requireInt("id", "member_id"));
        JsonObject menu = menu(r, r.requireInt("menu_id"));
        if (Js.bool(menu, "closed")) {
            throw ApiError.unprocessable(Js.str(menu, "closed_message", "This menu is closed"));
        }
        String table = r.param("table_number");
        if (Js.bool(menu, "table_required") && (table == null || table.trim().isEmpty())) {
            throw ApiError.unprocessable("Please enter your table number");
        }
        JsonArray wanted = Js.asArray(r.element("items"));
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject want : Js.objects(wanted)) {
            int quantity = Js.integer(want, "quantity", 0);
            if (quantity <= 0) {
                continue; // an item added and taken off again
            }
            Integer itemId = Js.integer(want, "id");
            JsonObject item = item(menu, itemId);
            if (item == null) {
                throw ApiError.unprocessable("Item " + itemId + " is not on this menu");
            }
            String itemName = Js.str(item, "name", "");
            if (item.has("available") && !Js.bool(item, "available")) {
                throw ApiError.unprocessable(itemName + " is not available");
            }
            BigDecimal unit = money(Js.str(item, "price"));
            List<JsonObject> sets = Js.objects(Js.arr(item, "modifier_sets"));
            int[] chosen = new int[sets.size()];
            JsonArray modifierIds = new JsonArray();
            JsonArray modifierNames = new JsonArray();
            for (JsonElement e : Js.arr(want, "modifier_ids")) {
                Integer modifierId = Js.toInt(e.getAsString());
                JsonObject modifier = null;
                for (int i = 0; i < sets.size() && modifier == null; i++) {
                    modifier = Js.findById(Js.arr(sets.get(i), "modifiers"), modifierId);
                    if (modifier != null) {
                        chosen[i]++;
                    }
                }
                if (modifier == null) {
                    throw ApiError.unprocessable("Modifier " + modifierId + " is not one of " + itemName + "'s");
                }
                unit = unit.add(money(Js.str(modifier, "price")));
                modifierIds.add(modifierId);
                modifierNames.add(Js.str(modifier, "name", ""));
            }
            for (int i = 0; i < sets.size(); i++) {
                int max = Js.integer(sets.get(i), "max_modifier", 0);
                int required = Js.integer(sets.get(i), "required", 0);
                String setName = Js.str(sets.get(i), "name", "");
                if (max > 0 && chosen[i] > max) {
                    throw ApiError.unprocessable("At most " + max + " from " + setName + " for " + itemName);
                }
                if (chosen[i] < required) {
                    throw ApiError.unprocessable("Please select at least " + required
                            + (required == 1 ? " item" : " items") + " from " + setName + " for " + itemName);
                }
            }
            BigDecimal lineTotal = unit.multiply(BigDecimal.valueOf(quantity));
            total = total.add(lineTotal);
            JsonObject line = new JsonObject();
            line.addProperty("id", itemId);
            line.addProperty("name", itemName);
            line.addProperty("quantity", quantity);
            line.add("modifier_ids", modifierIds);
            line.add("modifiers", modifierNames);
            line.addProperty("unit_price", unit.setScale(2, RoundingMode.HALF_UP).toPlainString());
            line.addProperty("total", lineTotal.setScale(2, RoundingMode.HALF_UP).toPlainString());
            lines.add(line);
        }
        if (lines.size() == 0) {
            throw ApiError.unprocessable("Please select an item first");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", Js.nextId(orders(r)));
        order.addProperty("member_id", Js.integer(member, "id"));
        order.addProperty("member_name", MembersApi.fullName(member));
        order.addProperty("menu_id", Js.integer(menu, "id"));
        order.addProperty("menu_name", Js.str(menu, "name", ""));
        if (table != null && !table.trim().isEmpty()) {
            order.addProperty("table_number", table.trim());
        }
        order.addProperty("notes", r.param("notes"));
        order.add("items", lines);
        order.addProperty("total", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("status", "placed");
        order.addProperty("created_at", Times.now());
        orders(r).add(order);
        return order;
    }
}
