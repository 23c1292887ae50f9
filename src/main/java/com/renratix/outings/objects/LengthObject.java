/*
 * Holds one hole's figures for one tee box: yard, par, hdcp and length. holeId ties it to the hole
 * and teeBoxId ties it to the tee box. HoleObject keeps a list of these, and its per-tee-box
 * lookups return the first entry whose teeBoxId matches.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LengthObject implements Serializable {
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("hole_id")
    @Expose
    private long holeId;
    /**
     * Stored as a long. HoleObject's yard, par and hdcp lookups compare it with an int id by
     * widening, while lengthForTeebox casts it to int first.
     */
    @SerializedName("tee_box_id")
    @Expose
    private long teeBoxId;
    @SerializedName("yard")
    @Expose
    private int yard;
    @SerializedName("par")
    @Expose
    private int par;
    @SerializedName("hdcp")
    @Expose
    private int hdcp;
    @SerializedName("length")
    @Expose
    private int length;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getHoleId() {
        return holeId;
    }

    public void setHoleId(long holeId) {
        this.holeId = holeId;
    }

    public long getTeeBoxId() {
        return teeBoxId;
    }

    public void setTeeBoxId(long teeBoxId) {
        this.teeBoxId = teeBoxId;
    }

    public int getYard() {
        return yard;
    }

    public void setYard(int yard) {
        this.yard = yard;
    }

    public int getPar() {
        return par;
    }

    public void setPar(int par) {
        this.par = par;
    }

    public int getHdcp() {
        return hdcp;
    }

    public void setHdcp(int hdcp) {
        this.hdcp = hdcp;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

}
