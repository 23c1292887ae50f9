/*
 * One bookable time slot as Gson reads it from JSON: its date and time, the resource, capacity
 * counts, whether booking is allowed, and the users already booked. getBookingMemberNames turns
 * the users list into a single HTML-formatted line. It looks up a user through Utils.getUser with
 * the application context from GoClub, so that user's own entry can be shown in bold.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingSlotObject implements Serializable {
    @Expose
    @SerializedName("index")
    private int index;

    @Expose
    @SerializedName("date")
    private Long date;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("day_night")
    private String dayNight;

    @Expose
    @SerializedName("resource")
    private String resource;

    @Expose
    @SerializedName("bookable_resource_id")
    private int bookableResId;

    @Expose
    @SerializedName("capacity")
    private int capacity;

    @Expose
    @SerializedName("no_of_people")
    private int noOfPeople;

    /**
     * Taken as sent; nothing here recomputes it from capacity and noOfPeople.
     */
    @Expose
    @SerializedName("remaining_capacity")
    private int remainingCapacity;

    @Expose
    @SerializedName("allow_booking")
    private boolean allowBooking;

    /**
     * Stays null when the users key is missing, and getBookingMemberNames then throws at size().
     */
    @Expose
    @SerializedName("users")
    private ArrayList<UserObject> bookingMembers;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDayNight() {
        return dayNight;
    }

    public void setDayNight(String dayNight) {
        this.dayNight = dayNight;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getBookableResId() {
        return bookableResId;
    }

    public void setBookableResId(int bookableResId) {
        this.bookableResId = bookableResId;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getNoOfPeople() {
        return noOfPeople;
    }

    public void setNoOfPeople(int noOfPeople) {
        this.noOfPeople = noOfPeople;
    }

    public int getRemainingCapacity() {
        return remainingCapacity;
    }

    public void setRemainingCapacity(int remainingCapacity) {
        this.remainingCapacity = remainingCapacity;
    }

    public boolean isAllowBooking() {
        return allowBooking;
    }

    public void setAllowBooking(boolean allowBooking) {
        this.allowBooking = allowBooking;
    }

    /**
     * Builds the names as HTML. Each entry is the user's name, then " (n)" when their capacity is
     * above 0, then getMembersNameFormatted. The entry whose name equals the looked-up user's name
     * is wrapped in <b> tags. For users A (capacity 2, the looked-up user) and B (capacity 0), the
     * result is "<b>A</b> (2)" plus A's formatted members, then ", ", then "B" plus B's. An empty
     * list gives an empty string.
     */
    public String getBookingMemberNames(){
        final int size = bookingMembers.size();
        // May be null; then no entry is bolded.
        final UserObject userObject = Utils.getUser(GoClub.getAppContext());
        final StringBuilder builder = new StringBuilder();

        for(int index = 0 ; index < size ; index++) {
            final UserObject tempObj = bookingMembers.get(index);
            if(tempObj != null) {
                // Compares with equals, so a user whose getName returns null throws
                // NullPointerException here. Two users with the same name as the looked-up user
                // are both bolded.
                if(userObject != null && tempObj.getName().equals(userObject.getName())) {
                    if(tempObj.getCapacity() > 0){
                        builder.append("<b>" + tempObj.getName() + "</b> (" + tempObj.getCapacity() + ")" + tempObj.getMembersNameFormatted());
                    } else {
                        builder.append("<b>" + tempObj.getName() + "</b>" + tempObj.getMembersNameFormatted());
                    }
                } else {
                    if(tempObj.getCapacity() > 0){
                        builder.append(tempObj.getName() + " (" + tempObj.getCapacity() + ")" + tempObj.getMembersNameFormatted());
                    } else {
                        builder.append(tempObj.getName() + tempObj.getMembersNameFormatted());
                    }
                }
            }
            // Puts the comma between entries only, never after the last one.
            if(index + 1< size){
                builder.append(", ");
            }
        }

        return builder.toString();
    }

    public ArrayList<UserObject> getBookingMembers() {
        return bookingMembers;
    }

    public void setBookingMembers(ArrayList<UserObject> bookingMembers) {
        this.bookingMembers = bookingMembers;
    }
}
