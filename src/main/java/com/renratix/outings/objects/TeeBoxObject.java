/*
 * Describes one tee box of a course: a name, two display colors, and 18-hole, front-nine and
 * back-nine ratings and slopes, which Gson maps from the JSON keys shown. Most accessors pass
 * values straight through. The color getters fall back to black when no color was sent.
 * userSlopValue combines slope18, rating18 and par18 with a value from the caller to produce a
 * rounded whole number.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeeBoxObject implements Serializable {

    /**
     * Par for the full 18 holes; userSlopValue subtracts it.
     */
    @SerializedName("par_18")
    @Expose
    private int par18;
    /**
     * A string id that is kept separately from the numeric id field below.
     */
    @SerializedName("tee_id")
    @Expose
    private String teeId;

    public int getPar18() {
        return par18;
    }

    public void setPar18(int par18) {
        this.par18 = par18;
    }

    /**
     * @return The id
     */
    public int getId() {
        // id is a boxed Integer, so returning it as int unboxes it, and this throws
        // NullPointerException if no id was ever set or read.
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The color
     */
    public String getColor() {
        // When no color was sent, returns "#000000" instead of null, so callers always get a color
        // string.
        if (color != null)
            return color;
        else
            return "#000000";
    }

    /**
     * @param color The color
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * @return The color2
     */
    public String getColor2() {
        // Uses the same "#000000" fallback as getColor, independently of it, so one color can be
        // set while the other defaults.
        if (color2 != null)
            return color2;
        else
            return "#000000";
    }

    /**
     * @param color2 The color_2
     */
    public void setColor2(String color2) {
        this.color2 = color2;
    }

    /**
     * @return The rating18
     */
    public float getRating18() {
        return rating18;
    }

    /**
     * @param rating18 The rating_18
     */
    public void setRating18(float rating18) {
        this.rating18 = rating18;
    }

    /**
     * @return The ratingFront9
     */
    public float getRatingFront9() {
        return ratingFront9;
    }

    /**
     * @param ratingFront9 The rating_front_9
     */
    public void setRatingFront9(float ratingFront9) {
        this.ratingFront9 = ratingFront9;
    }

    /**
     * @return The ratingBack9
     */
    public float getRatingBack9() {
        return ratingBack9;
    }

    /**
     * @param ratingBack9 The rating_back_9
     */
    public void setRatingBack9(float ratingBack9) {
        this.ratingBack9 = ratingBack9;
    }

    /**
     * @return The slope18
     */
    public float getSlope18() {
        return slope18;
    }

    /**
     * @param slope18 The slope_18
     */
    public void setSlope18(float slope18) {
        this.slope18 = slope18;
    }

    /**
     * @return The slopeFront9
     */
    public float getSlopeFront9() {
        return slopeFront9;
    }

    /**
     * @param slopeFront9 The slope_front_9
     */
    public void setSlopeFront9(float slopeFront9) {
        this.slopeFront9 = slopeFront9;
    }

    /**
     * @return The slopeBack9
     */
    public float getSlopeBack9() {
        return slopeBack9;
    }

    /**
     * @param slopeBack9 The slope_back_9
     */
    public void setSlopeBack9(float slopeBack9) {
        this.slopeBack9 = slopeBack9;
    }

    /**
     * Boxed, so a missing "id" key leaves null here rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("color_2")
    @Expose
    private String color2;
    /**
     * Rating and slope fields are floats that default to 0 when their keys are absent, and that
     * value feeds straight into userSlopValue.
     */
    @SerializedName("rating_18")
    @Expose
    private float rating18;
    @SerializedName("rating_front_9")
    @Expose
    private float ratingFront9;
    @SerializedName("rating_back_9")
    @Expose
    private float ratingBack9;
    @SerializedName("slope_18")
    @Expose
    private float slope18;
    @SerializedName("slope_front_9")
    @Expose
    private float slopeFront9;
    @SerializedName("slope_back_9")
    @Expose
    private float slopeBack9;

    public String getTeeId() {
        return teeId;
    }

    public void setTeeId(String teeId) {
        this.teeId = teeId;
    }

    public int userSlopValue(Float slope) {
        // Scales slope18 by the caller's value and divides by 113; for example, slope18 120 and
        // slope 10 give 1200 / 113 ≈ 10.62. A null slope throws NullPointerException when it is
        // unboxed.
        float stroke = (slope18 * slope) / 113.0f;
        // Continuing the example with rating18 71.5 and par18 72 gives 71.5 + 10.62 − 72 = 10.12,
        // which Math.round turns into 10; a negative total rounds the same way.
        return Math.round(rating18 + stroke - par18);
    }
}
