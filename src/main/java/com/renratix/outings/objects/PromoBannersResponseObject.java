package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promotion banner. objectType says what a tap opens ("Outing", "Today", "Promotion" or
 * "External Url"); objectId is the outing id for "Outing", url the link for "External Url".
 * startDateTime is in seconds.
 */
public class PromoBannersResponseObject implements Serializable {

    @Expose
    @SerializedName("object_id")
    private Integer objectId;

    @Expose
    @SerializedName("object_type")
    private String objectType;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("short_description")
    private String shortDescription;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("start_datetime")
    private long startDateTime;

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public long getStartDateTime() {
        return startDateTime;
    }
}
