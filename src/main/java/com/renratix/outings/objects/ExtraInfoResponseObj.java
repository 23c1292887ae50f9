/*
 * Wraps the club_extra_infos array from a response into one list that Gson fills.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExtraInfoResponseObj implements Serializable {
    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("club_extra_infos")
    @Expose
    ArrayList<ExtraInfosObject> extraInfosObjectArrayList;

    public ArrayList<ExtraInfosObject> getExtraInfosObjectArrayList() {
        return extraInfosObjectArrayList;
    }

    public void setExtraInfosObjectArrayList(ArrayList<ExtraInfosObject> extraInfosObjectArrayList) {
        this.extraInfosObjectArrayList = extraInfosObjectArrayList;
    }
}
