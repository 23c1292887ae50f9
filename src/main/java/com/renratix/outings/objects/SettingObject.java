/*
 * Holds the site-wide settings that Gson fills from the server's JSON, and derives feature flags,
 * labels and defaults from them. Most values are plain fields. Many switches instead come from the
 * remote_configs list: each such method looks up one key through remoteConfigWithKey, reads the
 * entry's text value, and falls back to a fixed default when the key is missing. Several getters
 * turn null fields into empty strings so callers can skip null checks. getHomeIcons sorts the
 * module list in place, and that also sets the order the title and drawable lists later read.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

public class SettingObject implements Serializable {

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

    @SerializedName("handicap_lookup_provider")
    @Expose
    private String handicapLookupProvider;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("zipcode")
    @Expose
    private String zipcode;

    /**
     * Typed as Object, so Gson's default adapters fill it with whatever JSON shape arrives (a
     * String, Double, map or list), and callers must check the runtime type.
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

    @SerializedName("outing_list_count")
    @Expose
    private Integer outingsCount;

    @SerializedName("jonas_enabled")
    @Expose
    private boolean jonasEnabled;

    @SerializedName("northstar_enabled")
    @Expose
    private boolean northStarEnabled;

    @SerializedName("about")
    @Expose
    private String about;

    @SerializedName("payment_gateway")
    @Expose
    private PaymentGatewayObject paymentGatewayObject;

    @SerializedName("payment_gateway_type")
    @Expose
    private String paymentGatewayType;

    /**
     * Passes the raw field through Utils.checkDataValidity instead of returning it directly, so
     * the stored value and the returned value can differ.
     */
    public String getPaymentGatewayType() {
        return Utils.checkDataValidity(paymentGatewayType);
    }

    public void setPaymentGatewayType(String paymentGatewayType) {
        this.paymentGatewayType = paymentGatewayType;
    }

    /**
     * Compares the checked gateway type with the literal "Heard", case-sensitively. It relies on
     * getPaymentGatewayType returning a non-null string, since equals is called on that result.
     */
    public boolean isPaymentTypeHeard() {
        return getPaymentGatewayType().equals("Heard");
    }

    @SerializedName("background_image")
    @Expose
    private String backgroundImage;

    @SerializedName("default_background_image")
    @Expose
    private String defaultBackgroundImage;

    @SerializedName("leaderboard_type")
    @Expose
    private String leaderBoardType;

    @SerializedName("twitter")
    @Expose
    private String twitter;

    @SerializedName("instagram")
    @Expose
    private String instagram;

    /**
     * Kept as a raw Object like country, so any JSON shape for contact_person is accepted.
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
    private int timeZone;

    /**
     * Module entries for the home screen. Their received order is not used as is; see
     * getHomeIcons.
     */
    @SerializedName("modules")
    @Expose
    private ArrayList<ModulesObject> homeIcons;

    @SerializedName("android_app_url")
    @Expose
    private String playStoreAppUrl;

    @SerializedName("colors")
    @Expose
    private ColorsObject colors;

    @SerializedName("global_gallery")
    @Expose
    private boolean globalGallery;

    public String getPlayStoreAppUrl() {
        return playStoreAppUrl;
    }

    public void setPlayStoreAppUrl(String playStoreAppUrl) {
        this.playStoreAppUrl = playStoreAppUrl;
    }

    @SerializedName("show_court")
    @Expose
    private boolean isShowCourt;

    @SerializedName("time_zone_region")
    @Expose
    private String timeZoneRegion;

    @SerializedName("time_zone_abbv")
    @Expose
    private String timeZoneAbbv;

    /**
     * Key/value entries from remote_configs. They are always found by key through
     * remoteConfigWithKey, never by position.
     */
    @SerializedName("remote_configs")
    @Expose
    private ArrayList<RemoteConfigObject> remoteConfigObjects;

    public boolean isShowCourt() {
        return isShowCourt;
    }

    public void setShowCourt(boolean showCourt) {
        isShowCourt = showCourt;
    }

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
     * Returns an empty string instead of null. getCity, getState, getHandicapLookupProvider,
     * getEmail and getPhone follow the same rule, while the other String getters return the field
     * as stored, null included.
     */
    public String getAddress1() {
        return address1 == null? "": address1;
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
        return city == null? "": city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHandicapLookupProvider() {
        return handicapLookupProvider != null? handicapLookupProvider: "";
    }

    public void setHandicapLookupProvider(String handicapLookupProvider) {
        this.handicapLookupProvider = handicapLookupProvider;
    }

    public String getState() {
        return state == null? "": state;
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
     * Returns an empty String when unset, so the result is either that String or whatever object
     * Gson built for country.
     */
    public Object getCountry() {
        return country == null? "": country;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public String getEmail() {
        return email != null? email: "";
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone != null? phone: "";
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

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Builds a TimeZone from the region ID, using "GMT" when the region is null.
     * TimeZone.getTimeZone also returns GMT for an ID it does not recognise, so an unknown region
     * silently becomes GMT.
     */
    public TimeZone getGMTServerTimeZone() {
        return TimeZone.getTimeZone(timeZoneRegion == null ? "GMT" : timeZoneRegion);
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

    public String getDefaultBackgroundImage() {
        return defaultBackgroundImage;
    }

    public void setDefaultBackgroundImage(String defaultBackgroundImage) {
        this.defaultBackgroundImage = defaultBackgroundImage;
    }

    public ColorsObject getColors() {
        return colors;
    }

    public void setColors(ColorsObject colors) {
        this.colors = colors;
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

    public void setLeaderBoardType(String leaderBoardType) {
        this.leaderBoardType = leaderBoardType;
    }

    /**
     * Returns the matching remote config value as stored, or a fixed demo domain when no entry has
     * that key. A present but empty entry is returned as is and does not fall back.
     */
    public String getShopDomainName() {
        RemoteConfigObject object = remoteConfigWithKey("app_shopify_domain");
        if(object != null){
            return object.getParameterValue();
        }
        return "demo.myshopify.com";
    }

    /**
     * The result starts as true and flips to false only when app_version_android parses to a
     * number above 12. A missing entry, or any exception such as NumberFormatException from text
     * like "abc", leaves it true. For example "13" gives false, while "12" gives true.
     */
    public boolean isAppUpToDate() {

        boolean upToDate = true;

        try {
            RemoteConfigObject object = remoteConfigWithKey("app_version_android");

            if(object != null){
                if (Integer.valueOf(object.getParameterValue()) > 12) {
                    upToDate = false;
                }
            }
        }catch (Exception e){

        }
        return upToDate;
    }

    /**
     * True only when a register_btn_text entry exists and its value is non-empty.
     * getRegisterBtnText applies the same test, so the two methods always agree.
     */
    public boolean isRegisterBtnText() {
        RemoteConfigObject object = remoteConfigWithKey("register_btn_text");
        return object != null && object.getParameterValue().length() != 0 && !object.getParameterValue().equals("");
    }

    /**
     * Returns the configured text under the same condition as isRegisterBtnText, otherwise an
     * empty string.
     */
    public String getRegisterBtnText() {
        RemoteConfigObject object = remoteConfigWithKey("register_btn_text");
        if(object != null && object.getParameterValue().length() != 0 && !object.getParameterValue().equals("")){
            return object.getParameterValue();
        }
        else{
            return "";
        }
    }

    /**
     * Boolean.valueOf yields true only for "true", ignoring case. Any other text, and a missing
     * entry, give false.
     */
    public boolean registrantsAllowed() {
        RemoteConfigObject object = remoteConfigWithKey("view_registrants_allowed");
        if(object != null){
            return Boolean.valueOf(object.getParameterValue());
        }
        return false;
    }

    /**
     * Unlike the other flags here, this one defaults to true when the entry is missing. A present
     * entry is true only for "true", ignoring case, so "yes" or "1" turns images off.
     */
    public boolean showEventImages() {
        RemoteConfigObject object = remoteConfigWithKey("show_event_images");
        if(object != null){
            return Boolean.parseBoolean(object.getParameterValue());
        }
        return true;
    }

    /**
     * Returns null when the key is absent, so callers can tell "unset" from a number. A present
     * non-numeric value makes Integer.valueOf throw NumberFormatException to the caller, since
     * nothing here catches it.
     */
    public Integer holdMemberID() {
        RemoteConfigObject object = remoteConfigWithKey("hold_member_id");
        if(object != null){
            return Integer.valueOf(object.getParameterValue());
        }
        return null;
    }

    /**
     * Falls back to the literal "Concierge" only when the entry is missing. A present but empty
     * entry gives an empty title.
     */
    public String getconciergeBtnTitle() {
        RemoteConfigObject object = remoteConfigWithKey("concierge_btn_title");
        if(object != null){
            return object.getParameterValue();
        }
        return "Concierge";
    }

    /**
     * Shared lookup for every remote-config method. A null list yields null. Otherwise the scan
     * returns the first entry whose key equals the argument exactly, so a duplicate key later in
     * the list is never reached.
     */
    private RemoteConfigObject remoteConfigWithKey(String key){

        if(remoteConfigObjects == null){
            return null;
        }
        for(RemoteConfigObject object: remoteConfigObjects){
            if(object.getParameterKey().equals(key)){
                return object;
            }
        }
        return null;
    }

    /**
     * Sorts the stored list in place on every call before returning it. The caller gets that same
     * list object, and a null list is returned as null.
     */
    public ArrayList<ModulesObject> getHomeIcons() {
        sortModules(homeIcons);

        return homeIcons;
    }

    public void setHomeIcons(ArrayList<ModulesObject> homeIcons) {
        this.homeIcons = homeIcons;
    }

    public Integer getOutingsCount() {
        return outingsCount;
    }

    public boolean isJonasEnabled() {
        return jonasEnabled;
    }

    public boolean isNorthStarEnabled() {
        return northStarEnabled;
    }

    public void setNorthStarEnabled(boolean northStarEnabled) {
        this.northStarEnabled = northStarEnabled;
    }

    public void setJonasEnabled(boolean jonasEnabled) {
        this.jonasEnabled = jonasEnabled;
    }

    public void setOutingsCount(Integer outingsCount) {
        this.outingsCount = outingsCount;
    }

    /**
     * Reads homeIcons in its current order, which follows the sort only once getHomeIcons has run.
     * Call getHomeIcons first when the titles must line up with the sorted modules.
     * getHomeIconDrawables follows the same rule, and both need a non-null list.
     */
    public ArrayList<String> getHomeIconTitles() {
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < homeIcons.size(); i++) {
            titles.add(homeIcons.get(i).getAppLabel());
        }
        return titles;
    }

    /**
     * Built in step with getHomeIconTitles, so index i in both lists refers to the same module as
     * long as the list is not re-sorted between the two calls.
     */
    public ArrayList<String> getHomeIconDrawables() {
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < homeIcons.size(); i++) {
            titles.add(homeIcons.get(i).getAppIcon());
        }
        return titles;
    }

    /**
     * Sorts ascending by getSort and leaves a null list untouched. Collections.sort is stable, so
     * modules with equal sort values keep their received order.
     */
    private void sortModules(List<ModulesObject> modulesObjects) {
        if (modulesObjects != null) {
            Collections.sort(modulesObjects, new Comparator<ModulesObject>() {
                @Override
                public int compare(ModulesObject mPlayer, ModulesObject mPlayer1) {
                    // Integer.compare avoids the overflow that subtracting two sort values could
                    // cause at extreme int values.
                    return Integer.compare(mPlayer.getSort(), mPlayer1.getSort());
                }

            });
        }

    }

    /**
     * Defaults to false when course_conditions is missing. Otherwise it is true only for "true",
     * ignoring case.
     */
    public boolean getCourseConditions() {
        RemoteConfigObject object = remoteConfigWithKey("course_conditions");
        if(object != null){
            return Boolean.parseBoolean(object.getParameterValue());
        }
        return false;
    }

    /**
     * Without an external_url entry this returns a bare scheme prefix with no host rather than
     * null, so callers get a non-null string when the key is absent.
     */
    public String getExternalTeeTimesURL() {
        RemoteConfigObject object = remoteConfigWithKey("external_url");
        if(object != null){
            return object.getParameterValue();
        }
        return "http://";
    }

    /**
     * Wrapped in a catch-all, so a missing entry or any exception during lookup or parsing returns
     * false.
     */
    public boolean isSignUpAllowed() {
        try {
            RemoteConfigObject object = remoteConfigWithKey("is_signup_allowed");

            if(object != null){
                return Boolean.parseBoolean(object.getParameterValue());
            }
        }catch (Exception e){

        }
        return false;
    }

    /**
     * Same pattern as isSignUpAllowed: the result is true only when show_member_card reads "true"
     * ignoring case, and any exception becomes false.
     */
    public boolean isMemberCardAvailable() {
        try {
            RemoteConfigObject object = remoteConfigWithKey("show_member_card");

            if(object != null){
                return Boolean.parseBoolean(object.getParameterValue());
            }
        }catch (Exception e){}

        return false;
    }

    /**
     * Prefers backgroundImage, then defaultBackgroundImage, and returns null only when both are
     * null. An empty string counts as set and is returned as is.
     */
    public String getBgImage() {
        if(backgroundImage != null){
            return backgroundImage;
        }else if(defaultBackgroundImage != null){
            return defaultBackgroundImage;
        }

        return null;
    }

    public PaymentGatewayObject getPaymentGatewayObject() {
        return paymentGatewayObject;
    }

    public void setPaymentGatewayObject(PaymentGatewayObject paymentGatewayObject) {
        this.paymentGatewayObject = paymentGatewayObject;
    }

    public String getTimeZoneAbbv() {
        return timeZoneAbbv;
    }

    public void setTimeZoneAbbv(String timeZoneAbbv) {
        this.timeZoneAbbv = timeZoneAbbv;
    }

    public ArrayList<RemoteConfigObject> getRemoteConfigObjects() {
        return remoteConfigObjects;
    }

    public void setRemoteConfigObjects(ArrayList<RemoteConfigObject> remoteConfigObjects) {
        this.remoteConfigObjects = remoteConfigObjects;
    }

    public String getTimeZoneRegion() {
        return timeZoneRegion;
    }

    public void setTimeZoneRegion(String timeZoneRegion) {
        this.timeZoneRegion = timeZoneRegion;
    }
}
