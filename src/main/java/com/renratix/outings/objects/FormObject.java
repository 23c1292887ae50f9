/*
 * Filled only by deserialization, since there are no setters. id and sort are primitive ints, so a
 * missing key reads as 0, while title and extraFields read as null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A club form: its questions (extra fields) and its place in the list.
 */
public class FormObject implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("sort")
    private int sort;

    @Expose
    @SerializedName("extra_fields")
    private ArrayList<ExtraInfosObject> extraFields;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Returned as is and may be null, unlike GalleryObject's photo list.
     */
    public ArrayList<ExtraInfosObject> getExtraFields() {
        return extraFields;
    }
}
