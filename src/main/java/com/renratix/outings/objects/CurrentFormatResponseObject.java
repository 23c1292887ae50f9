/*
 * Describes the active scoring format parsed by Gson: its id, name, completion text, scoring type,
 * and two lists of formats and round options. The helper methods answer questions from those
 * fields. The is* type checks compare scoringType to fixed strings. getHolesCount,
 * isTeamScoringAllowed and isCross9Enabled scan roundScoringOptions for one named option and fall
 * back to a default when it is absent or any step throws.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CurrentFormatResponseObject implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Stored as text, not a boolean, so callers must compare the string themselves.
     */
    @SerializedName("completed")
    @Expose
    private String completed;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("scoring_type")
    @Expose
    private String scoringType;


    @SerializedName("scoring_formats")
    @Expose
    private ArrayList<ScoringFormat> scoringFormat;

    @SerializedName("round_scoring_options")
    @Expose
    private ArrayList<RoundScoringOption> roundScoringOptions;

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    /**
     * Both this setter and setScoring_type write the same scoringType field.
     */
    public void setScoringType(String scoringType) {
        this.scoringType = scoringType;
    }

    public ArrayList<ScoringFormat> getScoringFormat() {
        return scoringFormat;
    }

    public void setScoringFormat(ArrayList<ScoringFormat> scoringFormat) {
        this.scoringFormat = scoringFormat;
    }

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

    public String getScoringType() {
        return scoringType;
    }

    public void setScoring_type(String scoringType) {
        this.scoringType = scoringType;
    }

    /**
     * Exact, case-sensitive match; "gross" gives false. scoringType must be non-null when this is
     * called.
     */
    public boolean isGross(){
       return scoringType.equals("Gross");
    }

    public boolean isNet(){
        return scoringType.equals("Net");
    }

    public boolean isGrossNet(){
        return scoringType.equals("Gross And Net");
    }

    public ArrayList<RoundScoringOption> getRoundScoringOptions() {
        return roundScoringOptions;
    }

    public void setRoundScoringOptions(ArrayList<RoundScoringOption> roundScoringOptions) {
        this.roundScoringOptions = roundScoringOptions;
    }

    /**
     * The first option named exactly "number of holes" wins. A text value such as "9" gives 9. A
     * null list, a null name, or a value that does not parse throws; the exception is swallowed
     * and the method returns 18, the same as when no option matches.
     */
    public Integer getHolesCount(){

        try{
            for (RoundScoringOption option: roundScoringOptions){
                if (option.getScoringOptionName().equals("number of holes")){
                    return Integer.valueOf(option.getScoringOptionValue());
                }
            }
        }catch (Exception ex){

        }
        return 18;
    }

    /**
     * Names match without regard to case, and the first match decides. Any exception during the
     * scan is swallowed, so a null list gives false rather than failing.
     */
    public boolean isTeamScoringAllowed(){
        try{
            for (RoundScoringOption option: roundScoringOptions){
                if (option.getScoringOptionName().equalsIgnoreCase("team score entry")){
                    return Boolean.valueOf(option.getScoringOptionValue());
                }
            }
        }catch (Exception ex){

        }
        return false;
    }

    /**
     * Same scan as isTeamScoringAllowed, keyed on "cross9" in any case. It returns false when the
     * option is absent or anything throws.
     */
    public boolean isCross9Enabled(){
        try{
            for (RoundScoringOption option: roundScoringOptions){
                if (option.getScoringOptionName().equalsIgnoreCase("cross9")){
                    return Boolean.valueOf(option.getScoringOptionValue());
                }
            }
        }catch (Exception ex){

        }
        return false;
    }

}
