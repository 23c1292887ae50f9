/*
 * Holds one round of an outing as read from JSON: its scoring type text, scoring format,
 * leaderboards and a list of named scoring options. Helper methods turn these into the answers the
 * rest of the program asks for. The type checks compare the scoring type text, the display-name
 * methods pick column labels from the format name, and the option lookups search the scoring
 * options by name. Those lookups catch every exception and fall back to a default, so a missing or
 * malformed option list never throws from them.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RoundObject implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("round_number")
    private int roundNumber;


    @Expose
    @SerializedName("scoring_type")
    private String scoringType;

    @Expose
    @SerializedName("scoring_format")
    private ScoringFormat scoringFormat;

    @Expose
    @SerializedName("leaderboards")
    private ArrayList<NewLeaderBoardObject> leaderBoardObjects;

    @Expose
    @SerializedName("round_scoring_options")
    private ArrayList<RoundScoringOption> roundScoringOptions;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(int roundNumber) {
        this.roundNumber = roundNumber;
    }

    public String getScoringType() {
        return scoringType;
    }

    public void setScoring_type(String scoringType) {
        this.scoringType = scoringType;
    }

    public ScoringFormat getScoringFormat() {
        return scoringFormat;
    }

    public void setScoringFormat(ScoringFormat scoringFormat) {
        this.scoringFormat = scoringFormat;
    }

    public ArrayList<NewLeaderBoardObject> getLeaderBoardObjects() {
        return leaderBoardObjects;
    }

    public void setLeaderBoardObjects(ArrayList<NewLeaderBoardObject> leaderBoardObjects) {
        this.leaderBoardObjects = leaderBoardObjects;
    }

    /**
     * Exact, case-sensitive match, so a scoringType of "gross" gives false, and a null scoringType
     * throws NullPointerException. isNet and isGrossNet work the same way.
     */
    public boolean isGross() {
        return scoringType.equals("Gross");
    }

    public boolean isNet() {
        return scoringType.equals("Net");
    }

    public boolean isGrossNet() {
        return scoringType.equals("Gross And Net");
    }


    /**
     * Matches the scoring format name ignoring case, so "bestball" also gives "Gross +/-". Any
     * other format yields an empty string, and a null scoringFormat or null name throws
     * NullPointerException.
     */
    public String displayGrossName() {

        if (this.scoringFormat.getName().equalsIgnoreCase("BestBall")) {
            return "Gross +/-";
        } else if (this.scoringFormat.getName().equalsIgnoreCase("Stableford")) {
            return "Gross\n Points";
        } else if (this.scoringFormat.getName().equalsIgnoreCase("MatchPlay")) {
            return "GrossMP Points";
        }

        return "";

    }



    /**
     * Net counterpart of displayGrossName. Format names are matched ignoring case, as there.
     */
    public String displayNetName() {

        if (this.scoringFormat.getName().equalsIgnoreCase("BestBall")) {
            return "Net +/-";
        } else if (this.scoringFormat.getName().equalsIgnoreCase("Stableford")) {
            return "Net\n Points";
        } else if (this.scoringFormat.getName().equalsIgnoreCase("MatchPlay")) {
            return "NetMP Points";
        }

        return "";
    }

    public ArrayList<RoundScoringOption> getRoundScoringOptions() {
        return roundScoringOptions;
    }

    public void setRoundScoringOptions(ArrayList<RoundScoringOption> roundScoringOptions) {
        this.roundScoringOptions = roundScoringOptions;
    }

    // Falls back to 18 holes when the option is missing or unreadable.
    public Integer getHolesCount() {
        // Only the first option named exactly "number of holes" counts, because the name match is
        // case-sensitive here, unlike the other two lookups. A value of "9" returns 9.
        // Integer.valueOf throws NumberFormatException for text such as "nine", and a null option
        // list throws on iteration; both cases land in the catch.
        try {
            for (RoundScoringOption item : roundScoringOptions) {
                if (item.getScoringOptionName().equals("number of holes")) {
                    return Integer.valueOf(item.getScoringOptionValue());
                }
            }
        } catch (Exception exp) {
            return 18;
        }
        return 18;
    }

    public boolean isTeamScoringAllowed() {

        // Boolean.valueOf never throws: only "true" in any letter case gives true, so values like
        // "yes" or "1" read as false. The catch covers a null option list or an option with a null
        // name.
        try {
            for (RoundScoringOption item : roundScoringOptions) {
                if (item.getScoringOptionName().equalsIgnoreCase("team score entry")) {
                    return Boolean.valueOf(item.getScoringOptionValue());
                }
            }
        } catch (Exception exp) {
            return false;
        }
        return false;
    }

    public boolean isCross9Enabled() {

        // Same lookup as team scoring but keyed on "cross9", ignoring case. The first matching
        // option decides, and no match gives false.
        try {
            for (RoundScoringOption item : roundScoringOptions) {
                if (item.getScoringOptionName().equalsIgnoreCase("cross9")) {
                    return Boolean.valueOf(item.getScoringOptionValue());
                }
            }
        } catch (Exception exp) {
            return false;
        }
        return false;
    }
}
