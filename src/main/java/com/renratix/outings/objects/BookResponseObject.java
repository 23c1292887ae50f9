/*
 * Result of a lesson booking as Gson reads it: the new id, the pro player id, the length and the
 * notes. Both ids default to 0 when their key is missing.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookResponseObject implements Serializable{

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("pro_player_id")
    private int proPlayerId;

    /**
     * Held as a String although the request sends this key as an int. Gson's String adapter
     * accepts a JSON number here, so a caller that needs minutes must parse it.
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

    public int getProPlayerId() {
        return proPlayerId;
    }

    public void setProPlayerId(int proPlayerId) {
        this.proPlayerId = proPlayerId;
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
