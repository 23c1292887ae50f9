/*
 * Request body for booking a lesson on a schedule entry, carrying the member, player, notes and
 * length in minutes under the JSON keys shown. Unlike BookCourtRequestObject, playerId is a
 * primitive here. An unset player is therefore sent as 0 rather than left out.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookRequestObject implements Serializable {

    @Expose
    @SerializedName("pro_schedule_id")
    private int proScheduleId;

    @Expose
    @SerializedName("member_id")
    private int memberId;

    @Expose
    @SerializedName("player_id")
    private int playerId;

    @Expose
    @SerializedName("notes")
    private String notes;

    /**
     * Sent as lessons_length_mins; BookResponseObject reads the same key back as a String.
     */
    @Expose
    @SerializedName("lessons_length_mins")
    private int length;

    public int getProScheduleId() {
        return proScheduleId;
    }

    public void setProScheduleId(int proScheduleId) {
        this.proScheduleId = proScheduleId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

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
