/*
 * Request body that carries one nullable list id under list_id. With Gson's default settings, a
 * null id is left out of the JSON.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListDetailRequestObject implements Serializable {


    @SerializedName("list_id")
    @Expose
    private Integer listId;

    public Integer getList_id() {
        return listId;
    }

    public void setListId(Integer listId) {
        this.listId = listId;
    }




}
