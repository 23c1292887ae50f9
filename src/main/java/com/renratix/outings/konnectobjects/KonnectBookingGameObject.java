package com.renratix.outings.konnectobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A game offered by the Konnect tee sheet. Its id and booking length in minutes are copied into a
 * new booking; the name is what the game picker shows.
 */
public class KonnectBookingGameObject implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("lengthofbooking")
    private Integer lengthofbooking;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getLengthofbooking() {
        return lengthofbooking;
    }
}
