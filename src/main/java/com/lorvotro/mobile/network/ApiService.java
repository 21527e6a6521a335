/*
 * Declares the app's HTTP endpoints as a Retrofit interface, from which Retrofit builds the
 * implementation that sends each request. Methods returning Call give one deferred request that
 * the caller runs with execute or enqueue, while those returning Observable need an RxJava call
 * adapter registered on the Retrofit instance. Most paths start with API_VERSION, and a few are
 * written without it and resolve against the base URL alone. Several endpoints are declared twice,
 * once as a Call and once as an Observable, so the caller can pick either style.
 */
package com.lorvotro.mobile.network;

import android.support.annotation.Nullable;

import com.lorvotro.mobile.items.CategorySuggestItem;
import com.lorvotro.mobile.items.ChatAuthItem;
import com.lorvotro.mobile.items.ChatListingItem;
import com.lorvotro.mobile.items.ChatReportOptionsItem;
import com.lorvotro.mobile.items.DistrictAlternativeItem;
import com.lorvotro.mobile.items.EditResponseItem;
import com.lorvotro.data.entity.model.remote.notifications.FcmToken;
import com.lorvotro.mobile.items.FeedbackItem;
import com.lorvotro.mobile.items.GeoLocationResponseModel;
import com.lorvotro.data.entity.model.remote.GeoResponse;
import com.lorvotro.mobile.items.GetJidResponse;
import com.lorvotro.mobile.items.MapsDataItem;
import com.lorvotro.mobile.items.NewSaveSearchRequestModel;
import com.lorvotro.mobile.items.OKResponseItem;
import com.lorvotro.mobile.items.OfferDetailItem;
import com.lorvotro.mobile.items.OfferResultItem;
import com.lorvotro.mobile.items.ProfileItem;
import com.lorvotro.mobile.items.ReportChatItem;
import com.lorvotro.mobile.items.ReportItem;
import com.lorvotro.mobile.items.RetrofitItems;
import com.lorvotro.mobile.items.SavedSearchResponseModel;
import com.lorvotro.data.entity.model.remote.staticdata.AppVersion;
import com.lorvotro.mobile.items.UserJidItem;
import com.lorvotro.mobile.items.UserOffersModel;
import com.lorvotro.mobile.items.entities.PhoneNumberEntity;
import com.lorvotro.mobile.items.mv3.Category;
import com.lorvotro.mobile.items.mv3.Complaint;
import com.lorvotro.mobile.items.mv3.ComplaintType;
import com.lorvotro.mobile.items.mv3.ConfigItem;
import com.lorvotro.mobile.items.mv3.Favorite;
import com.lorvotro.mobile.items.mv3.FeedbackType;
import com.lorvotro.mobile.items.mv3.Message;
import com.lorvotro.mobile.items.mv3.NewListingsResponse;
import com.lorvotro.mobile.items.mv3.OfferNewItem;
import com.lorvotro.mobile.items.mv3.PostOfferDetail;
import com.lorvotro.mobile.items.mv3.SaveSearchDto;
import com.lorvotro.mobile.items.mv3.Province;
import com.lorvotro.mobile.items.mv3.StaticData;
import com.lorvotro.mobile.items.mv3.StaticDataVersion;
import com.lorvotro.mobile.items.mv3.UserItem;
import com.lorvotro.mobile.mvp.model.ChatSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit API client
 */
public interface ApiService {
    /**
     * Joined into annotation values at compile time, so changing it moves every versioned path at
     * once.
     */
    String API_VERSION = "v3.0.4";

    /**
     * Registers or logs the user in
     */
    @POST(API_VERSION + "/auth/number")
    Call<OKResponseItem> loginRegister(
        @Body RetrofitItems.User user
    );

    /**
     * On success the server answers with the user, so this completes the login started by
     * loginRegister.
     */
    @POST(API_VERSION + "/auth/number-verification")
    Call<UserItem> sendVerificationCode(
        @Body RetrofitItems.Pincode pincodeItem
    );

    /**
     * The same path serves both the upload here and the list download below, split only by the
     * HTTP method.
     */
    @POST(API_VERSION + "/listings/favorites")
    Call<Object> syncFavorites(
        @Body Favorite.FavoriteListSync body
    );

    @GET(API_VERSION + "/listings/favorites")
    Call<List<Favorite.Item>> getFavorites();

    @POST(API_VERSION + "/general/notification")
    Call<Object> sendFirebaseToken(
        @Body FcmToken body
    );

    /**
     * In Retrofit a leading slash resolves against the host of the base URL and drops any path the
     * base URL has, and this path carries no API_VERSION.
     */
    @POST("/user/block")
    Call<Object> blockChat(
        @Body UserJidItem userJidItem
    );

    @PUT(API_VERSION + "/user/email")
    Call<Object> changeEmail(
        @Body RetrofitItems.Email email
    );

    @POST(API_VERSION + "/auth/state-request")
    Call<OKResponseItem> emailOrPhoneState(
        @Body RetrofitItems.Username username
    );

    @POST(API_VERSION + "/auth/ivr-request")
    Call<Object> resendCodeViaCall(
        @Body RetrofitItems.Token token
    );

    @POST(API_VERSION + "/auth/resend")
    Call<Object> resendCode(
        @Body RetrofitItems.Token token
    );

    /**
     * Sends no body, so the server must tell the user apart by request data outside these
     * arguments.
     */
    @POST(API_VERSION + "/auth/logout")
    Call<Object> logoutUser();

    /**
     * With no leading slash, this path is appended to the full base URL and carries no version
     * prefix.
     */
    @POST("location/image")
    Call<MapsDataItem> mapDataImage(
        @Body MapsDataItem item
    );

    /**
     * The listingId argument fills the {UserChatId} segment, and Retrofit URL-encodes the value.
     */
    @GET("listing/{UserChatId}")
    Call<ChatListingItem> getChatListingItem(
        @Path("UserChatId") String listingId
    );

    @POST("profile")
    Call<ResponseOk> setNickName(
        @Body ProfileItem item
    );

    /**
     * Sends the same ProfileItem body as setNickName but to a versioned path with PUT.
     */
    @PUT(API_VERSION + "/chat/nickname")
    Call<ResponseOk> changeProfileData(
        @Body ProfileItem item
    );

    @POST(API_VERSION + "/chat/settings")
    Call<ResponseOk> sendSetting(
        @Body ChatSettings setting
    );

    @GET(API_VERSION + "/chat/jid")
    Call<GetJidResponse> getUserJid();

    /**
     * Same endpoint and body as syncFavorites and sendFavorite; this variant returns an Observable instead of
     * a Call.
     */
    @POST(API_VERSION + "/listings/favorites")
    Observable<Object> postFavorite(
        @Body Favorite.FavoriteListSync body
    );

    @POST(API_VERSION + "/listings/favorites")
    Call<Object> sendFavorite(
        @Body Favorite.FavoriteListSync body
    );

    /**
     * Each map entry becomes one query parameter, and Retrofit rejects a null key or value with
     * IllegalArgumentException. The list adds one locationID[] parameter per element, so [3, 7]
     * sends two of them, and a null list adds none.
     */
    @GET(API_VERSION + "/listings")
    Observable<OfferNewItem> getOffers(
        @QueryMap Map<String, String> filters,
        @Query("locationID[]") List<Integer> id
    );

    @GET("user/chatAuth")
    Call<ChatAuthItem> getChatAuthData();

    /**
     * Starting a chat is a GET here, and its Observable twin is startOfferChat.
     */
    @GET(API_VERSION + "/chat/listings/{listingID}/start")
    Call<UserJidItem> startChat(@Path("listingID") long listingId);

    /**
     * When categoryId is null, Retrofit leaves the categoryID parameter out of the URL.
     */
    @GET(API_VERSION + "/chat/suggestions")
    Call<ArrayList<String>> getChatSuggestion(@Query("categoryID") @Nullable Integer categoryId);

    @GET(API_VERSION + "/chat/listings/{listingID}")
    Call<ChatListingItem> getListingDetail(@Path("listingID") int listingId);

    @POST(API_VERSION + "/chat/report")
    Call<Object> reportChat(@Body ReportChatItem report);

    @GET(API_VERSION + "/chat/report/reasons")
    Call<ArrayList<ChatReportOptionsItem>> getChatReportOptions();

    /**
     * Call form of getOffers, with the same filters and locationID[] handling.
     */
    @GET(API_VERSION + "/listings")
    Call<OfferNewItem> getAllOffers(
        @QueryMap Map<String, String> filters,
        @Query("locationID[]") List<Integer> id
    );

    /**
     * Same path as getOfferDetails, which takes a long id and returns an Observable; this one takes an int and
     * returns a Call.
     */
    @GET(API_VERSION + "/listings/{LISTING_ID}")
    Call<OfferDetailItem> getOfferDetail(@Path("LISTING_ID") int listingId);

    /**
     * The long id lets callers pass listing ids beyond the int range that getOfferDetail accepts.
     */
    @GET(API_VERSION + "/listings/{LISTING_ID}")
    Observable<OfferDetailItem> getOfferDetails(@Path("LISTING_ID") long listingId);

    @GET(API_VERSION + "/chat/listings/{listingID}/start")
    Observable<UserJidItem> startOfferChat(@Path("listingID") long listingId);

    /**
     * Both numbers go out as plain query values, and getPhoneNumber sends requestType as a string
     * and no referrer.
     */
    @GET(API_VERSION + "/listings/{LISTING_ID}/number")
    Call<PhoneNumberEntity> getMobileNumber(
        @Path("LISTING_ID") int listingId,
        @Query("requestType") int requestType,
        @Query("referrer") int source
    );

    @GET(API_VERSION + "/listings/{LISTING_ID}/number")
    Observable<PhoneNumberEntity> getPhoneNumber(
        @Path("LISTING_ID") long listingId,
        @Query("requestType") String platform
    );

    /**
     * Same endpoint as getGEO, decoded here as a list of location models and there as a single
     * GeoResponse.
     */
    @GET(API_VERSION + "/general/geo")
    Call<List<GeoLocationResponseModel>> getLocationsFromGeo(
        @Query("latitude") double lat,
        @Query("longitude") double lng
    );

    @GET(API_VERSION + "/general/geo")
    Call<GeoResponse> getGEO(@Query("latitude") double lat, @Query("longitude") double longitude);

    /**
     * The page index goes out as p, and type filters which of the user's listings come back.
     */
    @GET(API_VERSION + "/user/listings")
    Call<UserOffersModel> getUserOffers(@Query("p") int page, @Query("type") String type);

    /**
     * Reads under /user/listings, unlike getOfferDetail, which reads the public /listings path.
     */
    @GET(API_VERSION + "/user/listings/{LISTING_ID}")
    Call<OfferDetailItem> getDetail(@Path("LISTING_ID") long listingId);

    /**
     * Renewing a listing is a GET, so the call changes server state despite the read-style method.
     */
    @GET(API_VERSION + "/listings/{LISTING_ID}/renew")
    Call<OfferResultItem> updateOffer(@Path("LISTING_ID") long listingId);

    @POST(API_VERSION + "/listings/{LISTING_ID}/complaint")
    Call<Complaint> sendReport(
        @Path("LISTING_ID") long listingId,
        @Body ReportItem reportItem
    );

    /**
     * Retrofit binds parameters by annotation and not by position, so the body coming before the
     * id does not matter.
     */
    @PUT(API_VERSION + "/listings/{id}")
    Call<NewListingsResponse> editListing(
        @Body PostOfferDetail postOfferDetail,
        @Path("id") int listingId
    );

    @POST(API_VERSION + "/listings")
    Call<NewListingsResponse> createListing(
        @Body PostOfferDetail postOfferDetail
    );

    @POST(API_VERSION + "/user/saved-search")
    Call<SavedSearchResponseModel> addNewSaveSearch(
        @Body NewSaveSearchRequestModel requestModel
    );

    /**
     * Paginated by p like getUserOffers, and each call returns one page of saved searches.
     */
    @GET(API_VERSION + "/user/saved-search")
    Call<List<SaveSearchDto>> getSavedSearches(@Query("p") int page);


    @GET(API_VERSION + "/general/locations")
    Observable<List<Province>> getLocations();
    
    /**
     * Both values are sent as query parameters, so the server can choose a config per app and
     * version number.
     */
    @GET(API_VERSION + "/general/config")
    Observable<ConfigItem> getConfig(@Query("app") String app, @Query("version") int version);

    @GET(API_VERSION + "/general/categories")
    Observable<List<Category>> getCategories();

    @GET(API_VERSION + "/general/app/version")
    Observable<AppVersion> getAppVersion();

    @GET(API_VERSION + "/general/feedback/categories")
    Observable<List<FeedbackType>> getFeedbackCategories();

    @GET(API_VERSION + "/general/complaint-types")
    Observable<List<ComplaintType>> getComplaintTypes();

    @POST(API_VERSION + "/general/feedback")
    Call<Message> sendFeedback(@Body FeedbackItem feedbackItem);

    /**
     * A null cityId leaves the cityID parameter out and sends q alone.
     */
    @GET(API_VERSION + "/general/alt-district")
    Observable<List<DistrictAlternativeItem>> getAlternativeNeighborhoods(@Query("q") String query, @Query("cityID") Long cityId);

    @GET(API_VERSION + "/general/static-data")
    Observable<StaticData> getAllStaticData();

    @GET(API_VERSION + "/general/static-data/version")
    Observable<StaticDataVersion.Response> getStaticDataVersion();

    /**
     * The boxed r and ct are left out of the URL when null, so callers can narrow the suggestions
     * by region or category only when they have one.
     */
    @GET(API_VERSION + "/general/category-suggest")
    Observable<List<CategorySuggestItem>> getCategorySuggests(@Query("q") String query, @Query("r") Integer regionId, @Query("ct") Integer categoryId);

    /**
     * The raw ResponseBody is not converted, so whoever reads it must close it to release the
     * connection.
     */
    @DELETE(API_VERSION + "/user/saved-search/{id}")
    Call<ResponseBody> deleteSaveSearch(@Path("id") String id);

    /**
     * Deletes through the user-scoped path and returns an EditResponseItem, not an empty body.
     */
    @DELETE(API_VERSION + "/user/listings/{LISTING_ID}")
    Call<EditResponseItem> deleteOffer(@Path("LISTING_ID") long listingId);
}
