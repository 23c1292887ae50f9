/*
 * Gson-mapped member profile: identity, contact numbers, address, handicap values, membership
 * type, a list of club extra info entries, and one UI flag with no JSON key. Most String getters
 * turn null into "", so display code can concatenate them directly. A few (da, player type,
 * picture, token, staff, notifications) return the raw value and may return null. Composite
 * getters build display names, initials and a comma-prefixed members name, and three lookups scan
 * the extra info entries by title.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class UserObject implements Serializable {

	/**
	 * Boxed, so it stays null when the key is absent, unlike the primitive handicapValue, hdcp and
	 * capacity, which read 0.
	 */
	@Expose
	@SerializedName("id")
	private Integer id;
	@Expose
	@SerializedName("title")
	private String title;
	@Expose
	@SerializedName("first_name")
	private String firstName;
	@Expose
	@SerializedName("last_name")
	private String lastName;
	@Expose
	@SerializedName("email")
	private String email;
	@Expose
	@SerializedName("authentication_token")
	private String authenticationToken;
	@Expose
	@SerializedName("gender")
	private String gender;
	@Expose
	@SerializedName("da")
	private String da;
	@Expose
	@SerializedName("player_type")
	private String playerType;
    @Expose
    @SerializedName("ghin")
    private String ghin;
    @Expose
    @SerializedName("local")
    private String local;
	@Expose
	@SerializedName("staff")
	private Boolean staff;
	/**
	 * The two handicap fields come from different keys, handicap_value and hdcp. Each has its own
	 * getter, and neither is derived from the other.
	 */
	@Expose
	@SerializedName("handicap_value")
	private float handicapValue;
	@Expose
	@SerializedName("mobile_phone")
	private String mobileNo;
	@Expose
	@SerializedName("home_phone")
	private String homeNo;
	@Expose
	@SerializedName("office_phone")
	private String officeNo;
	@Expose
	@SerializedName("notifications")
	private Boolean notifications;
	@Expose
	@SerializedName("picture")
	private String picture;

    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("zip")
    private String zip;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("club_extra_infos")
    private ArrayList<ClubExtraInfo>  clubExtraInfos;

    @Expose
    @SerializedName("hdcp")
    private float hdcp;

    @Expose
    @SerializedName("member_type")
    private MemberTypeObject memberType;

    @Expose
    @SerializedName("members_name")
    private String membersName;

    private boolean isGroupLast = false;
    @Expose
    @SerializedName("capacity")
    private int capacity;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Null becomes "", the same rule the other name, email, phone and address getters follow.
	 */
	public String getTitle() {
        if(title != null){
            return title;
        }else{
            return "";
        }
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstName() {
        if(firstName != null) {
            return firstName;
        }else{
            return "";
        }
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
        if(lastName != null){
            return lastName;
        }else{
            return "";
        }
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
        if(email != null){
            return email;
        }else{
            return "";
        }
	}

	public void setEmail(String email) {
		this.email = email;
	}



	/**
	 * Goes through Utils.checkDataValidity, while getGenderIntForm below reads the raw field.
	 */
	public String getGender() {
		return Utils.checkDataValidity(gender);
	}

    /**
     * Maps "male" in any letter case to 0 and everything else to 1, including null and values such
     * as "Female" or "other". So "MALE" gives 0, and a missing gender gives 1.
     */
    public int getGenderIntForm(){

        if(gender != null) {
            if (gender.equalsIgnoreCase("male")) {
                return 0;
            } else {
                return 1;
            }
        }else{
            return 1;
        }

    }

	public void setGender(String gender) {
		this.gender = gender;
	}
	
	public String getDa() {
		return da;
	}

	public void setDa(String da) {
		this.da = da;
	}

	public String getPlayerType() {
		return playerType;
	}

	public void setPlayerType(String playerType) {
		this.playerType = playerType;
	}

    public String getGhin() {
        return ghin == null ? "" : ghin;
    }

    public void setGhin(String ghin) {
        this.ghin = ghin;
    }

    public String getLocal() {
        return local == null ? "" : local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public Boolean getStaff() {
		return staff;
	}

	public void setStaff(Boolean staff) {
		this.staff = staff;
	}

	public String getMobileNo() {
        if(mobileNo != null){
            return mobileNo;
        }else{
            return "";
        }
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getHomeNo() {
        if(homeNo != null){
            return homeNo;
        }else{
            return "";
        }
	}

	public void setHomeNo(String homeNo) {
		this.homeNo = homeNo;
	}

	public String getOfficeNo() {
        if(officeNo != null){
            return officeNo;
        }else{
            return "";
        }
	}

	public void setOfficeNo(String officeNo) {
		this.officeNo = officeNo;
	}

	public Boolean getNotifications() {
		return notifications;
	}

	public void setNotifications(Boolean notifications) {
		this.notifications = notifications;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getAuthenticationToken() {
		return authenticationToken;
	}

	public void setAuthenticationToken(String authenticationToken) {
		this.authenticationToken = authenticationToken;
	}

	public float getHandicapValue() {
		return handicapValue;
	}

	public void setHandicapValue(float handicapValue) {
		this.handicapValue = handicapValue;
	}

    public MemberTypeObject getMemberType() {
        return memberType;
    }

    public void setMemberType(MemberTypeObject memberType) {
        this.memberType = memberType;
    }

    /**
     * Joins the null-safe first and last names with one space, so a missing last name gives "Ann "
     * with a trailing space.
     */
    public String getName(){
		return String.format("%s %s", getFirstName(), getLastName());
	}


    /**
     * Formats the name with the capacity; first "Ann", last "Lee" and capacity 4 give "Ann Lee
     * (4)". Capacity reads 0 when never set.
     */
    public String getNameWithCapacity(){
        return String.format("%s %s (%s)", getFirstName(), getLastName(), getCapacity());
    }

    /**
     * Returns the first char of the raw first name as a one-character string, so "Anna" gives "A".
     * Null or empty gives "".
     */
    public String getFirstNameFirstLetter(){
        String firstNameFirstLetter = "";

        if(firstName != null && firstName.length() > 0) {
            firstNameFirstLetter += firstName.subSequence(0, 1).charAt(0);
        }
        return firstNameFirstLetter;
    }

    /**
     * Works the same way as getFirstNameFirstLetter, for the last name.
     */
    public String getLastNameFirstLetter(){
        String lastNameFirstLetter = "";

        if(lastName != null && lastName.length() > 0) {
            lastNameFirstLetter += lastName.subSequence(0, 1).charAt(0);
        }
        return lastNameFirstLetter;

    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getStateUpperCase() {
        // Null and empty both give "". Otherwise the state is upper-cased with the default locale,
        // so "ny" becomes "NY".
        return state == null ? "" : state.length() == 0 ? "" : state.toUpperCase();
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country != null ? country : "";
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZip() {
        return zip == null ? "" : zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ArrayList<ClubExtraInfo> getClubExtraInfos() {
        return clubExtraInfos;
    }

    public void setClubExtraInfos(ArrayList<ClubExtraInfo> clubExtraInfos) {
        this.clubExtraInfos = clubExtraInfos;
    }

    /**
     * Lower-cases each extra field value before the contains test but leaves cs as given, so cs
     * must already be lower case to match. "Gold" is never found, while "gold" matches a value
     * "Gold Member". Stops at the first hit; a null or empty list returns false.
     */
    public boolean fieldsMatch(String cs){
        if(clubExtraInfos != null && clubExtraInfos.size() != 0) {
            for (int i = 0; i < clubExtraInfos.size(); i++) {
                if(clubExtraInfos.get(i).getExtraFieldValue().toLowerCase().contains(cs)){
                    return true;
                }
            }
        }

        return  false;
    }

    /**
     * Returns the value of the first extra info entry whose title equals the literal exactly, case
     * included. Unlike getExpiryDate and getRegion, it returns null rather than "" when the list
     * is null, empty or has no such entry.
     */
    public String getKonnectUserId(){

        if(clubExtraInfos != null && clubExtraInfos.size() > 0){
            for(ClubExtraInfo clubExtraInfo : clubExtraInfos){
                if(clubExtraInfo.getTitle().equals("Konnectgolf ID")){
                    return clubExtraInfo.getExtraFieldValue();
                }
            }
        }

        return null;
    }

    /**
     * The first entry titled exactly "Expiry Date" wins, and its value is returned as stored,
     * without any date parsing.
     */
    public String getExpiryDate(){

        if(clubExtraInfos != null && clubExtraInfos.size() > 0){
            for(ClubExtraInfo clubExtraInfo : clubExtraInfos){
                if(clubExtraInfo.getTitle().equals("Expiry Date")){
                    return clubExtraInfo.getExtraFieldValue();
                }
            }
        }

        return "";
    }

    /**
     * Uses the same lookup as getExpiryDate, for the "Region" title.
     */
    public String getRegion(){

        if(clubExtraInfos != null && clubExtraInfos.size() > 0){
            for(ClubExtraInfo clubExtraInfo : clubExtraInfos){
                if(clubExtraInfo.getTitle().equals("Region")){
                    return clubExtraInfo.getExtraFieldValue();
                }
            }
        }

        return "";
    }

    public float getHdcp() {
        return hdcp;
    }

    public void setHdcp(float hdcp) {
        this.hdcp = hdcp;
    }

    public boolean isGroupLast() {
        return isGroupLast;
    }

    public void setGroupLast(boolean isGroupLast) {
        this.isGroupLast = isGroupLast;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getMembersName() {
        return Utils.checkDataValidity(membersName);
    }

    /**
     * Prefixes ", " so the result can be appended straight after another name; "Bob" gives ",
     * Bob", and null or empty gives "" so nothing dangling is added. Unlike getMembersName, it
     * reads the raw field.
     */
    public String getMembersNameFormatted() {

        if(membersName != null && membersName.length() > 0) {
            return ", " + membersName;
        }else{
            return "";
        }

    }
}
