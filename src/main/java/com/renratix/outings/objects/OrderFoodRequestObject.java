/*
 * Builds a food order from parts the caller sets one by one: ids, table, notes, and last the item
 * list. Gson writes each item map as a JSON object, so whatever keys the caller puts in a map
 * become that item's JSON keys.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Food order for a menu. Each entry of the items list holds the keys id, quantity and modifier_ids.
 */
public class OrderFoodRequestObject implements Serializable {

    /**
     * Boxed like menuId, so a field left unset stays null instead of going out as 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("menu_id")
    private Integer menuId;

    @Expose
    @SerializedName("table_number")
    private String tableNumber;

    @Expose
    @SerializedName("notes")
    private String notes;

    /**
     * Map values are typed Object, so Gson picks each value's JSON form from its runtime class;
     * the setter stores the caller's list itself, not a copy.
     */
    @Expose
    @SerializedName("items")
    private ArrayList<HashMap<String, Object>> menuItemsHashmap;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setMenuItemsHashmap(ArrayList<HashMap<String, Object>> menuItemsHashmap) {
        this.menuItemsHashmap = menuItemsHashmap;
    }
}
