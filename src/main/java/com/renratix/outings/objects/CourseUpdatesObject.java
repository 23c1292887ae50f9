/*
 * Holds course update notices as Gson maps them from JSON: cart, driving-range and general
 * messages with their titles and timestamps. Message and general-title getters turn null into "".
 * The two other titles pass through Utils.checkDataValidity. getRangeClosedTime converts a seconds
 * value into a Date. getMenuType reports a fixed label.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.Date;

public class CourseUpdatesObject implements Serializable {

    @SerializedName("cart_message")
    @Expose
    private String cartMessage;

    @SerializedName("cart_message_title")
    @Expose
    private String cartMessageTitle;

    @SerializedName("driving_message")
    @Expose
    private String drivingMessage;

    @SerializedName("driving_message_title")
    @Expose
    private String drivingMessageTitle;

    /**
     * Seconds value, per the multiplication in getRangeClosedTime. Being a primitive, a missing
     * key leaves 0.
     */
    @SerializedName("range_closed_time")
    @Expose
    private long rangeClosedTime;

    @SerializedName("general_update_title")
    @Expose
    private String generalUpdateTitle;

    @SerializedName("general_update_message")
    @Expose
    private String generalUpdateMessage;

    /**
     * Primitive long like the other time fields, so an absent key reads as 0.
     */
    @SerializedName("cart_update_time")
    @Expose
    private long cartUpdateTime;

    @SerializedName("general_update_time")
    @Expose
    private long generalUpdateTime;

    private String menuType;

    /**
     * Returns "" for a missing message so callers can show or compare it without a null check.
     */
    public String getCartMessage() {
        if (cartMessage == null) {
            return "";
        } else {
            return cartMessage;
        }
    }

    public String getCartMessageTitle() {
        return Utils.checkDataValidity(cartMessageTitle);
    }

    public void setCartMessageTitle(String cartMessageTitle) {
        this.cartMessageTitle = cartMessageTitle;
    }

    public String getDrivingMessageTitle() {
        return Utils.checkDataValidity(drivingMessageTitle);
    }

    public void setDrivingMessageTitle(String drivingMessageTitle) {
        this.drivingMessageTitle = drivingMessageTitle;
    }

    public void setCartMessage(String cartMessage) {
        this.cartMessage = cartMessage;
    }

    public String getDrivingMessage() {
        if (drivingMessage == null) {
            return "";
        } else {
            return drivingMessage;
        }
    }

    public void setDrivingMessage(String drivingMessage) {
        this.drivingMessage = drivingMessage;
    }

    /**
     * Multiplies seconds by 1000 to get the milliseconds Date expects: 1,500 gives 1,500,000 ms. A
     * missing value (0) yields the epoch. A new Date is built on each call.
     */
    public Date getRangeClosedTime() {
        return  new Date(rangeClosedTime * 1000);
    }

    /**
     * The Long parameter is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setRangeClosedTime(Long rangeClosedTime) {
        this.rangeClosedTime = rangeClosedTime;
    }

    public String getGeneralUpdateTitle() {
        if (generalUpdateTitle != null) {
            return generalUpdateTitle;
        } else {
            return "";
        }
    }

    public void setGeneralUpdateTitle(String generalUpdateTitle) {
        this.generalUpdateTitle = generalUpdateTitle;
    }

    public String getGeneralUpdateMessage() {
        if (generalUpdateMessage != null) {
            return generalUpdateMessage;
        } else {
            return "";
        }
    }

    public void setGeneralUpdateMessage(String generalUpdateMessage) {
        this.generalUpdateMessage = generalUpdateMessage;
    }

    /**
     * Boxed from the primitive field, so the result is never null; 0 means the key was absent.
     */
    public Long getCartUpdateTime() {
        return cartUpdateTime;
    }

    public void setCartUpdateTime(Long cartUpdateTime) {
        this.cartUpdateTime = cartUpdateTime;
    }

    public Long getGeneralUpdateTime() {
        return generalUpdateTime;
    }

    public void setGeneralUpdateTime(Long generalUpdateTime) {
        this.generalUpdateTime = generalUpdateTime;
    }

    /**
     * Overwrites the field with "Updates" on every call, so the result is always "Updates".
     */
    public String getMenuType() {
        menuType = "Updates";
        return menuType;
    }

}
