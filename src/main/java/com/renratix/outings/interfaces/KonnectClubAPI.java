/*
 * Declares Retrofit endpoints for bookings, games, tee-sheet availability and adding a booking.
 * Each method only builds a Call, and nothing is sent until that Call is executed or enqueued.
 * Relative paths resolve against the Retrofit base URL.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.konnectobjects.BookingResponseObject;
import com.renratix.outings.konnectobjects.BookingTimeSlotObject;
import com.renratix.outings.konnectobjects.KonnectBookTeeTimeReqResObject;
import com.renratix.outings.konnectobjects.KonnectBookingGameObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface KonnectClubAPI {

	@GET("v1/booking/findAllByAccountId/{accountId}")
	Call<List<BookingResponseObject>> getAllBookingsByAccount(@Path("accountId") String accountId);

	/**
	 * Deletion is sent as a POST, with the booking id put into the path.
	 */
	@POST("v1/booking/delete/{bookingId}")
	Call<BookingResponseObject> deleteBooking(@Path("bookingId") int bookingId);

	@GET("v1/games")
	Call<List<KonnectBookingGameObject>> getAllGames();

	/**
	 * The two long times and totalValue go into the path segments in this order, and totalValue
	 * fills lengthRequested.
	 */
	@GET("v1/teeSheetAvailability/{startTime}/{endTime}/{lengthRequested}")
	Call<List<BookingTimeSlotObject>> getAllAvailableTimeSheets(@Path("startTime") long startTime, @Path("endTime") long endTime, @Path("lengthRequested") int totalValue);

	/**
	 * Retrofit's converter serializes the object as the body and maps the response back to the
	 * same type.
	 */
	@POST("v1/booking/add")
	Call<KonnectBookTeeTimeReqResObject> addABooking(@Body KonnectBookTeeTimeReqResObject objectToMap);

}
