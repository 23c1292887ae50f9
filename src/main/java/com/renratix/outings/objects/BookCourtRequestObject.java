/*
 * Request body for booking a court slot: Gson writes the schedule id, the booking length in
 * minutes, the member, an optional player and notes under the JSON keys shown. The schedule id,
 * length and member id are primitives, so they are written as 0 when not set.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookCourtRequestObject implements Serializable {

    @Expose
    @SerializedName("court_schedule_id")
    private int courtScheduleId;

    @Expose
    @SerializedName("courts_length_mins")
    private int length;

    @Expose
    @SerializedName("member_id")
    private int memberId;

    /**
     * Boxed so it can be left null; with Gson's default settings a null player_id is left out of
     * the JSON.
     */
    @Expose
    @SerializedName("player_id")
    private Integer playerId;

    @Expose
    @SerializedName("notes")
    private String notes;

    public int getCourtScheduleId() {
        return courtScheduleId;
    }

    public void setCourtScheduleId(int courtScheduleId) {
        this.courtScheduleId = courtScheduleId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Unboxes playerId, so this throws NullPointerException when no player was set.
     */
    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
