/*
 * Gson-mapped lunch menu settings read from the lunch_* keys: title, image URL and PDF value, plus
 * a fixed "Lunch Menu" type label. It mirrors the dinner settings class field for field.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;

public class TodaysSettingLunchObject implements Serializable {
    @Expose
    @SerializedName("lunch_title")
    private String lunchTitle;

    /**
     * Has no JSON mapping; getMenuType overwrites it on each call.
     */
    String menuType;

    @Expose
    @SerializedName("lunch_image")
    private String lunchImage;

    @Expose
    @SerializedName("lunch_pdf")
    private String lunchPdf;

    /**
     * @return The lunchTitle
     */
    public String getLunchTitle() {
        return lunchTitle;
    }

    /**
     * @param lunchTitle The lunch_title
     */
    public void setLunchTitle(String lunchTitle) {
        this.lunchTitle = lunchTitle;
    }

    /**
     * @return The lunchImage
     */
    public String getLunchImage() {
        if (lunchImage != null) {
            return lunchImage;
        } else {
            return "http://";
        }

    }

    /**
     * @param lunchImage The lunch_image
     */
    public void setLunchImage(String lunchImage) {
        this.lunchImage = lunchImage;
    }

    /**
     * @return The lunchPdf
     */
    public String getLunchPdf() {
        // Passes the raw value through Utils.checkDataValidity rather than returning the field
        // directly.
        return Utils.checkDataValidity(lunchPdf);
    }

    /**
     * @param lunchPdf The lunch_pdf
     */
    public void setLunchPdf(String lunchPdf) {
        this.lunchPdf = lunchPdf;
    }

    public String getMenuType() {
        this.menuType = "Lunch Menu";
        return this.menuType;
    }
}
