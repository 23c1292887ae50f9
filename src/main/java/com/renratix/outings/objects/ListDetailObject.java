package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class ListDetailObject implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Stays null when the key is absent, and its getter returns the field as it is, with no
     * empty-list fallback.
     */
    @SerializedName("listing_extra_infos")
    @Expose
    private ArrayList<ListingExtraInfosObject> listingExtraInfosObjects;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        if (title != null) {
            return title;
        } else {
            return "";
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        if (subTitle != null) {
            return subTitle;
        } else {
            return "";
        }
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDetails() {
        if (details != null) {
            return details;
        } else {
            return "";
        }
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getImage() {
        if (image != null) {
            return image;
        } else {
            return "http://";
        }

    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<ListingExtraInfosObject> getListingExtraInfosObjects() {
        return listingExtraInfosObjects;
    }

    public void setListingExtraInfosObjects(ArrayList<ListingExtraInfosObject> listingExtraInfosObjects) {
        this.listingExtraInfosObjects = listingExtraInfosObjects;
    }

    /**
     * Unlike the other string getters, this one leaves its null handling to
     * Utils.checkDataValidity.
     */
    public String getUrl() {
        return Utils.checkDataValidity(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
