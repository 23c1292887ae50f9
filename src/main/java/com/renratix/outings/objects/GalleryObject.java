/*
 * Filled only from JSON, with no setters. The id is a primitive long, so a missing key reads as 0,
 * and a missing name reads as null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A gallery (photo folder): its name and its photos.
 */
public class GalleryObject implements Serializable {
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("gallery_photos")
    private ArrayList<GalleryUploadResponseObject> photos;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Never returns null: a missing list yields a new empty list on each call, so anything added
     * to it is not kept on this object.
     */
    public ArrayList<GalleryUploadResponseObject> getPhotos() {
        return photos != null ? photos : new ArrayList<GalleryUploadResponseObject>();
    }
}
