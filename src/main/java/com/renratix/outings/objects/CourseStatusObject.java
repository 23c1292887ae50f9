/*
 * Carries a title and message pair read from JSON. Neither field has a setter, so values come only
 * from deserialization, and each getter returns null when its key is absent.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One club status shown on the Today screen.
 */
public class CourseStatusObject implements Serializable {
    @Expose
    @SerializedName("status_title")
    private String statusTitle;

    @Expose
    @SerializedName("status_message")
    private String statusMessage;

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
