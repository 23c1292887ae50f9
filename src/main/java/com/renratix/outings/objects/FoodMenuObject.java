package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One section (category) of a food menu, as returned for a menu id. The menu pager shows one tab
 * per section, titled with its name, listing its items.
 */
public class FoodMenuObject implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("menu_items")
    private ArrayList<FoodMenuItemObject> menuItems;

    public String getName() {
        return name;
    }

    public ArrayList<FoodMenuItemObject> getMenuItems() {
        return menuItems;
    }
}
