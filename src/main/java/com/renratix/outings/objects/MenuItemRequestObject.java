package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the items of one food menu.
 */
public class MenuItemRequestObject implements Serializable {
    /**
     * The menu's id, sent as menu_id.
     */
    @Expose
    @SerializedName("menu_id")
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
