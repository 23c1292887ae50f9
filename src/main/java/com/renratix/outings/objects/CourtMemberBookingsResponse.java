/*
 * Holds one court booking as Gson reads it from JSON: a numeric id, a length in minutes, free-text
 * notes, and nested player and schedule objects. The class has no logic of its own. Every setter
 * stores its value without checks, and any key missing from the JSON leaves its field at 0 or
 * null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourtMemberBookingsResponse implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Read from the key courts_length_mins. As a primitive int it stays 0 when the key is absent,
     * so 0 cannot be told apart from a missing value.
     */
    @SerializedName("courts_length_mins")
    @Expose
    private int courtsLengthMins;

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("court_player")
    @Expose
    private CourtPlayerObject courtPlayer;

    /**
     * Nested schedule entry; its getGMTFormattedTime turns the stored schedule_datetime into
     * display text.
     */
    @SerializedName("court_schedule")
    @Expose
    private CourtScheduleObject courtSchedule;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourtsLengthMins() {
        return courtsLengthMins;
    }

    public void setCourtsLengthMins(int courtsLengthMins) {
        this.courtsLengthMins = courtsLengthMins;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public CourtPlayerObject getCourtPlayer() {
        return courtPlayer;
    }

    public void setCourtPlayer(CourtPlayerObject courtPlayer) {
        this.courtPlayer = courtPlayer;
    }

    public CourtScheduleObject getCourtSchedule() {
        return courtSchedule;
    }

    public void setCourtSchedule(CourtScheduleObject courtSchedule) {
        this.courtSchedule = courtSchedule;
    }
}
