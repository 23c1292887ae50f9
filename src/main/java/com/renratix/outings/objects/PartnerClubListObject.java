/*
 * Wraps the partner_clubs array of a region reply; the getter returns that list itself, which is
 * null when the key is absent.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The partner clubs of one region.
 */
public class PartnerClubListObject implements Serializable {

    @Expose
    @SerializedName("partner_clubs")
    private ArrayList<PartnerClubObject> partnerClubObjects;

    public ArrayList<PartnerClubObject> getPartnerClubObjects() {
        return partnerClubObjects;
    }
}
