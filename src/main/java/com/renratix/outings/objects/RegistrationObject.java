/*
 * Holds one registration as Gson reads it from JSON: an outing member object plus lists of
 * packages, payments and invites under their snake_case keys. It only stores and returns
 * references. Setters replace a list outright, and getters return the stored list itself, so
 * changes made through a getter show in this object.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RegistrationObject implements Serializable {


    @Expose
    @SerializedName("outing_member")
    private OutingMemberObject outingMemberObject;

    /**
     * Stays null when the JSON has no packages key, since no list is created here; the same holds
     * for payments and invites.
     */
    @Expose
    @SerializedName("packages")
    private ArrayList<PackageObject> packageObjects;

    @Expose
    @SerializedName("payments")
    private ArrayList<PaymentObject> paymentObjects;

    @Expose
    @SerializedName("invites")
    private ArrayList<InviteObject> inviteObjects;



    public OutingMemberObject getOutingMemberObject() {
        return outingMemberObject;
    }

    public void setOutingMemberObject(OutingMemberObject outingMemberObject) {
        this.outingMemberObject = outingMemberObject;
    }

    public ArrayList<PackageObject> getPackageObjects() {
        return packageObjects;
    }

    public void setPackageObjects(ArrayList<PackageObject> packageObjects) {
        this.packageObjects = packageObjects;
    }

    public ArrayList<PaymentObject> getPaymentObjects() {
        return paymentObjects;
    }

    public void setPaymentObjects(ArrayList<PaymentObject> paymentObjects) {
        this.paymentObjects = paymentObjects;
    }

    public ArrayList<InviteObject> getInviteObjects() {
        return inviteObjects;
    }

    public void setInviteObjects(ArrayList<InviteObject> inviteObjects) {
        this.inviteObjects = inviteObjects;
    }
}
