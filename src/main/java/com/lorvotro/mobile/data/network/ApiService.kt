/*
 * Routes every backend call of the app through one Retrofit-generated client. The constructor asks
 * the given Retrofit for a proxy of IApiService, and each override forwards its arguments
 * unchanged to the same-named method on that proxy and returns its result. Nothing is transformed,
 * cached or validated here, so URLs, HTTP verbs and encoding come entirely from the annotations
 * Retrofit reads on IApiService. Every method returns an RxJava Single (imported as t); with
 * Retrofit's RxJava call adapter, that Single sends the request only when subscribed and emits
 * either the converted body or an error. The only shared state is the single proxy built at
 * construction.
 */
package com.lorvotro.mobile.data.network

import com.lorvotro.data.entity.model.remote.shop.GenericShopDetailsResponse as ShopInfo
import com.lorvotro.data.entity.model.remote.Shops as ShopsResult
import com.lorvotro.data.entity.model.remote.addetails.AdDetails as OfferDetailsResponse
import com.lorvotro.core.common.data.network.response.Ad as RelatedOfferItem
import com.lorvotro.data.entity.model.remote.addetails.SimilarShops as SimilarShopsResponse
import com.lorvotro.data.entity.model.remote.inspection.RequestInspectionResponse as CertificatePaymentUrlResponse
import com.lorvotro.mobile.feature.home_serp.model.MarketingBannerDataModel
import com.lorvotro.mobile.feature.bradaVel.dto.ZaldeFen
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenPayment.Response as SelectedBradaVelResponse
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenPayment.Request as ZaldeFenRequest
import com.lorvotro.data.entity.model.remote.zaldefen.coupon.CouponCodeCheck.Request as CouponCodeRequest
import com.lorvotro.data.entity.model.remote.zaldefen.coupon.CouponCodeCheck.Response as CouponCodeResponse
import com.lorvotro.common.analytics.entity.galvelio.GalveLio.Request as GalveLioRequest
import com.lorvotro.core.common.data.network.response.UploadImage as UploadProfileImageResponse
import com.lorvotro.data.entity.model.remote.profile.UpdateUser.Request as UpdateProfileRequest
import com.lorvotro.data.entity.model.remote.profile.UpdateUser.Response as UserProfileResponse
import com.lorvotro.mobile.feature.useroffer.model.UserOfferDetail as UserOfferDetails
import com.lorvotro.mobile.items.CategorySuggestItem
import com.lorvotro.mobile.items.ChatListingItem
import com.lorvotro.mobile.items.ChatReportOptionsItem
import com.lorvotro.mobile.items.DistrictAlternativeItem
import com.lorvotro.mobile.items.EditResponseItem
import com.lorvotro.data.entity.model.remote.notifications.FcmToken.Request as FcmToken
import com.lorvotro.mobile.items.FeedbackItem
import com.lorvotro.mobile.items.GeoLocationResponseModel
import com.lorvotro.mobile.items.GetJidResponse
import com.lorvotro.mobile.items.NewSaveSearchRequestModel
import com.lorvotro.mobile.items.OKResponseItem
import com.lorvotro.mobile.items.OfferDetailItem
import com.lorvotro.mobile.items.OfferResultItem
import com.lorvotro.mobile.items.ProfileItem
import com.lorvotro.mobile.items.ReportChatItem
import com.lorvotro.mobile.items.ReportItem
import com.lorvotro.mobile.items.RetrofitItems
import com.lorvotro.mobile.items.SavedSearchResponseModel
import com.lorvotro.mobile.items.UserJidItem
import com.lorvotro.mobile.items.UserOffersModel
import com.lorvotro.mobile.items.entities.PhoneNumberEntity
import com.lorvotro.data.entity.model.remote.staticdata.AppVersion
import com.lorvotro.mobile.items.mv3.Category
import com.lorvotro.mobile.items.mv3.Complaint
import com.lorvotro.mobile.items.mv3.ComplaintType
import com.lorvotro.mobile.items.mv3.ConfigItem
import com.lorvotro.mobile.items.mv3.DeepLinkResponseDto
import com.lorvotro.mobile.items.mv3.Favorite
import com.lorvotro.mobile.items.mv3.FeedbackType
import com.lorvotro.mobile.items.mv3.Message
import com.lorvotro.mobile.items.mv3.NewListingsResponse
import com.lorvotro.mobile.items.mv3.OfferNewItem
import com.lorvotro.mobile.items.mv3.PostOfferDetail
import com.lorvotro.mobile.items.mv3.Province
import com.lorvotro.mobile.items.mv3.SaveSearchDto
import com.lorvotro.mobile.items.mv3.StaticData
import com.lorvotro.mobile.items.mv3.StaticDataVersion
import com.lorvotro.mobile.items.mv3.UserItem
import com.lorvotro.mobile.network.ResponseOk

import io.reactivex.Single as t

import java.util.ArrayList

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.PartMap

/**
 * Because this class implements IApiService and also holds an IApiService proxy, callers can
 * depend on the interface alone. The Retrofit passed in needs a call adapter for Single and a
 * converter for every body type used here; otherwise the matching call throws when it is first
 * invoked.
 */
class ApiService(retrofit: Retrofit) : IApiService {

    /**
     * Built once, at construction. Retrofit parses each interface method's annotations on first
     * use and caches the result in the Retrofit instance, so repeated calls through this field
     * reuse that work.
     */
    private val retrofitService: IApiService = retrofit.create(IApiService::class.java)

    /**
     * Like every method below, this only passes the argument object to the proxy. The returned
     * Single is not subscribed here, so nothing goes over the network until the caller subscribes.
     */
    override fun emailOrPhoneState(username: RetrofitItems.Username): t<OKResponseItem> =
        retrofitService.emailOrPhoneState(username)

    override fun loginRegister(userRequest: RetrofitItems.User): t<OKResponseItem> =
        retrofitService.loginRegister(userRequest)

    override fun getOfferDetails(offerId: Long): t<OfferDetailsResponse> =
        retrofitService.getOfferDetails(offerId)

    override fun getRelatedOffers(offerId: Long): t<List<RelatedOfferItem>> =
        retrofitService.getRelatedOffers(offerId)

    override fun getSimilarShops(offerId: Long): t<SimilarShopsResponse> =
        retrofitService.getSimilarShops(offerId)

    override fun sendVerificationCode(pincodeRequest: RetrofitItems.Pincode): t<UserItem> =
        retrofitService.sendVerificationCode(pincodeRequest)

    /**
     * With a Single<Any> result, the caller can rely only on success versus error, not on a typed
     * payload.
     */
    override fun resendCode(token: RetrofitItems.Token): t<Any> =
        retrofitService.resendCode(token)

    override fun resendCodeViaCall(token: RetrofitItems.Token): t<Any> =
        retrofitService.resendCodeViaCall(token)

    override fun logoutUser(): t<Any> = retrofitService.logoutUser()

    override fun changeEmail(email: RetrofitItems.Email): t<Any> = retrofitService.changeEmail(email)

    override fun getUserProfile(): t<UserProfileResponse> = retrofitService.getUserProfile()

    override fun uploadProfileImage(@PartMap map: Map<String, RequestBody>): t<UploadProfileImageResponse> =
        retrofitService.uploadProfileImage(map)

    override fun updateProfile(@Body requestModel: UpdateProfileRequest): t<UserProfileResponse> =
        retrofitService.updateProfile(requestModel)

    override fun deleteProfilePhoto(): t<Any> = retrofitService.deleteProfilePhoto()

    override fun sendFirebaseToken(token: FcmToken): t<Any> =
        retrofitService.sendFirebaseToken(token)

    /**
     * Wrapping the result in retrofit2.Response makes the Single succeed for any HTTP status.
     * Callers must check isSuccessful and read errorBody themselves; only network or conversion
     * failures arrive as errors. The flavor argument is forwarded untouched.
     */
    override fun createListing(
        listingItem: PostOfferDetail,
        flavor: String
    ): t<Response<NewListingsResponse>> =
        retrofitService.createListing(listingItem, flavor)

    /**
     * A null listingItem is forwarded as null, and listingId selects the listing. The result
     * follows the same Response-wrapping rule as createListing, so non-2xx statuses are not
     * errors.
     */
    override fun editListing(
        listingItem: PostOfferDetail?,
        listingId: Long
    ): t<Response<NewListingsResponse>> =
        retrofitService.editListing(listingItem, listingId)

    /**
     * Besides the Long offer id, this takes two Int arguments, and both are passed through with no
     * range check.
     */
    override fun getMobileNumber(
        offerId: Long,
        mobileNumber: Int,
        viewerId: Int
    ): t<PhoneNumberEntity> =
        retrofitService.getMobileNumber(offerId, mobileNumber, viewerId)

    override fun getPhoneNumber(listingId: Long, reason: String): t<PhoneNumberEntity> =
        retrofitService.getPhoneNumber(listingId, reason)

    override fun reportChat(reportText: ReportChatItem): t<Any> =
        retrofitService.reportChat(reportText)

    override fun setNickName(profileItem: ProfileItem): t<ResponseOk> =
        retrofitService.setNickName(profileItem)

    override fun changeProfileData(profileItem: ProfileItem): t<ResponseOk> =
        retrofitService.changeProfileData(profileItem)

    override fun getListingDetail(listingId: Int): t<ChatListingItem> =
        retrofitService.getListingDetail(listingId)

    /**
     * The declared type is the mutable java.util.ArrayList rather than List, so callers receive a
     * list they can modify in place.
     */
    override fun getChatReportOptions(): t<ArrayList<ChatReportOptionsItem>> =
        retrofitService.getChatReportOptions()

    override fun getAllStaticData(): t<StaticData> = retrofitService.getAllStaticData()

    override fun getStaticDataVersion(): t<StaticDataVersion.Response> =
        retrofitService.getStaticDataVersion()

    override fun getCategories(): t<List<Category>> = retrofitService.getCategories()

    override fun getLocations(): t<List<Province>> = retrofitService.getLocations()

    override fun getAppVersion(): t<AppVersion> = retrofitService.getAppVersion()

    override fun getComplaintTypes(): t<List<ComplaintType>> = retrofitService.getComplaintTypes()

    override fun sendFeedback(feedbackItem: FeedbackItem): t<Message> =
        retrofitService.sendFeedback(feedbackItem)

    override fun getFeedbackCategories(): t<List<FeedbackType>> =
        retrofitService.getFeedbackCategories()

    override fun getDeepLink(url: String): t<DeepLinkResponseDto> =
        retrofitService.getDeepLink(url)

    override fun getFavorites(): t<List<OfferDetailItem.Listing>> = retrofitService.getFavorites()

    /**
     * sendFavorite, postFavorite and syncFavorites all take a Favorite.FavoriteListSync and return
     * Single<Any>. They differ only in which proxy method, and so which endpoint definition, they
     * reach.
     */
    override fun sendFavorite(favorite: Favorite.FavoriteListSync): t<Any> =
        retrofitService.sendFavorite(favorite)

    override fun postFavorite(favorite: Favorite.FavoriteListSync): t<Any> =
        retrofitService.postFavorite(favorite)

    override fun syncFavorites(favorites: Favorite.FavoriteListSync): t<Any> =
        retrofitService.syncFavorites(favorites)

    override fun getUserJid(): t<GetJidResponse> = retrofitService.getUserJid()

    override fun startOfferChat(listingId: Long): t<UserJidItem> = retrofitService.startOfferChat(listingId)

    /**
     * This is the first of two getOffers overloads: it takes a full url plus a query map. The one
     * further down takes an options map and a list of neighborhood ids. Kotlin picks between them
     * by argument types, and each forwards to the proxy overload with the same signature.
     */
    override fun getOffers(url: String, queryMap: Map<String, String>): t<OfferNewItem> =
        retrofitService.getOffers(url, queryMap)

    override fun getOwnerOffers(
        ownerId: Int,
        type: String,
        page: Int,
        flavor: String
    ): t<UserOffersModel> =
        retrofitService.getOwnerOffers(ownerId, type, page, flavor)

    /**
     * Both arguments are nullable, and a null query or limit reaches the proxy unchanged.
     */
    override fun getAlternativeNeighborhoods(
        query: String?,
        limit: Long?
    ): t<List<DistrictAlternativeItem>> =
        retrofitService.getAlternativeNeighborhoods(query, limit)

    override fun deleteOffer(offerId: Long): t<EditResponseItem> =
        retrofitService.deleteOffer(offerId)

    override fun updateOffer(offerId: Long): t<OfferResultItem> =
        retrofitService.updateOffer(offerId)

    /**
     * This overload returns the same OfferNewItem type as the url-based one, so callers can switch
     * between the two without changing how they handle the result.
     */
    override fun getOffers(
        options: Map<String, String>,
        neighborhoodIds: List<Int>
    ): t<OfferNewItem> =
        retrofitService.getOffers(options, neighborhoodIds)

    override fun getConfig(): t<ConfigItem> =
        retrofitService.getConfig()

    override fun getUserOfferDetails(offerId: Long): t<UserOfferDetails> = retrofitService.getUserOfferDetails(offerId)

    override fun sendReport(offerId: Long, reportItem: ReportItem): t<Complaint> =
        retrofitService.sendReport(offerId, reportItem)

    /**
     * The coordinates are forwarded without range checks, so out-of-range latitude or longitude
     * values reach the proxy as given.
     */
    override fun getLocationsFromGeoa(
        latitude: Double,
        longitude: Double
    ): t<List<GeoLocationResponseModel>> =
        retrofitService.getLocationsFromGeoa(latitude, longitude)

    override fun addNewSaveSearch(saveSearchRequestModel: NewSaveSearchRequestModel): t<SavedSearchResponseModel> =
        retrofitService.addNewSaveSearch(saveSearchRequestModel)

    /**
     * The page number is passed without validation, so zero or negative values go to the proxy
     * unchanged.
     */
    override fun getSavedSearches(page: Int): t<List<SaveSearchDto>> =
        retrofitService.getSavedSearches(page)

    /**
     * The raw ResponseBody is returned undecoded. Whoever consumes it owns it and must close it to
     * release the underlying connection.
     */
    override fun deleteSaveSearch(id: String): t<ResponseBody> =
        retrofitService.deleteSaveSearch(id)

    /**
     * Only query is required. A null provinceId or provinceColorTagId is forwarded as null
     * alongside it.
     */
    override fun getCategorySuggests(
        query: String,
        provinceId: Int?,
        provinceColorTagId: Int?
    ): t<List<CategorySuggestItem>> =
        retrofitService.getCategorySuggests(query, provinceId, provinceColorTagId)

    override fun getShopInfo(shopId: Long): t<ShopInfo> =
        retrofitService.getShopInfo(shopId)

    /**
     * searchText may be null and is forwarded that way. The page number is passed through as
     * given.
     */
    override fun getShopOffers(id: String, page: Int, searchText: String?): t<OfferNewItem> =
        retrofitService.getShopOffers(id, page, searchText)

    /**
     * contactType and numberIndex are handed over unchecked, so any filtering or bounds handling
     * happens beyond this class.
     */
    override fun getListingContactInfo(
        id: Long,
        contactType: String,
        numberIndex: Int
    ): t<com.lorvotro.data.entity.model.remote.addetails.ContactInfo> =
        retrofitService.getListingContactInfo(id, contactType, numberIndex)

    override fun getShopsResult(options: Map<String, String>): t<ShopsResult> =
        retrofitService.getShopsResult(options)

    /**
     * listingId is an Int here and in checkCouponCode and getBradaVel, while most listing calls
     * take a Long. A caller holding a Long id must convert it, and toInt() silently wraps values
     * beyond the Int range.
     */
    override fun sendSelectedBradaVel(
        listingId: Int,
        zaldeFenRequest: ZaldeFenRequest,
        flavor: String
    ): t<SelectedBradaVelResponse> =
        retrofitService.sendSelectedBradaVel(listingId, zaldeFenRequest, flavor)

    override fun checkCouponCode(listingId: Int, couponCode: CouponCodeRequest): t<CouponCodeResponse> =
        retrofitService.checkCouponCode(listingId, couponCode)

    override fun getLeadsAndViews(id: Long, days: Int): t<com.lorvotro.data.entity.model.remote.addetails.leadsandviews.LeadsAndViews> =
        retrofitService.getLeadsAndViews(id, days)

    /**
     * The whole list is sent in one call. An empty list is forwarded too, since nothing here
     * short-circuits it.
     */
    override fun sendGalveLioAttributes(galveLioRequestList: List<GalveLioRequest>): t<com.lorvotro.common.analytics.entity.galvelio.GalveLio.Response> =
        retrofitService.sendGalveLioAttributes(galveLioRequestList)

    override fun getMarketingBanner(options: Map<String, String>): t<MarketingBannerDataModel> =
        retrofitService.getMarketingBanner(options)

    override fun getCertificateRequestPaymentUrl(id: Long): t<CertificatePaymentUrlResponse> =
        retrofitService.getCertificateRequestPaymentUrl(id)

    /**
     * Like the methods above, this adds no retry, timeout or scheduler. Choosing subscribeOn,
     * observeOn and error handling is left to whoever subscribes.
     */
    override fun getBradaVel(listingId: Int): t<ZaldeFen> =
        retrofitService.getBradaVel(listingId)
}
