/*
 * Describes one extra field attached to a listing: its title, whether it is required, a field type
 * string, a list of allowed options, the entered value and a photo. Only getTitle and
 * getExtraFieldValue turn null into an empty string. fieldType, extraFieldOptions and photo come
 * back as stored and may be null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ListingExtraInfosObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Primitive with a snake_case name that isIs_required and setIs_required follow. An absent key
     * reads as false.
     */
    @SerializedName("is_required")
    @Expose
    private boolean is_required;
    @SerializedName("field_type")
    @Expose
    private String fieldType;
    /**
     * Has no initializer, so it is null when the key is absent; check for null before iterating.
     */
    @SerializedName("extra_field_options")
    @Expose
    private ArrayList<String> extraFieldOptions;

    @SerializedName("extra_field_value")
    @Expose
    private String extraFieldValue;

    @SerializedName("photo")
    @Expose
    private String photo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        if (title != null) {
            return title;
        } else {
            return "";
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public ArrayList<String> getExtraFieldOptions() {
        return extraFieldOptions;
    }

    public void setExtraFieldOptions(ArrayList<String> extraFieldOptions) {
        this.extraFieldOptions = extraFieldOptions;
    }

    /**
     * An empty string stands in for null, so an unanswered field and one set to "" read the same.
     */
    public String getExtraFieldValue() {
        if(extraFieldValue!=null){
            return extraFieldValue;
        }else{
            return "";
        }


    }

    public void setExtraFieldValue(String extraFieldValue) {
        this.extraFieldValue = extraFieldValue;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isIs_required() {
        return is_required;
    }

    public void setIs_required(boolean is_required) {
        this.is_required = is_required;
    }
}
