package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A pro who gives lessons. playerId is the id the pro's slots and lesson bookings use.
 */
public class ProPlayersObject implements Serializable {

    @Expose
    @SerializedName("player_id")
    private int playerId;

    @Expose
    @SerializedName("name")
    private String name;

    public int getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }
}
