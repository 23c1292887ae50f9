/*
 * Carries a single member id, boxed so that an id left unset stays null rather than becoming zero.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for one member by id.
 */
public class MemberByIdRequestObject implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
