/*
 * Declares the club backend's HTTP endpoints as a Retrofit service interface with no logic of its
 * own. Each method binds one verb and relative path to a typed Call, and Retrofit builds the
 * request from the annotations at runtime. Most reads pass a @QueryMap whose entries become URL
 * query parameters, writes send a @Body object through the configured converter, and uploads send
 * @Multipart parts. A returned Call is not yet executed: it runs once through execute or enqueue
 * and must be cloned to run again. Several paths are bound by more than one method, each decoding
 * into a different type, so the method chosen decides the result's shape.
 */
package com.renratix.outings.interfaces;

import com.google.gson.JsonObject;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionDetailResponseObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.objects.BidItemRequestObject;
import com.renratix.outings.objects.BillingByMonthResponseObject;
import com.renratix.outings.objects.BookCourtRequestObject;
import com.renratix.outings.objects.BookRequestObject;
import com.renratix.outings.objects.BookResponseObject;
import com.renratix.outings.objects.BookingReserveRequestObj;
import com.renratix.outings.objects.BookingsByMemberResponse;
import com.renratix.outings.objects.BookingsSettingsResponseObj;
import com.renratix.outings.objects.BookingsSlotsResponseObj;
import com.renratix.outings.objects.ClubObject;
import com.renratix.outings.objects.CompletedRoundRequestObject;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.CourseResponseObject;
import com.renratix.outings.objects.CourtMemberBookingsResponse;
import com.renratix.outings.objects.CourtPlayerObject;
import com.renratix.outings.objects.CourtPlayerSlotObject;
import com.renratix.outings.objects.CreateLeaderBoardRequestObject;
import com.renratix.outings.objects.CreateReferRequestObject;
import com.renratix.outings.objects.CreateReferResponseObject;
import com.renratix.outings.objects.CreateSlowPlayRequestObject;
import com.renratix.outings.objects.CreateSlowPlayResponseObject;
import com.renratix.outings.objects.CurrentFormatResponseObject;
import com.renratix.outings.objects.EphermelKeyRequestObject;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.objects.EventSignUpRequestObject;
import com.renratix.outings.objects.EventSignUpResponseObject;
import com.renratix.outings.objects.ExtraInfoResponseObj;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.FlightObject;
import com.renratix.outings.objects.FoodMenuListResponse;
import com.renratix.outings.objects.FoodMenuObject;
import com.renratix.outings.objects.FormObject;
import com.renratix.outings.objects.GalleryObject;
import com.renratix.outings.objects.GalleryUploadResponseObject;
import com.renratix.outings.objects.GhinLookupResponseObject;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.JonasURLResponseObject;
import com.renratix.outings.objects.ListDetailObject;
import com.renratix.outings.objects.ListObject;
import com.renratix.outings.objects.LoginRequestObject;
import com.renratix.outings.objects.MemberShipExtraFieldsResponse;
import com.renratix.outings.objects.NewLeaderBoardResponseObject;
import com.renratix.outings.objects.NewPostScoreRequestObject;
import com.renratix.outings.objects.NewPostScoreResponseObject;
import com.renratix.outings.objects.NoticeBoardObject;
import com.renratix.outings.objects.NotificationsCountObject;
import com.renratix.outings.objects.NotificationsResponseObject;
import com.renratix.outings.objects.OrderFoodRequestObject;
import com.renratix.outings.objects.OrderFoodResponseObject;
import com.renratix.outings.objects.OutingByPairingResponseObject;
import com.renratix.outings.objects.OutingMemberObject;
import com.renratix.outings.objects.OutingRegResponseObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PackageObject;
import com.renratix.outings.objects.PairScoreResponseObject;
import com.renratix.outings.objects.PairingRegisterObject;
import com.renratix.outings.objects.PairingRegisterResponseObject;
import com.renratix.outings.objects.PartnerClubListObject;
import com.renratix.outings.objects.PartnerClubObject;
import com.renratix.outings.objects.PartnerClubRegionObject;
import com.renratix.outings.objects.PayNowResponseObject;
import com.renratix.outings.objects.PaymentObject;
import com.renratix.outings.objects.PlayersSlotObject;
import com.renratix.outings.objects.PostScoreRequestObject;
import com.renratix.outings.objects.PostScoreResponseObject;
import com.renratix.outings.objects.PrivatePlayerResponseObject;
import com.renratix.outings.objects.ProLessonResponseObject;
import com.renratix.outings.objects.ProPlayersObject;
import com.renratix.outings.objects.PromoBannersResponseObject;
import com.renratix.outings.objects.RegisterMemberRequestObject;
import com.renratix.outings.objects.RegisterOutingRequestObject;
import com.renratix.outings.objects.RegisterOutingResponseObject;
import com.renratix.outings.objects.RegisterRequestObject;
import com.renratix.outings.objects.RegisterResponseObject;
import com.renratix.outings.objects.RegistrantResponseObject;
import com.renratix.outings.objects.RegistrationInfoResponseObject;
import com.renratix.outings.objects.RegistrationRequestObject;
import com.renratix.outings.objects.ReservationObject;
import com.renratix.outings.objects.ReservationRequestObject;
import com.renratix.outings.objects.ReservationScheduleObject;
import com.renratix.outings.objects.ReserveTeeTimeRequestObject;
import com.renratix.outings.objects.ReservedTeeTimeObject;
import com.renratix.outings.objects.RoomObject;
import com.renratix.outings.objects.ScoreByHoleResponseObject;
import com.renratix.outings.objects.ScoreCardResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.SubmitFormResponseObject;
import com.renratix.outings.objects.SubmitScoreByHoleReqObject;
import com.renratix.outings.objects.SubmitScoreCardRequestObject;
import com.renratix.outings.objects.SubmitScoreCardResponseObject;
import com.renratix.outings.objects.SubmitScoreRequestObject;
import com.renratix.outings.objects.TeeBoxResponseObject;
import com.renratix.outings.objects.TeeTimeObject;
import com.renratix.outings.objects.TeeTimeSlotResponseObject;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.objects.UpdateExtraInfoRequestObj;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.objects.UserUpdateRequestObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Retrofit serves every method through its proxy, so each new method needs exactly one HTTP verb
 * annotation or Retrofit throws when that method is first invoked.
 */
public interface GoClubAPI {

    @GET("club_members/member_by_id")
    Call<UserObject> getMemberByID(@QueryMap Map<String, String> options);

    /**
     * With no parameters this is a bare GET, and the declared ArrayList type means callers receive
     * a mutable list they can add to or sort in place.
     */
    @GET("club_members/member_list")
    Call<ArrayList<TeeTimesMemberObject>> fetchTeeTimeMembers();

    @GET("tee_sheets/all_member_classes")
    Call<ArrayList<GuestObject>> fetchGuestsList(@QueryMap Map<String, String> options);

    /**
     * Binds the same path as extramemberInfoByMemberId below; this one decodes into
     * ExtraInfoResponseObj and the other into UserObject, so the fields a caller can read depend
     * on which method it picks.
     */
    @GET("club_members/extra_fields_by_member_id")
    Call<ExtraInfoResponseObj> fetchExtraFields(@QueryMap Map<String, String> options);

    @GET("tee_sheets/new_tee_sheets_by_member_id")
    Call<TeeTimeObject> getTeeTimesListbyMember(@QueryMap Map<String, String> options);

    @GET("tee_sheets/slots_all")
    Call<TeeTimeSlotResponseObject> getSlotsForTeeTime(@QueryMap Map<String, String> options);

    @GET("ghin_services/get_handicap_value")
    Call<GhinLookupResponseObject> ghinLookup(@QueryMap Map<String, String> options);

    /**
     * This payment request is a GET, so all of its options travel in the URL rather than in a
     * request body.
     */
    @GET("billings/pay_now")
    Call<PayNowResponseObject> paynow(@QueryMap Map<String, String> options);

    @GET("galleries/all")
    Call<List<GalleryObject>> getAllGalleryImages(@QueryMap Map<String, String> options);

    @Multipart
    @POST("galleries/upload_gallery_photo")
    Call<GalleryUploadResponseObject> uploadGalleryImage(
            @Part MultipartBody.Part file,
            @Part("gallery_id") RequestBody id
    );

    /**
     * Binds the same path as getAllAuctions but sends no options and decodes into
     * OutingsResponseObject, so the two methods read one endpoint through different element types.
     */
    @GET("auctions/all_up_coming_auction_items")
    Call<List<OutingsResponseObject>> getMyBids();

    @GET("auctions/all_up_coming_auction_items")
    Call<List<AuctionObject>> getAllAuctions(@QueryMap Map<String, String> options);


    @GET("auctions/detail")
    Call<AuctionDetailResponseObject> getAuctionDetail(@QueryMap Map<String, String> options);

    /**
     * The bid object is serialized by the converter into the POST body, so field names on
     * BidItemRequestObject decide the keys the server sees.
     */
    @POST("auctions/new_bid")
    Call<AuctionBidObject> postNewBid(
            @Body BidItemRequestObject data
    );

    @GET("membership_cards/membership_field_values")
    Call<MemberShipExtraFieldsResponse> extraInfoByMemberId(@QueryMap Map<String, String> options);


    @GET("club_members/extra_fields_by_member_id")
    Call<UserObject> extramemberInfoByMemberId(@QueryMap Map<String, String> options);


    @Multipart
    @POST("club_members/create_member")
    Call<UserObject> registerMemberWithPicture(
            @Part MultipartBody.Part file,
            @Part("title") RequestBody title,
            @Part("first_name") RequestBody first_name,
            @Part("last_name") RequestBody last_name,
            @Part("email") RequestBody email,
            @Part("password") RequestBody password,
            @Part("gender") RequestBody gender,
            @Part("ghin") RequestBody ghin,
            @Part("staff") RequestBody staff,
            @Part("mobile_phone") RequestBody mobile_phone,
            @Part("home_phone") RequestBody home_phone,
            @Part("office_phone") RequestBody office_phone,
            @Part("address") RequestBody address,
            @Part("country") RequestBody country,
            @Part("city") RequestBody city,
            @Part("state") RequestBody state,
            @Part("player_type") RequestBody player_type,
            @Part("custom_fields") RequestBody custom_fields
    );

    /**
     * Posts to the ghin_services path, not score_sheets, so it reaches a different endpoint from
     * postScores even though both post scores.
     */
    @POST("ghin_services/post_score")
    Call<NewPostScoreResponseObject> postNewScores(@Body NewPostScoreRequestObject data);

    @GET("notice_boards/notice_boards_by_date")
    Call<NoticeBoardObject> getNoticeBoard(@QueryMap Map<String, String> options);

    @GET("outings/registration_info")
    Call<RegistrationInfoResponseObject> getRegistrationInfo(@QueryMap Map<String, String> options);

    /**
     * Identifies the member through the id part. Its part set is smaller than the create form's:
     * title, home_phone, office_phone, country, player_type and custom_fields are absent, so those
     * values cannot be changed through this method.
     */
    @Multipart
    @POST("club_members/update_member")
    Call<UserObject> updateMemberWithPicture(
            @Part MultipartBody.Part file,
            @Part("id") RequestBody memberId,
            @Part("first_name") RequestBody first_name,
            @Part("last_name") RequestBody last_name,
            @Part("email") RequestBody email,
            @Part("password") RequestBody password,
            @Part("gender") RequestBody gender,
            @Part("ghin") RequestBody ghin,
            @Part("staff") RequestBody staff,
            @Part("mobile_phone") RequestBody mobile_phone,
            @Part("address") RequestBody address,
            @Part("city") RequestBody city,
            @Part("state") RequestBody state
    );

    /**
     * Posts the registration as one converted body, unlike the multipart member forms, so no
     * part-level null skipping applies here.
     */
    @POST("outings/register_to_outing")
    Call<RegisterOutingResponseObject> registerOuting(
            @Body RegisterOutingRequestObject data
    );

    @POST("registrations/registration_with_heard")
    Call<RegisterOutingResponseObject> postRegistrationWithHeard(
            @Body RegistrationRequestObject data
    );

    /**
     * Reads one registration; the packages, extra fields and payments methods that follow take
     * their own option maps and return separate results, so a caller can assemble a full
     * registration view from them.
     */
    @GET("registrations/get_registration")
    Call<OutingRegResponseObject> getOutingRegistrationInfo(@QueryMap Map<String, String> options);

    @GET("registrations/packages")
    Call<List<PackageObject>> getAllPAckages(@QueryMap Map<String, String> options);

    @GET("registrations/all_extra_fields")
    Call<List<ExtraInfosObject>> getRegExtraFields(@QueryMap Map<String, String> options);

    @GET("registrations/all_payments")
    Call<PaymentObject> getRegPayment(@QueryMap Map<String, String> options);

    /**
     * Takes the same RegistrationRequestObject as postRegistrationOrder and
     * postRegistrationWithHeard, so only the path decides whether an order is updated or created.
     */
    @POST("registrations/update_registration_new")
    Call<RegisterOutingResponseObject> postUpdateRegistrationOrder(
            @Body RegistrationRequestObject data
    );

    @POST("registrations/registration_new")
    Call<RegisterOutingResponseObject> postRegistrationOrder(
            @Body RegistrationRequestObject data
    );

    @GET("billings/billing_info_by_month")
    Call<BillingByMonthResponseObject> getBillingByMonth(@QueryMap Map<String, String> options);

    /**
     * Same path, verb and types as getBillingByMonth, so either name produces an identical request
     * and response.
     */
    @GET("billings/billing_info_by_month")
    Call<BillingByMonthResponseObject> getBillingInfoByMonth(@QueryMap Map<String, String> options);

    /**
     * Credentials go in the POST body rather than the query string, so they do not appear in the
     * request URL.
     */
    @POST("club_members/member_login")
    Call<UserObject> login(
            @Body LoginRequestObject data
    );

    /**
     * Same path as the multipart registerMemberWithPicture; this form carries no file and sends
     * whatever fields RegisterMemberRequestObject serializes.
     */
    @POST("club_members/create_member")
    Call<UserObject> registerMember(
            @Body RegisterMemberRequestObject data
    );


    /**
     * Overloaded with the no-argument getAllOutings below, which calls a different path and
     * returns an ArrayList. The argument list alone picks the endpoint.
     */
    @GET("outings/all")
    Call<List<OutingsResponseObject>> getAllOutings(@QueryMap Map<String, String> options);

    @GET("outings/all_outing_lists")
    Call<ArrayList<OutingsResponseObject>> getAllOutings();

    /**
     * getOutingsByMember binds this same path with the same types, so the two are interchangeable
     * at the request level.
     */
    @GET("outings/member_outings")
    Call<List<OutingsResponseObject>> getMyOutings(@QueryMap Map<String, String> options);

    @GET("outings/all_extra_fields")
    Call<List<ExtraInfosObject>> getExtraFields(@QueryMap Map<String, String> options);

    @GET("outings/outing_by_id")
    Call<OutingsResponseObject> getOutingById(@QueryMap Map<String, String> options);

    /**
     * The passcode is sent as an ordinary URL-encoded query parameter taken from the options map.
     */
    @GET("outings/outing_by_passcode")
    Call<OutingsResponseObject> getOutingByPassCode(@QueryMap Map<String, String> options);

    @GET("outings/outing_by_pairid")
    Call<OutingByPairingResponseObject> getOutingByPairingId(@QueryMap Map<String, String> options);

    @GET("outings/member_outings")
    Call<List<OutingsResponseObject>> getOutingsByMember(@QueryMap Map<String, String> options);

    /**
     * Takes no parameters, so every caller receives the same settings object for the configured
     * base URL.
     */
    @GET("settings/setting")
    Call<SettingObject> getSettings();

    @GET("score_sheets/get_score_card")
    Call<ScoreCardResponseObject> getScoreCard(@QueryMap Map<String, String> options);

    /**
     * Returns a raw Gson JsonObject instead of a typed object, so callers read members by name,
     * and a missing key yields null from get rather than a decoding error.
     */
    @GET("score_sheets/score_card")
    Call<JsonObject> getScoreCardNew(@QueryMap Map<String, String> options);

    /**
     * postScores binds the same path with a different request type and response type, so the
     * body's shape and the decoded result depend on which of the two is called.
     */
    @POST("score_sheets/submit_scores")
    Call<ScoreByHoleResponseObject> submitHoleScore(
            @Body SubmitScoreByHoleReqObject data
    );

    @POST("score_sheets/submit_scores")
    Call<PostScoreResponseObject> postScores(
            @Body PostScoreRequestObject data
    );



    /**
     * Returns the same ScoreByHoleResponseObject type that submitHoleScore gets back after
     * posting, so one handler can process both the read and the write.
     */
    @GET("score_sheets/get_score_by_hole")
    Call<ScoreByHoleResponseObject> ScoreByHoleResponseObject(@QueryMap Map<String, String> options);

    @POST("score_sheets/submit_score_card")
    Call<SubmitScoreCardResponseObject> submitScoreCard(
            @Body SubmitScoreCardRequestObject data
    );

    @POST("events/reserve_for_event")
    Call<EventSignUpResponseObject> subscribeEvent(
            @Body EventSignUpRequestObject data
    );

    /**
     * createSlowPlay posts to this same reserve_spot path with its own request and response types,
     * and tee times use a separate reserve_spot under tee_sheets.
     */
    @POST("reservations/reserve_spot")
    Call<ReservationObject> makeReservation(
            @Body ReservationRequestObject data
    );

    @POST("reservations/reserve_spot")
    Call<CreateSlowPlayResponseObject> createSlowPlay(
            @Body CreateSlowPlayRequestObject data
    );

    /**
     * A DELETE with no body, so the reservation to remove is identified only by the query
     * parameters; the reply is left as a raw JsonObject.
     */
    @DELETE("reservations/delete_reservation")
    Call<JsonObject> deleteReservation(@QueryMap Map<String, String> options);

    @DELETE("tee_sheets/cancel_tee_sheet")
    Call<JsonObject> deleteTeeTimes(@QueryMap Map<String, String> options);

    @GET("partner_lists/partner_by_id")
    Call<PartnerClubObject> getPartnerClub(@QueryMap Map<String, String> options);

    /**
     * Returns the raw OkHttp ResponseBody with no conversion, so the caller gets the bytes as sent
     * and must read or close the body to release the connection.
     */
    @POST("billings/ephemeral_keys")
    Call<ResponseBody> ephermelKey(@Body EphermelKeyRequestObject data);


    /**
     * getWhooshWithMemberId decodes into this same JonasURLResponseObject type, so one handler can
     * read the URL from either response.
     */
    @GET("billings/jonas_sso_url")
    Call<JonasURLResponseObject> getJonasSsoUrl(@QueryMap Map<String, String> options);

    /**
     * The reset request is a GET, so its options, whatever they contain, are written into the URL.
     */
    @GET("club_members/reset_password")
    Call<UserObject> resetPassword(@QueryMap Map<String, String> options);

    /**
     * update_member is bound three ways: this typed body, upDateMember with
     * RegisterMemberRequestObject, and the multipart form with a picture. Each sends a different
     * field set to one path.
     */
    @POST("club_members/update_member")
    Call<UserObject> updateUserInfo(
            @Body UserUpdateRequestObject data
    );

    @POST("club_members/update_member")
    Call<UserObject> upDateMember(
            @Body RegisterMemberRequestObject data
    );

    /**
     * Custom fields are updated on their own path here, while the create form sends them as a
     * custom_fields part.
     */
    @POST("club_members/update_custom_fields")
    Call<UserObject> updateExtraFields(
            @Body UpdateExtraInfoRequestObj data
    );



    @GET("club_members/search")
    Call<List<UserObject>> searchUser(@QueryMap Map<String, String> options);

    /**
     * Partner data is reached in three steps by path: all regions here, one partner list by id,
     * then one partner by id through getPartnerClub.
     */
    @GET("partner_lists/all")
    Call<ArrayList<PartnerClubRegionObject>> getAllRegions();

    @GET("partner_lists/partner_list_by_id")
    Call<PartnerClubListObject> getAllPartnerClubs(@QueryMap Map<String, String> options);

    @GET("todays/today")
    Call<TodaysResponseObject> getTodays();

    /**
     * Although its path names deletion, this is a GET, so the options ride in the URL and the
     * reply decodes as one OutingMemberObject.
     */
    @GET("registrations/delete_registration")
    Call<OutingMemberObject> getDeleteRegistrationOrder(@QueryMap Map<String, String> options);

    /**
     * Each element of the part list is added as its own part with its own headers, so an empty
     * list sends only the form_id, member_id and extra_info parts.
     */
    @Multipart
    @POST("forms/form_submit")
    Call<ArrayList<SubmitFormResponseObject>> submitForm(@Part List<MultipartBody.Part> file, @Part("form_id") RequestBody id, @Part("member_id") RequestBody member, @Part("extra_info") RequestBody physicInfo);

    /**
     * Overloads the multipart submitForm with a GET to a different path; the argument types alone
     * choose which request is sent.
     */
    @GET("forms/submit")
    Call<ArrayList<SubmitFormResponseObject>> submitForm(@QueryMap Map<String, String> options);

    /**
     * updateDeviceTokenForPair posts a separate token body for pairings to its own path with its
     * own response type.
     */
    @POST("notfications/update_device_token")
    Call<RegisterResponseObject> updateDeviceToken(
            @Body RegisterRequestObject data
    );

    @GET("outings/flights_by_outing")
    Call<List<FlightObject>> getFlightsByOutingId(
            @QueryMap Map<String, String> options
    );

    @GET("courses/courses_by_outing_id")
    Call<List<CourseObject>> getCoursesByOutingId(
            @QueryMap Map<String, String> options
    );

    /**
     * Reads pair scores by query options; the completed-round posts below send team results as
     * request bodies instead.
     */
    @GET("pairs/by_pair_id")
    Call<PairScoreResponseObject> getScoreByParingId(@QueryMap Map<String, String> options);


    /**
     * Declared Void, so any response body is discarded and only the HTTP status shows the result;
     * a non-2xx status still arrives as a response, not as a failure callback.
     */
    @POST("outings/completed_score_by_teams")
    Call<Void> submitFinalScores(
            @Body SubmitScoreRequestObject data
    );

    /**
     * The reply is kept as a list of raw JsonObject entries, so callers index each entry's members
     * by name.
     */
    @POST("outings/completed_round_by_team")
    Call<ArrayList<JsonObject>> postRoundCompleted(
            @Body CompletedRoundRequestObject data
    );

    @GET("notfications/unread_notification")
    Call<NotificationsCountObject> getNotificationsCount(@QueryMap Map<String, String> options);

    @GET("registrations/all_invites")
    Call<List<OutingMemberObject>> getRegAllInvites(@QueryMap Map<String, String> options);

    @GET("outings/registered_members_by_groups")
    Call<List<RegistrantResponseObject>> getAllRegistrants(@QueryMap Map<String, String> options);

    @GET("leaderboards/new_leaderboard_by_outing_id")
    Call<NewLeaderBoardResponseObject> getNewLeaderBoard(@QueryMap Map<String, String> options);

    /**
     * A single POST path serves both create and update; the request object's contents, not the
     * method, decide which the server does.
     */
    @POST("leaderboards/create_or_update_leaderboard")
    Call<JsonObject> createOrUpdateLeaderBoard(@Body CreateLeaderBoardRequestObject data);

    @GET("bookings/all_slots")
    Call<BookingsSlotsResponseObj> getAllBookingsSlots(@QueryMap Map<String, String> options);

    /**
     * Returns Void, so success is read from the status code alone; the booking is chosen by query
     * parameters, since DELETE here sends no body.
     */
    @DELETE("bookings/delete_booking")
    Call<Void> deleteBooking(@QueryMap Map<String, String> options);

    /**
     * The reply uses the same BookingsByMemberResponse type as each entry of getBookingsByMembers,
     * so a new booking can be added to that list without conversion.
     */
    @POST("bookings/reserve_booking")
    Call<BookingsByMemberResponse> reserveBooking(@Body BookingReserveRequestObj data);

    @GET("bookings/settings")
    Call<BookingsSettingsResponseObj> getBookingSettings(@QueryMap Map<String, String> options);

    @GET("bookings/booking_by_member_id")
    Call<ArrayList<BookingsByMemberResponse>> getBookingsByMembers(@QueryMap Map<String, String> options);

    @GET("bookings/users_list")
    Call<PrivatePlayerResponseObject> getPrivatePlayers(@QueryMap Map<String, String> options);

    /*courses*/
    @GET("courses/holes_by_course_id")
    Call<List<HoleObject>> getHoles(@QueryMap Map<String, String> options);

    /**
     * Fetches every course with no filter; getCoursesByOutingId returns the same CourseObject type
     * narrowed by its options.
     */
    @GET("courses/all")
    Call<List<CourseObject>> getAllCourses();

    //Pro lessons
    @GET("pro_lessons/member_bookings")
    Call<List<ProLessonResponseObject>> getAllProLessons(@QueryMap Map<String, String> options);

    @GET("pro_lessons/all_players")
    Call<List<ProPlayersObject>> getAllProPlayers();

    /**
     * Slots are fetched per request options, separately from the player list above, which takes no
     * parameters.
     */
    @GET("pro_lessons/player_slots")
    Call<List<PlayersSlotObject>> getAllProPlayerSlots(@QueryMap Map<String, String> options);

    @POST("pro_lessons/book_lesson")
    Call<BookResponseObject> bookLesson(@Body BookRequestObject data);

    /**
     * The body must decode as a Boolean, and Retrofit's body can be null, for example on a 204, so
     * unboxing it without a null check throws.
     */
    @DELETE("pro_lessons/delete_booking")
    Call<Boolean> deleteProLesson(@QueryMap Map<String, String> options);

    //listing
    @GET("listings/all")
    Call<ArrayList<ListObject>> getAllListings(@QueryMap Map<String, String> options);

    /**
     * Items are fetched by list through the options map, separately from getAllListings above.
     */
    @GET("listings/list_item_by_list_id")
    Call<ArrayList<ListDetailObject>> getListItem(@QueryMap Map<String, String> options);

    //events
    @GET("club_events/all")
    Call<List<EventObject>> getAllEvents(@QueryMap Map<String, String> options);

    /**
     * Banners are selected by the query options only; nothing here filters by date on the client.
     */
    @GET("promotions/promotion_banners_by_date")
    Call<List<PromoBannersResponseObject>> getPromotions(@QueryMap Map<String, String> options);

    //Food deliveries
    @POST("food_deliveries/order_new")
    Call<OrderFoodResponseObject> orderFood(
            @Body OrderFoodRequestObject data
    );

    @GET("food_deliveries/menus")
    Call<ArrayList<FoodMenuListResponse>> getFoodMenu();

    /**
     * Menu items come per menu through the options map, after the option-free getFoodMenu returns
     * the menu list.
     */
    @GET("food_deliveries/menu_items_by_menu_id")
    Call<ArrayList<FoodMenuObject>> getFoodMenuItemById(@QueryMap Map<String, String> options);

    //Court bookings

    @GET("court_bookings/player_slots")
    Call<List<CourtPlayerSlotObject>> getAllCourtPlayerSlots(@QueryMap Map<String, String> options);

    @GET("court_bookings/all_players")
    Call<List<CourtPlayerObject>> getAllCourtBookingPlayers();


    /**
     * The reply has the same type as each entry of getCourtMemberBookings, so a fresh booking
     * matches that list's element shape.
     */
    @POST("court_bookings/book_court_new")
    Call<CourtMemberBookingsResponse> bookCourt(@Body BookCourtRequestObject data);

    /**
     * Returns Void like deleteBooking, so the caller judges cancellation by the status code alone.
     */
    @DELETE("court_bookings/delete_booking")
    Call<Void> cancelCourtBooking(@QueryMap Map<String, String> options);

    @GET("court_bookings/member_bookings")
    Call<ArrayList<CourtMemberBookingsResponse>> getCourtMemberBookings(@QueryMap Map<String, String> options);

    //Forms
    @GET("forms/all")
    Call<ArrayList<FormObject>> getAllForms();

    @GET("notfications/member_notifications")
    Call<ArrayList<NotificationsResponseObject>> getAllMemberNotifications(@QueryMap Map<String, String> options);

    /**
     * Marking as read is a GET that returns a full notification list rather than one notification.
     */
    @GET("notfications/read_notification")
    Call<ArrayList<NotificationsResponseObject>> readNotifications(@QueryMap Map<String, String> options);

    /**
     * Unlike the two reads above, the reply decodes as a single NotificationsResponseObject.
     */
    @DELETE("notfications/delete_member_notification")
    Call<NotificationsResponseObject> deleteNotification(@QueryMap Map<String, String> options);

    /**
     * Decodes into the same TodaysResponseObject as getTodays, so both can be shown by the same
     * code.
     */
    @GET("itineraries/by_outing_id")
    Call<TodaysResponseObject> getItineraries(@QueryMap Map<String, String> options);

    @GET("club_members/new_all_members")
    Call<List<UserObject>> getAllMembers(@QueryMap Map<String, String> options);

    @POST("refers/create_refer")
    Call<CreateReferResponseObject> referAFriend(@Body CreateReferRequestObject data);

    @GET("reservations/member_reservations")
    Call<List<ReservationObject>> getReservations(@QueryMap Map<String, String> options);

    /**
     * Slots are requested through query options, separately from the option-free getAllRooms.
     */
    @GET("reservations/room_slots")
    Call<List<ReservationScheduleObject>> getSlotsForReservation(@QueryMap Map<String, String> options);

    @GET("settings/all_clubs")
    Call<List<ClubObject>> getAllClubs();

    @GET("reservations/all_rooms")
    Call<List<RoomObject>> getAllRooms();

    /**
     * Shares ReserveTeeTimeRequestObject and ReservedTeeTimeObject with updateTeeTime, so one
     * request object serves both booking and editing a tee spot, and only the path differs.
     */
    @POST("tee_sheets/reserve_spot")
    Call<ReservedTeeTimeObject> reserveTeeTime(@Body ReserveTeeTimeRequestObject data);

    @POST("notfications/update_device_token_for_pair")
    Call<PairingRegisterResponseObject> updateDeviceTokenForPair(@Body PairingRegisterObject data);

    @GET("ghin_services/get_course_list_with_club_name")
    Call<CourseResponseObject> getCourseList(@QueryMap Map<String, String> options);

    /**
     * Takes its own option map, separate from getCourseList, so a tee list request carries only
     * what the caller puts in it.
     */
    @GET("ghin_services/get_tee_list")
    Call<TeeBoxResponseObject> getTeeBoxList(@QueryMap Map<String, String> options);

    @POST("tee_sheets/update_spot")
    Call<ReservedTeeTimeObject> updateTeeTime(@Body ReserveTeeTimeRequestObject data);

    @GET("club_members/whoosh_login")
    Call<JonasURLResponseObject> getWhooshWithMemberId(@QueryMap Map<String, String> options);

    /**
     * Returns a single CurrentFormatResponseObject for whatever outing or round the options name.
     */
    @GET("leaderboards/current_round_formats")
    Call<CurrentFormatResponseObject> getCurrentRoundFormat(@QueryMap Map<String, String> options);

}
