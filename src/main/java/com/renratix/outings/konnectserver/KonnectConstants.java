/*
 * Holds the server address and the relative endpoint paths that KonnectServerCom uses; braces mark
 * Retrofit path placeholders. BASE_URL is not final, so it can be changed before the Retrofit
 * client is built.
 */
package com.renratix.outings.konnectserver;

public class KonnectConstants {


    //URL DEFINITIONS
    public static final String API_VERSION = "";
    public static String BASE_URL = "http://konnect-server.example:59059/";
    public static final String METHOD_GET_ALL_BOOKINGS  = API_VERSION+"v1/booking/findAllByAccountId/{accountId}";
    public static final String METHOD_GET_ALL_TIMESHEETS_AVAILABLE = API_VERSION+"v1/teeSheetAvailability/{startTime}/{endTime}/{lengthRequested}";
    public static final String METHOD_GET_ALL_GAMES = API_VERSION+"v1/games";
    public static final String METHOD_ADD_BOOKING = API_VERSION+"v1/booking/add";
    public static final String METHOD_DELETE_BOOKING = API_VERSION+"v1/booking/delete/{bookingId}";

}
