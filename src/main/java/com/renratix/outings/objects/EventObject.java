/*
 * Represents a club event parsed by Gson, with a title, details, a reservation state and seatings.
 * The date and time arrive as two separate second counts. combinedDate reads the calendar day from
 * eventDate and the clock time from eventTime, both in UTC, and merges them into one instant.
 * getEventDateFormatted and getUTCDate both build on that merged value. getReservationTitle and
 * getDescription turn the flags and details into fixed display text.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class EventObject implements Serializable{

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("name")
    @Expose
    private String title;

    @SerializedName("details")
    @Expose
    private String desc;

    /**
     * In seconds; the getters multiply by 1000 to get the milliseconds Date expects.
     */
    @SerializedName("event_date")
    @Expose
    private long eventDate;

    @SerializedName("event_time")
    @Expose
    private long eventTime;

    @SerializedName("allow_seatings")
    @Expose
    private boolean isSubscriptionAllowed;

    @SerializedName("is_reserved")
    @Expose
    private boolean isSubscribed;

    /**
     * Null when the JSON omits the key.
     */
    @SerializedName("seatings")
    @Expose
    private ArrayList<EventSeatingObject> seatings;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Converts seconds to milliseconds; for example, 90 becomes a Date at 90,000 ms after the
     * epoch.
     */
    public Date getEventDate() {
        return  new Date(eventDate * 1000L);
    }

    public void setEventDate(long eventDate) {
        this.eventDate = eventDate;
    }

    public Date getEventTime() {
        return  new Date(eventTime * 1000L);
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public boolean isSubscriptionAllowed() {
        return isSubscriptionAllowed;
    }

    public void setSubscriptionAllowed(boolean subscriptionAllowed) {
        isSubscriptionAllowed = subscriptionAllowed;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public ArrayList<EventSeatingObject> getSeatings() {
        return seatings;
    }

    public void setSeatings(ArrayList<EventSeatingObject> seatings) {
        this.seatings = seatings;
    }

    /**
     * The checks run in order, so an event that does not allow subscriptions shows the
     * call-for-details text even when isSubscribed is true.
     */
    public String getReservationTitle(){
        if (!isSubscriptionAllowed){return "Call Club for Details";}
        if (isSubscribed){return "Call club to cancel";}
        return "Signup for this Event";
    }

    public String getDescription(){
        // Both null and an empty string fall back to the placeholder text; whitespace-only details
        // are returned as they are.
        if (desc == null || desc.length() == 0){return "No details available";}
        return desc;
    }

    /**
     * Subtracts the device zone's offset at the merged instant. With an offset of +2 hours
     * (7,200,000 ms), the returned Date is two hours earlier than combinedDate. combinedDate is
     * called twice, and each call builds its calendars afresh.
     */
    public Date getUTCDate() {

        Calendar currentCal =  Calendar.getInstance();
        // offset of the device's time zone at the event's moment
        int offset = currentCal.getTimeZone().getOffset(combinedDate().getTime());

        currentCal.setTimeZone(TimeZone.getTimeZone("UTC"));
        currentCal.setTimeInMillis((combinedDate().getTime()-offset));
        return currentCal.getTime();
    }


    /**
     * Both inputs are read in UTC so the day and clock fields do not shift with the device zone.
     * For example, an eventTime of 3600 yields 01:00:00 on eventDate's UTC day. itemCal starts
     * from the current time, so every field not set here keeps the current clock's value.
     */
    private Date combinedDate(){
        Calendar calendar = Calendar.getInstance();
        Calendar timeCal = Calendar.getInstance();

        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeCal.setTimeZone(TimeZone.getTimeZone("UTC"));

        calendar.setTime(getEventDate());
        timeCal.setTime(getEventTime());

        Calendar itemCal = Calendar.getInstance();
        itemCal.setTimeZone(TimeZone.getTimeZone("UTC"));


        itemCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        itemCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        itemCal.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));

        itemCal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
        itemCal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
        itemCal.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));

        return itemCal.getTime();
    }


    /**
     * Shows only the time of day, in UTC, as 12-hour text; 13:05 UTC becomes "01:05" followed by
     * the locale's PM marker.
     */
    public String getEventDateFormatted(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(combinedDate());
        SimpleDateFormat sd = new SimpleDateFormat("hh:mm aa");
        sd.setTimeZone(TimeZone.getTimeZone("UTC"));
        return  sd.format(calendar.getTime());
    }
}
