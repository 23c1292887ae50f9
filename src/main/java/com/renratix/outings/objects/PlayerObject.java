/*
 * Represents one player in a round: an id, a handicap, the member, the tee box and a tee box
 * index, all read from JSON. Name, email and gender come from the nested member, so those calls
 * need member to be non-null. Per-hole scores live in a transient list that is built in memory and
 * never serialized. The handicap is shown through a US-locale formatter with at most one decimal
 * place.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class PlayerObject implements Serializable {
    @Expose
    @SerializedName("id")
    int id;
    @Expose
    @SerializedName("hdcp")
    Float hdcp;
    @Expose
    @SerializedName("member")
    UserObject member;
    @Expose
    @SerializedName("tee_box")
    TeeBoxObject teeBox;
    /**
     * This JSON key is camelCase, unlike the snake_case keys around it.
     */
    @Expose
    @SerializedName("teeBoxIndex")
    Integer teeboxindex;

    /**
     * Transient, so both Java serialization and Gson's default settings skip it, and it comes back
     * null after either.
     */
    transient                   ArrayList<ScoreObject>          scoresList                   = null;

    /**
     * Compares case-insensitively, so "Male" matches; a null member or gender throws
     * NullPointerException.
     */
    public boolean isMale() {
        return member.getGender().equalsIgnoreCase("male");
    }

    public boolean isFemale() {
        return member.getGender().equalsIgnoreCase("female");
    }

    public UserObject getMember() {
        return member;
    }

    public void setMember(UserObject member) {
        this.member = member;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public TeeBoxObject getTeeBox() {
        return teeBox;
    }

    public void setTeeBox(TeeBoxObject teeBox) {
        this.teeBox = teeBox;
    }

    public Float getHdcp() {
        return hdcp;
    }

    /**
     * A null hdcp fails while unboxing to float, and that exception is caught here and shown as
     * "0".
     */
    public String getHandicapString() {
        try {
            return getFormattedValue(hdcp);
        } catch (Exception e) {
            return "0";
        }
    }

    public void setHdcp(Float hdcp) {
        this.hdcp = hdcp;
    }

    public String getName() {
        return member.getName();
    }

    public String getEmail() {
        return member.getEmail();
    }

    // Splits on spaces: first word becomes the first name, second word the last name
    public void setName(String name) {
        // "Ann Marie Lee" sets first name Ann and last name Marie, dropping the rest; a double
        // space gives an empty part, so "Ann  Lee" sets an empty last name.
        String[] parts = name.split(" ");
        if (parts.length > 0)
            member.setFirstName(parts[0]);
        if (parts.length > 1)
            member.setLastName(parts[1]);
    }

    // Lazily creates an empty score for each of the 18 holes
    public ArrayList<ScoreObject> getScoresList() {
        // The 18 blanks are created only when the list is null, so a list set earlier or started
        // by addToScoresList is returned as is, with no padding.
        if (scoresList == null) {
            scoresList = new ArrayList<>();
            for (int i = 0; i < 18; i++) {
                scoresList.add(new ScoreObject());
            }
        }
        return scoresList;
    }

    public void setScoresList(ArrayList<ScoreObject> scoresList) {
        this.scoresList = scoresList;
    }

    /**
     * If nothing has been created yet, this starts an empty list rather than the 18-entry one, so
     * an add before any getScoresList call leaves a list holding only the added scores.
     */
    public void addToScoresList(ScoreObject scoreObject) {
        if (scoresList == null)
            scoresList = new ArrayList<>();
        scoresList.add(scoreObject);
    }

    public Integer getTeeboxindex() {
        return teeboxindex;
    }

    public void setTeeboxindex(Integer teeboxindex) {
        this.teeboxindex = teeboxindex;
    }

    /**
     * Locale.US symbols keep '.' as the separator on any device locale. 0 gives "0", and values
     * strictly between -1 and 1 drop the leading zero (0.5 gives ".5"). Other values round to one
     * decimal, so 12.34 gives "12.3". toPlainString keeps 10.0 as "10" even though
     * stripTrailingZeros turns it into 1E+1.
     */
    private String getFormattedValue(float value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat format = new DecimalFormat("#.#", symbols);
        DecimalFormat fractionFormat = new DecimalFormat(".#", symbols);
        double doubleValue = value;
        if (doubleValue == 0.0)
            return "0";
        if (value < 1.0F && value > -1.0F)
            return fractionFormat.format(doubleValue);
        return new BigDecimal(format.format(doubleValue)).stripTrailingZeros().toPlainString();
    }

}
