/*
 * A member's room reservation as read from JSON: its id and party size, plus the nested time slot
 * and room objects it refers to.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A room reservation of a member.
 */
public class ReservationObject implements Serializable {

    /**
     * id is boxed, so a missing key leaves it null, while the primitive people reads as 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("people")
    private int people;

    @Expose
    @SerializedName("reserv_schedule")
    private ReservationScheduleObject reservationSchedule;

    @Expose
    @SerializedName("room")
    private RoomObject room;

    public Integer getId() {
        return id;
    }

    public int getPeople() {
        return people;
    }

    public ReservationScheduleObject getReservationSchedule() {
        return reservationSchedule;
    }

    public RoomObject getRoom() {
        return room;
    }
}
