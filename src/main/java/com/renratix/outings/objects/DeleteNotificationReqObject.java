/*
 * Holds the single notification id for the delete request; the boxed field stays null until
 * setNotificationId is called.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Names the notification to delete.
 */
public class DeleteNotificationReqObject implements Serializable {
    @Expose
    @SerializedName("notification_id")
    private Integer notificationId;

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }
}
