/*
 * Auction item as shown in a list, read from JSON by Gson. It holds the same item fields as
 * AuctionDetailObject, but carries the latest bid and a bid count instead of the full bid list. It
 * also holds a Pusher channel reference that the JSON mapping does not touch. The bid count can be
 * changed locally through incrementBid without a new response.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pusher.client.channel.Channel;

import java.io.Serializable;
import java.util.ArrayList;

public class AuctionObject implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Stored as received; getFinalDate returns it multiplied by 1000.
     */
    @Expose
    @SerializedName("final_date")
    private long finalDate;

    @Expose
    @SerializedName("main_image")
    private String mainImage;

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

    public Channel pusherChannel;

    /**
     * Only the latest bid; null when the last_bid key is missing.
     */
    @Expose
    @SerializedName("last_bid")
    private AuctionBidObject lastBid;

    /**
     * Defaults to 0 when total_bids is absent.
     */
    @Expose
    @SerializedName("total_bids")
    private int totalBids;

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
     * Rescales on each read, e.g. a stored 250 reads as 250000. The setter does not divide, so
     * putting the getter's value back through setFinalDate inflates it by 1000 again.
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

    public AuctionBidObject getLastBid() {
        return lastBid;
    }

    public void setLastBid(AuctionBidObject lastBid) {
        this.lastBid = lastBid;
    }

    public int getTotalBids() {
        return totalBids;
    }

    public void setTotalBids(int totalBids) {
        this.totalBids = totalBids;
    }

    public void incrementBid(final int bidCount) {
            totalBids++;
    }
}
