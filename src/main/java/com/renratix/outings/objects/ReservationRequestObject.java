/*
 * Request body for reserving a room slot; callers fill it through the setters, then Gson writes
 * each field under its shown key.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reserves a room slot. Unset boxed values stay null and are left out of the JSON.
 */
public class ReservationRequestObject implements Serializable {

    @Expose
    @SerializedName("member_id")
    private Integer memberId;

    /**
     * reservScheduleId and roomId are primitives, so unlike memberId and people they are sent as 0
     * when never set.
     */
    @Expose
    @SerializedName("reserv_schedule_id")
    private int reservScheduleId;

    @Expose
    @SerializedName("room_id")
    private int roomId;

    @Expose
    @SerializedName("people")
    private Integer people;

    /**
     * Free text that stays null when never set, like the boxed fields.
     */
    @Expose
    @SerializedName("notes")
    private String notes;

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setReservScheduleId(int reservScheduleId) {
        this.reservScheduleId = reservScheduleId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setPeople(Integer people) {
        this.people = people;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
