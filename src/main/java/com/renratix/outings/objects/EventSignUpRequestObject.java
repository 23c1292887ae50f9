/*
 * Request body for signing up: the event, seating and member ids plus a head count, written by
 * Gson under snake_case keys.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventSignUpRequestObject implements Serializable {

    @SerializedName("event_id")
    @Expose
    long eventId;

    @SerializedName("seating_id")
    @Expose
    long seatingId;

    @SerializedName("member_id")
    @Expose
    long memberId;

    /**
     * Sent under the key "people". As a primitive int it is serialized as 0 when never set.
     */
    @SerializedName("people")
    @Expose
    int peopleNo;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getSeatingId() {
        return seatingId;
    }

    public void setSeatingId(long seatingId) {
        this.seatingId = seatingId;
    }

    public int getPeopleNo() {
        return peopleNo;
    }

    public void setPeopleNo(int peopleNo) {
        this.peopleNo = peopleNo;
    }
}
