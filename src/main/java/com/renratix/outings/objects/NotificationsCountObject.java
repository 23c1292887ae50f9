/*
 * Reads the unread count from the reply; the int field stays 0 when the server sends no count.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Number of unread notifications of a member.
 */
public class NotificationsCountObject implements Serializable {

    @Expose
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
