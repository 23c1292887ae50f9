package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One extra question (custom field) of a member, form, booking resource or outing registration.
 * It comes in the same shape as ClubExtraInfo, plus the flags and order the screens build their
 * fields from. Title, field type and value never return null, since callers compare them directly.
 */
public class ExtraInfosObject implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("field_type")
    private String fieldType;

    /**
     * The value already stored for this question, under the same key as ClubExtraInfo's value.
     */
    @Expose
    @SerializedName("extra_field_value")
    private String selectedValue;

    @Expose
    @SerializedName("extra_field_options")
    private ArrayList<String> extraInfoOptionsObjects;

    @Expose
    @SerializedName("is_required")
    private boolean required;

    @Expose
    @SerializedName("is_editable")
    private boolean editable;

    @Expose
    @SerializedName("sort")
    private int sort;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title != null ? title : "";
    }

    public String getFieldType() {
        return fieldType != null ? fieldType : "";
    }

    public String getSelectedValue() {
        return selectedValue != null ? selectedValue : "";
    }

    public ArrayList<String> getExtraInfoOptionsObjects() {
        return extraInfoOptionsObjects;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isEditable() {
        return editable;
    }

    public int getSort() {
        return sort;
    }
}
