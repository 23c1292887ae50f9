/*
 * Describes one package from the server and also holds the member's choice on it. Only count and
 * selected have setters, so a screen records its pick on the same object the server sent.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A registration package of an outing. count is how many the member takes, and selected marks
 * the package chosen before.
 */
public class PackageObject implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("price")
    private float price;

    /**
     * How many golfers one package covers, as sent; nothing here multiplies it by count.
     */
    @Expose
    @SerializedName("no_of_golfers")
    private int noOfGolfers;

    /**
     * Both count and selected are also read from the reply, so they start at the server's values,
     * or at 0 and false when those keys are absent.
     */
    @Expose
    @SerializedName("count")
    private int count;

    @Expose
    @SerializedName("selected")
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public float getPrice() {
        return price;
    }

    public int getNoOfGolfers() {
        return noOfGolfers;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
