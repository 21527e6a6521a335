/*
 * Declares the app's HTTP API as a Retrofit interface. Each method names a verb and a path
 * relative to the client's base URL, and Retrofit generates the code that builds the request and
 * converts the reply into the declared type. Inputs travel as path segments, query parameters, a
 * converted body or multipart parts. Every method returns an RxJava Single, imported as t, so
 * nothing is sent until the caller subscribes, and each new subscription sends the request again.
 * The interface holds no state and imposes no order between calls.
 */
package com.lorvotro.mobile.data.network

import com.lorvotro.data.entity.model.remote.shop.GenericShopDetailsResponse as ShopInfo
import com.lorvotro.data.entity.model.remote.Shops as ShopsResult
import com.lorvotro.data.entity.model.remote.addetails.ContactInfo as ListingContactInfo
import com.lorvotro.mobile.feature.useroffer.model.UserOfferDetail
import com.lorvotro.common.analytics.entity.galvelio.GalveLio.Request as GalveLioAttribute
import com.lorvotro.common.analytics.entity.galvelio.GalveLio.Response as GalveLioResponse
import com.lorvotro.data.entity.model.remote.addetails.AdDetails as OfferDetail
import com.lorvotro.core.common.data.network.response.Ad as RelatedOffer
import com.lorvotro.data.entity.model.remote.addetails.SimilarShops
import com.lorvotro.data.entity.model.remote.inspection.RequestInspectionResponse as CertificateRequestPayment
import com.lorvotro.mobile.feature.home_serp.model.MarketingBannerDataModel
import com.lorvotro.data.entity.model.remote.addetails.leadsandviews.LeadsAndViews
import com.lorvotro.data.entity.model.remote.zaldefen.coupon.CouponCodeCheck.Response as CouponCodeCheckResponse
import com.lorvotro.data.entity.model.remote.zaldefen.coupon.CouponCodeCheck.Request as CouponCodeRequest
import com.lorvotro.mobile.feature.bradaVel.dto.ZaldeFen
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenPayment.Response as SelectedBradaVelResult
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenPayment.Request as BradaVelRequest
import com.lorvotro.data.entity.model.remote.profile.UpdateUser.Response as Profile
import com.lorvotro.core.common.data.network.response.UploadImage as ProfileImageResponse
import com.lorvotro.data.entity.model.remote.profile.UpdateUser.Request as UpdateProfileRequest
import com.lorvotro.mobile.items.CategorySuggestItem
import com.lorvotro.mobile.items.ChatListingItem
import com.lorvotro.mobile.items.ChatReportOptionsItem
import com.lorvotro.mobile.items.DistrictAlternativeItem
import com.lorvotro.mobile.items.EditResponseItem
import com.lorvotro.data.entity.model.remote.notifications.FcmToken.Request as FcmToken
import com.lorvotro.mobile.items.FeedbackItem
import com.lorvotro.mobile.items.GeoLocationResponseModel
import com.lorvotro.mobile.items.GetJidResponse
import com.lorvotro.mobile.items.UserJidItem
import com.lorvotro.mobile.items.NewSaveSearchRequestModel
import com.lorvotro.mobile.items.OKResponseItem
import com.lorvotro.mobile.items.OfferDetailItem
import com.lorvotro.mobile.items.OfferResultItem
import com.lorvotro.mobile.items.ProfileItem
import com.lorvotro.mobile.items.ReportChatItem
import com.lorvotro.mobile.items.ReportItem
import com.lorvotro.mobile.items.RetrofitItems.Email
import com.lorvotro.mobile.items.RetrofitItems.Pincode
import com.lorvotro.mobile.items.RetrofitItems.Token
import com.lorvotro.mobile.items.RetrofitItems.User
import com.lorvotro.mobile.items.RetrofitItems.Username
import com.lorvotro.mobile.items.SavedSearchResponseModel
import com.lorvotro.mobile.items.UserOffersModel
import com.lorvotro.mobile.items.entities.PhoneNumberEntity
import com.lorvotro.data.entity.model.remote.staticdata.AppVersion as AppVersionResponse
import com.lorvotro.mobile.items.mv3.Category
import com.lorvotro.mobile.items.mv3.Complaint
import com.lorvotro.mobile.items.mv3.ComplaintType
import com.lorvotro.mobile.items.mv3.ConfigItem
import com.lorvotro.mobile.items.mv3.DeepLinkResponseDto
import com.lorvotro.mobile.items.mv3.Favorite.FavoriteListSync
import com.lorvotro.mobile.items.mv3.FeedbackType
import com.lorvotro.mobile.items.mv3.Message
import com.lorvotro.mobile.items.mv3.NewListingsResponse
import com.lorvotro.mobile.items.mv3.OfferNewItem
import com.lorvotro.mobile.items.mv3.PostOfferDetail
import com.lorvotro.mobile.items.mv3.Province
import com.lorvotro.mobile.items.mv3.SaveSearchDto
import com.lorvotro.mobile.items.mv3.StaticData
import com.lorvotro.mobile.items.mv3.StaticDataVersion.Response as StaticDataVersionResponse
import com.lorvotro.mobile.items.mv3.UserItem
import com.lorvotro.mobile.network.ResponseOk

import io.reactivex.Single as t

import java.util.ArrayList

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Under Retrofit's RxJava adapter, a plain t<T> succeeds only on a 2xx reply and turns any other
 * status into an error. Methods whose type is wrapped in Response, such as createListing and
 * editListing, get a success emission for every HTTP status.
 */
interface IApiService {

    /**
     * AUTHENTICATION
     */
    @POST("auth/state-request")
    fun emailOrPhoneState(@Body body: Username): t<OKResponseItem>

    /**
     * This call and emailOrPhoneState reply with a generic OK item. sendVerificationCode is the
     * auth call whose reply is parsed into a UserItem.
     */
    @POST("auth/number")
    fun loginRegister(@Body body: User): t<OKResponseItem>

    /**
     * No body is sent. With result type Any the caller gets no typed fields back, so only success
     * or failure matters.
     */
    @POST("auth/logout")
    fun logoutUser(): t<Any>

    @POST("auth/number-verification")
    fun sendVerificationCode(@Body body: Pincode): t<UserItem>

    /**
     * Takes the same Token body as resendCodeViaCall. The two differ only in path, auth/resend
     * here and auth/ivr-request there.
     */
    @POST("auth/resend")
    fun resendCode(@Body body: Token): t<Any>

    @POST("auth/ivr-request")
    fun resendCodeViaCall(@Body body: Token): t<Any>

    /**
     * GENERAL REQUESTS!
     */

    @GET("general/categories")
    fun getCategories(): t<List<Category>>

    /**
     * Returns the whole province list in one reply, with no paging parameter.
     */
    @GET("general/locations")
    fun getLocations(): t<List<Province>>

    /**
     * Both coordinates become query parameters. For example, 35.7 and 51.4 give
     * general/geo?latitude=35.7&longitude=51.4, and the reply is a list of matches.
     */
    @GET("general/geo")
    fun getLocationsFromGeoa(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): t<List<GeoLocationResponseModel>>

    /**
     * Uses the same path as getMobileNumber. Here requestType is a String with no referrer;
     * Retrofit writes either type as text in the query.
     */
    @GET("listings/{LISTING_ID}/number")
    fun getPhoneNumber(@Path("LISTING_ID") listingId: Long, @Query("requestType") requestType: String): t<PhoneNumberEntity>

    /**
     * The no-cache header makes any HTTP cache in the client revalidate with the server before it
     * reuses a stored config.
     */
    @Headers("Cache-Control: no-cache")
    @GET("general/config")
    fun getConfig(): t<ConfigItem>

    /**
     * Returns only a version value, which is far smaller than the full payload of
     * getAllStaticData.
     */
    @GET("general/static-data/version")
    fun getStaticDataVersion(): t<StaticDataVersionResponse>

    @GET("general/static-data")
    fun getAllStaticData(): t<StaticData>

    @GET("general/complaint-types")
    fun getComplaintTypes(): t<List<ComplaintType>>

    /**
     * The FcmToken body carries the device's Firebase Cloud Messaging token to
     * general/notification.
     */
    @POST("general/notification")
    fun sendFirebaseToken(@Body body: FcmToken): t<Any>

    @GET("general/feedback/categories")
    fun getFeedbackCategories(): t<List<FeedbackType>>

    /**
     * Unlike most posts here, which return Any, this one returns a typed Message.
     */
    @POST("general/feedback")
    fun sendFeedback(@Body body: FeedbackItem): t<Message>

    @GET("general/app/version")
    fun getAppVersion(): t<AppVersionResponse>

    /**
     * Offer Requests
     */

    @POST("listings/favorites")
    fun postFavorite(@Body body: FavoriteListSync): t<Any>

    /**
     * Posts the same FavoriteListSync body to the same path as postFavorite and syncFavorites. The
     * three differ only in name.
     */
    @POST("listings/favorites")
    fun sendFavorite(@Body body: FavoriteListSync): t<Any>

    /**
     * The id fills the path segment. For example, listing 42 with requestType 1 and referrer 2
     * requests listings/42/number?requestType=1&referrer=2.
     */
    @GET("listings/{LISTING_ID}/number")
    fun getMobileNumber(@Path("LISTING_ID") listingId: Long,
                        @Query("requestType") requestType: Int,
                        @Query("referrer") referrer: Int
    ): t<PhoneNumberEntity>

    /**
     * Both the id and contactType fill path segments, and Retrofit URL-encodes the contactType
     * string before inserting it.
     */
    @GET("listings/{LISTING_ID}/contact/{CONTACT_TYPE}")
    fun getListingContactInfo(@Path("LISTING_ID") listingId: Long, @Path("CONTACT_TYPE") contactType: String, @Query("referrer") referrer: Int): t<ListingContactInfo>

    /**
     * Because the result is wrapped in Response, the caller can read the status code and the error
     * body. A rejected listing arrives as a success emission that the caller must check.
     */
    @POST("listings")
    fun createListing(@Body body: PostOfferDetail,
                      @Query("flavor") flavor:String
    ): t<Response<NewListingsResponse>>

    /**
     * The id fills listings/{id} and the result is wrapped in Response as in createListing. No
     * flavor query is sent here.
     */
    @PUT("listings/{id}")
    fun editListing(
        @Body body: PostOfferDetail?,
        @Path("id") id: Long
    ): t<Response<NewListingsResponse>>

    /**
     * Each queryMap entry becomes one query pair, and each item in locationIds adds its own
     * locationID[] pair. For example, ids 3 and 7 give locationID[]=3&locationID[]=7 with the
     * brackets encoded, and an empty list adds nothing.
     */
    @GET("listings")
    fun getOffers(@QueryMap queryMap: Map<String, String>, @Query("locationID[]") locationIds: List<Int>): t<OfferNewItem>

    @GET("listings/{LISTING_ID}")
    fun getOfferDetails(@Path("LISTING_ID") listingId: Long): t<OfferDetail>

    /**
     * listingId is an Int here, unlike the Long ids of most listing calls, so the id must fit in
     * 32 bits.
     */
    @GET("paid-feature/listings/{LISTING_ID}")
    fun getBradaVel(@Path("LISTING_ID") listingId: Int): t<ZaldeFen>

    /**
     * The chosen paid options go in the body as BradaVelRequest, and the flavor string goes in the
     * query.
     */
    @POST("paid-feature/{LISTING_ID}")
    fun sendSelectedBradaVel(@Path("LISTING_ID") listingId: Int, @Body body: BradaVelRequest, @Query("flavor") flavor: String): t<SelectedBradaVelResult>

    /**
     * Renewal is requested with a GET to listings/{id}/renew, and the reply is an OfferResultItem.
     */
    @GET("listings/{LISTING_ID}/renew")
    fun updateOffer(@Path("LISTING_ID") listingId: Long): t<OfferResultItem>

    /**
     * Each entry of queryMap becomes one query pair on banners.
     */
    @GET("banners")
    fun getMarketingBanner(@QueryMap queryMap: Map<String, String>): t<MarketingBannerDataModel>

    /**
     * The coupon goes in the body and the listing id in the path. The reply is the server's check
     * result for that pair.
     */
    @POST("paid-feature/coupon/{LISTING_ID}")
    fun checkCouponCode(@Path("LISTING_ID") listingId: Int, @Body body: CouponCodeRequest): t<CouponCodeCheckResponse>

    /**
     * Reads with GET from the same path that postFavorite, sendFavorite and syncFavorites write to
     * with POST.
     */
    @GET("listings/favorites")
    fun getFavorites(): t<List<OfferDetailItem.Listing>>

    @POST("listings/favorites")
    fun syncFavorites(@Body body: FavoriteListSync): t<Any>
    /**
     * Returns the related listings as core Ad objects, not the OfferDetailItem types used for
     * favorites.
     */
    @GET("listings/{LISTING_ID}/relateds")
    fun getRelatedOffers(@Path("LISTING_ID") listingId: Long): t<List<RelatedOffer>>

    @GET("shops/info/{ID}")
    fun getShopInfo(@Path("ID") id: Long): t<ShopInfo>

    @GET("listings/{LISTING_ID}/similar-shops")
    fun getSimilarShops(@Path("LISTING_ID") listingId: Long): t<SimilarShops>

    /**
     * Each queryMap entry becomes one query pair, so filters and paging are whatever keys the
     * caller puts in the map.
     */
    @GET("shops")
    fun getShopsResult(@QueryMap queryMap: Map<String, String>): t<ShopsResult>

    /**
     * The page number goes in p. A null query leaves q out of the URL, because Retrofit skips null
     * query values.
     */
    @GET("shops/filter/{SHOP_ID}")
    fun getShopOffers(@Path("SHOP_ID") shopId: String, @Query("p") page: Int, @Query("q") query: String?): t<OfferNewItem>

    /**
     * The whole attribute list is sent as one JSON array in a single request.
     */
    @POST("listings/galveLio")
    fun sendGalveLioAttributes(@Body body: List<GalveLioAttribute>): t<GalveLioResponse>


    /**
     * The listing id goes in the path and the ReportItem in the body. The reply is parsed into a
     * Complaint.
     */
    @POST("listings/{LISTING_ID}/complaint")
    fun sendReport(@Path("LISTING_ID") listingId: Long,
                   @Body body: ReportItem
    ): t<Complaint>


    /**
     * Users Offers
     */
    @GET("user/listings")
    fun getOwnerOffers(@Query("p") page: Int, @Query("type") type: String, @Query("newInstall") newInstall: Int, @Query("flavor") flavor: String): t<UserOffersModel>

    /**
     * Deletes the listing under user/listings, and the reply is an EditResponseItem.
     */
    @DELETE("user/listings/{LISTING_ID}")
    fun deleteOffer(@Path("LISTING_ID") listingId: Long): t<EditResponseItem>

    @GET("user/listings/{LISTING_ID}")
    fun getUserOfferDetails(@Path("LISTING_ID") listingId: Long): t<UserOfferDetail>



    /**
     * User Data
     */

    @POST("profile")
    fun setNickName(@Body profileItem: ProfileItem): t<ResponseOk>

    /**
     * Sends a ProfileItem with PUT to chat/nickname. setNickName posts the same type to profile.
     */
    @PUT("chat/nickname")
    fun changeProfileData(@Body provinceItem: ProfileItem): t<ResponseOk>

    /**
     * The Email body is sent with PUT, and the untyped reply only signals success or failure.
     */
    @PUT("user/email")
    fun changeEmail(@Body body: Email): t<Any>

    @GET("user/profile")
    fun getUserProfile(): t<Profile>

    /**
     * In this multipart request, each map entry becomes one part named by its key, with its
     * RequestBody as content. The caller therefore sets the part names and media types.
     */
    @Multipart
    @POST("user/addImage")
    fun uploadProfileImage(@PartMap addressMap: Map<String, RequestBody>): t<ProfileImageResponse>

    /**
     * No body is sent. The server decides which image to remove from the signed-in user.
     */
    @DELETE("user/deleteImage")
    fun deleteProfilePhoto(): t<Any>

    /**
     * Returns the same Profile type as getUserProfile, so a caller can use the reply as the
     * updated profile.
     */
    @POST("user/update")
    fun updateProfile(@Body updateProfileRequest: UpdateProfileRequest): t<Profile>

    /**
     * Both values fill path segments. For example, listing 42 and count 7 request
     * listings/stats/42/7.
     */
    @GET("listings/stats/{LISTING_ID}/{COUNT}")
    fun getLeadsAndViews(@Path("LISTING_ID") listingId: Long, @Path("COUNT") count: Int): t<LeadsAndViews>
    /**

     * CHAT
     */
    @GET("chat/report/reasons")
    fun getChatReportOptions(): t<ArrayList<ChatReportOptionsItem>>

    /**
     * The report body is sent as JSON, and an untyped reply means only success or failure is used.
     */
    @POST("chat/report")
    fun reportChat(@Body reportItem: ReportChatItem): t<Any>

    /**
     * Takes no parameters, so the server decides whose jid to return.
     */
    @GET("chat/jid")
    fun getUserJid(): t<GetJidResponse>

    /** The seller's and the buyer's chat ids for a listing, to start a conversation about it. */
    @GET("chat/listings/{listingID}/start")
    fun startOfferChat(@Path("listingID") listingId: Long): t<UserJidItem>

    /** A page of listings from an older screen's saved request: its path and query pairs. */
    @GET
    fun getOffers(@Url url: String, @QueryMap queryMap: Map<String, String>): t<OfferNewItem>

    /**
     * Category Suggestion
     */
    @GET("general/category-suggest")
    fun getCategorySuggests(
            @Query("q") query: String,
            @Query("r") radius: Int?,
            @Query("ct") type: Int?
    ): t<List<CategorySuggestItem>>

    /**
     * listingId is an Int here, while startOfferChat takes a Long for the same segment, so the id
     * must fit in 32 bits.
     */
    @GET("chat/listings/{listingID}")
    fun getListingDetail(@Path("listingID") listingId: Int): t<ChatListingItem>

    /**
     * Returns the raw ResponseBody without conversion, so the caller must close it after reading,
     * as OkHttp requires.
     */
    @DELETE("user/saved-search/{id}")
    fun deleteSaveSearch(@Path("id") id: String): t<ResponseBody>

    /**
     * Only the page number is sent, and each reply is one page as a plain list.
     */
    @GET("user/saved-search")
    fun getSavedSearches(@Query("p") page: Int): t<List<SaveSearchDto>>

    @POST("user/saved-search")
    fun addNewSaveSearch(@Body body: NewSaveSearchRequestModel): t<SavedSearchResponseModel>

    /**
     * A POST with no body: the listing id in the path alone selects what the returned payment data
     * is for.
     */
    @POST("paid-feature/hamrah-mechanic/{LISTING_ID}")
    fun getCertificateRequestPaymentUrl(@Path("LISTING_ID") listingId: Long): t<CertificateRequestPayment>

    /**
     * Both parameters may be null, and Retrofit leaves a null one out of the query. If both are
     * null, the request is a bare general/alt-district.
     */
    @GET("general/alt-district")
    fun getAlternativeNeighborhoods(@Query("q") query: String?, @Query("cityID") cityId: Long?): t<List<DistrictAlternativeItem>>

    /**
     * The url is sent as a query value, so Retrofit encodes its own ? and & characters rather than
     * letting them end the parameter.
     */
    @GET("general/deep-link")
    fun getDeepLink(@Query("url") url: String): t<DeepLinkResponseDto>

}
