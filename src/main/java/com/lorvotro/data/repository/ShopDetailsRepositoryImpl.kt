/*
 * Turns shop-details data source replies into domain objects for a shop's page. Each public method
 * casts the injected marker to SmartShopDetailsDataSource, calls it and maps the reply. getInfo
 * maps the shop's header info, and loadMore picks a data source call by request type. getShopInfo
 * fetches the details and, for INFO requests, also the consultants. Every page reply passes
 * through shopInfoMapper, which flattens the server's typed items into one DomainObject list.
 * Listings reuse the toAdObject extension declared beside SerpRepositoryImpl, and the class keeps
 * no state beyond the data source.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.shopdetails.ShopDetailsMarker
import com.lorvotro.data.datasource.shopdetails.SmartShopDetailsDataSource
import com.lorvotro.data.entity.model.remote.ShopGeneralInfo
import com.lorvotro.data.entity.model.remote.comment.CommentData
import com.lorvotro.data.entity.model.remote.comment.Comments
import com.lorvotro.data.entity.model.remote.comment.RateBanner
import com.lorvotro.data.entity.model.remote.shop.GenericShopDetailsResponse
import com.lorvotro.data.entity.model.remote.shop.ShopConsultant
import com.lorvotro.data.entity.model.remote.shop.ShopDetailsAds
import com.lorvotro.data.entity.model.remote.shop.ShopDetailsContact
import com.lorvotro.data.entity.model.remote.shop.ShopDetailsInfoCard
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.comment.BannerScoreObject
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.domain.entity.comment.CommentListingObject
import com.lorvotro.domain.entity.comment.CommentScoreObject
import com.lorvotro.domain.entity.comment.CommentTitleObject
import com.lorvotro.domain.entity.comment.RateBannerObject
import com.lorvotro.domain.entity.profile.UserLocationObject
import com.lorvotro.domain.entity.reply.ReplyObject
import com.lorvotro.domain.entity.shops.ConsultantObject
import com.lorvotro.domain.entity.shops.ShopConsultantTitleObject
import com.lorvotro.domain.entity.shops.ShopDetailsContactObject
import com.lorvotro.domain.entity.shops.ShopDetailsInfoCardObject
import com.lorvotro.domain.entity.shops.ShopDetailsRequest
import com.lorvotro.domain.entity.shops.ShopDetailsRequestType
import com.lorvotro.domain.entity.shops.ShopDetailsVideoObject
import com.lorvotro.domain.entity.shops.ShopGeneralInfoObject
import com.lorvotro.domain.entity.shops.SocialNetworkObject
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import repository.ShopDetailsRepository

class ShopDetailsRepositoryImpl @Inject constructor(
    private val dataSource: ShopDetailsMarker
) : ShopDetailsRepository {

    /**
     * The cast runs on every access, so a data source of another type throws ClassCastException
     * when any method is called.
     */
    private val shopDataSource get() = dataSource as SmartShopDetailsDataSource

    override fun getInfo(id: Long): Single<ShopGeneralInfoObject> {
        // map only transforms a success, so data source errors reach the caller unchanged.
        return shopDataSource.getInfo(id).map(::infoMapper)
    }

    override fun loadMore(
        shopDetailsRequest: ShopDetailsRequest,
        query: String?
    ): Single<List<DomainObject>> {
        // The when is used as an expression over the enum, so a new ShopDetailsRequestType
        // constant stops compilation until it gets a branch here. The query reaches only the ADS
        // call.
        return when (shopDetailsRequest.type) {
            ShopDetailsRequestType.INFO -> shopDataSource.getShopInfo(shopDetailsRequest)
            ShopDetailsRequestType.ADS -> shopDataSource.getShopAds(shopDetailsRequest, query)
            // Rate pages go through the same mapper, so their RateBanner and Comments items become
            // the rating banner, a comment-count title and the comments.
            ShopDetailsRequestType.RATE_AND_COMMENT -> shopDataSource.getShopRate(
                shopDetailsRequest
            )
        }.map(::loadMoreMapper)
    }

    override fun getShopInfo(
        shopDetailsRequest: ShopDetailsRequest,
        query: String?
    ): Single<List<DomainObject>> {
        // Only INFO requests load consultants, using the request's shop id.
        return if (shopDetailsRequest.type == ShopDetailsRequestType.INFO) {
            // zipWith waits for both Singles. An error in either one, including the consultants
            // call, fails the whole page rather than showing the details without consultants.
            shopDataSource.getDetails(shopDetailsRequest, query).zipWith(
                shopDataSource.getShopConsultants(shopDetailsRequest.id),
                BiFunction(::shopInfoAndConsultantsMapper)
            )
        } else {
            // ADS and RATE_AND_COMMENT requests get only the detail items, with no consultant
            // section.
            shopDataSource.getDetails(shopDetailsRequest, query).map(::shopInfoMapper)
        }
    }

    /**
     * Arguments are positional, so reordering ShopGeneralInfoObject's parameters would swap values
     * of the same type without a compile error.
     */
    private fun infoMapper(info: ShopGeneralInfo) = with(info) {
        ShopGeneralInfoObject(id, title, image, listingCount, invoiceCount, coverImage, slug, showRateAndReviewTab)
    }

    /** A next page: the same items as a first page. */
    private fun loadMoreMapper(response: GenericShopDetailsResponse): List<DomainObject> = shopInfoMapper(response)

    /** The details, then the consultants under the shop's title; no title when there are no consultants. */
    private fun shopInfoAndConsultantsMapper(
        response: GenericShopDetailsResponse,
        consultants: ShopConsultant
    ): List<DomainObject> = shopInfoMapper(response) + if (consultants.consultants.isEmpty()) emptyList() else
        listOf(ShopConsultantTitleObject(consultants.shopTitle)) + consultants.consultants.map {
            // The two false flags and two nulls are fixed values, not taken from the reply. When
            // locations are present, each one goes through UserLocationObject's constructor, and
            // null locations stay null.
            ConsultantObject(
                it.name, it.registeredFrom, it.image, it.listingsCount, false, false, null, null,
                it.userId, it.link, it.locations?.map(::UserLocationObject)
            )
        }

    /**
     * Each item of the page in the server's order: the info card, the listings, the contact card,
     * the rate banner, and the comments under their count. Unknown item types are skipped.
     */
    private fun shopInfoMapper(response: GenericShopDetailsResponse): List<DomainObject> =
        response.data.flatMap { item ->
            when (val data = item.data) {
                is ShopDetailsInfoCard -> listOf(
                    ShopDetailsInfoCardObject(data.title, data.description,
                        data.video?.let { ShopDetailsVideoObject(it.src, it.thumbnail) })
                )
                is ShopDetailsAds -> data.listings.orEmpty().map { it.toAdObject() }
                is ShopDetailsContact -> listOf(
                    with(data) {
                        // Fields are passed by position from the contact item. Null social
                        // networks stay null rather than becoming an empty list.
                        ShopDetailsContactObject(
                            title, primaryPhone, email, workingTime, website, tagLine, registered,
                            neighbourhoodName, cityName, latitude, longitude,
                            socialNetworks?.map { SocialNetworkObject(it.icon, it.url) }
                        )
                    }
                )
                is RateBanner -> listOf(
                    RateBannerObject(data.rate, data.rateCount, data.scores?.map { BannerScoreObject(it.title, it.value) })
                )
                is Comments -> listOf<DomainObject>(CommentTitleObject(data.totalCount)) +
                        data.data.orEmpty().map { it.toCommentDataObject() }
                else -> emptyList()
            }
        }

    /**
     * Builds one comment, copying scores and listing when present and wrapping a reply in a
     * SingleReply. For example, a comment with a reply but no listing gets a SingleReply and a
     * null listing.
     */
    private fun CommentData.toCommentDataObject() = CommentDataObject(
        id, userName, iconURL, date, rate, comment,
        scores?.map { CommentScoreObject(it.title, it.value) },
        reply?.let { ReplyObject.SingleReply(it.userName, it.text, it.date) },
        listing?.let { CommentListingObject(it.title) }
    )
}
