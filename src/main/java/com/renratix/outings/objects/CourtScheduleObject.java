/*
 * Models one schedule entry with the same JSON keys and the same formatting path as
 * CourtPlayerSlotObject. Gson fills the ids, the scheduled moment and the status.
 * getGMTFormattedTime then delegates to Utils with the zone the caller supplies, so a change to
 * that helper affects both classes.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.TimeZone;

public class CourtScheduleObject implements Serializable {


    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("court_player_id")
    @Expose
    private int courtPlayerId;

    @SerializedName("court_slot_id")
    @Expose
    private int courtSlotId;

    /**
     * A long, so values past int range from the JSON still parse. An absent key leaves 0, and that
     * 0 would still be formatted by getGMTFormattedTime.
     */
    @SerializedName("schedule_datetime")
    @Expose
    private long scheduleDatetime;

    @SerializedName("status")
    @Expose
    private String status;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourtPlayerId() {
        return courtPlayerId;
    }

    public void setCourtPlayerId(int courtPlayerId) {
        this.courtPlayerId = courtPlayerId;
    }

    public int getCourtSlotId() {
        return courtSlotId;
    }

    public void setCourtSlotId(int courtSlotId) {
        this.courtSlotId = courtSlotId;
    }

    public long getScheduleDatetime() {
        return scheduleDatetime;
    }

    public void setScheduleDatetime(long scheduleDatetime) {
        this.scheduleDatetime = scheduleDatetime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Passes scheduleDatetime and tz through unchanged; the result is whatever the Utils helper
     * returns for that pair.
     */
    public String getGMTFormattedTime(TimeZone tz){
        return Utils.getNewTimeFromSecondsForTeeTimes(scheduleDatetime, tz);
    }
}
