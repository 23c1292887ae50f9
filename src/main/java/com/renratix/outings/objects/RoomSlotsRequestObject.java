/*
 * Carries a room id and a date under the JSON keys room_id and date. The int id is sent as 0 when
 * unset, while the boxed Long date can stay null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomSlotsRequestObject implements Serializable {

    @Expose
    @SerializedName("room_id")
    int roomId;

    @Expose
    @SerializedName("date")
    Long date;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
