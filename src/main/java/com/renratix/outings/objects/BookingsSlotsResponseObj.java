/*
 * Wraps the slots array of a response as a list of BookingSlotObject. Gson leaves the list null
 * when the slots key is missing and empty when the array is empty.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookingsSlotsResponseObj implements Serializable {

    @Expose
    @SerializedName("slots")
    private List<BookingSlotObject> slotObjects;

    public List<BookingSlotObject> getSlotObjects() {
        return slotObjects;
    }

    public void setSlotObjects(List<BookingSlotObject> slotObjects) {
        this.slotObjects = slotObjects;
    }
}
