/*
 * Holds one golf hole as Gson reads it from JSON: ids, par, yardage, handicaps, map zoom, several
 * latitude/longitude pairs, hazards and per-tee-box lengths. Each field carries the JSON key it
 * maps to, and @Expose only takes effect when the Gson instance is built to skip fields without
 * it. The lengths list ties the hole to tee boxes. lengthForTeebox, yardsForTeeBox, hdcpForTeeBox
 * and parForTeeBox each scan that list in order for the first entry whose teeBoxId matches, and
 * fall back to "0" or 0 when none does.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HoleObject implements Serializable {
    /**
     * Ids and counts are primitives, so a key absent from the JSON leaves 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int holeId;
    @SerializedName("hole_number")
    @Expose
    private long holeNumber;
    @SerializedName("course_id")
    @Expose
    private long courseId;
    @SerializedName("display_number")
    @Expose
    private int displayNumber;
    @SerializedName("yards")
    @Expose
    private long yards;
    @SerializedName("par")
    @Expose
    private long par;

    /**
     * The two handicap values are read from handicap_m and handicap_w, and getHandicapScore
     * returns them as a pair in that order.
     */
    @SerializedName("handicap_m")
    @Expose
    private int handicapM;
    @SerializedName("handicap_w")
    @Expose
    private int handicapW;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("zoom")
    @Expose
    private String zoom;
    /**
     * Read as a float, while zoom keeps its JSON value as a String.
     */
    @SerializedName("android_zoom")
    @Expose
    private float androidZoom;
    /**
     * Boxed Boolean, so a missing or null is_marked stays null, and unboxing getIsMarked() into a
     * boolean then throws NullPointerException.
     */
    @SerializedName("is_marked")
    @Expose
    private Boolean isMarked;
    @SerializedName("duration")
    @Expose
    private long duration;


    /**
     * Boxed like isMarked, so it is null when the key is absent.
     */
    @SerializedName("reminder")
    @Expose
    private Boolean reminder;


    /**
     * Coordinate pairs are stored as raw doubles with no range check, and an absent pair reads as
     * 0.0, 0.0.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;

    @SerializedName("front_latitude")
    @Expose
    private double frontLatitude;
    @SerializedName("front_longitude")
    @Expose
    private double frontLongitude;

    @SerializedName("back_latitude")
    @Expose
    private double backLatitude;
    @SerializedName("back_longitude")
    @Expose
    private double backLongitude;

    @SerializedName("tail_latitude")
    @Expose
    private double tailLatitude;
    @SerializedName("tail_longitude")
    @Expose
    private double tailLongitude;


    @SerializedName("tail_min_latitude")
    @Expose
    private double tailMinLatitude;
    @SerializedName("tail_min_longitude")
    @Expose
    private double tailMinLongitude;


    @SerializedName("center_latitude")
    @Expose
    private double centerLatitude;
    @SerializedName("center_longitude")
    @Expose
    private double centerLongitude;


    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a Double for a
     * number, a String, a List for an array, or a map for an object.
     */
    @SerializedName("offset")
    @Expose
    private Object offset;
    @SerializedName("updated_at")
    @Expose
    private long updatedAt;

    /**
     * Both lists start empty. When Gson builds the object through the no-argument constructor and
     * the key is missing, the list stays empty instead of null.
     */
    @SerializedName("hazards")
    @Expose
    private List<HazardObject> hazards = new ArrayList<HazardObject>();

    /**
     * Read from the JSON key lengths, and exposed through getLengths and setLengths under that
     * name. The tee-box lookup methods below all scan this list.
     */
    @SerializedName("lengths")
    @Expose
    private List<LengthObject> boxLenghts = new ArrayList<LengthObject>();

    /**
     * Primitive, so a missing is_gps_available reads as false.
     */
    @SerializedName("is_gps_available")
    @Expose
    private boolean isGPSAvailable;

    public int getHoleId() {
        return holeId;
    }

    public void setHoleId(int holeId) {
        this.holeId = holeId;
    }

    public long getHoleNumber() {
        return holeNumber;
    }

    public void setHoleNumber(long holeNumber) {
        this.holeNumber = holeNumber;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public int getDisplayNumber() {
        return displayNumber;
    }

    public void setDisplayNumber(int displayNumber) {
        this.displayNumber = displayNumber;
    }

    public long getYards() {
        return yards;
    }

    public void setYards(long yards) {
        this.yards = yards;
    }

    public long getPar() {
        return par;
    }

    public void setPar(long par) {
        this.par = par;
    }

    public int getHandicapM() {
        return handicapM;
    }

    public void setHandicapM(int handicapM) {
        this.handicapM = handicapM;
    }

    public int getHandicapW() {
        return handicapW;
    }

    public void setHandicapW(int handicapW) {
        this.handicapW = handicapW;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getZoom() {
        return zoom;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    public float getAndroidZoom() {
        return androidZoom;
    }

    public void setAndroidZoom(float androidZoom) {
        this.androidZoom = androidZoom;
    }


    public Boolean getIsMarked() {
        return isMarked;
    }


    public void setIsMarked(Boolean isMarked) {
        this.isMarked = isMarked;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Boolean getReminder() {
        return reminder;
    }

    public void setReminder(Boolean reminder) {
        this.reminder = reminder;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getFrontLatitude() {
        return frontLatitude;
    }

    public void setFrontLatitude(double frontLatitude) {
        this.frontLatitude = frontLatitude;
    }

    public double getFrontLongitude() {
        return frontLongitude;
    }

    public void setFrontLongitude(double frontLongitude) {
        this.frontLongitude = frontLongitude;
    }

    public double getBackLatitude() {
        return backLatitude;
    }

    public void setBackLatitude(double backLatitude) {
        this.backLatitude = backLatitude;
    }

    public double getBackLongitude() {
        return backLongitude;
    }

    public void setBackLongitude(double backLongitude) {
        this.backLongitude = backLongitude;
    }

    public double getTailLatitude() {
        return tailLatitude;
    }

    public void setTailLatitude(double tailLatitude) {
        this.tailLatitude = tailLatitude;
    }

    public double getTailLongitude() {
        return tailLongitude;
    }

    public void setTailLongitude(double tailLongitude) {
        this.tailLongitude = tailLongitude;
    }

    public double getTailMinLatitude() {
        return tailMinLatitude;
    }

    public void setTailMinLatitude(double tailMinLatitude) {
        this.tailMinLatitude = tailMinLatitude;
    }

    public double getTailMinLongitude() {
        return tailMinLongitude;
    }

    public void setTailMinLongitude(double tailMinLongitude) {
        this.tailMinLongitude = tailMinLongitude;
    }


    public double getCenterLatitude() {
        return centerLatitude;
    }

    public void setCenterLatitude(double centerLatitude) {
        this.centerLatitude = centerLatitude;
    }

    public double getCenterLongitude() {
        return centerLongitude;
    }

    public void setCenterLongitude(double centerLongitude) {
        this.centerLongitude = centerLongitude;
    }

    public Object getOffset() {
        return offset;
    }

    public void setOffset(Object offset) {
        this.offset = offset;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<HazardObject> getHazards() {
        return hazards;
    }

    public void setHazards(List<HazardObject> hazards) {
        this.hazards = hazards;
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect the tee-box lookups.
     */
    public List<LengthObject> getLengths() {
        return boxLenghts;
    }

    /**
     * Replaces the list the tee-box lookups scan, and a null here makes those loops throw
     * NullPointerException.
     */
    public void setLengths(List<LengthObject> boxLenghts) {
        this.boxLenghts = boxLenghts;
    }

    public boolean isGPSAvailable() {
        return isGPSAvailable;
    }

    public void setGPSAvailable(boolean GPSAvailable) {
        isGPSAvailable = GPSAvailable;
    }

    /**
     * Builds a new list on each call, with handicapM first and handicapW second; handicaps of 7
     * and 9 give [7, 9].
     */
    public ArrayList<Integer> getHandicapScore() {
        ArrayList<Integer> array = new ArrayList<Integer>();

        array.add(getHandicapM());
        array.add(getHandicapW());

        return array;
    }


    /**
     * Scans lengths in order and returns the first match's length as a decimal string, or "0" when
     * no entry matches or the list is empty. Each teeBoxId is cast from long to int before the
     * comparison with teeboxobj.getId(). For example, an entry with tee box id 12 and length 385
     * gives "385".
     */
    public String lengthForTeebox(TeeBoxObject teeboxobj) {

        for (LengthObject lenghanobject : boxLenghts) {
            int roundedteeboxid = (int) lenghanobject.getTeeBoxId();
            if ((roundedteeboxid) == teeboxobj.getId()) {
                return String.format("%d", lenghanobject.getLength());

            }
        }
        return "0";
    }

    /**
     * The long teeBoxId is compared with the int argument by widening, so nothing is truncated
     * here, unlike in lengthForTeebox. Entries for tee boxes 3 and 4 with yards 350 and 410 give
     * 410 for teeboxid 4, and 0 when no entry matches.
     */
    public int yardsForTeeBox(int teeboxid) {
        for (LengthObject lenghanobject : boxLenghts) {
            if (lenghanobject.getTeeBoxId() == teeboxid) {
                return lenghanobject.getYard();

            }
        }
        return 0;
    }

    /**
     * Uses the same first-match scan as yardsForTeeBox but returns the entry's hdcp. Because 0
     * also means no match, a stored hdcp of 0 looks the same as a missing tee box.
     */
    public int hdcpForTeeBox(int teeboxid) {
        for (LengthObject lenghanobject : boxLenghts) {
            if (lenghanobject.getTeeBoxId() == teeboxid) {
                return lenghanobject.getHdcp();

            }
        }
        return 0;
    }

    /**
     * Returns the matching entry's par, which is kept apart from the hole-level par field; gives 0
     * when no entry matches.
     */
    public int parForTeeBox(int teeboxid) {
        for (LengthObject lenghanobject : boxLenghts) {
            if (lenghanobject.getTeeBoxId() == teeboxid) {
                return lenghanobject.getPar();

            }
        }
        return 0;
    }

}
