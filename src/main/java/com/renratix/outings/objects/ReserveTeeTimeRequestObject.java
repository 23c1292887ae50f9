/*
 * Builds the JSON body of a tee-time reservation: member, slot and card ids, the tee date-time as
 * a Long, other people as one String, notes and a looking-for-game flag. All fields are boxed
 * types, so any left unset stay null. They have package access as well as getters and setters.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReserveTeeTimeRequestObject implements Serializable {

    @Expose
    @SerializedName("member_id")
    Integer memberId;

    @Expose
    @SerializedName("tee_date_time")
    Long teeDateTime;

    /**
     * Sent as a single String under other_people, so the caller must encode the other players as
     * text first.
     */
    @Expose
    @SerializedName("other_people")
    String otherPeopleObject;

    @Expose
    @SerializedName("slot_id")
    Integer slotId;

    @Expose
    @SerializedName("card_id")
    Integer cardId;

    @Expose
    @SerializedName("notes")
    String notes;

    /**
     * A Boolean rather than a boolean, so it has three states: true, false and null.
     */
    @Expose
    @SerializedName("looking_for_game")
    Boolean lookingForGame;

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Long getTeeDateTime() {
        return teeDateTime;
    }

    public void setTeeDateTime(Long teeDateTime) {
        this.teeDateTime = teeDateTime;
    }

    public String getOtherPeopleObject() {
        return otherPeopleObject;
    }

    public void setOtherPeopleObject(String otherPeopleObject) {
        this.otherPeopleObject = otherPeopleObject;
    }

    public Integer getSlotId() {
        return slotId;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public Integer getCardId() {
        return cardId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Boolean getLookingForGame() {
        return lookingForGame;
    }

    public void setLookingForGame(Boolean lookingForGame) {
        this.lookingForGame = lookingForGame;
    }
}
