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

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public int getMaxModifier() {
        return maxModifier;
    }

    public void setMaxModifier(int maxModifier) {
        this.maxModifier = maxModifier;
    }

    public ArrayList<ModifierObject> getModifierObjects() {
        return modifierObjects;
    }

    public void setModifierObjects(ArrayList<ModifierObject> modifierObjects) {
        this.modifierObjects = modifierObjects;
    }
}
