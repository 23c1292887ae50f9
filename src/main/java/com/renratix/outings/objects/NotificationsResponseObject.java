package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A notification sent to a member. createdAt is in seconds and is boxed, so a missing time stays
 * null.
 */
public class NotificationsResponseObject implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("created_at")
    private Long createdAt;

    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The time as a Date (seconds times 1000), or null when no time was sent.
     */
    public Date getDateFromTimeInterval() {
        if (createdAt == null) {
            return null;
        }
        return new Date(createdAt * 1000L);
    }

    /**
     * The time in the device zone, e.g. "Mar 05, 2020 04:30 PM", or "" when no time was sent.
     */
    public String getFormattedDateTime() {
        Date date = getDateFromTimeInterval();
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("MMM dd, yyyy hh:mm a").format(date);
    }
}
