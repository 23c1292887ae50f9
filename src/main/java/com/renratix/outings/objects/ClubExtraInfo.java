/*
 * One extra information field of a club, as Gson reads it: a title, a field type, a value, a list
 * of option strings and a photo. The title, field type and value getters return an empty string
 * for a missing value. The value getter also turns escaped line breaks into real ones.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.tools.ant.util.StringUtils;

public class ClubExtraInfo implements Serializable{
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("field_type")
    private String fieldType;

    @Expose
    @SerializedName("extra_field_value")
    private String extraFieldValue;

    @Expose
    @SerializedName("extra_field_options")
    private ArrayList<String> extraInfoOptionsObjects;

    @Expose
    @SerializedName("photo")
    private String photo;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Null becomes an empty string; the field itself is left unchanged.
     */
    public String getTitle() {
        return title != null ? title : "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFieldType() {
        return fieldType != null ? fieldType : "";
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * Uses Ant's StringUtils.replace to turn each two-character backslash-n into a newline on
     * every read. For example, the characters a, backslash, n, b become a, newline, b. The stored
     * field keeps the escaped form.
     */
    public String getExtraFieldValue() {
        return extraFieldValue != null ? StringUtils.replace(extraFieldValue, "\\n","\n") : "";
    }

    public void setExtraFieldValue(String extraFieldValue) {
        this.extraFieldValue = extraFieldValue;
    }

    /**
     * Not defaulted like the text getters, so this can return null.
     */
    public ArrayList<String> getExtraInfoOptionsObjects() {
        return extraInfoOptionsObjects;
    }

    public void setExtraInfoOptionsObjects(ArrayList<String> extraInfoOptionsObjects) {
        this.extraInfoOptionsObjects = extraInfoOptionsObjects;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
