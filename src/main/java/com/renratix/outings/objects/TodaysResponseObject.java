/*
 * Holds the Gson-mapped "today" response: other menus, a course updates object, club statuses,
 * newsletters, lunch and dinner specials, itineraries, and the lunch and dinner menu settings.
 * Fields are package-private and are filled by Gson from their serialized names or through the
 * setters, and any of them may be null when its key is absent. The derived methods never return a
 * null list: they flatten itinerary times, filter the specials through each item's
 * checkDayBoolean, and check whether the update message and the menu settings have content to
 * show.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TodaysResponseObject implements Serializable {


    public ArrayList<TodayOtherMenuObject> getOtherMenus() {
        return otherMenus;
    }

    public void setOtherMenus(ArrayList<TodayOtherMenuObject> otherMenus) {
        this.otherMenus = otherMenus;
    }

    @Expose
    @SerializedName("other_menus")
    ArrayList<TodayOtherMenuObject> otherMenus;

    /**
     * The updates
     */
    @Expose
    @SerializedName("updates")
    CourseUpdatesObject updates;


    /**
     * The JSON key is matched case-sensitively, so the payload must send it with the capital S
     * exactly as written here.
     */
    @Expose
    @SerializedName("club_Statuses")
    ArrayList<CourseStatusObject> courseStatuses;
    @Expose
    @SerializedName("newsletters")
    ArrayList<NewsLetterObject> newsletters;
    @Expose
    @SerializedName("special_dinner")
    ArrayList<TodaysSpecialFoodItemObject> specialDinner;
    @Expose
    @SerializedName("special_lunch")
    ArrayList<TodaysSpecialFoodItemObject> specialLunch;
    @Expose
    @SerializedName("itineraries")
    ArrayList<ItineraryObject> itineraries;

    @Expose
    @SerializedName("today_setting_dinner")
    TodaysSettingDinnerObject todaysSettingDinnerObject;
    @Expose
    @SerializedName("today_setting_lunch")
    TodaysSettingLunchObject todaysSettingLunchObject;


    public CourseUpdatesObject getUpdates() {
        return updates;
    }

    public void setUpdates(CourseUpdatesObject updates) {
        this.updates = updates;
    }


    /**
     * @return The courseStatuses
     */
    public ArrayList<CourseStatusObject> getCourseStatuses() {
        return courseStatuses;
    }

    /**
     * @param courseStatuses The courseStatuses
     */
    public void setCourseStatuses(ArrayList<CourseStatusObject> courseStatuses) {
        this.courseStatuses = courseStatuses;
    }

    /**
     * @return The newsletters
     */
    public ArrayList<NewsLetterObject> getNewsletters() {
        return newsletters;
    }

    /**
     * @param newsletters The newsletters
     */
    public void setNewsletters(ArrayList<NewsLetterObject> newsletters) {
        this.newsletters = newsletters;
    }


    /**
     * @return The specialDinner
     */
    public ArrayList<TodaysSpecialFoodItemObject> getSpecialDinner() {
        return specialDinner;
    }

    /**
     * @param specialDinner The special_dinner
     */
    public void setSpecialDinner(ArrayList<TodaysSpecialFoodItemObject> specialDinner) {
        this.specialDinner = specialDinner;
    }

    /**
     * @return The specialLunch
     */
    public ArrayList<TodaysSpecialFoodItemObject> getSpecialLunch() {
        return specialLunch;
    }

    /**
     * @param specialLunch The special_lunch
     */
    public void setSpecialLunch(ArrayList<TodaysSpecialFoodItemObject> specialLunch) {
        this.specialLunch = specialLunch;
    }

    /**
     * @return The itineraries
     */
    public ArrayList<ItineraryObject> getItineraries() {
        return itineraries;
    }

    /**
     * @param itineraries The itinerarys
     */
    public void setItineraries(ArrayList<ItineraryObject> itineraries) {
        this.itineraries = itineraries;
    }

    /**
     * Concatenates every itinerary's times into a new list in itinerary order, so two itineraries
     * holding 2 and 3 times give 5 entries. A null itineraries field yields an empty list rather
     * than null.
     */
    public ArrayList<ItineraryTimeObject> getItinerayTimes() {
        ArrayList<ItineraryTimeObject> list = new ArrayList<>();
        if (itineraries != null) {

            for (ItineraryObject itinerary : itineraries) {
                list.addAll(itinerary.getItineraryTimes());
            }
        }

        return list;
    }

    public ArrayList<TodaysSpecialFoodItemObject> getSpecialLunchArrayForToday() {

        return compareItemsForToday(specialLunch);
    }

    public ArrayList<TodaysSpecialFoodItemObject> getSpecialDinnerArrayForToday() {
        return compareItemsForToday(specialDinner);
    }

    /**
     * Copies into a new list, in their original order, only the items whose checkDayBoolean
     * returns true; items A (true), B (false) and C (true) give [A, C]. The input list is not
     * modified, and null input gives an empty list, so the lunch and dinner "for today" getters
     * above can be used without a null check.
     */
    public ArrayList<TodaysSpecialFoodItemObject> compareItemsForToday(ArrayList<TodaysSpecialFoodItemObject> list) {

        ArrayList<TodaysSpecialFoodItemObject> returnArray = new ArrayList<>();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).checkDayBoolean()) {
                    returnArray.add(list.get(i));
                }
            }
        }


        return returnArray;
    }

    /**
     * True only when an updates object exists and its general update message is non-null and
     * non-empty. No trimming is done, so a message of a single space still counts as present.
     */
    public boolean updatesExist() {
        if (updates == null) {
            return false;
        } else if (updates.getGeneralUpdateMessage() == null || updates.getGeneralUpdateMessage().length() == 0) {
            return false;
        } else {
            return true;
        }
    }

    public boolean settingsLunchExist() {
        if (todaysSettingLunchObject == null) {
            return false;
        } else if (todaysSettingLunchObject.getLunchImage() == null || todaysSettingLunchObject.getLunchImage().equals("http://")) {
            return false;
        } else if (todaysSettingLunchObject.getLunchImage() == null && todaysSettingLunchObject.getLunchPdf().length() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies the same rule as settingsLunchExist to the dinner settings and getDinnerImage.
     */
    public boolean settingsDinnerExist() {

        if (todaysSettingDinnerObject == null) {
            return false;
        } else if (todaysSettingDinnerObject.getDinnerImage() == null || todaysSettingDinnerObject.getDinnerImage().equals("http://")) {
            return false;
        } else if (todaysSettingDinnerObject.getDinnerImage() == null && todaysSettingDinnerObject.getDinnerPdf().length() == 0) {
            return false;
        } else {
            return true;
        }

    }


    public TodaysSettingDinnerObject getTodaysSettingDinnerObject() {
        return todaysSettingDinnerObject;
    }

    public void setTodaysSettingDinnerObject(TodaysSettingDinnerObject dinnerObject) {
        this.todaysSettingDinnerObject = dinnerObject;

    }

    public TodaysSettingLunchObject getTodaysSettingLunchObject() {
        return todaysSettingLunchObject;
    }

    public void setTodaysSettingLunchObject(TodaysSettingLunchObject todaysSettingLunchObject) {
        this.todaysSettingLunchObject = todaysSettingLunchObject;
    }
}
