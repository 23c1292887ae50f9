/*
 * Holds one seating of an event as parsed by Gson: its id, a name, a from/to range as second
 * counts, and whether it accepts reservations. The getters turn the raw seconds into Date objects.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class EventSeatingObject implements Serializable{

    @SerializedName("id")
    @Expose
    private long seatingId;

    @SerializedName("name")
    @Expose
    private String title;

    /**
     * The keys "from" and "to" hold seconds; getStartDate and getEndDate multiply by 1000. An
     * absent key leaves 0, which becomes the epoch instant.
     */
    @SerializedName("from")
    @Expose
    private long startDate;

    @SerializedName("to")
    @Expose
    private long endDate;

    /**
     * Read from accept_reservations; a missing key leaves false.
     */
    @SerializedName("accept_reservations")
    @Expose
    private boolean isSubscriptionAllowed;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSeatingId() {
        return seatingId;
    }

    public void setSeatingId(long seatingId) {
        this.seatingId = seatingId;
    }

    /**
     * For example, a stored 60 becomes a Date 60,000 ms after the epoch.
     */
    public Date getStartDate() {
        return new Date(startDate * 1000L);
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return new Date(endDate * 1000L);
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public boolean isSubscriptionAllowed() {
        return isSubscriptionAllowed;
    }

    public void setSubscriptionAllowed(boolean subscriptionAllowed) {
        isSubscriptionAllowed = subscriptionAllowed;
    }
}
