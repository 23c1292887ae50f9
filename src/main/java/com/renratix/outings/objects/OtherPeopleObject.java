/*
 * Builds the list of other people for a reservation request: member ids under "members" and guest
 * entries under "guests". setData sorts a mixed list into these two lists, turning each guest into
 * a ReservGuestRequestObject. Both lists can also be set directly by their setters.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OtherPeopleObject implements Serializable {
    @SerializedName("members")
    @Expose
    ArrayList<Integer> members;
    @SerializedName("guests")
    @Expose
    ArrayList<ReservGuestRequestObject> guests;

    public ArrayList<Integer> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<Integer> members) {
        this.members = members;
    }

    public ArrayList<ReservGuestRequestObject> getGuests() {
        return guests;
    }

    public void setGuests(ArrayList<ReservGuestRequestObject> guests) {
        this.guests = guests;
    }

    /**
     * Each TeeTimesMemberObject adds its id to members; any other element is cast to GuestObject,
     * so the list must hold only these two types. A guest's name is copied and its id goes into
     * classID. Items are appended to lists that already exist, so calling twice adds both batches.
     * Afterwards both lists are non-null, empty when no item of that kind was given; a null input
     * changes nothing.
     */
    public void setData(ArrayList<Object> otherPeopleGuests) {
        if (otherPeopleGuests != null) {
            for (int i = 0; i < otherPeopleGuests.size(); i++) {
                if (otherPeopleGuests.get(i) instanceof TeeTimesMemberObject) {
                    if (members == null)
                        members = new ArrayList<>();
                    members.add(((TeeTimesMemberObject) otherPeopleGuests.get(i)).getId());
                } else {
                    if (guests == null)
                        guests = new ArrayList<>();
                    ReservGuestRequestObject r = new ReservGuestRequestObject();
                    r.setName(((GuestObject) otherPeopleGuests.get(i)).getName());
                    r.setClassID(((GuestObject) otherPeopleGuests.get(i)).getId());
                    guests.add(r);
                }
            }
            if (members == null)
                members = new ArrayList<>();
            if (guests == null)
                guests = new ArrayList<>();
        }
    }
}
