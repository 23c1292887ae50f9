package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sign-on URL that the app opens in the browser.
 */
public class JonasURLResponseObject implements Serializable {
    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
