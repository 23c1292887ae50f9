/*
 * Holds one auction item as Gson reads it from JSON: its pricing, images, description, the outing
 * it belongs to and its full list of bids. It arrives wrapped in AuctionDetailResponseObject under
 * the key item. Reference and boxed fields stay null when their key is missing, while id,
 * finalDate and active fall back to 0 or false.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AuctionDetailObject implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Kept exactly as received; only the getter rescales it.
     */
    @Expose
    @SerializedName("final_date")
    private long finalDate;

    @Expose
    @SerializedName("main_image")
    private String mainImage;

    /**
     * Boxed, so a missing start_price or bid_increment reads as null rather than 0, and arithmetic
     * on it needs a null check first.
     */
    @Expose
    @SerializedName("start_price")
    private Double startPrice;

    @Expose
    @SerializedName("bid_increment")
    private Double bidIncrement;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("active")
    private boolean active;

    @Expose
    @SerializedName("photos")
    private ArrayList<ItemImages> photos;

    @Expose
    @SerializedName("outing")
    private OutingsResponseObject outing;

    /**
     * Every bid on the item, unlike AuctionObject, which carries only the last bid and a count.
     */
    @Expose
    @SerializedName("bids")
    private ArrayList<AuctionBidObject> bids;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored value times 1000, e.g. 1600000 becomes 1600000000. Passing this result
     * back to setFinalDate would scale it a second time.
     */
    public long getFinalDate() {
        return finalDate*1000L;
    }

    public void setFinalDate(long finalDate) {
        this.finalDate = finalDate;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public Double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(Double startPrice) {
        this.startPrice = startPrice;
    }

    public Double getBidIncrement() {
        return bidIncrement;
    }

    public void setBidIncrement(Double bidIncrement) {
        this.bidIncrement = bidIncrement;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ArrayList<ItemImages> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<ItemImages> photos) {
        this.photos = photos;
    }

    public OutingsResponseObject getOuting() {
        return outing;
    }

    public void setOuting(OutingsResponseObject outing) {
        this.outing = outing;
    }

    public ArrayList<AuctionBidObject> getBids() {
        return bids;
    }

    public void setBids(ArrayList<AuctionBidObject> bids) {
        this.bids = bids;
    }
}
