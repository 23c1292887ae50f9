/*
 * Holds one extra membership field as read from JSON by Gson, with an id, title, type, value,
 * option list and photo. Its getters for title, type and value turn a missing string into an empty
 * one, so display code can use them without null checks. The two-argument constructor is for
 * fields built in code rather than parsed, as done when a response adds a row of its own.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.tools.ant.util.StringUtils;

public class MemberShipExtraFields implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("field_type")
    @Expose
    private String fieldType;
    @SerializedName("extra_field_value")
    @Expose
    private String extraFieldValue;
    /**
     * Options come from the JSON key "extra_field_options" and stay null when the key is absent,
     * unlike the string getters, which fall back to empty text.
     */
    @SerializedName("extra_field_options")
    @Expose
    private ArrayList<String> extraInfoOptionsObjects;
    @SerializedName("photo")
    @Expose
    private String photo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns "" rather than null when the title was never set or came back as JSON null.
     */
    public String getTitle() {
        if (title != null)
            return title;
        else return "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFieldType() {
        if (fieldType != null)
            return fieldType;
        else return "";
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getExtraFieldValue() {
        // The stored text may hold a backslash followed by n as two literal characters; Ant's
        // StringUtils.replace swaps each such pair for a real line break, so "Line1\nLine2" sent
        // that way shows as two lines.
        if (extraFieldValue != null)
            return StringUtils.replace(extraFieldValue, "\\n", "\n");
        else return "";
    }

    public void setExtraFieldValue(String extraFieldValue) {
        this.extraFieldValue = extraFieldValue;
    }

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

    /**
     * Sets only title and value, leaving id at 0 and type, options and photo null, so getFieldType
     * returns "".
     */
    public MemberShipExtraFields(String title, String extraFieldValue) {
        this.title = title;
        this.extraFieldValue = extraFieldValue;
    }
}
