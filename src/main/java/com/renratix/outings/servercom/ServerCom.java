/*
 * Sends every club-server request the app makes, through one Retrofit client built around the
 * GoClubAPI interface. The private constructor reads Constants.BASE_URL (or a fallback), appends
 * "api/v1/", sets OkHttp connect and read timeouts and Gson conversion, and creates the GoClubAPI
 * proxy that getInstance then shares. Each request method follows one path: the caller's request
 * object goes to one GoClubAPI method, either as is or after Utils.getMap, or as multipart parts
 * for picture uploads. The resulting Call is enqueued, so the method returns at once and the
 * result reaches the caller only through its Callback. setInstanceAsNull drops the shared instance
 * so that the next getInstance builds a new client from the current base URL.
 */
package com.renratix.outings.servercom;

import com.google.gson.JsonObject;
import com.renratix.outings.interfaces.GoClubAPI;
import com.renratix.outings.objects.AllOutingsRequestObject;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionDetailRequestObject;
import com.renratix.outings.objects.AuctionDetailResponseObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.objects.AuctionRequestObject;
import com.renratix.outings.objects.BidItemRequestObject;
import com.renratix.outings.objects.BillingByMonthRequestObject;
import com.renratix.outings.objects.BillingByMonthResponseObject;
import com.renratix.outings.objects.BookCourtRequestObject;
import com.renratix.outings.objects.BookRequestObject;
import com.renratix.outings.objects.BookResponseObject;
import com.renratix.outings.objects.BookingDeleteRequestObj;
import com.renratix.outings.objects.BookingReserveRequestObj;
import com.renratix.outings.objects.BookingsByMemberRequestObj;
import com.renratix.outings.objects.BookingsByMemberResponse;
import com.renratix.outings.objects.BookingsSettingsRequestObj;
import com.renratix.outings.objects.BookingsSettingsResponseObj;
import com.renratix.outings.objects.BookingsSlotsRequestObj;
import com.renratix.outings.objects.BookingsSlotsResponseObj;
import com.renratix.outings.objects.CancelCourtBookingReqObject;
import com.renratix.outings.objects.ClubObject;
import com.renratix.outings.objects.CompletedRoundRequestObject;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.CourseRequestObject;
import com.renratix.outings.objects.CourseResponseObject;
import com.renratix.outings.objects.CoursesByOutingIdRequestObject;
import com.renratix.outings.objects.CourtMemberBookingsRequestObj;
import com.renratix.outings.objects.CourtMemberBookingsResponse;
import com.renratix.outings.objects.CourtPlayerObject;
import com.renratix.outings.objects.CourtPlayerSlotObject;
import com.renratix.outings.objects.CreateLeaderBoardRequestObject;
import com.renratix.outings.objects.CreateReferRequestObject;
import com.renratix.outings.objects.CreateReferResponseObject;
import com.renratix.outings.objects.CreateSlowPlayRequestObject;
import com.renratix.outings.objects.CreateSlowPlayResponseObject;
import com.renratix.outings.objects.CurrentFormatResponseObject;
import com.renratix.outings.objects.DeleteNotificationReqObject;
import com.renratix.outings.objects.DeleteProLessonRequestObject;
import com.renratix.outings.objects.DeleteReservationRequestObject;
import com.renratix.outings.objects.DeleteTeeTimesRequestObject;
import com.renratix.outings.objects.EphermelKeyRequestObject;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.objects.EventRequestObject;
import com.renratix.outings.objects.EventSignUpRequestObject;
import com.renratix.outings.objects.EventSignUpResponseObject;
import com.renratix.outings.objects.ExtraInfoResponseObj;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.ExtraInfosRequestObject;
import com.renratix.outings.objects.FlightObject;
import com.renratix.outings.objects.FoodMenuListResponse;
import com.renratix.outings.objects.FoodMenuObject;
import com.renratix.outings.objects.FormObject;
import com.renratix.outings.objects.GalleryObject;
import com.renratix.outings.objects.GalleryRequestObject;
import com.renratix.outings.objects.GalleryUploadRequestObject;
import com.renratix.outings.objects.GalleryUploadResponseObject;
import com.renratix.outings.objects.GhinLookupReqObject;
import com.renratix.outings.objects.GhinLookupResponseObject;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.objects.GuestRequestObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.HolesRequestObject;
import com.renratix.outings.objects.ItineraryRequestObject;
import com.renratix.outings.objects.JonasSsoURLRequestObject;
import com.renratix.outings.objects.JonasURLRequestObject;
import com.renratix.outings.objects.JonasURLResponseObject;
import com.renratix.outings.objects.LeaderBoardRequestObject;
import com.renratix.outings.objects.ListDetailObject;
import com.renratix.outings.objects.ListDetailRequestObject;
import com.renratix.outings.objects.ListObject;
import com.renratix.outings.objects.ListingRequestObject;
import com.renratix.outings.objects.LoginRequestObject;
import com.renratix.outings.objects.MemberByIdRequestObject;
import com.renratix.outings.objects.MemberOutingsRequestObject;
import com.renratix.outings.objects.MemberShipExtraFieldsResponse;
import com.renratix.outings.objects.MembersRequestObject;
import com.renratix.outings.objects.MembershipCardExtraInfoRequestObject;
import com.renratix.outings.objects.MenuItemRequestObject;
import com.renratix.outings.objects.NewLeaderBoardResponseObject;
import com.renratix.outings.objects.NewPostScoreRequestObject;
import com.renratix.outings.objects.NewPostScoreResponseObject;
import com.renratix.outings.objects.NoticeBoardObject;
import com.renratix.outings.objects.NoticeBoardRequestObject;
import com.renratix.outings.objects.NotificationsCountObject;
import com.renratix.outings.objects.NotificationsRequestObject;
import com.renratix.outings.objects.NotificationsResponseObject;
import com.renratix.outings.objects.OrderFoodRequestObject;
import com.renratix.outings.objects.OrderFoodResponseObject;
import com.renratix.outings.objects.OutingByIdRequestObject;
import com.renratix.outings.objects.OutingByPairingReqObject;
import com.renratix.outings.objects.OutingByPairingResponseObject;
import com.renratix.outings.objects.OutingIdRequestObject;
import com.renratix.outings.objects.OutingMemberObject;
import com.renratix.outings.objects.OutingRegRequestObject;
import com.renratix.outings.objects.OutingRegResponseObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PackageObject;
import com.renratix.outings.objects.PackageRequestObject;
import com.renratix.outings.objects.PairScoreResponseObject;
import com.renratix.outings.objects.PairingRegisterObject;
import com.renratix.outings.objects.PairingRegisterResponseObject;
import com.renratix.outings.objects.ParingRequestObject;
import com.renratix.outings.objects.PartnerClubListObject;
import com.renratix.outings.objects.PartnerClubListRequestObject;
import com.renratix.outings.objects.PartnerClubObject;
import com.renratix.outings.objects.PartnerClubRegionObject;
import com.renratix.outings.objects.PartnerClubRequestObject;
import com.renratix.outings.objects.PassCodeRequestObject;
import com.renratix.outings.objects.PayNowRequestObject;
import com.renratix.outings.objects.PayNowResponseObject;
import com.renratix.outings.objects.PaymentObject;
import com.renratix.outings.objects.PlayersSlotObject;
import com.renratix.outings.objects.PostScoreRequestObject;
import com.renratix.outings.objects.PostScoreResponseObject;
import com.renratix.outings.objects.PrivatePlayerResponseObject;
import com.renratix.outings.objects.PrivatePlayersRequestObject;
import com.renratix.outings.objects.ProLessonResponseObject;
import com.renratix.outings.objects.ProLessonsRequestObject;
import com.renratix.outings.objects.ProPlayersObject;
import com.renratix.outings.objects.PromoBannersResponseObject;
import com.renratix.outings.objects.PromotionsRequestObj;
import com.renratix.outings.objects.RegisterMemberRequestObject;
import com.renratix.outings.objects.RegisterOutingRequestObject;
import com.renratix.outings.objects.RegisterOutingResponseObject;
import com.renratix.outings.objects.RegisterRequestObject;
import com.renratix.outings.objects.RegisterResponseObject;
import com.renratix.outings.objects.RegistrantResponseObject;
import com.renratix.outings.objects.RegistrantsRequestObject;
import com.renratix.outings.objects.RegistrationInfoRequestObject;
import com.renratix.outings.objects.RegistrationInfoResponseObject;
import com.renratix.outings.objects.RegistrationRequestObject;
import com.renratix.outings.objects.ReservationObject;
import com.renratix.outings.objects.ReservationRequestObject;
import com.renratix.outings.objects.ReservationScheduleObject;
import com.renratix.outings.objects.ReservationsRequestObject;
import com.renratix.outings.objects.ReserveTeeTimeRequestObject;
import com.renratix.outings.objects.ReservedTeeTimeObject;
import com.renratix.outings.objects.ResetPasswordRequestObject;
import com.renratix.outings.objects.RoomObject;
import com.renratix.outings.objects.RoomSlotsRequestObject;
import com.renratix.outings.objects.ScoreByHoleRequestObject;
import com.renratix.outings.objects.ScoreByHoleResponseObject;
import com.renratix.outings.objects.ScoreCardRequestObject;
import com.renratix.outings.objects.ScoreCardResponseObject;
import com.renratix.outings.objects.SearchUserRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.SlotsRequestObject;
import com.renratix.outings.objects.SubmitFormRequestObject;
import com.renratix.outings.objects.SubmitFormResponseObject;
import com.renratix.outings.objects.SubmitScoreByHoleReqObject;
import com.renratix.outings.objects.SubmitScoreCardRequestObject;
import com.renratix.outings.objects.SubmitScoreCardResponseObject;
import com.renratix.outings.objects.SubmitScoreRequestObject;
import com.renratix.outings.objects.TeeBoxRequestObject;
import com.renratix.outings.objects.TeeBoxResponseObject;
import com.renratix.outings.objects.TeeTimeObject;
import com.renratix.outings.objects.TeeTimeSlotResponseObject;
import com.renratix.outings.objects.TeeTimesListRequestObject;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.objects.UpdateExtraInfoRequestObj;
import com.renratix.outings.objects.UpdateMemberRequestObject;
import com.renratix.outings.objects.UserExtraInfoRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.objects.UserUpdateRequestObject;
import com.renratix.outings.objects.WhooshURLRequestObject;
import com.renratix.outings.support.Constants;
import com.renratix.outings.support.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Has a private constructor, so instances come only from getInstance, and every request method is
 * an instance method that uses the shared goClubAPIService.
 */
public class ServerCom {
    /**
     * Null until the first getInstance call, and null again after setInstanceAsNull; while it is
     * set, every caller of getInstance shares this object, its retrofit and its goClubAPIService.
     */
    private static ServerCom instance = null;
    /**
     * Built once per ServerCom in the constructor; within this class its only use is to create
     * goClubAPIService, after which the request methods go through the service alone.
     */
    private Retrofit retrofit = null;
    /**
     * Proxy produced by Retrofit for GoClubAPI. Each request method asks it for a new Call on
     * every invocation, which matters because a Retrofit Call can be executed or enqueued only
     * once.
     */
    private GoClubAPI goClubAPIService = null;



    /**
     * Constants.BASE_URL is read here, at construction, and not on each request, so a changed base
     * URL takes effect only after setInstanceAsNull followed by a new getInstance call.
     */
    private ServerCom() {
        String baseURl = Constants.BASE_URL;
        // The null check comes first, so the isEmpty call is never made on a null value; both a
        // null and an empty BASE_URL lead to the fixed fallback host.
        if (baseURl == null || baseURl.isEmpty()) {
                         baseURl = "https://club-server.example/";
        }

        // Connect and read timeouts are both 30 seconds, and the write and overall call timeouts
        // keep OkHttp's defaults; a server that stops sending for more than 30 seconds makes the
        // call end in the callback's onFailure with a timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseURl + "api/v1/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Paths and HTTP details come from the annotations on GoClubAPI; each one is resolved
        // against the "api/v1/" base URL built above.
        goClubAPIService = retrofit.create(GoClubAPI.class);

    }

    /**
     * The first call runs the constructor and every later call returns that same object. After
     * setInstanceAsNull, the next call builds a fresh client, which reads Constants.BASE_URL
     * again.
     */
    public static ServerCom getInstance() {
        if (instance==null) {
            instance = new ServerCom();
        }
        return instance;
    }

    /**
     * Only later getInstance calls see the new object; any ServerCom reference a caller kept keeps
     * its old client, and calls already enqueued on it carry on.
     */
    public static void setInstanceAsNull() {
        // this will cause the class to be reinitiated.
        instance = null;
    }

    // fetch all courses
    public void getCourses(Callback<List<CourseObject>> callback) {
        // Takes no request data. enqueue returns at once and the request runs later. onResponse
        // fires for any HTTP reply, including error statuses, so callers check isSuccessful before
        // using the body; onFailure fires for network, timeout or JSON conversion errors.
        Call<List<CourseObject>> call = goClubAPIService.getAllCourses();
        call.enqueue(callback);
    }


    // fetch all courses for the given outing
    public void getCoursesByOutingId(CoursesByOutingIdRequestObject requestObject, Callback<List<CourseObject>> callback) {
        // The request object is not sent directly: it first goes through Utils.getMap, and the
        // value that comes back is what getCoursesByOutingId receives. Every method in this class
        // that calls Utils.getMap follows this same two-step pattern.
        Call<List<CourseObject>> call = goClubAPIService.getCoursesByOutingId(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    // fetch all holes for the given course
    public void getCourseHoles(HolesRequestObject requestObject, Callback<List<HoleObject>> callback) {
        // Same Utils.getMap pattern; the decoded List<HoleObject> reaches the callback, and there
        // is no further processing here.
        Call<List<HoleObject>> call = goClubAPIService.getHoles(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getSettings(Callback<SettingObject> callback) {
        // Takes no request data, so the settings request depends only on the base URL and on
        // GoClubAPI.getSettings.
        Call<SettingObject> call = goClubAPIService.getSettings();
        call.enqueue(callback);

    }


    public void getBookingSettings(BookingsSettingsRequestObj requestObject, Callback<BookingsSettingsResponseObj> callback) {
        // Booking settings need a BookingsSettingsRequestObj, which is turned into a map with
        // Utils.getMap before the call is built.
        Call<BookingsSettingsResponseObj> call = goClubAPIService.getBookingSettings(Utils.getMap(requestObject));
        call.enqueue(callback);

    }


    public void login(LoginRequestObject requestObject, Callback<UserObject> callback) {
        // Unlike the map-based lookups, the LoginRequestObject is handed to login whole; on
        // success the callback receives the signed-in member as a UserObject.
        Call<UserObject> call = goClubAPIService.login(requestObject);
        call.enqueue(callback);
    }


    public void getExtraInfoByMemberId(MembershipCardExtraInfoRequestObject requestObject, Callback<MemberShipExtraFieldsResponse> callback) {
        // Goes to extraInfoByMemberId and yields MemberShipExtraFieldsResponse.
        // getMemberExtraInfoByMemberId below looks similar but calls a different service method,
        // takes a different request type and yields a UserObject.
        Call<MemberShipExtraFieldsResponse> call = goClubAPIService.extraInfoByMemberId(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getMemberExtraInfoByMemberId(UserExtraInfoRequestObject requestObject, Callback<UserObject> callback) {
        // Calls extramemberInfoByMemberId with the map from a UserExtraInfoRequestObject; the
        // result is a whole UserObject rather than a list of extra fields.
        Call<UserObject> call = goClubAPIService.extramemberInfoByMemberId(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void searchUser(SearchUserRequestObject requestObject, Callback<List<UserObject>> callback) {
        // The search criteria travel as the map built from SearchUserRequestObject; an empty match
        // comes back as an empty list and not as onFailure, provided the server replies
        // successfully.
        Call<List<UserObject>> call = goClubAPIService.searchUser(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getAllMembers(MembersRequestObject requestObject, Callback<List<UserObject>> callback) {
        // Same result type as searchUser, a List<UserObject>, but it goes to getAllMembers with
        // the map built from MembersRequestObject.
        Call<List<UserObject>> call = goClubAPIService.getAllMembers(Utils.getMap(requestObject));
        call.enqueue(callback);
    }



    public void getMemberById(MemberByIdRequestObject requestObject, Callback<UserObject> callback) {
        // Looks up one member through getMemberByID; the callback receives a single UserObject and
        // not a list.
        Call<UserObject> call = goClubAPIService.getMemberByID(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getTodays(Callback<TodaysResponseObject> callback) {
        // Takes no request data; the response type TodaysResponseObject is shared with
        // getItineraries.
        Call<TodaysResponseObject> call = goClubAPIService.getTodays();
        call.enqueue(callback);
    }


    public void getItineraries(ItineraryRequestObject requestObject,Callback<TodaysResponseObject> callback) {
        // Yields the same TodaysResponseObject type as getTodays, so one callback implementation
        // can handle both results; only this variant sends the ItineraryRequestObject map.
        Call<TodaysResponseObject> call = goClubAPIService.getItineraries(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void createSlowPlay(CreateSlowPlayRequestObject requestObject, Callback<CreateSlowPlayResponseObject> callback) {
        // The slow-play report is passed whole to createSlowPlay, not through Utils.getMap.
        Call<CreateSlowPlayResponseObject> call = goClubAPIService.createSlowPlay(requestObject);
        call.enqueue(callback);
    }


    public void submitScoreCard(SubmitScoreCardRequestObject requestObject, Callback<SubmitScoreCardResponseObject> callback) {
        // The full scorecard object goes to submitScoreCard as is; the server's answer comes back
        // as SubmitScoreCardResponseObject.
        Call<SubmitScoreCardResponseObject> call = goClubAPIService.submitScoreCard(requestObject);
        call.enqueue(callback);
    }






    public void getScoreCard(ScoreCardRequestObject requestObject, Callback<ScoreCardResponseObject> callback) {
        // Returns the scorecard decoded into the typed ScoreCardResponseObject; getScoreCardNew
        // takes the same request object but returns untyped JSON.
        Call<ScoreCardResponseObject> call = goClubAPIService.getScoreCard(Utils.getMap(requestObject));
        call.enqueue(callback);
    }



    public void getScoreCardNew(ScoreCardRequestObject requestObject, Callback<JsonObject> callback) {
        // The callback gets a Gson JsonObject tree instead of a typed object, so callers read its
        // fields by name, and a missing key does not break decoding here.
        Call<JsonObject> call = goClubAPIService.getScoreCardNew(Utils.getMap(requestObject));
        call.enqueue(callback);
    }



    public void getAllGalleryImages(GalleryRequestObject requestObject, Callback<List<GalleryObject>> callback) {
        // Gallery listing filtered by the GalleryRequestObject map; uploads go through
        // uploadGalleryPicture instead.
        Call<List<GalleryObject>> call = goClubAPIService.getAllGalleryImages(Utils.getMap(requestObject));
        call.enqueue(callback);
    }





    public void referAfriend(CreateReferRequestObject requestObject, Callback<CreateReferResponseObject> callback) {
        // The local is first set to null and then assigned, so it is never null when enqueue runs;
        // the CreateReferRequestObject is sent whole.
        Call<CreateReferResponseObject> call = null;
        call = goClubAPIService.referAFriend(requestObject);
        call.enqueue(callback);
    }


    public void subscribeEvent(EventSignUpRequestObject requestObject, Callback<EventSignUpResponseObject> callback) {
        // Same pattern as referAfriend: the sign-up request object is passed whole and the typed
        // EventSignUpResponseObject is returned.
        Call<EventSignUpResponseObject> call = null;
        call = goClubAPIService.subscribeEvent(requestObject);
        call.enqueue(callback);
    }


    public void getAllEvents(EventRequestObject requestObject, Callback<List<EventObject>> callback) {
        // Events are fetched with the EventRequestObject map; a sign-up goes through
        // subscribeEvent.
        Call<List<EventObject>> call = goClubAPIService.getAllEvents(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void updateUserInfo(UserUpdateRequestObject requestObject, Callback<UserObject> callback) {
        // The profile update is sent as the whole UserUpdateRequestObject; the callback receives
        // the updated member as a UserObject.
        Call<UserObject> call = goClubAPIService.updateUserInfo(requestObject);
        call.enqueue(callback);
    }


    public void getAllOutings(AllOutingsRequestObject requestObject, Callback<List<OutingsResponseObject>> callback) {
        // This overload sends the AllOutingsRequestObject map and yields a List; the no-argument
        // getAllOutings further down calls a different service method and yields an ArrayList.
        Call<List<OutingsResponseObject>> call = goClubAPIService.getAllOutings(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getMyOutings(MemberOutingsRequestObject requestObject, Callback<List<OutingsResponseObject>> callback) {
        // Calls getMyOutings. getAllMemberOutings takes the same MemberOutingsRequestObject but
        // calls getOutingsByMember, so the two can return different sets.
        Call<List<OutingsResponseObject>> call = goClubAPIService.getMyOutings(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getAllAuctions(AuctionRequestObject requestObject, Callback<List<AuctionObject>> callback) {
        // Lists auctions for the filter built from AuctionRequestObject; details of one auction
        // come from getAuctionDetail.
        Call<List<AuctionObject>> call = goClubAPIService.getAllAuctions(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getAllBids(AuctionRequestObject requestObject, Callback<List<AuctionObject>> callback) {
        // Issues goClubAPIService.getAllAuctions, the same service call that getAllAuctions makes,
        // with the same request type and the same List<AuctionObject> result.
        Call<List<AuctionObject>> call = goClubAPIService.getAllAuctions(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void registerOuting(RegisterOutingRequestObject requestObject, Callback<RegisterOutingResponseObject> callback) {
        // Outing registration is sent as the whole RegisterOutingRequestObject; the reply is a
        // RegisterOutingResponseObject.
        Call<RegisterOutingResponseObject> call = goClubAPIService.registerOuting(requestObject);
        call.enqueue(callback);
    }


    public void getExtraInfoFields(ExtraInfosRequestObject requestObject, Callback<List<ExtraInfosObject>> callback) {
        // Yields the extra-field definitions as a List<ExtraInfosObject>; fetchExtraInfoFields
        // takes the same request type but yields a single ExtraInfoResponseObj.
        Call<List<ExtraInfosObject>> call = goClubAPIService.getExtraFields(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getRegExtraInfoFields(RegistrationInfoRequestObject requestObject, Callback<List<ExtraInfosObject>> callback) {
        // Takes a RegistrationInfoRequestObject instead of ExtraInfosRequestObject and calls
        // getRegExtraFields, so the result is tied to a registration rather than to a member.
        Call<List<ExtraInfosObject>> call = goClubAPIService.getRegExtraFields(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void fetchRegPayment(RegistrationInfoRequestObject requestObject, Callback<PaymentObject> callback) {
        // RegistrationInfoRequestObject also drives getRegExtraInfoFields, getRegAllInvites,
        // deleteRegistrationOrder and getRegistrationInfo, so one filled-in object can be reused
        // across all of these calls.
        Call<PaymentObject> call = goClubAPIService.getRegPayment(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getRegAllInvites(RegistrationInfoRequestObject requestObject, Callback<List<OutingMemberObject>> callback) {
        // The invitees of a registration come back as OutingMemberObject entries, the same type
        // deleteRegistrationOrder returns for one entry.
        Call<List<OutingMemberObject>> call = goClubAPIService.getRegAllInvites(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void fetchExtraInfoFields(ExtraInfosRequestObject requestObject, Callback<ExtraInfoResponseObj> callback) {
        // Calls fetchExtraFields, not getExtraFields, and decodes the reply into one
        // ExtraInfoResponseObj.
        Call<ExtraInfoResponseObj> call = goClubAPIService.fetchExtraFields(Utils.getMap(requestObject));
        call.enqueue(callback);
    }




    public void postScores(PostScoreRequestObject requestObject, Callback<PostScoreResponseObject> callback) {
        // One of two postScores overloads; Java picks this one when the argument's static type is
        // PostScoreRequestObject, and the other when it is SubmitScoreByHoleReqObject.
        Call<PostScoreResponseObject> call = goClubAPIService.postScores(requestObject);
        call.enqueue(callback);
    }




    public void registerMember(RegisterMemberRequestObject requestObject, Callback<UserObject> callback) {
        // Plain JSON registration with no picture; registerMemberWithPicture covers the case where
        // an image file is attached.
        Call<UserObject> call = goClubAPIService.registerMember(requestObject);
        call.enqueue(callback);
    }

    public void updateMember(RegisterMemberRequestObject requestObject, Callback<UserObject> callback) {
        // Reuses RegisterMemberRequestObject, the same type registerMember sends, but calls
        // upDateMember, so only the chosen method tells the server whether to create or update.
        Call<UserObject> call = goClubAPIService.upDateMember(requestObject);
        call.enqueue(callback);
    }


    /**
     * Builds a multipart request: one image part plus one text part per member field. avatar must
     * be non-null, because both the file body and the part's file name read from it.
     */
    public void registerMemberWithPicture(File avatar , RegisterMemberRequestObject requestObject, Callback<UserObject> callback) {

        // RequestBody.create with a File reads the file when the request body is written, not
        // here, so the file must still exist when the enqueued call runs. The content type is
        // always image/jpeg, whatever the file holds.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), avatar);
        // The part is named "picture" and uses the file's own name, so a file at "/tmp/me.jpg" is
        // sent with the file name "me.jpg".
        MultipartBody.Part avatarFilePart = MultipartBody.Part.createFormData("picture", avatar.getName(), fileBody);

        // Title is the only field where an empty string counts as absent: a null title or ""
        // leaves it null, while "Dr" becomes a text part. The other optional fields below check
        // for null only.
        RequestBody title = null;
        if (requestObject.getTitle() !=null && requestObject.getTitle().length() > 0) {
            title = RequestBody.create(MediaType.parse("text/plain"), requestObject.getTitle());
        }

        // These fields are wrapped with no null check, and RequestBody.create reads the String
        // right away, so a null first name, last name or email throws here, before any Call is
        // built.
        RequestBody firstName = RequestBody.create(MediaType.parse("text/plain"), requestObject.getFirstName());
        RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"), requestObject.getLastName());
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), requestObject.getEmail());
        // A null password leaves this part null; an empty password string is still wrapped and
        // passed on.
        RequestBody password = null;
        if (requestObject.getPassword() !=null) {
            password = RequestBody.create(MediaType.parse("text/plain"), requestObject.getPassword());
        }
        // Gender and ghin are also required non-null for the same reason as the name fields; the
        // local named ghim holds the value of getGhin.
        RequestBody gender = RequestBody.create(MediaType.parse("text/plain"), requestObject.getGender());
        RequestBody ghim = RequestBody.create(MediaType.parse("text/plain"), requestObject.getGhin());
        // The staff value is turned into text with String.valueOf, so a value of true is sent as
        // the text "true"; a null value leaves the part null.
        RequestBody staff = null;
        if (requestObject.getStaff() !=null) {
            staff = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(requestObject.getStaff()));
        }
        // Mobile, home and office phone are each optional on their own; only the ones that are
        // non-null become text parts.
        RequestBody mobilePhone = null;
        if (requestObject.getMobilePhone() !=null) {
            mobilePhone = RequestBody.create(MediaType.parse("text/plain"), requestObject.getMobilePhone());
        }

        RequestBody homePhone = null;
        if (requestObject.getHomePhone() !=null) {
            homePhone = RequestBody.create(MediaType.parse("text/plain"), requestObject.getHomePhone());
        }
        // The office phone comes from getOffice, not from a getter named after officePhone.
        RequestBody officePhone = null;
        if (requestObject.getOffice() !=null) {
            officePhone = RequestBody.create(MediaType.parse("text/plain"), requestObject.getOffice());
        }

        // Address, country, city, state and player type have no null check, so each must be
        // non-null or the create call throws here.
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), requestObject.getAddress());
        RequestBody country = RequestBody.create(MediaType.parse("text/plain"), requestObject.getCountry());
        RequestBody city = RequestBody.create(MediaType.parse("text/plain"), requestObject.getCity());
        RequestBody states = RequestBody.create(MediaType.parse("text/plain"), requestObject.getState());
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), requestObject.getPlayerType());

        // The custom-fields value, when non-null, is sent as one text/plain part.
        RequestBody extraInfo = null;
        if (requestObject.getCustomFields() !=null) {
            extraInfo = RequestBody.create(MediaType.parse("text/plain"), requestObject.getCustomFields());
        }



        // The arguments are matched by position to GoClubAPI.registerMemberWithPicture, and all of
        // them but the first share the type RequestBody, so swapping two of them still compiles
        // but sends each value under the other's part name.
        Call<UserObject> call = goClubAPIService.registerMemberWithPicture(
                avatarFilePart,
                title,
                firstName,
                lastName,
                email,
                password,
                gender,
                ghim,
                staff,
                mobilePhone,
                homePhone,
                officePhone,
                address,
                country,
                city,
                states,
                type,
                extraInfo
        );
        // Nothing touches the network until this enqueue; building the parts above only wraps
        // values in memory and refers to the file.
        call.enqueue(callback);



    }

    /**
     * A narrower variant of registerMemberWithPicture: it adds a user id part, leaves out title,
     * country, home and office phones, player type and custom fields, and hard-codes staff. avatar
     * must be non-null.
     */
    public void updateMemberWithPicture(File avatar , UpdateMemberRequestObject requestObject, Callback<UserObject> callback) {

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), avatar);
        MultipartBody.Part avatarFilePart = MultipartBody.Part.createFormData("picture", avatar.getName(), fileBody);


        // The id is turned into text with String.valueOf, so an id of 42 is sent as "42"; this
        // part tells the server which member to update.
        RequestBody userid = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(requestObject.getId()));
        RequestBody firstName = RequestBody.create(MediaType.parse("text/plain"), requestObject.getFirstName());
        RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"), requestObject.getLastName());
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), requestObject.getEmail());
        // Only the password is optional here; every other text field below is wrapped
        // unconditionally and must be non-null.
        RequestBody password = null;
        if (requestObject.getPassword() !=null) {
            password = RequestBody.create(MediaType.parse("text/plain"), requestObject.getPassword());
        }
        RequestBody gender = RequestBody.create(MediaType.parse("text/plain"), requestObject.getGender());
        RequestBody ghim = RequestBody.create(MediaType.parse("text/plain"), requestObject.getGhin());
        // Always sends "true" for staff, whatever the request object holds;
        // UpdateMemberRequestObject is not consulted for this field.
        RequestBody staff = RequestBody.create(MediaType.parse("text/plain"), "true");
        // Unlike registration, the mobile phone is wrapped with no null check, so it must be
        // non-null for this update.
        RequestBody mobilePhone = RequestBody.create(MediaType.parse("text/plain"), requestObject.getMobilePhone());

        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), requestObject.getAddress());
        RequestBody city = RequestBody.create(MediaType.parse("text/plain"), requestObject.getCity());
        RequestBody states = RequestBody.create(MediaType.parse("text/plain"), requestObject.getState());




        // Positional arguments again: the order must match the parameters of
        // GoClubAPI.updateMemberWithPicture exactly, for the same reason as in registration.
        Call<UserObject> call = goClubAPIService.updateMemberWithPicture(
                avatarFilePart,
                userid,
                firstName,
                lastName,
                email,
                password,
                gender,
                ghim,
                staff,
                mobilePhone,
                address,
                city,
                states
        );
        call.enqueue(callback);



    }



    public void getAuctionDetail(AuctionDetailRequestObject requestObject, Callback<AuctionDetailResponseObject> callback) {
        // Fetches a single auction through getAuctionDetail; the AuctionDetailResponseObject reply
        // is separate from the list objects returned by getAllAuctions.
        Call<AuctionDetailResponseObject> call = goClubAPIService.getAuctionDetail(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void postBid(BidItemRequestObject requestObject, Callback<AuctionBidObject> callback) {
        // The bid is passed whole to postNewBid, and the reply comes back as an AuctionBidObject.
        Call<AuctionBidObject> call = goClubAPIService.postNewBid(requestObject);
        call.enqueue(callback);
    }


    public void updateDeviceToken(RegisterRequestObject requestObject, Callback<RegisterResponseObject> callback) {
        // Sends the RegisterRequestObject whole to updateDeviceToken; updateDeviceTokenForPair
        // below is the variant that uses the pairing request types.
        Call<RegisterResponseObject> call = goClubAPIService.updateDeviceToken(requestObject);
        call.enqueue(callback);
    }

    public void updateDeviceTokenForPair(PairingRegisterObject requestObject, Callback<PairingRegisterResponseObject> callback) {
        // Same call shape as updateDeviceToken, but the request and response types are
        // PairingRegisterObject and PairingRegisterResponseObject.
        Call<PairingRegisterResponseObject> call = goClubAPIService.updateDeviceTokenForPair(requestObject);
        call.enqueue(callback);
    }

    public void getNewLeaderBoard(LeaderBoardRequestObject requestObject, Callback<NewLeaderBoardResponseObject> callback) {
        // The leaderboard is requested with the LeaderBoardRequestObject map; getFlights reuses
        // the same request type.
        Call<NewLeaderBoardResponseObject> call = goClubAPIService.getNewLeaderBoard(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void getCurrRoundFormat(OutingIdRequestObject requestObject, Callback<CurrentFormatResponseObject> callback) {
        // An OutingIdRequestObject map is enough to fetch the current round's format.
        Call<CurrentFormatResponseObject> call = goClubAPIService.getCurrentRoundFormat(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void getFlights(LeaderBoardRequestObject requestObject, Callback<List<FlightObject>> callback) {
        // Takes LeaderBoardRequestObject, not a flight-specific type, and calls
        // getFlightsByOutingId, so one filled-in leaderboard request can drive both calls.
        Call<List<FlightObject>> call = goClubAPIService.getFlightsByOutingId(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void getPairingScoreData(ParingRequestObject requestObject, Callback<PairScoreResponseObject> callback) {
        // The ParingRequestObject map goes to getScoreByParingId and yields a
        // PairScoreResponseObject.
        Call<PairScoreResponseObject> call = goClubAPIService.getScoreByParingId(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getOutingByPassCode(PassCodeRequestObject requestObject, Callback<OutingsResponseObject> callback) {
        // A passcode lookup returns one OutingsResponseObject, the same type as the entries in the
        // outing lists.
        Call<OutingsResponseObject> call = goClubAPIService.getOutingByPassCode(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getOutingByPairingId(OutingByPairingReqObject requestObject, Callback<OutingByPairingResponseObject> callback) {
        // Resolves a pairing id to an OutingByPairingResponseObject through getOutingByPairingId.
        Call<OutingByPairingResponseObject> call = goClubAPIService.getOutingByPairingId(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void postRoundCompleted(CompletedRoundRequestObject requestObject, Callback<ArrayList<JsonObject>> callback) {
        // The callback gets an ArrayList of raw JsonObject entries, so callers read the fields by
        // name.
        Call<ArrayList<JsonObject>> call = goClubAPIService.postRoundCompleted(requestObject);
        call.enqueue(callback);
    }

    public void createOrUpdateLeaderBoard(CreateLeaderBoardRequestObject requestObject, Callback<JsonObject> callback) {
        // Sends the CreateLeaderBoardRequestObject whole; the reply is kept untyped as a
        // JsonObject.
        Call<JsonObject> call = goClubAPIService.createOrUpdateLeaderBoard(requestObject);
        call.enqueue(callback);
    }

    public void getAllRegistrantsMembers(RegistrantsRequestObject requestObject, Callback<List<RegistrantResponseObject>> callback) {
        // The registrants of an outing come back as a List<RegistrantResponseObject> from
        // getAllRegistrants.
        Call<List<RegistrantResponseObject>> call = goClubAPIService.getAllRegistrants(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getOutingById(OutingByIdRequestObject requestObject, Callback<OutingsResponseObject> callback) {
        // Same response type as getOutingByPassCode, but the lookup key comes from the
        // OutingByIdRequestObject map.
        Call<OutingsResponseObject> call = goClubAPIService.getOutingById(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    /**
     * Two-part multipart upload: the image plus a gallery id part. avatar must be non-null,
     * because its name and contents are both used.
     */
    public void uploadGalleryPicture(File avatar , GalleryUploadRequestObject requestObject, Callback<GalleryUploadResponseObject> callback) {

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), avatar);
        // Unlike the member methods, the image part here is named "photo" rather than "picture".
        MultipartBody.Part avatarFilePart = MultipartBody.Part.createFormData("photo", avatar.getName(), fileBody);


        // The gallery id goes out as text through String.valueOf, so a gallery id of 7 is sent as
        // "7".
        RequestBody galleryId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(requestObject.getGalleryId()));

        // The parameter order is image first, then gallery id, matching
        // GoClubAPI.uploadGalleryImage.
        Call<GalleryUploadResponseObject> call = goClubAPIService.uploadGalleryImage(
                avatarFilePart,
                galleryId
        );
        call.enqueue(callback);



    }

    public void getAllPackagesForOuting(PackageRequestObject requestObject, Callback<List<PackageObject>> callback) {
        // The PackageRequestObject map selects which outing's packages the server returns, as a
        // List<PackageObject>.
        Call<List<PackageObject>> call = goClubAPIService.getAllPAckages(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void postRegistrationOrder(RegistrationRequestObject requestObject, Callback<RegisterOutingResponseObject> callback) {
        // postRegistrationOrder, postRegistrationWithHeard and postUpdateRegistrationOrder all
        // send a RegistrationRequestObject whole and get back a RegisterOutingResponseObject; only
        // the service method chosen differs.
        Call<RegisterOutingResponseObject> call = goClubAPIService.postRegistrationOrder(requestObject);
        call.enqueue(callback);
    }

    public void postRegistrationWithHeard(RegistrationRequestObject requestObject, Callback<RegisterOutingResponseObject> callback) {
            // The same request type as postRegistrationOrder, sent instead to
            // postRegistrationWithHeard.
            Call<RegisterOutingResponseObject> call = goClubAPIService.postRegistrationWithHeard(requestObject);
            call.enqueue(callback);
    }

    public void postUpdateRegistrationOrder(RegistrationRequestObject requestObject, Callback<RegisterOutingResponseObject> callback) {
        // The same request type once more, sent to postUpdateRegistrationOrder, so the chosen
        // method alone tells the server to update rather than create.
        Call<RegisterOutingResponseObject> call = goClubAPIService.postUpdateRegistrationOrder(requestObject);
        call.enqueue(callback);

    }


    public void deleteRegistrationOrder(RegistrationInfoRequestObject requestObject,  Callback<OutingMemberObject> callback) {
            // Deletes through getDeleteRegistrationOrder with the RegistrationInfoRequestObject
            // map; the callback receives one OutingMemberObject.
            Call<OutingMemberObject> call = goClubAPIService.getDeleteRegistrationOrder(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void getAllMemberOutings(MemberOutingsRequestObject requestObject, Callback<List<OutingsResponseObject>> callback) {
        // Calls getOutingsByMember. getMyOutings takes the same request type but calls
        // getMyOutings on the service.
        Call<List<OutingsResponseObject>> call = goClubAPIService.getOutingsByMember(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void resetPassword(ResetPasswordRequestObject requestObject, Callback<UserObject> callback) {
        // The reset request is flattened with Utils.getMap rather than sent whole, and the reply
        // is decoded as a UserObject.
        Call<UserObject> call = goClubAPIService.resetPassword(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void getAllClubs(Callback<List<ClubObject>> callback) {
        // Takes no request data; the club list depends only on the base URL.
        Call<List<ClubObject>> call = goClubAPIService.getAllClubs();
        call.enqueue(callback);
    }


    public void getAllPartnerClubs(PartnerClubListRequestObject requestObject, Callback<PartnerClubListObject> callback) {
        // The result is a single PartnerClubListObject container, not a bare list as in
        // getAllClubs.
        Call<PartnerClubListObject> call = goClubAPIService.getAllPartnerClubs(Utils.getMap(requestObject));
        call.enqueue(callback);

    }


    public void getPartnerClub(PartnerClubRequestObject requestObject, Callback<PartnerClubObject> callback) {
        // Fetches one partner club, chosen through the PartnerClubRequestObject map.
        Call<PartnerClubObject> call = goClubAPIService.getPartnerClub(Utils.getMap(requestObject));
        call.enqueue(callback);
    }



    public void getAllRooms(Callback<List<RoomObject>> callback) {
        // Takes no parameters; room availability comes from getSlotsForReservation.
        Call<List<RoomObject>> call = goClubAPIService.getAllRooms();
        call.enqueue(callback);
    }

    public void getAllProPlayers(Callback<List<ProPlayersObject>> callback) {
        // Lists the pros with no filter; their bookable times come from getAllProPlayerSlots.
        Call<List<ProPlayersObject>> call = goClubAPIService.getAllProPlayers();
        call.enqueue(callback);
    }

    public void getAllProPlayerSlots(SlotsRequestObject requestObject, Callback<List<PlayersSlotObject>> callback) {
        // SlotsRequestObject is shared with getSlotsForTeeTime and getAllCourtPlayerSlots; each of
        // them calls a different service method with the map.
        Call<List<PlayersSlotObject>> call = goClubAPIService.getAllProPlayerSlots(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void bookLesson(BookRequestObject requestObject, Callback<BookResponseObject> callback) {
        // The lesson booking is sent as the whole BookRequestObject, and the confirmation arrives
        // as a BookResponseObject.
        Call<BookResponseObject> call = goClubAPIService.bookLesson(requestObject);
        call.enqueue(callback);
    }

    public void getAllProLessons(ProLessonsRequestObject requestObject, Callback<List<ProLessonResponseObject>> callback) {
        // Lessons are fetched with the ProLessonsRequestObject map; deleting one goes through
        // deleteProLesson.
        Call<List<ProLessonResponseObject>> call = goClubAPIService.getAllProLessons(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    // delete a scheduled lesson
    public void deleteProLesson(DeleteProLessonRequestObject requestObject, Callback<Boolean> callback) {
        // The callback type is Boolean, so Gson decodes the reply body as a JSON true or false
        // value.
        Call<Boolean> call = goClubAPIService.deleteProLesson(Utils.getMap(requestObject));
        call.enqueue(callback);
    }



    public void getSlotsForTeeTime(SlotsRequestObject requestObject, Callback<TeeTimeSlotResponseObject> callback) {
        // Tee time availability comes back as one TeeTimeSlotResponseObject, not as a list.
        Call<TeeTimeSlotResponseObject> call = goClubAPIService.getSlotsForTeeTime(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void reserveTeeTime(ReserveTeeTimeRequestObject requestObject, Callback<ReservedTeeTimeObject> callback) {
        // reserveTeeTime and updateTeeTime take the same ReserveTeeTimeRequestObject and return a
        // ReservedTeeTimeObject; only the service method separates a new booking from a change.
        Call<ReservedTeeTimeObject> call = goClubAPIService.reserveTeeTime(requestObject);
        call.enqueue(callback);
    }




    public void updateTeeTime(ReserveTeeTimeRequestObject requestObject, Callback<ReservedTeeTimeObject> callback) {
        // Same request and response types as reserveTeeTime, sent to updateTeeTime.
        Call<ReservedTeeTimeObject> call = goClubAPIService.updateTeeTime(requestObject);
        call.enqueue(callback);
    }



    public void fetchGuestsList(GuestRequestObject requestObject,Callback<ArrayList<GuestObject>> callback) {
        // Guests are filtered with the GuestRequestObject map and returned as an
        // ArrayList<GuestObject>.
        Call<ArrayList<GuestObject>> call = goClubAPIService.fetchGuestsList(Utils.getMap(requestObject));
        call.enqueue(callback);
    }



    public void fetchTeeTimesMembersList(Callback<ArrayList<TeeTimesMemberObject>> callback) {
        // Takes no request data; the callback receives an ArrayList<TeeTimesMemberObject>.
        Call<ArrayList<TeeTimesMemberObject>> call = goClubAPIService.fetchTeeTimeMembers();
        call.enqueue(callback);
    }


    public void getReservations(ReservationsRequestObject requestObject,Callback<List<ReservationObject>> callback) {
        // Room reservations are listed with the ReservationsRequestObject map; each element is a
        // ReservationObject.
        Call<List<ReservationObject>> call = goClubAPIService.getReservations(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void makeReservation(ReservationRequestObject requestObject, Callback<ReservationObject> callback) {
        // The booking is sent whole, and the created ReservationObject comes back in the same type
        // that getReservations lists.
        Call<ReservationObject> call = goClubAPIService.makeReservation(requestObject);
        call.enqueue(callback);
    }

    public void deleteReservation(DeleteReservationRequestObject requestObject, Callback<JsonObject> callback) {
        // Deletion goes through the map built from DeleteReservationRequestObject; the reply is
        // left as a JsonObject.
        Call<JsonObject> call = goClubAPIService.deleteReservation(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void getSlotsForReservation(RoomSlotsRequestObject requestObject,Callback<List<ReservationScheduleObject>> callback) {
        // Room slots come back as a List<ReservationScheduleObject>, filtered by the
        // RoomSlotsRequestObject map.
        Call<List<ReservationScheduleObject>> call = goClubAPIService.getSlotsForReservation(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void getFoodMenu(Callback<ArrayList<FoodMenuListResponse>> callback) {
        // Takes no parameters; items of one entry come from getFoodMenuItemById.
        Call<ArrayList<FoodMenuListResponse>> call = goClubAPIService.getFoodMenu();
        call.enqueue(callback);
    }




    public void getFoodMenuItemById(MenuItemRequestObject requestObject,Callback<ArrayList<FoodMenuObject>> callback) {
        // MenuItemRequestObject selects the entry, and the result is an ArrayList<FoodMenuObject>.
        Call<ArrayList<FoodMenuObject>> call = goClubAPIService.getFoodMenuItemById(Utils.getMap(requestObject));
        call.enqueue(callback);
    }




    public void orderFood(OrderFoodRequestObject requestObject, Callback<OrderFoodResponseObject> callback) {
        // The order is sent whole to orderFood, and the reply is decoded as an
        // OrderFoodResponseObject.
        Call<OrderFoodResponseObject> call = goClubAPIService.orderFood(requestObject);
        call.enqueue(callback);
    }



    public void getAllForms(Callback<ArrayList<FormObject>> callback) {
        // Takes no request data; submissions go through the submitForm overloads.
        Call<ArrayList<FormObject>> call = goClubAPIService.getAllForms();
        call.enqueue(callback);
    }

    public void submitForm(SubmitFormRequestObject requestObject,Callback<ArrayList<SubmitFormResponseObject>> callback) {
        // This submitForm overload flattens a SubmitFormRequestObject with Utils.getMap; the
        // overload below takes parts the caller has already built, for submissions that carry
        // files.
        Call<ArrayList<SubmitFormResponseObject>> call = goClubAPIService.submitForm(Utils.getMap(requestObject));
        call.enqueue(callback);
    }



    /**
     * The caller builds every piece itself: the parts list can carry any number of file parts, and
     * the player, form and quote arrive already wrapped as RequestBody values.
     */
    public void submitForm(  List<MultipartBody.Part> parts,
                             RequestBody  playerId,
                             RequestBody  formId,
                             RequestBody  quote,
                             Callback<ArrayList<SubmitFormResponseObject>> callback) {

        // The order is parts, then player id, form id and quote, matching the multipart form of
        // GoClubAPI.submitForm; both overloads yield the same ArrayList<SubmitFormResponseObject>.
        Call<ArrayList<SubmitFormResponseObject>> call = goClubAPIService.submitForm(
                parts,
                playerId,
                formId,
                quote
        );


        call.enqueue(callback);





    }



    public void getAllRegions(Callback<ArrayList<PartnerClubRegionObject>> callback) {
        // Takes no parameters; the regions come back as PartnerClubRegionObject entries, alongside
        // the partner club calls.
        Call<ArrayList<PartnerClubRegionObject>> call = goClubAPIService.getAllRegions();
        call.enqueue(callback);
    }



    /**
     * This overload takes no request object and fetches the outing lists (id and name of each).
     * getAllOutings(AllOutingsRequestObject, ...) fetches the outings of one list; the two go to
     * different GoClubAPI methods.
     */
    public void getAllOutings(Callback<ArrayList<OutingsResponseObject>> callback) {
        Call<ArrayList<OutingsResponseObject>> call = goClubAPIService.getAllOutings();
        call.enqueue(callback);
    }


    public void getScoreByHole(ScoreByHoleRequestObject requestObject, Callback<ScoreByHoleResponseObject> callback) {
        // Reads per-hole scores through the GoClubAPI method ScoreByHoleResponseObject; the result
        // type is the same as the one returned by the hole-score postScores overload.
        Call<ScoreByHoleResponseObject> call = goClubAPIService.ScoreByHoleResponseObject(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void postScores(SubmitScoreByHoleReqObject requestObject, Callback<ScoreByHoleResponseObject> callback) {
        // Chosen when the argument's static type is SubmitScoreByHoleReqObject; it calls
        // submitHoleScore, and because the reply type matches getScoreByHole, one callback class
        // can handle both.
        Call<ScoreByHoleResponseObject> call = goClubAPIService.submitHoleScore(requestObject);
        call.enqueue(callback);
    }



    public void ghinLookup(GhinLookupReqObject requestObject, Callback<GhinLookupResponseObject> callback) {
        // The lookup key travels in the GhinLookupReqObject map, and the reply is decoded as a
        // GhinLookupResponseObject.
        Call<GhinLookupResponseObject> call = goClubAPIService.ghinLookup(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    // get course

    public void getCourse(CourseRequestObject requestObject, Callback<CourseResponseObject> callback) {
        // Calls getCourseList and yields a CourseResponseObject wrapper, unlike getCourses and
        // getCoursesByOutingId, which yield a bare List<CourseObject>.
        Call<CourseResponseObject> call = goClubAPIService.getCourseList(Utils.getMap(requestObject));
        call.enqueue(callback);
    }




    // get tee box
    public void getTeeBox(TeeBoxRequestObject requestObject, Callback<TeeBoxResponseObject> callback) {
        // The TeeBoxRequestObject map goes to getTeeBoxList, and the reply is one
        // TeeBoxResponseObject.
        Call<TeeBoxResponseObject> call = goClubAPIService.getTeeBoxList(Utils.getMap(requestObject));
        call.enqueue(callback);
    }



    // tee time
    public void getTeeTimesListByMember(TeeTimesListRequestObject requestObject, Callback<TeeTimeObject> callback) {
        // Although the method name says list, the callback type is a single TeeTimeObject, decoded
        // from getTeeTimesListbyMember.
        Call<TeeTimeObject> call = goClubAPIService.getTeeTimesListbyMember(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    // post scores
    public void postNewScores(NewPostScoreRequestObject requestObject, Callback<NewPostScoreResponseObject> callback) {
        // Sends the whole NewPostScoreRequestObject to postNewScores, separately from both
        // postScores overloads and their service methods.
        Call<NewPostScoreResponseObject> call = goClubAPIService.postNewScores(requestObject);
        call.enqueue(callback);
    }


    // get all listing items
    public void fetchAllListings(ListingRequestObject reqObj,Callback<ArrayList<ListObject>> callback) {
        // Listings are filtered by the ListingRequestObject map and returned as an
        // ArrayList<ListObject>.
        Call<ArrayList<ListObject>> call = goClubAPIService.getAllListings(Utils.getMap(reqObj));
        call.enqueue(callback);
    }


    // get listing detail by item id
    public void fetchListItemById(ListDetailRequestObject reqObj, Callback<ArrayList<ListDetailObject>> callback) {
        // Even for one item id, the result type is an ArrayList<ListDetailObject>, so callers
        // handle a list.
        Call<ArrayList<ListDetailObject>> call = goClubAPIService.getListItem(Utils.getMap(reqObj));
        call.enqueue(callback);
    }


    // fetch outing reg info
    public void getRegistrationInfo(RegistrationInfoRequestObject requestObject, Callback<RegistrationInfoResponseObject> callback) {
        // Uses the same RegistrationInfoRequestObject as the other registration calls, and yields
        // one RegistrationInfoResponseObject.
        Call<RegistrationInfoResponseObject> call = goClubAPIService.getRegistrationInfo(Utils.getMap(requestObject));
        call.enqueue(callback);
    }



    // outing reg info by id
    public void getOutingRegistrationInfo(OutingRegRequestObject requestObject, Callback<OutingRegResponseObject> callback) {
        // OutingRegRequestObject goes to getOutingRegistrationInfo, which returns an
        // OutingRegResponseObject.
        Call<OutingRegResponseObject> call = goClubAPIService.getOutingRegistrationInfo(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    // delete tee times from server
    public void deleteTeeTimes(DeleteTeeTimesRequestObject requestObject, Callback<JsonObject> callback) {
        // The reply is kept as an untyped JsonObject; the DeleteTeeTimesRequestObject map tells
        // the server which tee times to remove.
        Call<JsonObject> call = goClubAPIService.deleteTeeTimes(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    // submit final scores
    public void submitFinalScores(SubmitScoreRequestObject requestObject, Callback<Void> callback) {
        // With a Void callback type, Retrofit gives a null body, so success can be judged only
        // from the response status.
        Call<Void> call = goClubAPIService.submitFinalScores(requestObject);
        call.enqueue(callback);
    }


    // fetch court bookings of a member
    public void fetchCourtMemberBookings(CourtMemberBookingsRequestObj obj, Callback<ArrayList<CourtMemberBookingsResponse>> callback){
        // The court bookings come back as CourtMemberBookingsResponse entries, the same type
        // bookCourt returns for a new booking.
        Call<ArrayList<CourtMemberBookingsResponse>> call = goClubAPIService.getCourtMemberBookings(Utils.getMap(obj));
        call.enqueue(callback);
    }


    public void fetchBookingsByMembers(BookingsByMemberRequestObj obj,Callback<ArrayList<BookingsByMemberResponse>> callback) {
        // Returns BookingsByMemberResponse entries, the same type reserveBooking returns for a new
        // reservation.
        Call<ArrayList<BookingsByMemberResponse>> call = goClubAPIService.getBookingsByMembers(Utils.getMap(obj));
        call.enqueue(callback);
    }


    // cancel court booking
    public void cancelCourtBooking(CancelCourtBookingReqObject requestObject, Callback<Void> callback) {
        // Void callback type again, so only the HTTP status reports the result of the
        // cancellation.
        Call<Void> call = goClubAPIService.cancelCourtBooking(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    // delete booking
    public void deleteBooking(BookingDeleteRequestObj obj, Callback<Void> callback) {
        // The BookingDeleteRequestObj map goes to deleteBooking; as with other Void calls, the
        // body is discarded.
        Call<Void> call = goClubAPIService.deleteBooking(Utils.getMap(obj));
        call.enqueue(callback);
    }

    public void getPrivatePlayers(PrivatePlayersRequestObject requestObject, Callback<PrivatePlayerResponseObject> callback) {
        // PrivatePlayersRequestObject selects the players, and the reply is one
        // PrivatePlayerResponseObject container.
        Call<PrivatePlayerResponseObject> call = goClubAPIService.getPrivatePlayers(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    // courts
    public void getAllCourtBookingPlayers (Callback<List<CourtPlayerObject>> callback) {
        // Takes no parameters; the callback receives a List<CourtPlayerObject>.
        Call<List<CourtPlayerObject>> call = goClubAPIService.getAllCourtBookingPlayers();
        call.enqueue(callback);
    }


    public void getAllCourtPlayerSlots(SlotsRequestObject requestObject, Callback<List<CourtPlayerSlotObject>> callback) {
        // Reuses SlotsRequestObject, like the pro and tee time slot calls, but calls
        // getAllCourtPlayerSlots and decodes CourtPlayerSlotObject entries.
        Call<List<CourtPlayerSlotObject>> call = goClubAPIService.getAllCourtPlayerSlots(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getAllBookingSlots(BookingsSlotsRequestObj obj, Callback<BookingsSlotsResponseObj> callback) {
        // The slots are returned inside one BookingsSlotsResponseObj rather than as a bare list.
        Call<BookingsSlotsResponseObj> call = goClubAPIService.getAllBookingsSlots(Utils.getMap(obj));
        call.enqueue(callback);
    }


    public void bookCourt(BookCourtRequestObject requestObject, Callback<CourtMemberBookingsResponse> callback) {
        // The booking is sent whole, and the created booking comes back as a
        // CourtMemberBookingsResponse.
        Call<CourtMemberBookingsResponse> call = goClubAPIService.bookCourt(requestObject);
        call.enqueue(callback);
    }


    public void reserveBooking(BookingReserveRequestObj obj, Callback<BookingsByMemberResponse> callback) {
        // The BookingReserveRequestObj is passed whole to reserveBooking, not through
        // Utils.getMap.
        Call<BookingsByMemberResponse> call = goClubAPIService.reserveBooking(obj);
        call.enqueue(callback);
    }

    // get all member notifications
    public void getAllMemberNotifications(NotificationsRequestObject requestObject, Callback<ArrayList<NotificationsResponseObject>> callback) {
        // NotificationsRequestObject drives this call, getNotificationCount and readNotifications,
        // so one object serves all three.
        Call<ArrayList<NotificationsResponseObject>> call = goClubAPIService.getAllMemberNotifications(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    // delete notification
    public void deleteNotification(DeleteNotificationReqObject requestObject, Callback<NotificationsResponseObject> callback) {
        // The callback receives one NotificationsResponseObject for the deletion request.
        Call<NotificationsResponseObject> call = goClubAPIService.deleteNotification(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    // get notifications count
    public void getNotificationCount(NotificationsRequestObject requestObject, Callback<NotificationsCountObject> callback) {
        // Only the count is returned, decoded into a NotificationsCountObject.
        Call<NotificationsCountObject> call = goClubAPIService.getNotificationsCount(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    // read all notifications
    public void readNotifications(NotificationsRequestObject requestObject, Callback<ArrayList<NotificationsResponseObject>> callback) {
        // Calls readNotifications and returns the notifications as a list, using the same element
        // type as getAllMemberNotifications.
        Call<ArrayList<NotificationsResponseObject>> call = goClubAPIService.readNotifications(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getJonasUrl(JonasURLRequestObject requestObject, Callback<JonasURLResponseObject> callback) {
        // Calls goClubAPIService.getJonasSsoUrl, the same service method that getJonasSSOUrl
        // calls; the two differ only in the request object type converted by Utils.getMap.
        Call<JonasURLResponseObject> call = goClubAPIService.getJonasSsoUrl(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void getWhooshWithMemberId(WhooshURLRequestObject requestObject, Callback<JonasURLResponseObject> callback) {
        // Yields a JonasURLResponseObject like the two Jonas calls, but sends the
        // WhooshURLRequestObject map to getWhooshWithMemberId.
        Call<JonasURLResponseObject> call = goClubAPIService.getWhooshWithMemberId(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void getJonasSSOUrl(JonasSsoURLRequestObject requestObject, Callback<JonasURLResponseObject> callback) {
        // JonasSsoURLRequestObject is converted with Utils.getMap and passed to getJonasSsoUrl.
        Call<JonasURLResponseObject> call = goClubAPIService.getJonasSsoUrl(Utils.getMap(requestObject));
        call.enqueue(callback);
    }



    public void getBillingByMonth(BillingByMonthRequestObject requestObject, Callback<BillingByMonthResponseObject> callback) {
        // Despite this method's name, it calls goClubAPIService.getBillingInfoByMonth;
        // getBillingInfoByMonth below calls getBillingByMonth. Both take and return the same
        // types.
        Call<BillingByMonthResponseObject> call = goClubAPIService.getBillingInfoByMonth(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    public void paynow(PayNowRequestObject requestObject, Callback<PayNowResponseObject> callback) {
        // The payment request is flattened with Utils.getMap rather than sent whole, and the reply
        // is decoded as a PayNowResponseObject.
        Call<PayNowResponseObject> call = goClubAPIService.paynow(Utils.getMap(requestObject));
        call.enqueue(callback);
    }


    public void getNoticeBoard(NoticeBoardRequestObject requestObject, Callback<NoticeBoardObject> callback) {
        // NoticeBoardRequestObject selects the board, and a single NoticeBoardObject comes back.
        Call<NoticeBoardObject> call = goClubAPIService.getNoticeBoard(Utils.getMap(requestObject));
        call.enqueue(callback);
    }





    public void updateExtraInfo(UpdateExtraInfoRequestObj requestBody,Callback<UserObject> callback ) {

        // Sends the UpdateExtraInfoRequestObj whole to updateExtraFields, and the callback
        // receives the updated member as a UserObject.
        Call<UserObject> call = goClubAPIService.updateExtraFields(requestBody);
        call.enqueue(callback);

    }

    public void getBillingInfoByMonth(BillingByMonthRequestObject requestObject, Callback<BillingByMonthResponseObject> callback) {
        // Calls goClubAPIService.getBillingByMonth, the crossed counterpart of getBillingByMonth
        // above, with the same request and response types.
        Call<BillingByMonthResponseObject> call = goClubAPIService.getBillingByMonth(Utils.getMap(requestObject));
        call.enqueue(callback);
    }

    // fetch ephemeral keys
    public void getEphermelKeys(EphermelKeyRequestObject requestObject, Callback<ResponseBody> callback) {
        // The reply is a raw OkHttp ResponseBody with no Gson conversion, so the callback reads
        // the bytes itself and must close the body when done.
        Call<ResponseBody> call = goClubAPIService.ephermelKey(requestObject);
        call.enqueue(callback);
    }

    // get all promotions banners
    public void getPromotions(PromotionsRequestObj requestObject, Callback<List<PromoBannersResponseObject>> callback) {
        // Promotion banners are filtered by the PromotionsRequestObj map and returned as a
        // List<PromoBannersResponseObject>.
        Call<List<PromoBannersResponseObject>> call = goClubAPIService.getPromotions(Utils.getMap(requestObject));
        call.enqueue(callback);
    }









}
