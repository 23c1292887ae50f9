package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a food item's modifier set, with its extra price.
 */
public class ModifierObject implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The price is kept as a double because the selected modifiers' prices are later summed as
     * Double.
     */
    @Expose
    @SerializedName("price")
    private double price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    /**
     * The price with two decimals after a dollar sign, as FoodMenuItemObject shows item prices:
     * 0.5 gives "$0.50".
     */
    public String getPriceFormat() {
        return "$" + String.format("%.2f", price);
    }
}
