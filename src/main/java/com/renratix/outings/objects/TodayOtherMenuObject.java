package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A menu tile on the Today screen: a title, an image and the PDF it opens. Comes from the server
 * or is built from the lunch and dinner settings.
 */
public class TodayOtherMenuObject implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("pdf")
    private String pdf;

    public TodayOtherMenuObject(String title, String image, String pdf) {
        this.title = title;
        this.image = image;
        this.pdf = pdf;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPdf() {
        return pdf;
    }
}
