/*
 * Serves the listing details screen and its pager. It loads one listing's details from the
 * own-listing call or the public call, depending on category, and maps the server model into
 * AdDetailsObject. For public listings it also sets the bookmark flag from the chat store and adds
 * the listing there. Pages come from getAdsByType, which reads either the stored home ads or the
 * search results; loadMore fetches the next page for the same source. The constructor's marker
 * types are cast to their concrete data sources at each use, and the other methods pass one server
 * call through a mapper.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.entity.mapper.mapRate
import com.lorvotro.core.common.data.db.entity.AdEntity
import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.data.datasource.addetails.AdDetailsSource
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.datasource.ads.AdsMarker
import com.lorvotro.data.datasource.ads.SmartAdsDataSource
import com.lorvotro.data.datasource.chat.ChatMarker
import com.lorvotro.data.datasource.chat.SmartChatDataSource
import com.lorvotro.data.datasource.config.ConfigMarkerB
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.data.datasource.location.LocationMarker
import com.lorvotro.data.datasource.myAds.MyAdsDataSourceImpl
import com.lorvotro.data.datasource.myAds.MyAdsMarker
import com.lorvotro.data.datasource.serp.SerpDataSourceContract
import com.lorvotro.data.datasource.serp.SmartSerpDataSource
import com.lorvotro.data.decorator.SerpFilterParamsDecorator
import app.location.SerpFilterState
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.data.datasource.user.UserMarker
import com.lorvotro.data.decorator.DecoratorMarker
import com.lorvotro.data.entity.model.remote.addetails.AdDetails
import com.lorvotro.data.entity.model.remote.myad.Delete
import com.lorvotro.domain.entity.AdDeleteRequestObject
import com.lorvotro.domain.entity.AdLocationObject
import com.lorvotro.domain.entity.SerpLocationShapes
import com.lorvotro.domain.entity.addetails.AdDetailsCategoryObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.domain.entity.addetails.AdDetailsRequestObject
import com.lorvotro.data.entity.model.remote.addetails.CertificateDetailTabData
import com.lorvotro.domain.entity.addetails.AdDetailsAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsCertificateObject
import com.lorvotro.domain.entity.addetails.AdDetailsVideoObject
import com.lorvotro.domain.entity.addetails.CertificateDetailObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabCategoryDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabTextDataObject
import com.lorvotro.domain.entity.addetails.LocationOnMapObject
import com.lorvotro.domain.entity.addetails.ShopInfoObject
import com.lorvotro.domain.entity.addetails.UserInfoObject
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.domain.entity.addetails.ImageObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import repository.AdDetailsRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class AdDetailsRepositoryImpl @Inject constructor(
    @JvmField val dataSourceAdDetails: AdDetailsSource,
    private val dataSourceAds: AdsMarker,
    private val dataSourceSerp: SerpDataSourceContract,
    private val dataSourceMyAds: MyAdsMarker,
    private val dataSourceLoadConfig: ConfigMarkerB,
    @JvmField val dataSourceChat: ChatMarker,
    private val locationDataSource: LocationMarker,
    @Named("SerpFilterParamsDecorator") private val filterParamsDecorator: DecoratorMarker,
    private val userDataSource: UserMarker
) : AdDetailsRepository {

    override fun getAdDetails(listingCategory: Int, adId: Long): Single<Any> =
        when (listingCategory) {
            // Categories 101, 107 and 126 load through the own-listing call and are flagged
            // isMyAd. They skip the chat lookup, so isBookmarked and the chat store are left alone
            // for them.
            101, 107, 126 -> (dataSourceAdDetails as SmartAdDetailsDataSource).getMyAdDetails(adId)
                .map {
                    // apply hands back the same AdDetailsObject, so the Single emits the details
                    // after the flag and the thumbnail fallback have been set on it.
                    it.adDetails.apply {
                        isMyAd = true
                        adDetailsImagesTransformation(this)
                    }
                }
            else -> (dataSourceAdDetails as SmartAdDetailsDataSource).getAdDetails(adId)
                .flatMap {
                    // Every other category waits for the chat store's record of this listing
                    // before emitting. Because this is a flatMap, an error from getAd fails the
                    // whole Single even though the details arrived.
                    dataSourceChat.getAd(adId)
                        .map { add ->
                            it.adDetails.apply {
                                // A listing counts as bookmarked when the stored record is
                                // bookmarked or its requestSrc equals "par". If neither holds,
                                // isBookmarked is set to false.
                                isBookmarked = add.bookmark || add.requestSrc == "par"
                                // The thumbnail fallback runs before the FavoriteEntity is built,
                                // so the entity passed to addAdIfNotExist carries the fallback
                                // thumbnail. That call runs inside map, once for each emission.
                                adDetailsImagesTransformation(this)
                                dataSourceChat.addAdIfNotExist(
                                    adId,
                                    adDetailsTransformation(),
                                    this@AdDetailsRepositoryImpl.userDataSource
                                )
                            }
                        }
                }
        }

    /** The server's details of a listing, as the domain object under adDetails. */
    private class AdDetailsAnswer(val adDetails: AdDetailsObject)

    /**
     * Public details: the answer from details is mapped to AdDetailsObject and wrapped, so both
     * branches of getAdDetails read adDetails the same way.
     */
    private fun SmartAdDetailsDataSource.getAdDetails(adId: Long): Single<AdDetailsAnswer> =
        details(adId).map { AdDetailsAnswer(adDetailsTransformation(it)) }

    /**
     * Own-listing details: the answer from myAdDetails is cast to AdDetails before the same
     * mapping, so an answer of any other type ends the Single with a ClassCastException.
     */
    private fun SmartAdDetailsDataSource.getMyAdDetails(adId: Long): Single<AdDetailsAnswer> =
        myAdDetails(adId).map { AdDetailsAnswer(adDetailsTransformation(it as AdDetails)) }

    /** The first image's thumbnail stands for the listing when the server names no thumbnail. */
    private fun adDetailsImagesTransformation(ad: AdDetailsObject) {
        // If there are no images either, firstOrNull gives null and the thumbnail stays null. A
        // non-empty server thumbnail is never replaced.
        if (ad.thumbImageURL.isNullOrEmpty()) ad.thumbImageURL = ad.images.firstOrNull()?.thumbnail
    }

    /** The listing as the chat store keeps a listing seen: not a favourite, nothing to sync. */
    private fun AdDetailsObject.adDetailsTransformation(): FavoriteEntity = FavoriteEntity(
        0L, id, title, thumbImageURL.orEmpty(), videos.firstOrNull()?.thumbnail.orEmpty(), location.city.orEmpty(),
        location.neighbourhood.orEmpty(), sortInfo, shopInfo?.image.orEmpty(), priceString, true, false
    )

    /**
     * Deletes one listing. The listing id is the first argument to delete, the body carries the id
     * of answerObject, and DeleteMapper turns the reply into the caller's result.
     */
    override fun deleteAd(adDeleteRequestObject: AdDeleteRequestObject): Single<Any> {
        val listingId = adDeleteRequestObject.listingId
        val request = Delete.Request(adDeleteRequestObject.answerObject.id)
        return (dataSourceMyAds as MyAdsDataSourceImpl).myAdsDataService.delete(listingId, request)
            .map { DeleteMapper().transformFromData(it) }
    }

    /**
     * Picks the page stream by source. Any source other than 100 and 104 gets a Flowable that
     * completes at once with no items.
     */
    override fun getAdsByType(adsSource: Int): Flowable<Any> =
        when (adsSource) {
            // Source 100 reads every stored ad row, passes errors through mapFlowableErrors, and
            // maps each row to a SummaryObject; each list selectAll emits becomes a new page list.
            100 -> org.osmdroid.tileprovider.modules.CompletableUseCase.mapFlowableErrors((dataSourceAds as SmartAdsDataSource).adDao.selectAll())
                .map { ads ->
                    ads.map { it.listingsDataTransformation() }
                }
            // Source 104 reads the search answers. The apply block changes the answer in place and
            // its result is dropped, so only the list built below is emitted.
            104 -> (dataSourceSerp as SmartSerpDataSource).allAds.map {
                it.apply {
                    // wastedDistance is the selected distance, or 0.0 if that is unset, only when
                    // the filter's location is SerpLocationShapes.Multiple. A null filter or
                    // params, or any other shape, gives 0.0. For example, Multiple with distance
                    // 5.0 gives 5.0, and a single shape gives 0.0.
                    this.configs.selectedLocation.wastedDistance =
                            if (this.filter?.params?.location is SerpLocationShapes.Multiple)
                                this.configs.selectedLocation.distance ?: 0.0
                            else
                                0.0
                }

                // The listings are copied into a new mutable list, so the last row can be appended
                // without touching the answer's own list.
                it.listings.toMutableList().also { list ->
                    if (!it.configs.hasMoreItems)
                        list.add(
                            ResponseData.Listing(-86).apply {
                                nextPage = -1
                            }
                        )
                }
            }
            else -> Flowable.empty()
        }

    /**
     * Delete reasons come from the my-ads service; errors pass through mapSingleErrors before
     * DeleteReasonMapper builds the result.
     */
    override fun getDeleteAdReasons(): Single<Any> =
        org.osmdroid.tileprovider.modules.CompletableUseCase.mapSingleErrors(
            (dataSourceMyAds as MyAdsDataSourceImpl).myAdsDataService.getDeleteAdReasons()
        ).map {
            DeleteReasonMapper().transformFromData(
                it
            )
        }

    /**
     * Loads the config with false and uses only its first emission; a null shareListingText gives
     * an empty string. A config stream that completes without emitting fails the Single with
     * NoSuchElementException.
     */
    override fun getShareListingText(): Single<Any> =
        (dataSourceLoadConfig as LoadConfigDataSource).loadConfig(false)
            .firstOrError().map {
                it.config.shareListingText ?: ""
            }

    override fun getListingContactInfo(
        adId: Long,
        contactType: String,
        contactValue: Int,
        message: String?,
        userId: String?
    ): Single<Any> {
        // A null message or userId is sent as an empty string, and errors pass through
        // mapSingleErrors before mapping.
        return org.osmdroid.tileprovider.modules.CompletableUseCase.mapSingleErrors(
            (dataSourceAdDetails as SmartAdDetailsDataSource).dataService.listingContactInfo(
                adId,
                contactType,
                contactValue,
                message ?: "",
                userId ?: ""
            )
        ).map {
            // ListingContactInfoMapper builds the info; for chat contact, a copy of it gets the
            // room id below.
            ListingContactInfoMapper().transformFromData(it)
        }.flatMap { info ->
            // Contacting by chat opens the listing's room: the server creates it or answers the
            // buyer's existing one.
            if (contactType != ContactInfoType.Chat.value) Single.just(info)
            else (dataSourceChat as SmartChatDataSource).chatDataService.createRoom(adId.toString())
                .map { room -> info.copy(roomId = room.roomId) }
        }
    }

    /**
     * Builds the search filter params from the request's filterObject, or from a default
     * SerpFilterObject when that is null. It completes once the page for the request's source has
     * been fetched.
     */
    override fun loadMore(adDetailsRequestObject: AdDetailsRequestObject): Completable {
        return (filterParamsDecorator as SerpFilterParamsDecorator).buildFilterParams(
            adDetailsRequestObject.filterObject ?: SerpFilterObject()
        ).flatMapCompletable {
            // adsSource, adPage and adId read the request's from, queryKey and analyticsKey
            // through the extension properties at the end of the file.
            dataSourceAdDetails.loadMore(
                adDetailsRequestObject.adsSource,
                adDetailsRequestObject.adPage,
                adDetailsRequestObject.adId,
                it
            )
        }
    }

    /**
     * The pager's next page: from the results (source 104) the next page of the same search, which
     * getAdsByType(104) then shows; otherwise home's, asked with its load-more filter (tab 0, the
     * selected location).
     */
    private fun AdDetailsSource.loadMore(adsSource: Int, queryKey: String?, analyticsKey: String?, filterParams: SerpFilterState) =
        if (adsSource == 104) (dataSourceSerp as SmartSerpDataSource).getAds(false, filterParams).ignoreElements()
        else prepareHomeFilters(0L, queryKey, analyticsKey, locationDataSource).flatMapCompletable { loadMore(adsSource, it) }

    /** A stored listing as the pager's page summary. */
    private fun AdEntity.listingsDataTransformation() =
        SummaryObject(id, title, priceString, false, thumbImageURL, thumbVideoURL.orEmpty())

    /** The server's details as the domain object: the fields the details page shows. */
    private fun adDetailsTransformation(details: AdDetails): AdDetailsObject =
        AdDetailsObject(details.id.toLongOrNull() ?: 0L).copy(
            title = details.title,
            location = AdLocationObject(details.location.region, details.location.city, details.location.neighbourhood, details.location.regionId, details.location.cityId),
            priceString = details.priceString,
            sortInfo = details.sortInfo,
            contactInfo = details.contactInfo,
            description = details.description,
            images = details.images.map { ImageObject(null, it.thumbnail, it.original) },
            category = details.category.let { AdDetailsCategoryObject(it.id, it.rootCategoryId, it.secondLevelCategoryId, it.level1, it.level2.orEmpty(), it.level3) },
            userType = details.userType,
            ownerId = details.ownerId,
            showContact = details.showContact,
            phoneNumberIsVerified = details.phoneNumberIsVerified,
            phoneNumber = details.phoneNumber,
            isChatEnabled = details.isChatEnabled(),
            chatId = details.chatId,
            expirationDate = details.expirationDate,
            expirationDateText = details.expirationDateText,
            code = details.code,
            thumbImageURL = details.thumbImageURL,
            titleIcons = details.titleIcons.orEmpty(),
            videos = details.videos.orEmpty().map { AdDetailsVideoObject(it.thumbnail, it.src) },
            attributes = details.attributes.map {
                // A null attribute id becomes 0L; every other attribute field is copied as it
                // comes.
                AdDetailsAttributeObject(it.id ?: 0L, it.title, it.value, it.localyticsKey, it.filterKey, it.filterValue, it.attributeRealValue)
            },
            locationOnMapObject = details.position?.let { position ->
                if (position.lat == null || position.lon == null) null
                else LocationOnMapObject(position.lat, position.lon, details.approximatePosition ?: true, adId = details.id)
            },
            certificate = details.certificate?.let { certificate ->
                AdDetailsCertificateObject(null, certificate.detail?.let { detail ->
                    CertificateDetailObject(detail.title, detail.comment, detail.data.map { tab ->
                        CertificateDetailTabObject(tab.title, tab.data.map { it.certificateTabData() }, tab.eventName)
                    })
                })
            },
            userInfo = details.userInfo?.let { UserInfoObject(it.id, it.name, it.registeredFrom, it.phoneVerified, it.image, null, false, false, it.rate?.let(::mapRate), null) },
            shopInfo = details.shopInfo?.let {
                // The shop's category id is taken from the listing's root category id; the
                // remaining nulls and false flags are fixed values.
                ShopInfoObject(it.id, details.category.rootCategoryId, it.name, it.registeredFrom, it.phoneVerified, it.image, null, false, false, null, null)
            }
        )

    /** A certificate row: a category holds its own rows, any other type is a titled value. */
    private fun CertificateDetailTabData.certificateTabData(): CertificateDetailTabDataObject =
        if (type == "category") CertificateDetailTabCategoryDataObject(title, icon, data?.map { it.certificateTabData() })
        else CertificateDetailTabTextDataObject(title, icon, value)
}

/** The list the pager pages through (100 home, 104 the results). */
private val AdDetailsRequestObject.adsSource get() = from

/** The query key of home's tab whose next page the pager asks. */
private val AdDetailsRequestObject.adPage get() = queryKey

/** The analytics key the next page is asked with. */
private val AdDetailsRequestObject.adId get() = analyticsKey
