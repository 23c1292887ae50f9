/*
 * Models one tee-time slot read from JSON: its time, notes, label color, capacity counters, the
 * bookings on it and other members listed with it. Text getters turn empty strings into null, and
 * the time methods pass the slot timestamp to Utils for display. getBookingMemberNames builds one
 * HTML-tagged line of names: it bolds the logged-in user found through Utils.getUser and puts
 * other_members in italics. isFullyBooked treats a slot as unavailable once total_used reaches
 * registrants or the slot time has passed.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class TeeTimeSlotsObject implements Serializable {

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The slotId
     */
    public int getSlotId() {
        return slotId;
    }

    /**
     * @param slotId The slot_id
     */
    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    /**
     * @return The capacity
     */
    public Integer getCapacity() {
        return capacity;
    }

    /**
     * @param capacity The capacity
     */
    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    /**
     * @return The time
     */
    public long getTime() {
        return time;
    }

    /**
     * @param time The time
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Produces the same result as getGMTFormattedTime, since both pass the slot time and the
     * caller's zone to the same Utils method.
     */
    public String getFormattedTime(TimeZone tz) {
        return Utils.getNewTimeFromSecondsForTeeTimes(time, tz);
    }

    /**
     * @return The notes
     */
    public String getNotes() {
        // Returns null for both a missing and an empty note, so callers only need a null check.
        if (notes != null && notes.length() > 0)
            return notes;
        else
            return null;
    }

    /**
     * @param notes The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return The slotNotes
     */
    public String getSlotNotes() {
        // Uses the same empty-to-null rule as getNotes, applied to the slot_notes value.
        if (slotNotes != null && slotNotes.length() > 0)
            return slotNotes;
        else
            return null;
    }

    /**
     * @param slotNotes The slot_notes
     */
    public void setSlotNotes(String slotNotes) {
        this.slotNotes = slotNotes;
    }

    /**
     * @return The labelColor
     */
    public String getLabelColor() {
        // An empty label color is reported as null too, so a caller does not try to use "" as a
        // color.
        if (labelColor != null && labelColor.length() > 0)
            return labelColor;
        else
            return null;
    }

    /**
     * @param labelColor The label_color
     */
    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public ArrayList<TeeTimeMember> getBookingMembers() {
        return bookingMembers;
    }

    public void setBookingMembers(ArrayList<TeeTimeMember> bookingMembers) {
        this.bookingMembers = bookingMembers;
    }

    public boolean hasBookings() {
        // Has exactly the same check as isBooked: true only for a non-null list with at least one
        // entry.
        return this.bookingMembers != null && this.bookingMembers.size() > 0;
    }

    /**
     * @return The reserved
     */
    public int getReserved() {
        return reserved;
    }

    /**
     * @param reserved The reserved
     */
    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    /**
     * @return The registrants
     */
    public int getRegistrants() {
        return registrants;
    }

    /**
     * @param registrants The registrants
     */
    public void setRegistrants(int registrants) {
        this.registrants = registrants;
    }

    public String getFirstBookingMemberName() {
        // Stays "" when there are no bookings or the first booking is a guest with no member
        // record.
        String memberName = "";
        // Checking isBooked first means get(0) only runs on a non-empty list.
        if (isBooked()) {
            TeeTimeMember firstMember = bookingMembers.get(0);
            UserObject currentUser = firstMember.getMember();
            if (currentUser != null) {
                memberName = currentUser.getName();
            }
        }
        return memberName;
    }

    public String getBookingMemberNames() {
        // bookingMembers must be non-null here; unlike otherMembers below, it is not checked.
        int count = bookingMembers.size();
        // The logged-in user is read once per call and used to decide which name to bold.
        UserObject userObject = Utils.getUser(GoClub.getAppContext());
        StringBuilder members = new StringBuilder();
        UserObject member;
        String memberName;
        String guestMember;
        for (int i = 0; i < count; i++) {
            member = bookingMembers.get(i).member;
            guestMember = bookingMembers.get(i).guest_name;

            if (member != null) {

                // A booked member whose email matches the logged-in user is wrapped in <b> tags;
                // if no user is stored, nobody is bolded.
                if ((userObject != null) && member.getEmail().equals(userObject.getEmail())) {
                    memberName = "<b>" + member.getName() + "</b>";
                } else {
                    memberName = member.getName();
                }
                members.append(memberName);
            } else {
                if (guestMember != null) {
                    members.append(guestMember);
                } else {
                    // An entry with neither a member nor a guest adds nothing, but the separator
                    // still follows, so one empty booking among three gives "Ann, , Bob".
                    members.append("");
                }
            }
            // Puts a comma after every booking except the last.
            if (i + 1 < count)
                members.append(", ");
        }
        // other members are shown in italics
        int otherMembersCount = 0;
        // otherMembers may be null and is then treated as empty.
        if (otherMembers != null) {
            otherMembersCount = otherMembers.size();
        }
        for (int j = 0; j < otherMembersCount; j++) {
            member = otherMembers.get(j).member;
            guestMember = otherMembers.get(j).guest_name;
            // Puts a comma before the first italic name only when there were bookings; for
            // bookings [Ann as the current user, guest Bob] and other members [Cy] the result is
            // "<b>Ann</b>, Bob, <i>Cy</i>".
            if (j == 0 && count > 0) {
                members.append(", ");
            }
            if (member != null) {
                memberName = "<i>" + member.getName() + "</i>";
                members.append(memberName);
            } else {
                if (guestMember != null) {
                    members.append("<i>" + guestMember + "</i>");
                } else {
                    members.append("");
                }
            }
            if (j + 1 < otherMembersCount)
                members.append(", ");
        }
        return members.toString();
    }

    public boolean isFullyBooked() {
        // The "used" count comes from the total_used key, and the limit it is compared against is
        // the registrants value, not the capacity field.
        int used = this.getReserved();
        int capacity = this.getRegistrants();
        // With registrants at 0 this is always true, so such a slot always counts as full.
        boolean isFull = used >= capacity;
        Date currentDate = new Date();
        Date slotDate = DateHelper.dateFromTimeInterval(time);
        // The slot counts as unavailable once its time has passed, even when seats remain; for
        // example, 3 used of 4 is open only while the slot time is still in the future.
        boolean isPast = currentDate.after(slotDate);
        return isFull || isPast;
    }

    public boolean isBooked() {
        return this.bookingMembers != null && this.bookingMembers.size() > 0;
    }

    public String getFormattedTime() {
        // Formats the slot time with the Utils default-zone tee-time formatter.
        return Utils.getPrettyTimeFromSecondsForTeeTimes(time);
    }

    public String getGMTFormattedTime(TimeZone tz) {
        return Utils.getNewTimeFromSecondsForTeeTimes(time, tz);
    }

    public String getFormattedDate() {
        // Date version of getFormattedTime, built from the same time field.
        return Utils.getPrettyDateFromSecondsForTeeTimes(time);
    }

    public ArrayList<TeeTimeMember> getOtherMembers() {
        return otherMembers;
    }

    public void setOtherMembers(ArrayList<TeeTimeMember> otherMembers) {
        this.otherMembers = otherMembers;
    }

    /**
     * One entry in the bookings or other_members list: a registered member, a guest name, or a
     * guest class. The name methods read member and guest_name, and guest_class is only exposed
     * through its accessors.
     */
    public class TeeTimeMember implements Serializable {
        public GuestObject getGuestClass() {
            return guestClass;
        }

        public void setGuestClass(GuestObject guestClass) {
            this.guestClass = guestClass;
        }

        @SerializedName("guest_class")
        @Expose
        private GuestObject guestClass;

        public UserObject getMember() {
            return member;
        }

        public void setMember(UserObject member) {
            this.member = member;
        }

        @SerializedName("member")
        @Expose
        private UserObject member;

        public String getGuest_name() {
            return guest_name;
        }

        public void setGuest_name(String guest_name) {
            this.guest_name = guest_name;
        }

        @SerializedName("guest_name")
        @Expose
        private String guest_name;
    }

    /**
     * A boxed Boolean, so null means the key was absent, as distinct from false.
     */
    @SerializedName("looking_for_game")
    @Expose
    Boolean lookingForGame;

    public Boolean getLookingForGame() {
        return lookingForGame;
    }

    public void setLookingForGame(Boolean lookingForGame) {
        this.lookingForGame = lookingForGame;
    }

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("slot_id")
    @Expose
    private int slotId;
    /**
     * Nullable when the key is absent, and isFullyBooked does not read it.
     */
    @SerializedName("capacity")
    @Expose
    private Integer capacity;
    @SerializedName("time")
    @Expose
    private long time;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("slot_notes")
    @Expose
    private String slotNotes;
    @SerializedName("label_color")
    @Expose
    private String labelColor;
    /**
     * The JSON "bookings" array; hasBookings, isBooked and both name methods read it.
     */
    @SerializedName("bookings")
    @Expose
    private ArrayList<TeeTimeMember> bookingMembers;
    /**
     * Read from "total_used"; isFullyBooked compares it against registrants.
     */
    @SerializedName("total_used")
    @Expose
    private int reserved;
    @SerializedName("registrants")
    @Expose
    private int registrants;
    /**
     * Names listed with the slot outside its bookings; getBookingMemberNames shows them in italics
     * after the booked names.
     */
    @SerializedName("other_members")
    @Expose
    private ArrayList<TeeTimeMember> otherMembers;

}
