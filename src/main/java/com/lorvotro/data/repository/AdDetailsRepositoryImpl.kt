package com.lorvotro.data.repository

import com.lorvotro.data.datasource.addetails.AdDetailsSource
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.datasource.ads.AdsMarker
import com.lorvotro.data.datasource.ads.SmartAdsDataSource
import com.lorvotro.data.datasource.chat.ChatMarker
import com.lorvotro.data.datasource.config.ConfigMarkerB
import com.lorvotro.data.datasource.config.SmartLoadConfigDataSource
import com.lorvotro.data.datasource.location.LocationMarker
import com.lorvotro.data.datasource.myAds.MyAdsDataSourceImpl
import com.lorvotro.data.datasource.myAds.MyAdsMarker
import com.lorvotro.data.datasource.serp.SerpDataSourceContract
import com.lorvotro.data.datasource.serp.SmartSerpDataSource
import com.lorvotro.data.datasource.user.UserMarker
import com.lorvotro.data.decorator.DecoratorMarker
import com.lorvotro.data.decorator.SerpFilterParamsDecorator
import com.lorvotro.data.entity.model.remote.myad.Delete
import com.lorvotro.domain.entity.AdDeleteRequestObject
import com.lorvotro.domain.entity.addetails.AdDetailsRequestObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import repository.AdDetailsRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

/**
 * Casts each injected marker to its concrete class, so the types bound at injection must match
 * these casts or the calls below fail with ClassCastException.
 */
class AdDetailsRepositoryImpl @Inject constructor(
    private val dataSourceAdDetails: AdDetailsSource,
    private val dataSourceAds: AdsMarker,
    private val dataSourceSerp: SerpDataSourceContract,
    private val dataSourceMyAds: MyAdsMarker,
    private val dataSourceLoadConfig: ConfigMarkerB,
    private val dataSourceChat: ChatMarker,
    private val locationDataSource: LocationMarker,
    @Named("SerpFilterParamsDecorator") private val filterParamsDecorator: DecoratorMarker,
    private val userDataSource: UserMarker
) : AdDetailsRepository {

    override fun getAdDetails(listingCategory: Int, adId: Long): Single<Any> =
        when (listingCategory) {
            // These three category codes take the own-ad path. It is marked as the user's own ad
            // and never consults the chat store.
            101, 107, 126 -> (dataSourceAdDetails as SmartAdDetailsDataSource).getMyAdDetails(adId)
                .map {
                    it.adDetails.apply {
                        isMyAd = true
                        adDetailsImagesTransformation(this)
                    }
                }
            else -> (dataSourceAdDetails as SmartAdDetailsDataSource).getAdDetails(adId)
                .flatMap {
                    // Other ads need the chat-side record for the bookmark flag, so details and
                    // chat lookup run in sequence.
                    dataSourceChat.getAd(adId)
                        .map { add ->
                            it.adDetails.apply {
                                // The ad counts as bookmarked when the chat record says so or when
                                // its request source is "par".
                                isBookmarked = add.bookmark || add.requestSrc == "par"
                                adDetailsImagesTransformation(this)
                                // The chat store is given the ad only when it lacks it. This runs
                                // inside map, so it repeats on every emission.
                                dataSourceChat.addAdIfNotExist(
                                    adId,
                                    adDetailsTransformation(),
                                    this@AdDetailsRepositoryImpl.userDataSource
                                )
                            }
                        }
                }
        }

    override fun deleteAd(adDeleteRequestObject: AdDeleteRequestObject): Single<Any> {
        val listingId = adDeleteRequestObject.listingId
        // The body carries only the chosen answer's id, and the listing id goes as a separate
        // argument.
        val request = Delete.Request(adDeleteRequestObject.answerObject.id)
        return (dataSourceMyAds as MyAdsDataSourceImpl).myAdsDataService.delete(listingId, request)
            .map { DeleteMapper().transformFromData(it) }
    }

    override fun getAdsByType(adsSource: Int): Flowable<Any> =
        when (adsSource) {
            // Source 100 reads every stored row and maps each one again on each emission.
            100 -> org.osmdroid.tileprovider.modules.d.s((dataSourceAds as SmartAdsDataSource).adsDao.selectAll())
                .map { ads ->
                    ads.map { it.listingsDataTransformation() }
                }
            104 -> (dataSourceSerp as SmartSerpDataSource).allAds.map {
                it.apply {
                    // wastedDistance holds the selected distance only for multi-shape locations,
                    // with a null distance read as 0.0. Every other location gets 0.0.
                    this.configs.selectedLocation.wastedDistance =
                            if (this.filter?.params?.location is SerpLocationShapes.Multiple)
                                this.configs.selectedLocation.distance ?: 0.0
                            else
                                0.0
                }

                // toMutableList copies the list, so the sentinel is never added to the emitted
                // listings themselves.
                it.listings.toMutableList().also { list ->
                    if (!it.configs.hasMoreItems)
                        // With no more items, a trailing listing with id -86 and nextPage -1 marks
                        // the end of the list.
                        list.add(
                            ResponseData.Listing(-86).apply {
                                nextPage = -1
                            }
                        )
                }
            }
            else -> Flowable.empty()
        }

    override fun getDeleteAdReasons(): Single<Any> =
        org.osmdroid.tileprovider.modules.d.u(
            (dataSourceMyAds as MyAdsDataSourceImpl).myAdsDataService.getDeleteAdReasons()
        ).map {
            DeleteReasonMapper().transformFromData(
                it
            )
        }

    override fun getShareListingText(): Single<Any> =
        (dataSourceLoadConfig as SmartLoadConfigDataSource).observeConfig(false)
            .firstOrError().materialize().map {
                it.value?.configs?.shareText ?: ""
            }

    override fun getListingContactInfo(
        adId: Long,
        contactType: String,
        contactValue: Int,
        message: String?,
        userId: String?
    ): Single<Any> {
        return org.osmdroid.tileprovider.modules.d.u(
            (dataSourceAdDetails as SmartAdDetailsDataSource).dataService.listingContactInfo(
                adId,
                contactType,
                contactValue,
                message ?: "",
                userId ?: ""
            )
        ).map {
            ListingContactInfoMapper().transformFromData(it)
        }
    }

    override fun loadMore(adDetailsRequestObject: AdDetailsRequestObject): Completable {
        return (filterParamsDecorator as SerpFilterParamsDecorator).buildFilterParams(
            adDetailsRequestObject.filterObject ?: SerpFilterObject()
        ).flatMapCompletable {
            dataSourceAdDetails.loadMore(
                adDetailsRequestObject.adsSource,
                adDetailsRequestObject.adPage,
                adDetailsRequestObject.adId,
                it
            )
        }
    }
}
