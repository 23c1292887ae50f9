package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One picture of a slide show: an outing or auction photo from the server, or a picture URL the
 * app wraps itself (an outing's main image, a shop product image).
 */
public class ItemImages implements Serializable {
    @Expose
    @SerializedName("photo")
    private String photo;

    public ItemImages(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }
}
