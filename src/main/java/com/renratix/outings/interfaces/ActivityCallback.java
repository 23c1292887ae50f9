package com.renratix.outings.interfaces;

import com.renratix.outings.objects.OutingsResponseObject;

/**
 * The Interface ActivityCallback.
 */
public interface ActivityCallback {

	/**
	 * This is the callback for switching to the partner club.
	 */
	public void onLoadPartnerClub();

	/**
	 * This is the callback for viewing the membership card.
	 */
	public void onLoadMemberShipCard();

	/**
	 * This is the callback for viewing events of a list.
	 */
	public void onEventsWithListId(String listId);

	/**
	 * This is the callback for viewing events.
	 */
	public void onEvents();


	/**
	 * This is the callback for viewing handicaps.
	 */
	public void onHandicapActivity();

	/**
	 * This is the callback for viewing Konnect bookings.
	 */
	public void onKonnectBookings();

	/**
	 * This is the callback for booking an external tee time.
	 */
	public void onBookExternalTeeTime();



	/**
	 * This is the callback for About screen.
	 */
	public void onAbout();

	/**
	 * This is the callback for viewing the auction.
	 */
	public void onAuction();


	/**
	 * This is the callback for viewing golf course details.
	 */
	public void onCourseGPS();

	/**
	 * This is the callback for viewing club directory
	 */
	public void onDirectory();

	/**
	 * This is the callback for viewing galleries.
	 */
	public void onGalleries();

	/**
	 * This is the callback for viewing contact forms.
	 */
	public void onForms();

	/**
	 * This is the callback for referring a friend.
	 */
	public void onReferAFriend();

	/**
	 * This is the callback for viewing food.
	 */
	public void onFood();

	/**
	 * This is the callback for viewing pro lessons.
	 */
	public void onProLessons();

	/**
	 * This is the callback for viewing pro shop.
	 */
	public void onProShop();

	/**
	 * This is the callback for viewing reservations.
	 */
	public void onReservation();

	/**
	 * This is the callback for viewing scoring.
	 */
	public void onScoring();

	/**
	 * This is the callback for viewing today.
	 */
	public void onToday();

	/**
	 * This is the callback for viewing the itinerary.
	 */
	public void onItinerary();

	/**
	 * Callback for opening the external pro shop. Unlike onLoadExternalUrl, it takes no URL.
	 */
	public void onExternalProShop();

	/**
	 * Callback for loading the given URL.
	 */
	public void onLoadExternalUrl(String url);

	/**
	 * These two callbacks identify their target by an int course graphic id, not by a URL.
	 */
	public void onLoadWhooshSSO(int coursegraphicId);
	public void onLoadExternalSSO(int coursegraphicId);
	/**
	 * Callback for loading billing. It takes no arguments.
	 */
	public void onLoadBilling();
	/**
	 * Callback for loading a booking for the given number of days and course name.
	 */
	public void onLoadBooking(int days, String courseName);
	/**
	 * This name is capitalised, and Java method names are case-sensitive, so implementers must
	 * match it exactly.
	 */
	public void SwitchToEvent();

    /**
     * This is the callback for viewing court bookings.
     */
    public void onLoadCourtBooking();

    /**
     * Callback for loading a listing by its int id.
     */
    public void onLoadListing(int id);

	public void onTeeTimesList();

	/**
	 * Called with the new club object. The isLogin flag is passed along with it.
	 */
	public void clubChanged(boolean isLogin, OutingsResponseObject club);

	/**
	 * Callback for viewing the leaderboard.
	 */
	public void onLeaderboard();

	/**
	 * Callback for viewing outings.
	 */
	public void onOutings();

}
