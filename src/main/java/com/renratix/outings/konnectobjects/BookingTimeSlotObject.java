/*
 * Holds one available time slot, read by Gson from the availability response. It adds display
 * helpers for the slot length in minutes and for the start time, formatted through Utils. It also
 * gives a line, based on onlyRHPlayers, saying whether left-hand booking is offered.
 */
package com.renratix.outings.konnectobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;

public class BookingTimeSlotObject implements Serializable {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("startTime")
    @Expose
    private long startTime;
    @SerializedName("lengthAvailable")
    @Expose
    private int lengthAvailable;
    @SerializedName("onlyRHPlayers")
    @Expose
    private boolean onlyRHPlayers;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getLengthAvailable() {
        return lengthAvailable;
    }

    public void setLengthAvailable(int lengthAvailable) {
        this.lengthAvailable = lengthAvailable;
    }

    /**
     * Integer division by 60 with no zero check: 7200 gives "120 Min." and 0 gives "0 Min.".
     */
    public String getTimeSlotMins() {
        return (lengthAvailable / 60) + " Min.";
    }

    public boolean isOnlyRHPlayers() {
        return onlyRHPlayers;
    }

    public void setOnlyRHPlayers(boolean onlyRHPlayers) {
        this.onlyRHPlayers = onlyRHPlayers;
    }

    public String getFormattedTime() {
        return  Utils.getNewTimeFromSecondsNonStaticFormat(startTime);
    }

    /**
     * When onlyRHPlayers is true the slot is reported as closed to left-hand bookings, otherwise
     * as open.
     */
    public String getBookingTypeAvailableText() {
        if (onlyRHPlayers) {
            return "Left Hand Booking not availble";
        }else {
            return "Left Hand Booking available";
        }
    }
}
