package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A lunch or dinner special. menuType is the meal, e.g. "lunch". The day flags say on which week
 * days the special is served. firstItem, lastItem and singleItem are local flags that mark the
 * item's place in its list for drawing.
 */
public class TodaysSpecialFoodItemObject implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("menu_type")
    private String menuType;

    @Expose
    @SerializedName("monday")
    private boolean monday;

    @Expose
    @SerializedName("tuesday")
    private boolean tuesday;

    @Expose
    @SerializedName("wednesday")
    private boolean wednesday;

    @Expose
    @SerializedName("thursday")
    private boolean thursday;

    @Expose
    @SerializedName("friday")
    private boolean friday;

    @Expose
    @SerializedName("saturday")
    private boolean saturday;

    @Expose
    @SerializedName("sunday")
    private boolean sunday;

    private boolean firstItem;

    private boolean lastItem;

    private boolean singleItem;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMenuType() {
        return menuType;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public boolean isSingleItem() {
        return singleItem;
    }

    public void setSingleItem(boolean singleItem) {
        this.singleItem = singleItem;
    }

    /**
     * True when the special is served on today's week day, in the device's time zone.
     */
    public boolean checkDayBoolean() {
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return monday;
            case Calendar.TUESDAY:
                return tuesday;
            case Calendar.WEDNESDAY:
                return wednesday;
            case Calendar.THURSDAY:
                return thursday;
            case Calendar.FRIDAY:
                return friday;
            case Calendar.SATURDAY:
                return saturday;
            case Calendar.SUNDAY:
                return sunday;
            default:
                return false;
        }
    }
}
