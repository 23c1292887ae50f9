/*
 * Holds one photo record read from JSON: an id and three photo strings, stored under the keys
 * photo, thumb_photo and medium_photo. Every field is a reference type, so each one is null when
 * its key is absent.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageObject implements Serializable {

    /**
     * Boxed Long, so getId can return null.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("photo")
    @Expose
    private String photoURL;

    @SerializedName("thumb_photo")
    @Expose
    private String thumbPhoto;
    @SerializedName("medium_photo")
    @Expose
    private String mediumPhoto;



    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getThumbPhoto() {
        return thumbPhoto;
    }

    public void setThumbPhoto(String thumbPhoto) {
        this.thumbPhoto = thumbPhoto;
    }

    public String getMediumPhoto() {
        return mediumPhoto;
    }

    public void setMediumPhoto(String mediumPhoto) {
        this.mediumPhoto = mediumPhoto;
    }
}
