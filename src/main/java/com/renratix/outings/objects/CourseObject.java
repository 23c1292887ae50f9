/*
 * Holds one course as Gson maps it from JSON: identity, location, rating data, course messages and
 * its tee boxes. Most getters return the raw field, which may be null. getName and getTeeBoxes
 * substitute an empty value instead. toString reuses getName, so a course prints as its name.
 * TeeBoxComparator orders this course's tee boxes by slope.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class CourseObject implements Serializable {
    /**
     * The first seven fields have package-private access, so other classes in this package can
     * read them without the getters.
     */
    @SerializedName("cart_message")
    @Expose
    String cartMessage;

    /**
     * Boxed Boolean, so a missing key leaves null rather than false; getRepeated passes that null
     * through.
     */
    @SerializedName("is_repeated")
    @Expose
    Boolean isRepeated;

    @SerializedName("driving_message")
    @Expose
    String drivingMessage;

    /**
     * Boxed Long, so a missing key leaves null. Unboxing the getter's result would then throw.
     */
    @SerializedName("range_closed_time")
    @Expose
    Long rangeClosedTime;

    @SerializedName("general_update_title")
    @Expose
    String generalUpdateTitle;

    @SerializedName("general_update_message")
    @Expose
    String generalUpdateMessage;

    @SerializedName("general_update_repeated")
    @Expose
    Boolean generalUpdateRepeated;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("use_ghin")
    @Expose
    private Boolean useGhin;

    @SerializedName("location_available")
    @Expose
    private Boolean locationAvailable;

    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    @SerializedName("post_from_association")
    @Expose
    private String postFromAssociation;

    @SerializedName("post_from_club")
    @Expose
    private String postFromClub;

    @SerializedName("crdb_association")
    @Expose
    private String crdbAssociation;

    @SerializedName("crdb_club")
    @Expose
    private String crdbClub;

    @SerializedName("crdb_course")
    @Expose
    private String crdbCourse;

    @SerializedName("course_slope")
    @Expose
    private String courseSlope;

    @SerializedName("course_rating")
    @Expose
    private String courseRating;

    /**
     * Boxed Integer counts; null when the key is absent, with no fallback to the list size.
     */
    @SerializedName("holes_count")
    @Expose
    private Integer holesCount;

    @SerializedName("tee_boxes_count")
    @Expose
    private Integer teeBoxesCount;

    @SerializedName("tee_boxes")
    @Expose
    private ArrayList<TeeBoxObject> teeBoxes;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    /**
     * A null name comes back as "", so toString never returns null.
     */
    public String getName() {
        if (name != null) {
            return name;
        }
        return "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getUseGhin() {
        return useGhin;
    }

    public void setUseGhin(Boolean useGhin) {
        this.useGhin = useGhin;
    }

    public Boolean getLocationAvailable() {
        return locationAvailable;
    }

    public void setLocationAvailable(Boolean locationAvailable) {
        this.locationAvailable = locationAvailable;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getPostFromAssociation() {
        return postFromAssociation;
    }

    public void setPostFromAssociation(String postFromAssociation) {
        this.postFromAssociation = postFromAssociation;
    }

    public String getPostFromClub() {
        return postFromClub;
    }

    public void setPostFromClub(String postFromClub) {
        this.postFromClub = postFromClub;
    }

    public String getCrdbAssociation() {
        return crdbAssociation;
    }

    public void setCrdbAssociation(String crdbAssociation) {
        this.crdbAssociation = crdbAssociation;
    }

    public String getCrdbClub() {
        return crdbClub;
    }

    public void setCrdbClub(String crdbClub) {
        this.crdbClub = crdbClub;
    }

    public String getCrdbCourse() {
        return crdbCourse;
    }

    public void setCrdbCourse(String crdbCourse) {
        this.crdbCourse = crdbCourse;
    }

    public String getCourseSlope() {
        return courseSlope;
    }

    public void setCourseSlope(String courseSlope) {
        this.courseSlope = courseSlope;
    }

    public String getCourseRating() {
        return courseRating;
    }

    public void setCourseRating(String courseRating) {
        this.courseRating = courseRating;
    }

    public Integer getHolesCount() {
        return holesCount;
    }

    public void setHolesCount(Integer holesCount) {
        this.holesCount = holesCount;
    }

    public Integer getTeeBoxesCount() {
        return teeBoxesCount;
    }

    public void setTeeBoxesCount(Integer teeBoxesCount) {
        this.teeBoxesCount = teeBoxesCount;
    }

    /**
     * Lazily creates and stores an empty list on first access. Items a caller adds to the returned
     * list therefore stay on this course.
     */
    public ArrayList<TeeBoxObject> getTeeBoxes() {
        if (teeBoxes == null) {
            teeBoxes = new ArrayList<>();
        }
        return teeBoxes;
    }

    public void setTeeBoxes(ArrayList<TeeBoxObject> teeBoxes) {
        this.teeBoxes = teeBoxes;
    }

    /**
     * Returns the name, or "" when none was set.
     */
    @Override
    public String toString() {
        return getName();
    }

    /**
     * Inner, non-static class, so it can only be created through a CourseObject instance, e.g.
     * course.new TeeBoxComparator().
     */
    public class TeeBoxComparator implements Comparator<TeeBoxObject> {
        @Override
        public int compare(TeeBoxObject a, TeeBoxObject b) {
            // Arguments are compared in reverse (b to a), giving descending order. Slopes 113 and
            // 130 sort as 130 first, then 113.
            return Float.valueOf(b.getSlope18()).compareTo(Float.valueOf(a.getSlope18()));
        }

    }

    public String getCartMessage() {
        return cartMessage;
    }

    public void setCartMessage(String cartMessage) {
        this.cartMessage = cartMessage;
    }

    public String getDrivingMessage() {
        return drivingMessage;
    }

    public void setDrivingMessage(String drivingMessage) {
        this.drivingMessage = drivingMessage;
    }

    public Long getRangeClosedTime() {
        return rangeClosedTime;
    }

    public void setRangeClosedTime(Long rangeClosedTime) {
        this.rangeClosedTime = rangeClosedTime;
    }

    /**
     * Returns the boxed flag unchanged, so null is possible when the JSON omitted is_repeated.
     */
    public Boolean getRepeated() {
        return this.isRepeated;
    }

    public void setRepeated(Boolean repeated) {
        isRepeated = repeated;
    }

    public String getGeneralUpdateTitle() {
        return generalUpdateTitle;
    }

    public void setGeneralUpdateTitle(String generalUpdateTitle) {
        this.generalUpdateTitle = generalUpdateTitle;
    }

    public String getGeneralUpdateMessage() {
        return generalUpdateMessage;
    }

    public void setGeneralUpdateMessage(String generalUpdateMessage) {
        this.generalUpdateMessage = generalUpdateMessage;
    }

    public Boolean getGeneralUpdateRepeated() {
        return generalUpdateRepeated;
    }

    public void setGeneralUpdateRepeated(Boolean generalUpdateRepeated) {
        this.generalUpdateRepeated = generalUpdateRepeated;
    }

}
