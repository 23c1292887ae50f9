/*
 * One booked tee time as Gson reads it from JSON: an id, a timestamp, a card id, notes, a player
 * count, a status flag and the list of people on the booking. getBookingMemberNames turns that
 * list into a single comma-separated line of names. The three format methods pass teeDateTime to
 * Utils to render its time or date. The nested TeeTimeMember type holds a member record or a guest
 * name for each entry.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TimeZone;

public class TeeTimeListResponseObject implements Serializable {

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The teeDateTime
     */
    public long getTeeDateTime() {
        return teeDateTime;
    }

    /**
     * @param teeDateTime The tee_date_time
     */
    public void setTeeDateTime(long teeDateTime) {
        this.teeDateTime = teeDateTime;
    }

    /**
     * @return The cardId
     */
    public String getCardId() {
        return cardId;
    }

    /**
     * @param cardId The card_id
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * @return The notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @param notes The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return The players
     */
    public int getPlayers() {
        return players;
    }

    /**
     * @param players The players
     */
    public void setPlayers(int players) {
        this.players = players;
    }

    /**
     * @return The status
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * @return The teeMembersArray
     */
    public ArrayList<TeeTimeMember> getTeeMembersArray() {
        return teeMembersArray;
    }

    /**
     * @param teeMembersArray The tee_members
     */
    public void setTeeMembersArray(ArrayList<TeeTimeMember> teeMembersArray) {
        this.teeMembersArray = teeMembersArray;
    }

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Passed unchanged to each Utils formatter below; no conversion happens in this class.
     */
    @SerializedName("tee_date_time")
    @Expose
    private long teeDateTime;
    @SerializedName("card_id")
    @Expose
    private String cardId;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("players")
    @Expose
    private int players;
    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Null when the "tee_members" key is absent, and getBookingMemberNames does not guard against
     * that.
     */
    @SerializedName("tee_members")
    @Expose
    private ArrayList<TeeTimeMember> teeMembersArray;

    public String getBookingMemberNames() {
        // Calls size() directly, so a null list throws NullPointerException instead of producing
        // an empty string.
        int count = teeMembersArray.size();
        String members = "";
        UserObject member;
        String memberName;
        for (int i = 0; i < count; i++) {
            member = teeMembersArray.get(i).member;
            // A member record takes priority, and guest_name is only looked at when member is
            // null.
            if (member != null) {
                memberName = member.getName();
                // Adds the separator only when something has already been appended, so skipped
                // entries never leave stray commas.
                if (!members.isEmpty()) {
                    members = members + ", ";
                }
                members = members + memberName;
            } else {
                // Entries with neither a member nor a guest name are skipped; for [member Ann,
                // guest Bob, empty entry] the result is "Ann, Bob".
                if (teeMembersArray.get(i).guest_name != null) {
                    if (!members.isEmpty()) {
                        members = members + ", ";
                    }
                    members = members + teeMembersArray.get(i).guest_name;
                }
            }
        }
        return members;
    }

    public String getFormattedTime() {
        // Renders the timestamp through the Utils tee-time formatter in its default zone.
        return Utils.getPrettyTimeFromSecondsForTeeTimes(teeDateTime);
    }

    public String getGMTFormattedTime(TimeZone tz) {
        // Unlike getFormattedTime, this formats the same timestamp in the time zone the caller
        // passes.
        return Utils.getNewTimeFromSecondsForTeeTimes(teeDateTime, tz);
    }

    public String getFormattedDate() {
        // Date counterpart of getFormattedTime, built from the same teeDateTime.
        return Utils.getPrettyDateFromSecondsForTeeTimes(teeDateTime);
    }

    /**
     * One person on the booking, normally carrying either a registered member or a free-text guest
     * name; the outer class reads its private fields directly.
     */
    private class TeeTimeMember implements Serializable {

        @SerializedName("guest_name")
        @Expose
        private String guest_name;
        @SerializedName("member")
        @Expose
        private UserObject member;

    }

}
