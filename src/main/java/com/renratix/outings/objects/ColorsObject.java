/*
 * Holds a club's colour palette as strings mapped by Gson from the m_color, ad_color and a_color
 * keys. Only getAColor1 substitutes a default; every other getter returns the raw value, which is
 * null when the key was absent.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with only String fields, so it can travel inside a serialized ClubObject.
 */
public class ColorsObject implements Serializable {

    @SerializedName("m_color_1")
    @Expose
    private String mColor1;

    @SerializedName("ad_color_1")
    @Expose
    private String adColor1;

    @SerializedName("a_color_1")
    @Expose
    private String aColor1;

    @SerializedName("a_color_2")
    @Expose
    private String aColor2;

    @SerializedName("a_color_3")
    @Expose
    private String aColor3;

    @SerializedName("a_color_4")
    @Expose
    private String aColor4;

    @SerializedName("a_color_5")
    @Expose
    private String aColor5;

    @SerializedName("a_color_6")
    @Expose
    private String aColor6;

    @SerializedName("a_color_7")
    @Expose
    private String aColor7;

    @SerializedName("a_color_8")
    @Expose
    private String aColor8;

    public String getMColor1() {
        return mColor1;
    }

    public void setMColor1(String mColor1) {
        this.mColor1 = mColor1;
    }

    public String getAdColor1() {
        return adColor1;
    }

    public void setAdColor1(String adColor1) {
        this.adColor1 = adColor1;
    }

    /**
     * Falls back to "#000000" when the JSON lacked a_color_1, so callers of this getter always get
     * a non-null colour string. The other seven a_color getters, m_color_1 and ad_color_1 have no
     * such fallback.
     */
    public String getAColor1() {
        if (aColor1 != null) {
            return aColor1;
        }
        return "#000000";
    }

    public void setAColor1(String aColor1) {
        this.aColor1 = aColor1;
    }

    public String getAColor2() {
        return aColor2;
    }

    public void setAColor2(String aColor2) {
        this.aColor2 = aColor2;
    }

    public String getAColor3() {
        return aColor3;
    }

    public void setAColor3(String aColor3) {
        this.aColor3 = aColor3;
    }

    public String getAColor4() {
        return aColor4;
    }

    public void setAColor4(String aColor4) {
        this.aColor4 = aColor4;
    }

    public String getAColor5() {
        return aColor5;
    }

    public void setAColor5(String aColor5) {
        this.aColor5 = aColor5;
    }

    public String getAColor6() {
        return aColor6;
    }

    public void setAColor6(String aColor6) {
        this.aColor6 = aColor6;
    }

    public String getAColor7() {
        return aColor7;
    }

    public void setAColor7(String aColor7) {
        this.aColor7 = aColor7;
    }

    public String getAColor8() {
        return aColor8;
    }

    public void setAColor8(String aColor8) {
        this.aColor8 = aColor8;
    }
}
