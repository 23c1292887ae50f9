/*
 * Holds Gson's reading of a gallery upload reply: the new photo's id, its publish flag, and paths
 * for full, medium and thumbnail sizes. It only stores and returns fields, with no checks or
 * defaults beyond Java's.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GalleryUploadResponseObject implements Serializable {
    @Expose
    @SerializedName("medium_photo")
    private String mediumPhoto;
    @Expose
    @SerializedName("is_published")
    private boolean isPublished;
    @Expose
    @SerializedName("photo")
    private String photo;
    @Expose
    @SerializedName("thumb_photo")
    private String thumbPhoto;
    /**
     * Primitive int, so a reply without "id" leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Getter and setter are named without the field's "is" prefix, so the Java property reads as
     * "published".
     */
    public boolean isPublished() {
        return isPublished;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }

    public String getMediumPhoto() {
        return mediumPhoto;
    }

    public void setMediumPhoto(String mediumPhoto) {
        this.mediumPhoto = mediumPhoto;
    }

    public String getThumbPhoto() {
        return thumbPhoto;
    }

    public void setThumbPhoto(String thumbPhoto) {
        this.thumbPhoto = thumbPhoto;
    }
}
