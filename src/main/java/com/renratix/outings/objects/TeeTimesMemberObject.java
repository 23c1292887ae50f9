package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A club member who can be added to a tee time. konnectId is filled in locally from the member's
 * extra fields for Konnect bookings.
 */
public class TeeTimesMemberObject implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    private String konnectId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name joined by a space, e.g. "Ann Lee".
     */
    public String getName() {
        return String.format("%s %s", firstName, lastName);
    }

    public String getKonnectId() {
        return konnectId;
    }

    public void setKonnectId(String konnectId) {
        this.konnectId = konnectId;
    }
}
