/*
 * Holds one scheduled slot for a pro player: a slot id, the time stored as a long, and a status,
 * all read from JSON. Its fields and time formatting match ProPlayersScheduleObject field for
 * field.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.TimeZone;

public class PlayersSlotObject implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("pro_player_id")
    private int proPlayerId;

    @Expose
    @SerializedName("pro_lesson_slot_id")
    private int proLessonSlotId;

    /**
     * A long, so the full value in the JSON number is kept; it is 0 when the key is missing.
     */
    @Expose
    @SerializedName("schedule_datetime")
    private long scheduleDatetime;

    @Expose
    @SerializedName("status")
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProPlayerId() {
        return proPlayerId;
    }

    public void setProPlayerId(int proPlayerId) {
        this.proPlayerId = proPlayerId;
    }

    public int getProLessonSlotId() {
        return proLessonSlotId;
    }

    public void setProLessonSlotId(int proLessonSlotId) {
        this.proLessonSlotId = proLessonSlotId;
    }

    public long getScheduleDatetime() {
        return scheduleDatetime;
    }

    public void setScheduleDatetime(long scheduleDatetime) {
        this.scheduleDatetime = scheduleDatetime;
    }

    /**
     * Returned exactly as received; it may be null.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * Passes the raw stored value and the given zone to Utils.getNewTimeFromSecondsForTeeTimes, so
     * the unit and the output format are set there; the same time can display differently in
     * different zones.
     */
    public String getGMTFormattedTime(TimeZone timeZone){
        return Utils.getNewTimeFromSecondsForTeeTimes(this.scheduleDatetime, timeZone);
    }
}
