package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A resource that can be booked in a booking module, with the questions asked before booking it.
 * extraFields is null when the key is absent.
 */
public class BookableResourceObject implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("extra_fields")
    private ArrayList<ExtraInfosObject> extraFields;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ExtraInfosObject> getExtraFields() {
        return extraFields;
    }
}
