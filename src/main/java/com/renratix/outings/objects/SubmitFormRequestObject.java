/*
 * Request body that ties a form ID and a member ID to free-text extra info, which Gson serializes
 * under the annotated keys.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubmitFormRequestObject implements Serializable {

    @SerializedName("extra_info")
    @Expose
    private String extraInfo;

    /**
     * These IDs are boxed Integers, so with Gson's default settings an unset form or member ID is
     * left out of the JSON rather than sent as 0.
     */
    @SerializedName("form_id")
    @Expose
    private Integer formId;

    @SerializedName("member_id")
    @Expose
    private Integer member_id;

    public Integer getFormId() {
        return formId;
    }

    public void setFormId(Integer formId) {
        this.formId = formId;
    }

    public Integer getMember_id() {
        return member_id;
    }

    public void setMember_id(Integer member_id) {
        this.member_id = member_id;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
