/*
 * Request body carrying one GHIN number under the JSON key "ghin".
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GhinLookupReqObject implements Serializable {
    @Expose
    @SerializedName("ghin")
    String ghin;

    public String getGhin() {
        return ghin;
    }

    public void setGhin(String ghin) {
        this.ghin = ghin;
    }
}
