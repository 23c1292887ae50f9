package com.renratix.outings.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * JSON body of an ephemeral key request: the member whose Stripe customer the key is for, and the
 * Stripe API version the key is made for.
 */
public class EphermelKeyRequestObject implements Serializable {
    @SerializedName("member_id")
    private Integer memberId;

    @SerializedName("api_version")
    private String apiVersion;

    public EphermelKeyRequestObject(Integer memberId, String apiVersion) {
        this.memberId = memberId;
        this.apiVersion = apiVersion;
    }
}
