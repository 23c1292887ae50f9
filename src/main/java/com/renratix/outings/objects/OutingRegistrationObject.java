package com.renratix.outings.objects;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This object class is to hold the registration info of an outing or event.
 */

public class OutingRegistrationObject implements Serializable {

    @SerializedName(value = "outing")
    @Expose
    private OutingsResponseObject outingObject;
    @SerializedName(value = "packages_objects")
    @Expose
    private ArrayList<PackageObject> packageObjects = new ArrayList<>();
    @SerializedName(value = "group_members_guests_objects")
    @Expose
    private ArrayList<Object> groupMemberGuestObject = new ArrayList<>();
    @SerializedName(value = "extra_info_objects")
    @Expose
    private String extraInfosObjects = "";
    /**
     * Written by setTotalPrice and reset by clearAllData, but getTotalPrice computes its result
     * from the packages instead.
     */
    @SerializedName(value = "total_price")
    @Expose
    private int TotalPrice;
    @SerializedName(value = "stripe_token")
    @Expose
    private String stripeToken;
    @SerializedName(value = "member")
    @Expose
    private UserObject memberObject;
    @SerializedName(value = "payable_amount")
    @Expose
    private Double payableamount;

    private OutingRegResponseObject outingRegResponseObject;

    /**
     * Whether the registration data needs an update.
     */
    private boolean isDirty = true;
    private boolean isInvitesEdited = false;

    public OutingsResponseObject getOutingObject() {
        return outingObject;
    }

    public void setOutingObject(OutingsResponseObject outingObject) {
        this.outingObject = outingObject;
    }


    public ArrayList<PackageObject> getPackageObjects() {
        // A setter or a JSON null can leave the field null. The getter then stores a new empty
        // list, so changes made to the returned list persist.
        if (packageObjects == null) {
            packageObjects = new ArrayList<>();
        }
        return packageObjects;
    }

    public void setPackageObjects(ArrayList<PackageObject> packageObjects) {
        this.packageObjects = packageObjects;
    }

    public ArrayList<Object> getGroupMemberGuestObject() {
        if (groupMemberGuestObject == null) {
            groupMemberGuestObject = new ArrayList<>();
        }
        return groupMemberGuestObject;
    }

    public void setGroupMemberGuestObject(ArrayList<Object> groupMemberGuestObject) {
        this.groupMemberGuestObject = groupMemberGuestObject;
    }

    public String getExtraInfosObjects() {
        return extraInfosObjects;
    }

    public void setExtraInfosObjects(String extraInfosObjects) {
        this.extraInfosObjects = extraInfosObjects;
    }

    /**
     * Call this method to clear all the info that was used
     * to make a registration
     */
    public void clearAllData() {
        setDirty(true);

        // The lists are cleared in place, so lists already handed out by the getters become empty
        // as well.
        if (packageObjects != null) {
            packageObjects.clear();
        }

        if (groupMemberGuestObject != null) {
            groupMemberGuestObject.clear();
        }

        // A null extraInfosObjects stays null, and only a non-null value is reset to "".
        if (extraInfosObjects != null) {
            extraInfosObjects = "";
        }

        if (memberObject != null) {
            memberObject = null;
        }

        if (outingObject != null) {
            outingObject = null;
        }

        if (stripeToken != null) {
            stripeToken = null;
        }
        TotalPrice = 0;
        // payableamount ends as 0.0, not null, even if it was never set.
        payableamount = 0.0;
    }

    public boolean isDirty() {
        return isDirty;
    }

    public void setDirty(boolean dirty) {
        isDirty = dirty;
    }

    /**
     * @return packages string a json formatted data (String) to use in API
     */
    public String getPackagesString() {
        // Maps package id to count and skips counts of zero or below. A repeated id keeps the last
        // count. Gson writes the keys as strings, so id 3 with count 2 gives {"3":2}, and no
        // packages gives {}.
        Map<Object, Object> hashPackages = new HashMap<>();

        ArrayList<PackageObject> packageObjectsTemp = getPackageObjects();
        if (packageObjectsTemp != null && packageObjectsTemp.size() > 0) {
            for (PackageObject p : packageObjectsTemp) {
                if (p.getCount() > 0) {
                    hashPackages.put(p.getId(), p.getCount());
                }
            }
        }
        return new Gson().toJson(hashPackages);
    }

    /**
     * @return the invited names as a json formatted list, taken from
     * the members and guests of the group list
     */
    public String getInvitesString() {
        ArrayList<Map<String, Object>> invites = new ArrayList<>();

        ArrayList<Object> groupMemberGuestObjectTemp = getGroupMemberGuestObject();
        if (groupMemberGuestObjectTemp != null && groupMemberGuestObjectTemp.size() > 0) {
            for (Object o : groupMemberGuestObjectTemp) {
                // Every entry must be a GroupMemberObject or a GroupGuestObject, and a null entry
                // fails on getMemberName.
                Object name = o instanceof GroupGuestObject
                        ? ((GroupGuestObject) o).getGuestName()
                        : ((GroupMemberObject) o).getMemberName();
                Map<String, Object> map = new HashMap<>();
                map.put("name", name);
                invites.add(map);
            }
        }
        // An empty list gives "[]", whereas the member and guest builders below return "" when
        // they have nothing.
        return new Gson().toJson(invites);
    }

    /**
     * @return: either an empty string or the members data (json formatted)
     * to use in API:
     * <p/>
     * Format: It goes like this one member object in a list.
     * [{
     * member_id: 1
     * }]
     */
    public String getMembersHashString() {
        ArrayList<Map<String, Object>> hashMembers = new ArrayList<>();
        /*
          Added the members and guests into one list and
           then check and added into two lists for their
           specific classes separately.
           Then we create the json based upon each item in
           the separate lists
         */
        ArrayList<GroupMemberObject> memberObjects = new ArrayList<>();
        ArrayList<Object> groupMemberGuestObjectTemp = getGroupMemberGuestObject();
        if (groupMemberGuestObjectTemp != null && groupMemberGuestObjectTemp.size() > 0) {
            for (int i = 0; i < groupMemberGuestObjectTemp.size(); i++) {
                // instanceof skips guests and null entries, so members go here and guests go to
                // getGuestsHashString.
                if (groupMemberGuestObjectTemp.get(i) instanceof GroupMemberObject) {
                    memberObjects.add((GroupMemberObject) groupMemberGuestObjectTemp.get(i));
                }
            }
        }

        if (memberObjects.size() > 0) {
            for (GroupMemberObject m : memberObjects) {
                Map<String, Object> map = new HashMap<>();
                map.put("member_id", m.getId());
                hashMembers.add(map);
            }
        }

        if (hashMembers.size() == 0) return "";
        return new Gson().toJson(hashMembers);
    }

    /**
     * @return: either an empty string or the guests (json formatted data)
     * to use in API.
     * <p/>
     * Format: It goes like this one guest object in a list.
     * [{
     * name: Test Guest
     * hdcp: 12
     * gender: M
     * ghin: 343
     * email: (guest email)
     * }]
     */
    public String getGuestsHashString() {
        ArrayList<Map<String, Object>> hashGuests = new ArrayList<>();

        ArrayList<GroupGuestObject> guestObjects = new ArrayList<>();
        ArrayList<Object> groupMemberGuestObjectTemp = getGroupMemberGuestObject();
        if (groupMemberGuestObjectTemp != null && groupMemberGuestObjectTemp.size() > 0) {
            for (int i = 0; i < groupMemberGuestObjectTemp.size(); i++) {
                if (groupMemberGuestObjectTemp.get(i) instanceof GroupGuestObject) {
                    guestObjects.add((GroupGuestObject) groupMemberGuestObjectTemp.get(i));
                }
            }
        }

        if (guestObjects.size() > 0) {
            for (GroupGuestObject g : guestObjects) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", g.getGuestName());
                // hdcp is sent as a string
                map.put("hdcp", String.valueOf(g.getHdcp()));
                map.put("gender", g.getGender());
                map.put("ghin", g.getGhin());
                map.put("email", g.getEmail());
                hashGuests.add(map);
            }
        }

        if (hashGuests.size() == 0) return "";
        return new Gson().toJson(hashGuests);
    }

    /**
     * This can return the number of total calculated package price.
     *
     * @return int Price eg: 10 or 50 or 100 etc
     */
    public int getTotalPrice() {
        // Recomputed from the packages on every call, and the TotalPrice field is never read.
        // Counts are not filtered here as they are in getPackagesString. For example, 2 × 50 plus
        // 1 × 25 gives 125.
        int total = 0;
        for (PackageObject p : getPackageObjects()) {
            total += (p.getCount() * p.getPrice());
        }

        return total;
    }

    public UserObject getMemberObject() {
        return memberObject;
    }

    public void setMemberObject(UserObject memberObject) {
        this.memberObject = memberObject;
    }

    /**
     * Counts the golfers from the packages, less one when
     * there are any.
     *
     * @return projected number of golfers
     */
    public int getTotalPlayerCount() {
        int count = 0;
        // Reads the field directly rather than through getPackageObjects, so the list must not be
        // null. A count of 2 on a 4-golfer package gives 8, returned as 7.
        for (PackageObject o : packageObjects) {
            count += (o.getCount() * o.getNoOfGolfers());
        }

        if (count > 0) {
            count--;
        }

        return count;
    }

    public int getMemberAndGuestCount() {
        int returnValue = 0;
        if (outingObject != null) {
            // Falls back to the package golfers only when the outing's guest and member counts add
            // up to zero, and it subtracts nothing, unlike getTotalPlayerCount. Counts 2 and 1
            // give 3, while 0 and 0 with a count of 2 on a 4-golfer package give 8. A null outing
            // gives 0.
            returnValue += outingObject.isNumberOfGuests() + outingObject.isNumberOfMembers();

            if (returnValue == 0) {
                for (PackageObject o : packageObjects) {
                    returnValue += (o.getCount() * o.getNoOfGolfers());
                }
            }
        }
        return returnValue;
    }


    public void setTotalPrice(int totalPrice) {
        TotalPrice = totalPrice;
    }

    public Double getPayableamount() {
        return payableamount;
    }

    public void setPayableamount(Double payableamount) {
        this.payableamount = payableamount;
    }

    public String getStripeToken() {
        return stripeToken;
    }

    public void setStripeToken(String stripeToken) {
        this.stripeToken = stripeToken;
    }

    /**
     * Checks whether the outing sets no member and guest counts.
     *
     * @return true if both the member and guest counts of the outing are zero.
     */
    public boolean isCountTypeFromPackages() {
        // The outing must be set first, since a null outingObject throws NullPointerException.
        return outingObject.isNumberOfMembers() == 0 && outingObject.isNumberOfGuests() == 0;
    }


    //Registration Response object
    public OutingRegResponseObject getOutingRegResponseObject() {
        return outingRegResponseObject;
    }

    public void setOutingRegResponseObject(OutingRegResponseObject outingRegResponseObject) {
        this.outingRegResponseObject = outingRegResponseObject;
    }

    public boolean isInvitesEdited() {
        return isInvitesEdited;
    }

    public void setInvitesEdited(boolean invitesEdited) {
        isInvitesEdited = invitesEdited;
    }
}
