/*
 * Holds one reserved tee time read from JSON: its id, tee date-time, card id, notes, player count
 * and the list of tee members as UserObject entries. Getters and setters pass references straight
 * through, with no copies or checks.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReservedTeeTimeObject implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("tee_date_time")
    private Long teeDateTime;


    /**
     * Typed as Object, as notes is, so Gson fills it with whatever JSON value arrives (a number
     * becomes a Double). Callers must check the runtime type before using it.
     */
    @Expose
    @SerializedName("card_id")
    private Object cardId;

    @Expose
    @SerializedName("notes")
    private Object notes;

    @Expose
    @SerializedName("players")
    private Integer players;


    /**
     * Starts as an empty list, so getTeeMembers returns a list even when the tee_members key is
     * absent. setTeeMembers can still replace it with null.
     */
    @Expose
    @SerializedName("tee_members")
    private List<UserObject> teeMembers = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getTeeDateTime() {
        return teeDateTime;
    }

    public void setTeeDateTime(Long teeDateTime) {
        this.teeDateTime = teeDateTime;
    }

    public Object getCardId() {
        return cardId;
    }

    public void setCardId(Object cardId) {
        this.cardId = cardId;
    }

    public Object getNotes() {
        return notes;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public Integer getPlayers() {
        return players;
    }

    public void setPlayers(Integer players) {
        this.players = players;
    }

    public List<UserObject> getTeeMembers() {
        return teeMembers;
    }

    public void setTeeMembers(List<UserObject> teeMembers) {
        this.teeMembers = teeMembers;
    }
}
