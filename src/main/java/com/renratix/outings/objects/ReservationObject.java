package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A room reservation of a member.
 */
public class ReservationObject implements Serializable {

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

    public void setId(Integer id) {
        this.id = id;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public ReservationScheduleObject getReservationSchedule() {
        return reservationSchedule;
    }

    public void setReservationSchedule(ReservationScheduleObject reservationSchedule) {
        this.reservationSchedule = reservationSchedule;
    }

    public RoomObject getRoom() {
        return room;
    }

    public void setRoom(RoomObject room) {
        this.room = room;
    }
}
