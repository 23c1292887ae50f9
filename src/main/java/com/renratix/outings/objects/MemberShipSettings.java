/*
 * Reads one membership setting from the server, whether a member's image is shown, which stays
 * false when the key is missing.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberShipSettings implements Serializable {
    @SerializedName("show_image")
    @Expose
    private boolean showImage;

    public boolean isShowImage() {
        return showImage;
    }
}
