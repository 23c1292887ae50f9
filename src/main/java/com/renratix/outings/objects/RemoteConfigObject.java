package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One remote config entry of the club settings: a key and its value, both text.
 */
public class RemoteConfigObject implements Serializable {
    @SerializedName("parameter_key")
    @Expose
    private String parameterKey;
    @SerializedName("parameter_value")
    @Expose
    private String parameterValue;

    public String getParameterKey() {
        return parameterKey;
    }

    public String getParameterValue() {
        return parameterValue;
    }
}
