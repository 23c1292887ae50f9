/*
 * Holds one booking as the booking server returns it, filled by Gson from the JSON keys named in
 * each @SerializedName, and turns it into display text. The id field takes the JSON key
 * confirmationId. The getters for names and for the game description return an empty string
 * instead of null. getBookingMemberNames relies on that to join the primary member with the nested
 * other players. Time, date and slot-length text come from startTime and lengthOfBooking, and
 * Utils does the time and date formatting.
 */
package com.renratix.outings.konnectobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingResponseObject implements Serializable {
    /**
     * Read from the JSON key confirmationId, so code looking for the confirmation number must call
     * getId.
     */
    @SerializedName("confirmationId")
    @Expose
    private int id;
    @SerializedName("primaryBookingMemberId")
    @Expose
    private String primaryBookingMemberId;
    @SerializedName("primaryBookingMemberName")
    @Expose
    private String primaryBookingMemberName;
    @SerializedName("startTime")
    @Expose
    private long startTime;
    @SerializedName("lengthOfBooking")
    @Expose
    private long lengthOfBooking;
    @SerializedName("leftHandedPlayerInGroup")
    @Expose
    private boolean leftHandedPlayerInGroup;
    @SerializedName("numberOfPlayers")
    @Expose
    private int numberOfPlayers;
    @SerializedName("otherPlayers")
    @Expose
    private ArrayList<OtherPlayers> otherPlayers;
    @SerializedName("gameId")
    @Expose
    private String gameId;
    @SerializedName("gameDescription")
    @Expose
    private String gameDescription;



    /**
     * One entry of the otherPlayers array. Its getters turn a missing memberId or memberName into
     * an empty string, so callers can join them without null checks.
     */
    private class OtherPlayers  implements Serializable{
        @SerializedName("memberId")
        @Expose
        private String memberId;
        @SerializedName("memberName")
        @Expose
        private String memberName;

        public String getMemberId() {
            return (memberId!=null) ?memberId :"";
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return (memberName!=null) ?memberName :"";
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrimaryBookingMemberId() {
        return primaryBookingMemberId;
    }

    public void setPrimaryBookingMemberId(String primaryBookingMemberId) {
        this.primaryBookingMemberId = primaryBookingMemberId;
    }

    public String getPrimaryBookingMemberName() {
        return (primaryBookingMemberName != null) ? primaryBookingMemberName : "";
    }

    public void setPrimaryBookingMemberName(String primaryBookingMemberName) {
        this.primaryBookingMemberName = primaryBookingMemberName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getLengthOfBooking() {
        return lengthOfBooking;
    }

    public void setLengthOfBooking(long lengthOfBooking) {
        this.lengthOfBooking = lengthOfBooking;
    }

    public boolean isLeftHandedPlayerInGroup() {
        return leftHandedPlayerInGroup;
    }

    public void setLeftHandedPlayerInGroup(boolean leftHandedPlayerInGroup) {
        this.leftHandedPlayerInGroup = leftHandedPlayerInGroup;

    }

    public int getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public void setNumberOfPlayers(int numberOfPlayers) {
        this.numberOfPlayers = numberOfPlayers;
    }

    public ArrayList<OtherPlayers> getOtherPlayers() {
        return otherPlayers;
    }

    public void setOtherPlayers(ArrayList<OtherPlayers> otherPlayers) {
        this.otherPlayers = otherPlayers;
    }

    /**
     * Trace with primary Ann and others Bob and Cy: "Ann," then "Bob, " then "Cy, " gives
     * "Ann,Bob, Cy, ". Trimming and dropping the trailing comma leave "Ann,Bob, Cy". With one
     * other player no separator follows the name, giving "Ann,Bob". With a null or empty list the
     * result is just "Ann".
     */
    public String getBookingMemberNames() {
        String memberNames = "";
        int otherPlayerArraySize = (otherPlayers != null) ? otherPlayers.size() : 0;

        memberNames = (otherPlayerArraySize > 0) ? getPrimaryBookingMemberName() + "," : getPrimaryBookingMemberName();
        for (int otherPlayerIndex = 0; otherPlayerIndex < otherPlayerArraySize; otherPlayerIndex++) {
            OtherPlayers otherPlayer = otherPlayers.get(otherPlayerIndex);
            // A null entry adds neither a name nor a separator. If every entry is null, the comma
            // after the primary name is stripped below.
            if (otherPlayer != null) {
                memberNames += otherPlayer.getMemberName();
                memberNames += (otherPlayerArraySize > 1) ? ", " : "";
            }
        }
        // Trimming first removes the space after the last separator, so the endsWith check can see
        // the comma. Only one trailing comma is removed.
        memberNames = memberNames.trim();
        memberNames = (memberNames.trim().endsWith(",")) ? memberNames.substring(0, memberNames.length() - 1) : memberNames;

        return memberNames;
    }

    public String getFormattedTime() {
        // startTime goes to Utils unchanged, and its unit and format rules live there.
        return Utils.getNewTimeFromSecondsNonStaticFormat(startTime);
    }

    public String getFormattedDate() {
        return Utils.getPrettyDateFromSecondsForTeeTimes(startTime);
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameDescription() {
        return (gameDescription != null) ? gameDescription : "";
    }

    public void setGameDescription(String gameDescription) {
        this.gameDescription = gameDescription;
    }
    /**
     * Divides lengthOfBooking by 60 with integer division: 5400 gives "90 Minutes" and 90 gives "1
     * Minutes". Zero returns an empty string instead of "0 Minutes".
     */
    public String getTimeSlotMins() {
        if (lengthOfBooking == 0){
            return "";
        }else {
            return  (lengthOfBooking/60)+" Minutes";
        }
    }
}
