package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One timed entry of an itinerary. The lists group rows under sticky headers by menu type, so all
 * itinerary entries share one header.
 */
public class ItineraryTimeObject implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("time")
    private String time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    /**
     * Always "Itinerary", the header these rows are listed under.
     */
    public String getMenuType() {
        return "Itinerary";
    }
}
