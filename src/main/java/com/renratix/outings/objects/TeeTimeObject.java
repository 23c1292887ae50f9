/*
 * Holds the slot list of a tee sheet read from JSON; a missing "slots" key leaves it null, and the
 * setter lets callers replace the whole list.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A tee sheet with its slots.
 */
public class TeeTimeObject implements Serializable {

    @Expose
    @SerializedName("slots")
    private ArrayList<TeeTimeSlotsObject> slots;

    public ArrayList<TeeTimeSlotsObject> getSlots() {
        return slots;
    }

    public void setSlots(ArrayList<TeeTimeSlotsObject> slots) {
        this.slots = slots;
    }
}
