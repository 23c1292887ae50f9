/*
 * Carries a gallery photo upload as a File plus the target gallery id, with Gson naming "photo"
 * and "gallery_id".
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class GalleryUploadRequestObject implements Serializable {
    @Expose
    @SerializedName("photo")
    private File photo;
    /**
     * Primitive long, so it is 0 until set.
     */
    @Expose
    @SerializedName("gallery_id")
    private long galleryId;

    public long getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(long galleryId) {
        this.galleryId = galleryId;
    }

    public File getPhoto() {
        return photo;
    }

    public void setPhoto(File photo) {
        this.photo = photo;
    }
}
