/*
 * Holds a leaderboard reply with column titles and two lists of rows, gross and net, where each
 * row maps column names to text. The boolean helpers tell whether each list has rows, so a screen
 * can choose to show gross, net or both.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class NewLeaderBoardResponseObject implements Serializable {
    @SerializedName("titles")
    @Expose
    private ArrayList<String> titles;
    @SerializedName("gross")
    @Expose
    private ArrayList<HashMap<String, String>> gross;
    @SerializedName("net")
    @Expose
    private ArrayList<HashMap<String, String>> net;

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public ArrayList<HashMap<String, String>> getGross() {
        return gross;
    }

    public void setGross(ArrayList<HashMap<String, String>> gross) {
        this.gross = gross;
    }

    public ArrayList<HashMap<String, String>> getNet() {
        return net;
    }

    public void setNet(ArrayList<HashMap<String, String>> net) {
        this.net = net;
    }

    /**
     * True only when the gross list exists and has at least one row; a null list and an empty list
     * both give false.
     */
    public boolean isGross() {
        return gross != null && gross.size() > 0 ? true : false;
    }

    public boolean isNet() {
        return net != null && net.size() > 0 ? true : false;
    }

    /**
     * True only when both lists have rows; one empty list makes it false even if the other is
     * full.
     */
    public boolean isGrossNet() {
        return isGross() && isNet() ? true : false;
    }
}
