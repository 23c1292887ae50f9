/*
 * Booking settings for one bookable area as Gson reads them: its name and start date, flags that
 * switch features on, and the lists of bookable resources and booking lengths those flags relate
 * to. The boolean flags default to false when their key is absent. startDate and both lists stay
 * null in that case.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingsSettingsResponseObj implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("start_date")
    private Long startDate;

    /**
     * The field name differs from the JSON key, which must match the server's key exactly,
     * spelling included.
     */
    @Expose
    @SerializedName("allow_bookable_resoursce")
    private boolean allowBookableRes;

    /**
     * Can be null even when allowBookableRes is true if the key is missing; nothing here ties the
     * flag to the list.
     */
    @Expose
    @SerializedName("bookable_resources")
    private ArrayList<BookableResourceObject> bookableResourceObjects;

    @Expose
    @SerializedName("allow_booking_length")
    private boolean allowBookingLength;

    @Expose
    @SerializedName("ask_no_of_people")
    private boolean askNoOfPeople;

    /**
     * Like the resource list, this is independent of its allowBookingLength flag and may be null.
     */
    @Expose
    @SerializedName("booking_lengths")
    private ArrayList<BookingLengthObject> bookingLengthObjects;

    @Expose
    @SerializedName("players_privacy")
    private boolean playersPrivacy;

    @Expose
    @SerializedName("is_listing")
    private boolean isListing;

    @Expose
    @SerializedName("show_additional_people")
    private boolean showAdditionalPeople;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public boolean isAllowBookableRes() {
        return allowBookableRes;
    }

    public void setAllowBookableRes(boolean allowBookableRes) {
        this.allowBookableRes = allowBookableRes;
    }

    public ArrayList<BookableResourceObject> getBookableResourceObjects() {
        return bookableResourceObjects;
    }

    public void setBookableResourceObjects(ArrayList<BookableResourceObject> bookableResourceObjects) {
        this.bookableResourceObjects = bookableResourceObjects;
    }

    public boolean isAllowBookingLength() {
        return allowBookingLength;
    }

    public void setAllowBookingLength(boolean allowBookingLength) {
        this.allowBookingLength = allowBookingLength;
    }

    public boolean isAskNoOfPeople() {
        return askNoOfPeople;
    }

    public void setAskNoOfPeople(boolean askNoOfPeople) {
        this.askNoOfPeople = askNoOfPeople;
    }

    public ArrayList<BookingLengthObject> getBookingLengthObjects() {
        return bookingLengthObjects;
    }

    public void setBookingLengthObjects(ArrayList<BookingLengthObject> bookingLengthObjects) {
        this.bookingLengthObjects = bookingLengthObjects;
    }

    public boolean isPlayersPrivacy() {
        return playersPrivacy;
    }

    public void setPlayersPrivacy(boolean playersPrivacy) {
        this.playersPrivacy = playersPrivacy;
    }

    public boolean isListing() {
        return isListing;
    }

    public void setListing(boolean listing) {
        isListing = listing;
    }

    public boolean isShowAdditionalPeople() {
        return showAdditionalPeople;
    }

    public void setShowAdditionalPeople(boolean showAdditionalPeople) {
        this.showAdditionalPeople = showAdditionalPeople;
    }
}
