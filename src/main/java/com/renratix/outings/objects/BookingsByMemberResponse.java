package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One booking of a member in a booking module. The keys follow the reserve request that creates
 * it: the booked slot (epoch seconds), the additional people and the length in minutes.
 */
public class BookingsByMemberResponse implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * The booked slot in epoch seconds, sent as slot_time when booking.
     */
    @Expose
    @SerializedName("slot_time")
    private Long startDate;

    @Expose
    @SerializedName("no_of_people")
    private int additionalPeople;

    @Expose
    @SerializedName("length")
    private int length;

    @Expose
    @SerializedName("player_name")
    private String playerName;

    public Integer getId() {
        return id;
    }

    public Long getStartDate() {
        return startDate;
    }

    public int getAdditionalPeople() {
        return additionalPeople;
    }

    public int getLength() {
        return length;
    }

    public String getPlayerName() {
        return playerName;
    }
}
