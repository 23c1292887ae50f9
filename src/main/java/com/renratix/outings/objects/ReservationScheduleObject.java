package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.TimeZone;

/**
 * A time slot of a room. The schedule time is in seconds and is a primitive long, so a missing key
 * reads as 0.
 */
public class ReservationScheduleObject implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("schedule_datetime")
    private long scheduleDateTime;

    public int getId() {
        return id;
    }

    public long getScheduleDateTime() {
        return scheduleDateTime;
    }

    /**
     * The slot time in the zone the caller passes.
     */
    public String getGMTFormattedTime(TimeZone timeZone) {
        return Utils.getNewTimeFromSecondsForTeeTimes(this.scheduleDateTime, timeZone);
    }
}
