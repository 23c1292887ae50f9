package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A member's registration details for an outing as two parallel lists: keys[i] is the label of
 * values[i].
 */
public class RegistrationInfoResponseObject implements Serializable {

    @Expose
    @SerializedName("keys")
    private ArrayList<String> keys;

    @Expose
    @SerializedName("values")
    private ArrayList<String> values;

    public ArrayList<String> getKeys() {
        return keys;
    }

    public ArrayList<String> getValues() {
        return values;
    }
}
