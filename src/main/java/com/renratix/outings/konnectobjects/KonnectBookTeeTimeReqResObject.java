/*
 * Carries a booking in both directions. addABooking sends it as the request body and receives the
 * server's reply as the same type, which then holds confirmationId. Numeric fields are boxed
 * Integers, so an unset value stays null, and Gson's default settings leave null fields out of the
 * JSON it writes. Unlike BookingResponseObject, these getters return raw values with no
 * empty-string defaults. Here gameId is numeric and leftHandedPlayerInGroup is a String, and other
 * players use the top-level OtherPlayer type.
 */
package com.renratix.outings.konnectobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class KonnectBookTeeTimeReqResObject implements Serializable {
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
    private Integer lengthOfBooking;
    @SerializedName("leftHandedPlayerInGroup")
    @Expose
    private String leftHandedPlayerInGroup;
    @SerializedName("numberOfPlayers")
    @Expose
    private Integer numberOfPlayers;
    @SerializedName("otherPlayers")
    @Expose
    private ArrayList<OtherPlayer> otherPlayers;
    @SerializedName("confirmationId")
    @Expose
    private Integer confirmationId;
    @SerializedName("gameId")
    @Expose
    private Integer gameId;

    public Integer getConfirmationId() {
        return confirmationId;
    }

    public void setConfirmationId(Integer confirmationId) {
        this.confirmationId = confirmationId;
    }

    public String getPrimaryBookingMemberId() {
        return primaryBookingMemberId;
    }

    public void setPrimaryBookingMemberId(String primaryBookingMemberId) {
        this.primaryBookingMemberId = primaryBookingMemberId;
    }

    public String getPrimaryBookingMemberName() {
        return primaryBookingMemberName;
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

    public Integer getLengthOfBooking() {
        return lengthOfBooking;
    }

    public void setLengthOfBooking(Integer lengthOfBooking) {
        this.lengthOfBooking = lengthOfBooking;
    }

    public String getLeftHandedPlayerInGroup() {
        return leftHandedPlayerInGroup;
    }

    public void setLeftHandedPlayerInGroup(String leftHandedPlayerInGroup) {
        this.leftHandedPlayerInGroup = leftHandedPlayerInGroup;
    }

    public Integer getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public void setNumberOfPlayers(Integer numberOfPlayers) {
        this.numberOfPlayers = numberOfPlayers;
    }

    public ArrayList<OtherPlayer> getOtherPlayers() {
        return otherPlayers;
    }

    public void setOtherPlayers(ArrayList<OtherPlayer> otherPlayers) {
        this.otherPlayers = otherPlayers;
    }

    public Integer getGameId() {
        return gameId;
    }

    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }
}
