/*
 * Describes a booked lesson from JSON, linking it to the pro player and to one schedule entry,
 * with the lesson length and notes. The schedule part reuses ProPlayersScheduleObject, so its time
 * formatting is available through getProPlayersScheduleObject.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProLessonResponseObject implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("pro_player")
    private ProPlayersObject proPlayer;

    /**
     * Read from the "pro_schedule" object; its getGMTFormattedTime formats the lesson time for a
     * chosen zone.
     */
    @Expose
    @SerializedName("pro_schedule")
    private ProPlayersScheduleObject proPlayersScheduleObject;

    /**
     * The minutes come as text, so callers must parse the value before doing any arithmetic; null
     * when the key is absent.
     */
    @Expose
    @SerializedName("lessons_length_mins")
    private String length;

    @Expose
    @SerializedName("notes")
    private String notes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ProPlayersObject getProPlayer() {
        return proPlayer;
    }

    public void setProPlayer(ProPlayersObject proPlayer) {
        this.proPlayer = proPlayer;
    }

    public ProPlayersScheduleObject getProPlayersScheduleObject() {
        return proPlayersScheduleObject;
    }

    public void setProPlayersScheduleObject(ProPlayersScheduleObject proPlayersScheduleObject) {
        this.proPlayersScheduleObject = proPlayersScheduleObject;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
