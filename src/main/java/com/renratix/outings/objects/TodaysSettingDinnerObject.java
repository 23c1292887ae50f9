/*
 * Gson-mapped dinner menu settings: a title, an image URL and a PDF value read from the dinner_*
 * keys, plus a fixed menu type label.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;

public class TodaysSettingDinnerObject implements Serializable {
    @Expose
    @SerializedName("dinner_title")
    private String dinnerTitle;

    /**
     * Not mapped to any JSON key; only getMenuType fills it.
     */
    String menuType;

    @Expose
    @SerializedName("dinner_image")
    private String dinnerImage;

    @Expose
    @SerializedName("dinner_pdf")
    private String dinnerPdf;


    public String getDinnerTitle() {
        return dinnerTitle;
    }

    public void setDinnerTitle(String dinnerTitle) {
        this.dinnerTitle = dinnerTitle;
    }

    public String getDinnerImage() {
        if (dinnerImage != null) {
            return dinnerImage;
        } else {
            return "http://";
        }
    }

    public void setDinnerImage(String dinnerImage) {
        this.dinnerImage = dinnerImage;
    }


    public String getDinnerPdf() {

        return Utils.checkDataValidity(dinnerPdf);
    }

    public void setDinnerPdf(String dinnerPdf) {
        this.dinnerPdf = dinnerPdf;
    }

    /**
     * Stores and returns "Dinner Menu" on every call, whatever the field held before.
     */
    public String getMenuType() {
        this.menuType = "Dinner Menu";
        return this.menuType;
    }
}
