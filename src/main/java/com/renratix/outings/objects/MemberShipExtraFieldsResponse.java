/*
 * Wraps a JSON reply made of a list of extra membership fields plus a settings object. Callers can
 * put an extra title and value row at the head of the list, and the list is created if the reply
 * had none.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberShipExtraFieldsResponse implements Serializable {
    @SerializedName("extra_field_values")
    @Expose
    private ArrayList<MemberShipExtraFields> extraFieldValues;
    @SerializedName("settings")
    @Expose
    private MemberShipSettings settings;

    public ArrayList<MemberShipExtraFields> getExtraFieldValues() {
        return extraFieldValues;
    }

    public void setExtraFieldValues(ArrayList<MemberShipExtraFields> extraFieldValues) {
        this.extraFieldValues = extraFieldValues;
    }

    public MemberShipSettings getSettings() {
        return settings;
    }

    public void setSettings(MemberShipSettings settings) {
        this.settings = settings;
    }

    public void AddExtraFieldValueObject(String title, String value) {
        if (extraFieldValues == null)
            extraFieldValues = new ArrayList<>();
        // Inserts at index 0, so each added row ends up before all parsed fields and before rows
        // added earlier; two calls with A then B leave B first.
        extraFieldValues.add(0, new MemberShipExtraFields(title, value));
    }
}
