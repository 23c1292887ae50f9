package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A newsletter shown on the Today and itinerary screens. document is the link it opens.
 */
public class NewsLetterObject implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("document")
    private String document;

    private String menuType;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDocument() {
        return document;
    }

    /**
     * Always returns "Newsletters", so all newsletters share one section header.
     */
    public String getMenuType() {
        menuType = "Newsletters";
        return menuType;
    }
}
