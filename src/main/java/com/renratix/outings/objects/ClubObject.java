/*
 * Holds a club's profile as Gson maps it from JSON, and derives app settings from it. Each field
 * takes the JSON key named in its @SerializedName. The remote_configs entries act as a key/value
 * store: getShopDomainName, isAppUpToDate and getCourseConditions all look values up through
 * remoteConfigWithKey, and each has its own fallback when the key is absent. getHomeIcons sorts
 * the modules list in place. The title and drawable helpers read that same list in whatever order
 * it holds, so they are in sort order only after getHomeIcons has run.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClubObject implements Serializable {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("subdomain")
    @Expose
    private String subdomain;

    @SerializedName("address1")
    @Expose
    private String address1;

    @SerializedName("address2")
    @Expose
    private String address2;

    @SerializedName("site_link")
    @Expose
    private String siteLink;

    @SerializedName("video_link")
    @Expose
    private String videoLink;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("zipcode")
    @Expose
    private String zipcode;

    /**
     * Typed as Object so Gson accepts any JSON shape under this key. Gson then yields a String,
     * Double, map or list depending on what arrives.
     */
    @SerializedName("country")
    @Expose
    private Object country;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("facebook")
    @Expose
    private String facebook;

    @SerializedName("twitter")
    @Expose
    private String twitter;

    @SerializedName("instagram")
    @Expose
    private String instagram;

    /**
     * Object for the same reason as country: the value keeps whatever JSON shape the server sends.
     */
    @SerializedName("contact_person")
    @Expose
    private Object contactPerson;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("color_logo")
    @Expose
    private String color_logo;

    @SerializedName("time_zone")
    @Expose
    private String timeZone;

    @SerializedName("club_url")
    @Expose
    private String clubURl;

    @SerializedName("about")
    @Expose
    private String about;

    @SerializedName("background_image")
    @Expose
    private String backgroundImage;

    /**
     * The same list instance is sorted in place by getHomeIcons, and the title and drawable
     * helpers read it.
     */
    @SerializedName("modules")
    @Expose
    private ArrayList<ModulesObject> homeIcons;

    @SerializedName("global_gallery")
    @Expose
    private boolean globalGallery;

    @SerializedName("leaderboard_type")
    @Expose
    private String leaderBoardType;

    /**
     * Entries searched by remoteConfigWithKey, which iterates this list directly, so it must be
     * non-null before any remote-config getter runs.
     */
    @SerializedName("remote_configs")
    @Expose
    private ArrayList<RemoteConfigObject> remoteConfigObjects;

    @SerializedName("colors")
    @Expose
    private ColorsObject colors;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public void setSubdomain(String subdomain) {
        this.subdomain = subdomain;
    }

    /**
     * A missing value comes back as "" rather than null; getCity and getState do the same, while
     * address2 and zipcode return null.
     */
    public String getAddress1() {
        if (address1 == null) {
            return "";
        }
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getSiteLink() {
        return siteLink;
    }

    public void setSiteLink(String siteLink) {
        this.siteLink = siteLink;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getCity() {
        if (city == null) {
            return "";
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        if (state == null) {
            return "";
        }
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * Null becomes "", so the result can be a String even though the JSON may carry an object
     * here.
     */
    public Object getCountry() {
        if (country == null) {
            return "";
        }
        return country;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public Object getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(Object contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getColor_logo() {
        return color_logo;
    }

    public void setColor_logo(String color_logo) {
        this.color_logo = color_logo;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public ColorsObject getColors() {
        return colors;
    }

    public void setColors(ColorsObject colors) {
        this.colors = colors;
    }

    public String getClubURl() {
        return clubURl;
    }

    public void setClubURl(String clubURl) {
        this.clubURl = clubURl;
    }

    public boolean isGlobalGallery() {
        return globalGallery;
    }

    public void setGlobalGallery(boolean globalGallery) {
        this.globalGallery = globalGallery;
    }

    public String getLeaderBoardType() {
        return leaderBoardType;
    }

    /**
     * Exact, case-sensitive match: "Total" gives true, "total" gives false. equals is called on
     * the field, so leaderBoardType must be non-null.
     */
    public boolean isLeadboardTypeTotal() {
        if (leaderBoardType.equals("Total")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same exact match for "Par". Any value other than "Total" or "Par" makes both checks false.
     */
    public boolean isLeadboardTypePar() {
        if (leaderBoardType.equals("Par")) {
            return true;
        } else {
            return false;
        }
    }

    public void setLeaderBoardType(String leaderBoardType) {
        this.leaderBoardType = leaderBoardType;
    }

    public String getShopDomainName() {
        // Uses the first config entry with this key. When no entry exists, a fixed fallback domain
        // is returned. A found entry's value is returned as stored, even if null.
        RemoteConfigObject obj = remoteConfigWithKey("app_shopify_domain");
        if (obj != null) {
            return obj.getParameterValue();
        } else {
            return "demo.myshopify.com";
        }
    }

    /**
     * Reports outdated only when the remote version is strictly greater than the built-in "1.7.2".
     * Remote "1.8" vs "1.7.2": part 1 is equal, then 8 > 7, so the result is false. Remote "1.7"
     * vs "1.7.2": the missing third part counts as 0 < 2, so the result is true. No remote entry
     * also gives true.
     */
    public boolean isAppUpToDate() {
        String AppVersion = "1.7.2";
        RemoteConfigObject obj = remoteConfigWithKey("app_version_android");
        if (obj != null) {
            if (compareVersions(obj.getParameterValue(), AppVersion) > 0)
                return false;
            else
                return true;
        } else {
            return true;
        }
    }

    // Compares dot-separated version strings part by part; missing parts count as 0.
    private static int compareVersions(String first, String second) {
        // The dot is escaped because split takes a regex, where a bare "." would match every
        // character.
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        // Runs to the longer array's length so trailing parts still count; "1.10" vs "1.9"
        // compares 10 with 9 numerically, so "1.10" is greater.
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            // A non-numeric part such as "2b" makes parseInt throw NumberFormatException, which
            // propagates out of isAppUpToDate.
            int firstPart = i < firstParts.length ? Integer.parseInt(firstParts[i].trim()) : 0;
            int secondPart = i < secondParts.length ? Integer.parseInt(secondParts[i].trim()) : 0;
            if (firstPart != secondPart) {
                // The first differing part decides the result; later parts are never read.
                return Integer.compare(firstPart, secondPart);
            }
        }
        // Zero only when every position matches after padding, so "1.7" equals "1.7.0".
        return 0;
    }

    /**
     * Linear scan returning the first entry whose key equals the argument exactly, or null when
     * none does.
     */
    private RemoteConfigObject remoteConfigWithKey(String key) {
        for (RemoteConfigObject obj : remoteConfigObjects) {
            if (obj.getParameterKey().equals(key))
                return obj;
        }
        return null;
    }

    /**
     * Sorts the stored list itself on every call, so the change is visible to every holder of this
     * list. A null list is returned as null.
     */
    public ArrayList<ModulesObject> getHomeIcons() {
        sortModules(homeIcons);
        return homeIcons;
    }

    public void setHomeIcons(ArrayList<ModulesObject> homeIcons) {
        this.homeIcons = homeIcons;
    }

    /**
     * Copies each module's label in the list's current order. Unlike sortModules, this assumes
     * homeIcons is non-null.
     */
    public ArrayList<String> getHomeIconTitles() {
        ArrayList<String> modulesNameList = new ArrayList<>();
        for (int i = 0; i < homeIcons.size(); i++) {
            modulesNameList.add(homeIcons.get(i).getAppLabel());
        }
        return modulesNameList;
    }

    /**
     * Collects each module's icon value, index-aligned with getHomeIconTitles when both run on the
     * same list state.
     */
    public ArrayList<String> getHomeIconDrawables() {
        ArrayList<String> imagesList = new ArrayList<>();
        for (int i = 0; i < homeIcons.size(); i++) {
            imagesList.add(homeIcons.get(i).getAppIcon());
        }
        return imagesList;
    }

    private void sortModules(List<ModulesObject> modulesList) {
        if(modulesList!=null) {
            // Ascending by getSort. Collections.sort is stable, so modules with equal sort values
            // keep their JSON order.
            Collections.sort(modulesList, new Comparator<ModulesObject>() {
                @Override public int compare(ModulesObject s1, ModulesObject s2) {
                    return Integer.compare(s1.getSort(), s2.getSort());
                }
            });
        }
    }
    /**
     * Boolean.parseBoolean is true only for "true", ignoring case. "yes", "1", a null value or a
     * missing key all give false.
     */
    public boolean getCourseConditions() {
        RemoteConfigObject obj = remoteConfigWithKey("course_conditions");
        if (obj != null) {
            return Boolean.parseBoolean(obj.getParameterValue());
        } else {
            return false;
        }
    }
}
