package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of food modifiers. required is the least number of modifiers to pick from the set, and
 * maxModifier the most (1 means a single choice, 0 means no limit).
 */
public class ModifierSetObject implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("required")
    private int required;

    @Expose
    @SerializedName("max_modifier")
    private int maxModifier;

    @Expose
    @SerializedName("modifiers")
    private ArrayList<ModifierObject> modifierObjects;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRequired() {
        return required;
    }

    public int getMaxModifier() {
        return maxModifier;
    }

    public ArrayList<ModifierObject> getModifierObjects() {
        return modifierObjects;
    }
}
