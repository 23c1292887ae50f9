/*
 * Wraps a Retrofit client for the booking server behind a lazily created shared instance. The
 * constructor builds Retrofit from the base URL with a Gson converter and creates the
 * KonnectClubAPI service once. Each public method then builds one Call from that service and
 * enqueues it, so results reach the caller only through its Callback, asynchronously.
 * setInstanceAsNull drops the instance, so the next getInstance builds a new client; that is how a
 * changed BASE_URL takes effect.
 */
package com.renratix.outings.konnectserver;

import com.renratix.outings.interfaces.KonnectClubAPI;
import com.renratix.outings.konnectobjects.AllBookingsRequestObject;
import com.renratix.outings.konnectobjects.BookingResponseObject;
import com.renratix.outings.konnectobjects.BookingTimeSlotObject;
import com.renratix.outings.konnectobjects.KonnectBookTeeTimeReqResObject;
import com.renratix.outings.konnectobjects.KonnectBookingGameObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KonnectServerCom {

    private Retrofit retrofit;
    private KonnectClubAPI konnectClubAPIService;
    private static KonnectServerCom instance;
    /**
     * Sent as lengthRequested on every availability query, and callers of getAllAvailableTeeSheets
     * cannot change it.
     */
    private final int defaultLengthRequested = 120;

    private KonnectServerCom() {
        retrofit = new Retrofit.Builder()
                .baseUrl(KonnectConstants.API_VERSION + KonnectConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        konnectClubAPIService = retrofit.create(KonnectClubAPI.class);
    }

    public static KonnectServerCom getInstance() {
        if (instance == null)
            instance = new KonnectServerCom();
        return instance;
    }

    public static void setInstanceAsNull(){
        instance = null;
    }


    public void getAllBookingsByAccountId(AllBookingsRequestObject allBookingsRequestObject, Callback<List<BookingResponseObject>> callback) {
        // Only the account id of the request object is used. A null object throws
        // NullPointerException here, before any call is made.
        Call<List<BookingResponseObject>> call = konnectClubAPIService.getAllBookingsByAccount(allBookingsRequestObject.getAccountId());
        call.enqueue(callback);
    }

    public void getAllAvailableTeeSheets(long startTime, long endTime, Callback<List<BookingTimeSlotObject>> callback) {
        Call<List<BookingTimeSlotObject>> call = konnectClubAPIService.getAllAvailableTimeSheets(startTime, endTime, defaultLengthRequested);
        call.enqueue(callback);
    }

    public void getAllBookingGames(Callback<List<KonnectBookingGameObject>> callback) {
        Call<List<KonnectBookingGameObject>> call = konnectClubAPIService.getAllGames();
        call.enqueue(callback);
    }

    public void addABooking(KonnectBookTeeTimeReqResObject konnectBookTeeTimeReqResObject,Callback<KonnectBookTeeTimeReqResObject> callback){
        Call<KonnectBookTeeTimeReqResObject> call = konnectClubAPIService.addABooking(konnectBookTeeTimeReqResObject);
        call.enqueue(callback);
    }

    public void deleteBooking(Integer bookingId, Callback<BookingResponseObject> callback){
        Call<BookingResponseObject> call = konnectClubAPIService.deleteBooking(bookingId);
        call.enqueue(callback);

    }
}
