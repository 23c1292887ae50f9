/*
 * Carries two lists from one JSON response: current_slots as TeeTimeObject entries and slots as
 * TeeTimeSlotsObject entries, each with a plain getter and setter.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeeTimeSlotResponseObject implements Serializable {

    public ArrayList<TeeTimeObject> getCurrentSlots() {
        return currentSlots;
    }

    public void setCurrentSlots(ArrayList<TeeTimeObject> currentSlots) {
        this.currentSlots = currentSlots;
    }

    public List<TeeTimeSlotsObject> getSlots() {
        return slots;
    }

    public void setSlots(ArrayList<TeeTimeSlotsObject> slots) {
        this.slots = slots;
    }

    @SerializedName("current_slots")
    @Expose
    private ArrayList<TeeTimeObject> currentSlots;

    /**
     * The class has a no-argument constructor, so this initializer runs and leaves an empty list
     * whenever the "slots" key is missing. currentSlots has no default and stays null in that
     * case.
     */
    @SerializedName("slots")
    @Expose
    public ArrayList<TeeTimeSlotsObject> slots = new ArrayList<>();

}
