/*
 * Holds one scorecard as Gson maps it: outing, round, teams, players, each player's hole scores,
 * team hole results, holes, tee boxes and stored par and handicap totals. Player scores are found
 * by email and hole number in scoresArray, and the players list is either read from JSON or
 * rebuilt from the teams by updatePlayersList. The par and handicap sums read holesArray, which
 * setHolesArray or setHolesArrayWithIntent must fill first and which save empties before the card
 * is stored. ScorecardTeamObject reads the teamsScoresArray of the card kept by the GoClub
 * application.
 */
package com.renratix.outings.objects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoreCardObject implements Serializable {


    @SerializedName("outing")
    private OutingsResponseObject outingObject;
    @SerializedName("teams")
    public ArrayList<ScorecardTeamObject> teams;


    @Expose
    @SerializedName("round")
    private RoundObject roundObject;


    @Expose
    @SerializedName("pairingId")
    String pairID;

    @Expose
    @SerializedName("gameStartedAt")
    String gameStartedAt;
    @Expose
    @SerializedName("startingIndex")
    Integer currentIndex;
    /**
     * Has no Gson annotations; ScorecardTeamObject scans it directly for an entry with a given
     * hole number and team id.
     */
    ArrayList<TeamScoreObject> teamsScoresArray; // Score under team.
    /**
     * Each entry is one player's score on one hole; the lookups and sums below iterate it with no
     * null check, so it must be set before any of them runs.
     */
    @Expose
    @SerializedName("scores")
    ArrayList<ScoreObject> scoresArray; // All the score for the the teams.

    @Expose
    @SerializedName("matchId")
    String matchId;


    @Expose
    @SerializedName("playersArray")
    ArrayList<PlayerObject> players = new ArrayList<>();

    @Expose
    @SerializedName("starting_hole")
    int startingHole;

    /**
     * Gson calls the public no-arg constructor, so this true and the false below stay when the
     * JSON omits the key.
     */
    @Expose
    @SerializedName("teamScoring")
    public boolean isTeamScoringAllowed = true;

    @Expose
    @SerializedName("cross9")
    public boolean isCross9 = false;


    @Expose
    @SerializedName("androidSyncId")
    String androidSyncId;

    public String getPairID() {
        return pairID;
    }

    public void setPairID(String pairID) {
        this.pairID = pairID;
    }

    public String getGameStartedAt() {
        return gameStartedAt;
    }

    public void setGameStartedAt(String gameStartedAt) {
        this.gameStartedAt = gameStartedAt;
    }

    public Integer getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(Integer currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public ArrayList<PlayerObject> getPlayersArray() {
        return players;
    }

    public void setPlayersArray(ArrayList<PlayerObject> playersArray) {
        this.players = playersArray;
    }

    public int getStartingHole() {
        return startingHole;
    }

    public void setStartingHole(int startingHole) {
        this.startingHole = startingHole;
    }

    @Expose
    @SerializedName("isLocal")
    Boolean islocal;

    public Boolean getIslocal() {
        return islocal;
    }

    public void setIslocal(Boolean islocal) {
        this.islocal = islocal;
    }

    public String getAndroidSyncId() {
        return androidSyncId;
    }

    public void setAndroidSyncId(String androidSyncId) {
        this.androidSyncId = androidSyncId;
    }

    /**
     * Sums every entry whose email equals the player's, across all holes: entries of 4, 5 and 3
     * give 12, and no entries give 0.
     */
    public int totalScoreForPlayer(PlayerObject playerObject) {
        int total_score = 0;
        for (ScoreObject scoreObject : scoresArray) {
            if (scoreObject.playerEmail.equals(playerObject.getEmail())) {
                total_score = total_score + scoreObject.getScore();
            }
        }
        return total_score;
    }

    /**
     * scoreForHoleNumber returns null when nothing matches, so the player needs an entry on each
     * of holes 1 to 9 before this is called.
     */
    public int totalScoreForPlayerTillNinethHoleWithPlayer(PlayerObject playerObject) {
        int total_score = 0;
        for (int i = 1; i <= 9; i++) {

            total_score = total_score + scoreForHoleNumber(i, playerObject).getScore();
        }


        return total_score;
    }

    /**
     * Same as the front-nine sum, over holes 10 to 18, each of which needs an entry for the
     * player.
     */
    public int totalScoreForPlayerFromNinethHoleWithPlayer(PlayerObject playerObject) {
        int total_score = 0;
        for (int i = 10; i <= 18; i++) {

            total_score = total_score + scoreForHoleNumber(i, playerObject).getScore();
        }


        return total_score;
    }


    /**
     * The loop does not stop at a match, so with a shared name the last such player in the list is
     * returned; null when none matches.
     */
    public PlayerObject playerWithName(String name) {
        PlayerObject playerObject = null;
        for (PlayerObject player : players) {
            if (player.getName().equals(name)) {
                playerObject = player;
            }
        }
        return playerObject;
    }

    /**
     * Counts the GoClub application's course holes, not holesArray, so the context's application
     * must be GoClub; with 18 holes each of 1 to 18 needs a submitted score, and zero holes gives
     * true.
     */
    public boolean scoreEnteredForAllRound(Context context) {
        int total_rounds = ((GoClub) context.getApplicationContext()).getCourseHoles().size();
        for (int i = 1; i <= total_rounds; i++) {
            if (scoreEnteredForRound(i) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any player's entry counts; entries for other holes are skipped before the Boolean flag is
     * unboxed, but a matching entry with a null flag throws.
     */
    public boolean scoreEnteredForRound(int i) {
        for (ScoreObject scoreObject : scoresArray) {
            if (scoreObject.holeNumber.equals(i) && scoreObject.isScoreSubmitted) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new list of every team's members in team order, so teams of 2 and 3 give 5 players;
     * a list taken from getPlayers earlier keeps its old contents.
     */
    public void updatePlayersList() {
        ArrayList<PlayerObject> players_combine = new ArrayList<>();
        for (ScorecardTeamObject teamObject : teams) {
            players_combine.addAll(teamObject.players);
        }
        players = players_combine;
    }


    public ArrayList<ScorecardTeamObject> getTeamsArray() {
        return teams;
    }

    @SerializedName("holes_array")
    public ArrayList<HoleObject> holesArray;


    /**
     * Returns the first entry matching both the exact, case-sensitive email and hole i, or null.
     */
    public ScoreObject scoreForHoleNumber(int i, PlayerObject player) {
        for (ScoreObject scoreObject : scoresArray) {
            if (scoreObject.playerEmail.equals(player.getEmail()) && scoreObject.holeNumber.equals(i)) {
                return scoreObject;
            }
        }

        return null;
    }

    /**
     * Clears holesArray in place before handing the card to Utils.setScoreCard, so the par and
     * handicap sums read 0 afterwards until the holes are set again; a null holesArray throws
     * here.
     */
    public void save(Context context) {
        holesArray.clear();
        Utils.setScoreCard(context, this);
    }

    public OutingsResponseObject getOutingObject() {
        return outingObject;
    }

    public void setOutingObject(OutingsResponseObject outingObject) {
        this.outingObject = outingObject;
    }

    public RoundObject getRoundObject() {
        return roundObject;
    }

    public void setRoundObject(RoundObject roundObject) {
        this.roundObject = roundObject;
    }

    public void initScoreHash() {
        Integer i;
        HoleObject holeObject;
        for (PlayerObject playerObject : players) {

            for (i = 0; i < holesArray.size(); i++) {
                holeObject = holesArray.get(i);
                scoreForHoleNumber((int) holeObject.getHoleNumber(), playerObject);
            }
        }
    }

    public void processScoreLists() {
    }

    public ArrayList<PlayerObject> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<PlayerObject> players) {
        this.players = players;
    }

    public ScoreCardObject() {
    }

    @Expose
    @SerializedName("tee_boxes")
    ArrayList<TeeBoxObject> teeBoxesArray;

    public ArrayList<HoleObject> getHolesArray() {
        return holesArray;
    }

    public void setHolesArray(ArrayList<HoleObject> holesArray) {
        this.holesArray = holesArray;
    }

    /**
     * Parses the "extra_holes" string extra as a JSON list of HoleObject; when the extra is
     * missing or empty, holesArray becomes null, and the sums and save need it set again before
     * use.
     */
    public void setHolesArrayWithIntent(Context context, Intent intent) {

        Gson gson = new Gson();
        String holes_string = "";
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("extra_holes")) {
            holes_string = extras.getString("extra_holes", "");
        }

        ArrayList<HoleObject> holesOBject = null;
        if (holes_string.length() > 0 && holes_string.equals("") == false) {
            holesOBject = gson.fromJson(holes_string, new TypeToken<List<HoleObject>>() {
            }.getType());
        }
        holesArray = holesOBject;

    }

    public ArrayList<ScorecardTeamObject> getTeams() {
        return teams;
    }

    public void setTeams(ArrayList<ScorecardTeamObject> teams) {
        this.teams = teams;
    }

    public ArrayList<ScoreObject> getScoresArray() {
        return scoresArray;
    }

    public void setScoresArray(ArrayList<ScoreObject> scoresArray) {
        this.scoresArray = scoresArray;
    }


    public ArrayList<TeamScoreObject> getTeamsScoresArray() {
        return teamsScoresArray;
    }

    public void setTeamsScoresArray(ArrayList<TeamScoreObject> teamsScoresArray) {
        this.teamsScoresArray = teamsScoresArray;
    }

    public ArrayList<TeeBoxObject> getTeeBoxesArray() {
        return teeBoxesArray;
    }

    public void setTeeBoxesArray(ArrayList<TeeBoxObject> teeBoxesArray) {
        this.teeBoxesArray = teeBoxesArray;
    }


    /**
     * Stored par totals with no Gson annotations; the par methods below compute from holesArray
     * and never write them.
     */
    public int front9Par;

    public int back9Par;

    public int totalPar;

    public int getFront9Par() {
        return front9Par;
    }

    public void setFront9Par(int front9Par) {
        this.front9Par = front9Par;
    }

    public int getBack9Par() {
        return back9Par;
    }

    public void setBack9Par(int back9Par) {
        this.back9Par = back9Par;
    }

    public int getTotalPar() {
        return totalPar;
    }

    public void setTotalPar(int totalPar) {
        this.totalPar = totalPar;
    }


    /**
     * Stored handicap totals, likewise separate from the handicap sums below.
     */
    public int front9Hdcp;

    public int back9Hdcp;

    public int totalHdcp;

    public int getFront9Hdcp() {
        return front9Hdcp;
    }

    public void setFront9Hdcp(int front9Hdcp) {
        this.front9Hdcp = front9Hdcp;
    }

    public int getBack9Hdcp() {
        return back9Hdcp;
    }

    public void setBack9Hdcp(int back9Hdcp) {
        this.back9Hdcp = back9Hdcp;
    }

    public int getTotalHdcp() {
        return totalHdcp;
    }

    public void setTotalHdcp(int totalHdcp) {
        this.totalHdcp = totalHdcp;
    }


    /**
     * Adds HoleObject's handicap for the tee box over holes numbered 9 or lower; if holesArray
     * only has holes 10 to 18, the result is 0.
     */
    public int getHolesHdcpTotalTillNinethHoleWithTeeBoxID(int teeBoxID) {


        int front9Pdcp = 0;
        for (HoleObject holeObject : holesArray) {
            if (holeObject.getHoleNumber() <= 9) {
                front9Pdcp = front9Pdcp + holeObject.hdcpForTeeBox(teeBoxID);
            }
        }

        return front9Pdcp;


    }

    /**
     * Takes the holes numbered above 9, so together with the front-nine sum each hole is counted
     * once.
     */
    public int getHolesHdcpTotalFromNinethHoleWithTeeBoxID(int teeBoxID) {


        int back9Hdcp = 0;
        for (HoleObject holeObject : holesArray) {
            if (holeObject.getHoleNumber() > 9) {
                back9Hdcp = back9Hdcp + holeObject.hdcpForTeeBox(teeBoxID);
            }
        }

        return back9Hdcp;


    }

    /**
     * Adds every hole regardless of number, the same holes the front and back sums cover together.
     */
    public int getHolesHdcpTotalEighteenHoleWithTeeBoxID(int teeBoxID) {


        int total_hdcp_judge = 0;
        for (HoleObject holeObject : holesArray) {
            total_hdcp_judge = total_hdcp_judge + holeObject.hdcpForTeeBox(teeBoxID);

        }

        return total_hdcp_judge;


    }


    /**
     * Par over holes numbered 9 or lower, mirroring the front-nine handicap sum.
     */
    public int getHolesParTotalTillNinethHoleWithTeeBoxID(int teeBoxID) {


        int front9Pdcp = 0;
        for (HoleObject holeObject : holesArray) {
            if (holeObject.getHoleNumber() <= 9) {
                front9Pdcp = front9Pdcp + holeObject.parForTeeBox(teeBoxID);
            }
        }

        return front9Pdcp;


    }

    public int getHolesParTotalFromNinethHoleWithTeeBoxID(int teeBoxID) {


        int back9Hdcp = 0;
        for (HoleObject holeObject : holesArray) {
            if (holeObject.getHoleNumber() > 9) {
                back9Hdcp = back9Hdcp + holeObject.parForTeeBox(teeBoxID);
            }
        }

        return back9Hdcp;


    }

    /**
     * Par over every hole; a list of holes 1 to 9 gives the same value as the front-nine par sum.
     */
    public int getHolesParTotalEighteenHoleWithTeeBoxID(int teeBoxID) {


        int total_hdcp_judge = 0;
        for (HoleObject holeObject : holesArray) {
            total_hdcp_judge = total_hdcp_judge + holeObject.parForTeeBox(teeBoxID);

        }

        return total_hdcp_judge;


    }


    public boolean isCross9() {
        return isCross9;
    }

    public void setCross9(boolean cross9) {
        isCross9 = cross9;
    }
}
