package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class OutingsResponseObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("course")
    @Expose
    private CourseObject courseObject;
    @SerializedName("background")
    @Expose
    private String background;
    @SerializedName("outing_type")
    @Expose
    private String outingType;
    @SerializedName("scoring_type")
    @Expose
    private String scoringType;
    /**
     * Seconds since the epoch, not milliseconds: getStartDate and getEndDate multiply by 1000
     * before building a Date. The Long is boxed, so a missing key leaves it null.
     */
    @SerializedName("start_date")
    @Expose
    private Long startDate;
    @SerializedName("end_date")
    @Expose
    private Long endDate;
    @SerializedName("pdf_url")
    @Expose
    private String pdfUrl;

    @Expose
    @SerializedName(value = "form_url")
    private String formUrl;
    @Expose
    @SerializedName(value = "phone_number")
    private String phoneNumber;

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    public int getExtraFieldsCount() {
        return extraFieldsCount;
    }

    public void setExtraFieldsCount(int extraFieldsCount) {
        this.extraFieldsCount = extraFieldsCount;
    }

    @SerializedName("app_score")
    @Expose
    private boolean appScore;
    @Expose
    @SerializedName("leaderboard_type")
    private String leaderboardType;
    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("registration_open")
    private boolean registrationOpen;

    /*
    * Numbers of guests and members set for this outing or event.
     */
    @Expose
    @SerializedName("number_of_guests")
    private int numberOfGuests;
    /**
     * Together with number_of_guests, zero in both means the outing sets no counts.
     * OutingRegistrationObject then derives the player count from each package count times its
     * golfers per package.
     */
    @Expose
    @SerializedName("number_of_members")
    private int numberOfMembers;

    @Expose
    @SerializedName("registration_type")
    private String registrationType;
    @Expose
    @SerializedName(value = "payment_gateway")
    private PaymentGatewayObject paymentGatewayObject;

    @Expose
    @SerializedName("modules")
    private ArrayList<ModulesObject> modulesObjects;

    @Expose
    @SerializedName("packages_type_count")
    private int packagesTypeCount;

    @Expose
    @SerializedName("register_members_count")
    private int registerMembersCount;

    @Expose
    @SerializedName("extra_fields_count")
    /*
    This field is just to check how many data that needs to enter
     for this outing or event
    */
    private int extraFieldsCount;

    @Expose
    @SerializedName("passcode")
    private String passCode;

    /**
     * Boxed so that a missing JSON value stays null rather than defaulting; isOwner reports that
     * null as false.
     */
    @Expose
    @SerializedName(value = "is_owner")
    private Boolean isOwner;

    @Expose
    @SerializedName(value = "is_approved")
    private boolean isApproved;

    @Expose
    @SerializedName(value = "associate_booking")
    private boolean isBookingModuleAssociated;

    @Expose
    @SerializedName(value = "permission_id")
    private int bookingModulePermissionId;

    @Expose
    @SerializedName(value = "is_handicap")
    private boolean isHandicap;

    @Expose
    @SerializedName(value = "is_register")
    private boolean isRegister;

    @Expose
    @SerializedName("show_list")
    private boolean showList;

    @Expose
    @SerializedName(value = "no_of_people_allowed")
    private boolean isForceMemberGuests;

    @Expose
    @SerializedName(value = "no_of_people")
    private int noOfMembersGuests;

    @Expose
    @SerializedName(value = "leaderboard_scoring_type")
    private String leaderboardScoringType;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("tv_logo")
    private String tvLogo;

    @Expose
    @SerializedName("banner_image")
    private String bannerImage;

    @Expose
    @SerializedName("main_outing_image")
    private String mainOutingImage;

    @Expose
    @SerializedName("main_outing_image_extra_medium")
    private String mainOutingImageMedium;


    @Expose
    @SerializedName("outing_images")
    private ArrayList<ItemImages> outingImages;

    private OutingRegResponseObject registrationInfoResponseObject;

    private boolean isRegEditing = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getOutingType() {
        return outingType;
    }

    public void setOutingType(String outingType) {
        this.outingType = outingType;
    }

    public String getScoringType() {
        return scoringType;
    }

    public void setScoringType(String scoringType) {
        this.scoringType = scoringType;
    }

    /**
     * Unboxes startDate, so it must be set before this call or a NullPointerException is thrown; a
     * stored 60 becomes a Date at 60,000 ms.
     */
    public Date getStartDate() {
        return new Date(startDate * 1000);
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        // A null, zero or negative end date means no end, so null is returned instead of a Date at
        // or before the epoch.
        if (endDate != null && endDate > 0) {
            return new Date(endDate * 1000);
        }

        return null;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isRegistrationOpen() {
        return registrationOpen;
    }

    public void setRegistrationOpen(boolean registrationOpen) {
        this.registrationOpen = registrationOpen;
    }

    /**
     * Returns the guest count as an int despite the is prefix; zero from both this and
     * isNumberOfMembers means the counts come from packages.
     */
    public int isNumberOfGuests() {
        return numberOfGuests;
    }

    public void setNumberOfGuests(int numberOfGuests) {
        this.numberOfGuests = numberOfGuests;
    }

    public int isNumberOfMembers() {
        return numberOfMembers;
    }

    public void setNumberOfMembers(int numberOfMembers) {
        this.numberOfMembers = numberOfMembers;
    }

    public int getBookingModulePermissionId() {
        return bookingModulePermissionId;
    }

    public void setBookingModulePermissionId(int bookingModulePermissionId) {
        this.bookingModulePermissionId = bookingModulePermissionId;
    }

    public boolean isBookingModuleAssociated() {
        return isBookingModuleAssociated;
    }

    public void setBookingModuleAssociated(boolean bookingModuleAssociated) {
        isBookingModuleAssociated = bookingModuleAssociated;
    }

    public boolean isShowList() {
        return showList;
    }

    public void setShowList(boolean showList) {
        this.showList = showList;
    }

    public String getBannerOrMainImage() {
        // An empty banner string falls through as well, so the main image is used when the banner
        // is null or has length zero.
        if (bannerImage != null && bannerImage.length() > 0) {
            return bannerImage;
        } else return getMainOutingImage();
    }

    public String getMainOutingImage() {
        if (mainOutingImage != null) {
            return mainOutingImage;
        } else {
            return "http://";
        }
    }

    public void setMainOutingImage(String mainOutingImage) {
        this.mainOutingImage = mainOutingImage;
    }

    public String getMediumMainOutingImage() {
        if (mainOutingImageMedium != null) {
            return mainOutingImageMedium;
        } else {
            return "http://";
        }
    }

    public void setMediumMainOutingImage(String mediumMainOutingImage) {
        mainOutingImageMedium = mediumMainOutingImage;

    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public void setRegister(boolean register) {
        isRegister = register;
    }

    public boolean isApproved() {
        return isApproved;
    }

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public boolean isHandicap() {
        return isHandicap;
    }

    public void setHandicap(boolean handicap) {
        isHandicap = handicap;
    }

    public boolean isAppScore() {
        return appScore;
    }

    public void setAppScore(boolean appScore) {
        this.appScore = appScore;
    }

    public String getPassCode() {
        return passCode;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public CourseObject getCourseObject() {
        return courseObject;
    }

    public void setCourseObject(CourseObject courseObject) {
        this.courseObject = courseObject;
    }

    public int getRegisterMembersCount() {
        return registerMembersCount;
    }

    /**
     * Counts below two take the singular form: 0 gives "0 Registrant", 1 gives "1 Registrant", 3
     * gives "3 Registrants". The leading space in each suffix separates it from the number.
     */
    public String getRegisterdMembersCountString() {
        String textString = " Registrant";
        if (registerMembersCount < 2) {
            textString = " Registrant";
        } else textString = " Registrants";
        return registerMembersCount + textString;
    }

    public void setRegisterMembersCount(int registerMembersCount) {
        this.registerMembersCount = registerMembersCount;
    }

    /**
     * Creates an empty list when none was parsed, then sorts the stored list in place on every
     * call. Callers therefore get the field's own list, in ascending sort order.
     */
    public ArrayList<ModulesObject> getModulesObjects() {
        if (modulesObjects == null) {
            modulesObjects = new ArrayList<ModulesObject>();
        }
        sortModules(modulesObjects);
        return modulesObjects;
    }

    public void setModulesObjects(ArrayList<ModulesObject> modulesObjects) {
        this.modulesObjects = modulesObjects;
    }

    public int getPackagesTypeCount() {
        return packagesTypeCount;
    }

    public void setPackagesTypeCount(int packagesTypeCount) {
        this.packagesTypeCount = packagesTypeCount;
    }

    public PaymentGatewayObject getPaymentGatewayObject() {
        return paymentGatewayObject;
    }

    public void setPaymentGatewayObject(PaymentGatewayObject paymentGatewayObject) {
        this.paymentGatewayObject = paymentGatewayObject;
    }

    /**
     * Null becomes an empty string so callers can compare without a null check; getLeaderboardType
     * does the same.
     */
    public String getRegistrationType() {
        return registrationType != null ? registrationType : "";
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public String getLeaderboardType() {
        return leaderboardType != null ? leaderboardType : "";
    }

    public void setLeaderboardType(String leaderboardType) {
        this.leaderboardType = leaderboardType;
    }


    /**
     * Exact, case-sensitive match against the stored leaderboard scoring type; null gives false,
     * as it does in isLeadboardScoringTypePar.
     */
    public boolean isLeadboardScoringTypeTotal() {
        return leaderboardScoringType != null && leaderboardScoringType.equals("Total");
    }

    public boolean isLeadboardScoringTypePar() {
        return leaderboardScoringType != null && leaderboardScoringType.equals("Par");
    }

    // Utility method to sort modules by sort field
    private void sortModules(List<ModulesObject> modules) {
        // Collections.sort is stable, so modules with equal sort values keep their parsed order.
        if (modules != null) {
            Collections.sort(modules, new Comparator<ModulesObject>() {
                @Override
                public int compare(ModulesObject lhs, ModulesObject rhs) {
                    // Integer.compare avoids the overflow that subtracting two large sort values
                    // could cause.
                    return Integer.compare(lhs.getSort(), rhs.getSort());
                }
            });
        }
    }

    /**
     * Booking takes priority: when a booking module is associated with a positive permission id,
     * the booking title is returned regardless of isRegister. Otherwise a registered user sees the
     * cancel text and anyone else the signup text.
     */
    public String getReservationTitle() {
        if (isBookingModuleAssociated && bookingModulePermissionId > 0) {
            return "Proceed with Booking";
        } else {
            if (isRegister) {
                return "Call Club to cancel";
            } else {
                return "Signup for this Event";
            }
        }
    }

    /**
     * Takes the default time zone's offset at the combined start instant and subtracts it. For a
     * zone at UTC+2 the returned Date is 7,200,000 ms earlier than combinedDate. Setting the
     * calendar to UTC does not change the instant that getTime returns.
     */
    public Date getUTCDate() {
        Calendar calendar = Calendar.getInstance();
        int offset = calendar.getTimeZone().getOffset(combinedDate().getTime()); //get the offset based on the date
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(combinedDate().getTime() - offset);
        return calendar.getTime();
    }

    /**
     * Copies the year, month, day, hour, minute and second of the start date, read in UTC, into a
     * new UTC calendar; because both calendars use UTC, no field shifts between zones. Like
     * getStartDate, this fails if no start date is set.
     */
    private Date combinedDate() {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeZone(TimeZone.getTimeZone("UTC"));
        tmp.setTime(getStartDate());
        Calendar dateFetched2 = Calendar.getInstance();
        dateFetched2.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFetched2.set(Calendar.YEAR, tmp.get(Calendar.YEAR));
        dateFetched2.set(Calendar.MONTH, tmp.get(Calendar.MONTH));
        dateFetched2.set(Calendar.DAY_OF_MONTH, tmp.get(Calendar.DAY_OF_MONTH));
        dateFetched2.set(Calendar.HOUR_OF_DAY, tmp.get(Calendar.HOUR_OF_DAY));
        dateFetched2.set(Calendar.MINUTE, tmp.get(Calendar.MINUTE));
        dateFetched2.set(Calendar.SECOND, tmp.get(Calendar.SECOND));
        return dateFetched2.getTime();
    }

    public ArrayList<ItemImages> getOutingImages() {
        if (outingImages == null) {
            outingImages = new ArrayList<>();
        }
        return outingImages;
    }

    public void setOutingImages(ArrayList<ItemImages> outingImages) {
        this.outingImages = outingImages;
    }

    /**
     * Sum of the outing's guest and member numbers; unlike OutingRegistrationObject's method of
     * the same name, it never falls back to package counts.
     */
    public int getMemberAndGuestCount() {
        return isNumberOfGuests() + isNumberOfMembers();
    }

    /**
     * Exact match on "Club Events"; a null type counts as not a club event instead of throwing.
     */
    public boolean isOutingTypeClubEvents() {
        if (outingType == null) {
            return false;
        }
        return outingType.equals("Club Events");
    }

    public OutingRegResponseObject getRegistrationInfoResponseObject() {
        return registrationInfoResponseObject;
    }

    public void setRegistrationInfoResponseObject(OutingRegResponseObject registrationInfoResponseObject) {
        this.registrationInfoResponseObject = registrationInfoResponseObject;
    }

    public boolean isRegEditing() {
        return isRegEditing;
    }

    public void setRegEditing(boolean regEditing) {
        isRegEditing = regEditing;
    }
    public boolean isForceMemberGuests() {
        return isForceMemberGuests;
    }

    public void setForceMemberGuests(boolean forceMemberGuests) {
        isForceMemberGuests = forceMemberGuests;
    }

    public int getNoOfMembersGuests() {
        return noOfMembersGuests;
    }

    public void setNoOfMembersGuests(int noOfMembersGuests) {
        this.noOfMembersGuests = noOfMembersGuests;
    }

    /**
     * The Boolean field may be null when the key is absent, and null is reported as false. The
     * setter takes a primitive, so it never stores null itself.
     */
    public boolean isOwner() {
        if (isOwner == null) {
            return false;
        }
        return isOwner;
    }

    public void setOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

}
