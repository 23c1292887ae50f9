/*
 * Records the outcome of submitting one player's score under a GHIN number: the number, player
 * name, success flag, message and whether a submission was tried.
 */
package com.renratix.outings.objects;

import java.io.Serializable;

public class ScoreSubmissionResult implements Serializable {
    private String ghinNumber;
    private String playerName;
    private boolean isSuccess;
    private String message;
    private boolean submitedTried;
    private PlayerObject player;

    /**
     * Starts the result as failed and untried with the message "Not a valid GHIN member", copying
     * the GHIN from the player's member and the player's name; the player field is left as it was,
     * and getMember must not return null.
     */
    public ScoreSubmissionResult resultWithPlayer(PlayerObject player) {
        this.ghinNumber = player.getMember().getGhin();
        this.isSuccess = false;
        message = "Not a valid GHIN member";
        submitedTried = false;
        this.playerName = player.getName();
        return this;
    }

    public String getGhinNumber() {
        return ghinNumber;
    }

    public void setGhinNumber(String ghinNumber) {
        this.ghinNumber = ghinNumber;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String name) {
        this.playerName = name;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSubmitedTried() {
        return submitedTried;
    }

    public void setSubmitedTried(boolean submitedTried) {
        this.submitedTried = submitedTried;
    }

    public PlayerObject getPlayer() {
        return player;
    }

    public void setPlayer(PlayerObject player) {
        this.player = player;
    }
}
