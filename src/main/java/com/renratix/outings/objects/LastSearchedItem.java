/*
 * Keeps the last search term, read from the last_searched_item key, with a fallback taken from the
 * current user.
 */
package com.renratix.outings.objects;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;

public class LastSearchedItem implements Serializable{
    @SerializedName("last_searched_item")
    @Expose
    private String lastSearchedItem;

    /**
     * A null or empty stored value falls back to getGhin() on the user from
     * Utils.getUser(context), which is called twice. When getUser returns null, the result is an
     * empty string.
     */
    public String getLastSearchedItem(Context context) {
        if(lastSearchedItem!=null&&lastSearchedItem.length()>0){
            return lastSearchedItem;
        }else{
            if(Utils.getUser(context)!=null){
                return Utils.getUser(context).getGhin();
            }else{
                return  "";
            }

        }
    }

    public void setLastSearchedItem(String lastSearchedItem) {
        this.lastSearchedItem = lastSearchedItem;
    }
}
