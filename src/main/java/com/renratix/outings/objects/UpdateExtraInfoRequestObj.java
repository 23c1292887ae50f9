/*
 * Request body pairing a member id with that member's custom fields; because customFields is a
 * String, Gson writes it as one quoted JSON string, not as a nested object.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Updates a member's custom fields. customFields is JSON text.
 */
public class UpdateExtraInfoRequestObj implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("custom_fields")
    private String customFields;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCustomFields(String customFields) {
        this.customFields = customFields;
    }
}
