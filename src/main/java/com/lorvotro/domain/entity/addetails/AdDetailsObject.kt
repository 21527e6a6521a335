/*
 * Holds the full details of one listing and turns them into the rows of a details screen. The
 * primary constructor carries the loaded data. Three secondary constructors build a sparse
 * instance from only an id, a chat's details or a list-level AdObject, and leave every other field
 * empty, zero or null. The body vars for related ads, shops, the chat suggestion and bookmark
 * state are filled after construction. toAdDetailList reads those vars, so they must be set before
 * it is called if their rows are to appear.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.AdBadgeObject
import com.lorvotro.domain.entity.AdLocationObject
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.domain.entity.MyAdStatisticsObject
import com.lorvotro.domain.entity.TagObject
import com.lorvotro.domain.entity.ad.AdTagObject
import com.lorvotro.domain.entity.chat.ChatDetailsObject
import com.lorvotro.domain.entity.inspection.InspectionDetailsObject
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.domain.entity.myad.ModerationStatusObject
import com.lorvotro.domain.entity.shops.ConsultantObject

/**
 * Only primary-constructor parameters take part in equals, hashCode and copy, so changing the vars
 * moderationStatusObject, thumbImageURL or isUserAd changes equality and the hash of a live
 * instance.
 */
data class AdDetailsObject(
    val id: Long,
    val title: String,
    val location: AdLocationObject,
    val priceString: String,
    val sortInfo: String,
    val contactInfo: List<String>,
    val priceTag: AdTagObject?,
    val guaranteedTag: AdTagObject?,
    val certificate: AdDetailsCertificateObject?,
    val description: String,
    val images: List<ImageObject>,
    val videos: List<AdDetailsVideoObject>,
    val category: AdDetailsCategoryObject,
    val attributes: List<AdDetailsAttributeObject>,
    val userType: Int,
    val ownerId: Long,
    val showContact: Boolean,
    val phoneNumberIsVerified: Boolean,
    val phoneNumber: String?,
    val isChatEnabled: Boolean,
    val chatId: String?,
    val leasing: LeasingObject?,
    val userInfo: UserInfoObject?,
    val shopInfo: ShopInfoObject?,
    val secureTradeShopInfo: SecureTradeShopInfoObject?,
    val consultant: ConsultantObject?,
    var moderationStatusObject: ModerationStatusObject?,
    val expirationDate: String?,
    val expirationDateText: String?,
    val requestCertificate: AdDetailsRequestCertificateObject?,
    val code: Int?,
    val tags: TagObject?,
    val statistics: MyAdStatisticsObject?,
    var thumbImageURL: String?,
    val bottomBanner: AdBottomBannerObject?,
    val topBanner: AdTopBannerObject?,
    val secureTradeBanner: SecureTradeBannerObject?,
    val isDeliverable: Boolean,
    val adBadge: AdBadgeObject?,
    val titleIcons: List<String>,
    val deliveryPrices: AdDetailsDeliveryPricesObject?,
    val secureActivationRequest: SecureActivationRequestObject?,
    val labels: List<AdDetailsLableObject>?,
    val identificationBadge: IdentificationBadgeObject?,
    val identificationCarBadge: IdentificationCarBadgeObject?,
    val marketingBanner: MarketingBannerObject?,
    val locationOnMapObject: LocationOnMapObject?,
    var isUserAd: Boolean? = null
) : DomainObject {

    /** Whether the user keeps the listing bookmarked; not part of equals. */
    var isBookmarked: Boolean = false

    /** isUserAd, under the name the own-listing path sets. */
    var isMyAd: Boolean?
        get() = isUserAd
        set(value) {
            // The setter writes straight into isUserAd, so isMyAd and isUserAd always read the
            // same value, and null stays possible as an unknown state.
            isUserAd = value
        }

    // Placeholder built from the id alone: every string is empty, every list is empty, owner and
    // category ids are 0, and every optional section is null, so toAdDetailList on it yields
    // mostly fixed rows.
    constructor(id: Long) : this(
        id = id,
        title = "",
        location = AdLocationObject(
            region = "",
            city = "",
            neighbourhood = ""
        ),
        priceString = "",
        sortInfo = "",
        contactInfo = listOf(),
        priceTag = null,
        guaranteedTag = null,
        certificate = null,
        description = "",
        images = listOf(),
        videos = listOf(),
        category = AdDetailsCategoryObject(0, 0, 0, "", "", null),
        attributes = listOf(),
        userType = 0,
        ownerId = 0,
        phoneNumber = null,
        isChatEnabled = false,
        chatId = null,
        phoneNumberIsVerified = false,
        leasing = null,
        showContact = false,
        userInfo = null,
        shopInfo = null,
        secureTradeShopInfo = null,
        consultant = null,
        moderationStatusObject = null,
        expirationDate = null,
        expirationDateText = null,
        requestCertificate = null,
        code = null,
        tags = null,
        statistics = null,
        thumbImageURL = null,
        bottomBanner = null,
        topBanner = null,
        isDeliverable = false,
        secureTradeBanner = null,
        adBadge = null,
        titleIcons = listOf(),
        deliveryPrices = null,
        secureActivationRequest = null,
        labels = null,
        identificationBadge = null,
        identificationCarBadge = null,
        marketingBanner = null,
        isUserAd = null,
        locationOnMapObject = null
    )

    // Takes the listing id from listingId and the owner from userId converted with toLong(), along
    // with the chat's title, price and phone number; every other field gets the same empty
    // defaults as the id-only constructor.
    constructor(chatDetailObject: ChatDetailsObject) : this(
        id = chatDetailObject.listingId,
        title = chatDetailObject.title,
        location = AdLocationObject(
            region = "",
            city = "",
            neighbourhood = ""
        ),
        priceString = chatDetailObject.priceString,
        sortInfo = "",
        contactInfo = listOf(),
        priceTag = null,
        guaranteedTag = null,
        certificate = null,
        description = "",
        images = listOf(),
        videos = listOf(),
        category = AdDetailsCategoryObject(0, 0, 0, "", "", null),
        attributes = listOf(),
        userType = 0,
        ownerId = chatDetailObject.userId.toLong(),
        phoneNumber = chatDetailObject.phoneNumber,
        isChatEnabled = false,
        chatId = null,
        phoneNumberIsVerified = false,
        leasing = null,
        showContact = false,
        userInfo = null,
        shopInfo = null,
        secureTradeShopInfo = null,
        consultant = null,
        moderationStatusObject = null,
        expirationDate = null,
        expirationDateText = null,
        requestCertificate = null,
        code = null,
        tags = null,
        statistics = null,
        thumbImageURL = null,
        bottomBanner = null,
        topBanner = null,
        isDeliverable = false,
        secureTradeBanner = null,
        adBadge = null,
        titleIcons = listOf(),
        deliveryPrices = null,
        secureActivationRequest = null,
        labels = null,
        identificationBadge = null,
        identificationCarBadge = null,
        marketingBanner = null,
        isUserAd = null,
        locationOnMapObject = null
    )

    // Location strings fall back to "" through orEmpty, while regionId and cityId stay null when
    // absent. Images and videos each get exactly one entry built from the thumbnails, whatever
    // those hold. The thumbImageURL field itself is left null rather than copied.
    constructor(adObject: AdObject) : this(
        id = adObject.id,
        title = adObject.title,
        location = AdLocationObject(
            region = adObject.location?.region.orEmpty(),
            city = adObject.location?.city.orEmpty(),
            neighbourhood = adObject.location?.neighbourhood.orEmpty(),
            regionId = adObject.location?.regionId,
            cityId = adObject.location?.cityId
        ),
        priceString = adObject.priceString,
        sortInfo = adObject.sortInfo.orEmpty(),
        contactInfo = listOf(),
        priceTag = adObject.priceTag,
        guaranteedTag = null,
        certificate = null,
        description = "",
        images = listOf(ImageObject(null, adObject.thumbImageURL, adObject.thumbImageURL)),
        videos = listOf(AdDetailsVideoObject(adObject.videoThumbnail, "")),
        category = AdDetailsCategoryObject(0, 0, 0, "", "", null),
        attributes = listOf(),
        userType = 0,
        ownerId = 0,
        phoneNumber = null,
        isChatEnabled = false,
        chatId = null,
        phoneNumberIsVerified = false,
        leasing = null,
        showContact = false,
        userInfo = null,
        shopInfo = null,
        secureTradeShopInfo = null,
        consultant = null,
        moderationStatusObject = null,
        expirationDate = null,
        expirationDateText = null,
        requestCertificate = null,
        code = null,
        tags = null,
        statistics = null,
        thumbImageURL = null,
        bottomBanner = null,
        topBanner = null,
        isDeliverable = false,
        secureTradeBanner = null,
        adBadge = null,
        titleIcons = listOf(),
        deliveryPrices = null,
        secureActivationRequest = null,
        labels = null,
        identificationBadge = null,
        identificationCarBadge = null,
        marketingBanner = null,
        isUserAd = null,
        locationOnMapObject = null
    )

    // These body properties are outside the primary constructor, so copy() gives them their
    // initial values again and equals ignores them.
    var originalPhoneNumber: String? = null
    var similarAdsObject: SimilarAdsObject? = null
    var shopOtherAdsObject: ShopOtherAdsObject? = null
    var similarShopsObject: SimilarShopsObject? = null
    // Shown by toAdDetailList only when its suggestionText is non-empty.
    var chatSuggestion: AdChatSuggestionObject? = null
    var suggestedPrice: String? = null
}

/**
 * The guaranteed tag takes precedence: with both tags set the guaranteed one is returned; with
 * only priceTag set, priceTag is returned; with neither, null.
 */
val AdDetailsObject.adTag: AdTagObject?
    get() = guaranteedTag ?: priceTag

/**
 * True only when contactInfo holds the type's value as one of its entries.
 */
fun AdDetailsObject.isContactTypeExist(contactInfoType: ContactInfoType): Boolean {
    return contactInfo.contains(contactInfoType.value)
}

/**
 * regionId and cityId are null for instances built by the id-only or chat constructors, and
 * category ids are 0 there.
 */
fun AdDetailsObject.mapToViewGrowthObject(): ViewGrowthObject = ViewGrowthObject(
    adId = id,
    firstLevelCategoryId = category.rootCategoryId,
    secondLevelCategoryId = category.secondLevelCategoryId,
    firstLevelCategoryName = category.level1,
    secondLevelCategoryName = category.level2,
    regionId = location.regionId,
    regionName = location.region,
    cityId = location.cityId,
    cityName = location.city
)

/**
 * Builds screen rows in a fixed order. Optional sections are skipped when null, and related-ad
 * sections are skipped when their lists are empty; isMine hides seller-facing rows for the user's
 * own listing.
 */
fun AdDetailsObject.toAdDetailList(isMine: Boolean): List<DomainObject> {
    val list = arrayListOf<DomainObject>()
    // The carousel row is always first, even when both images and videos are empty.
    list.add(CarouselIndicatorObject(images, videos))
    topBanner?.let { list.add(it) }
    secureTradeBanner?.let { list.add(it) }
    // The listing itself becomes a row, placed after any top and secure-trade banners.
    list.add(this)
    // Skipped when the suggestion is null or its text is null or "", so an empty suggestion object
    // adds nothing.
    if (chatSuggestion != null && !chatSuggestion?.suggestionText.isNullOrEmpty()) {
        list.add(chatSuggestion!!)
    }
    locationOnMapObject?.let { list.add(it) }
    certificate?.let { list.add(it) }
    requestCertificate?.let {
        // Overwrites inspectionData on the certificate request at each call, deriving default
        // inspection details from its price before the row is added.
        it.inspectionData = InspectionDetailsObject.getDefaultInspectionDetailsObject(it.price)
        list.add(it)
    }
    leasing?.let { list.add(it) }
    // With the DranoLin contact type, the bottom banner comes before seller info,
    // secureTradeShopInfo replaces shopInfo, and the consultant row is added even when isMine is
    // true.
    if (isContactTypeExist(ContactInfoType.DranoLin)) {
        bottomBanner?.let { list.add(it) }
        if (userInfo != null && !isMine) {
            list.add(userInfo!!)
        }
        secureTradeShopInfo?.let { list.add(it) }
        consultant?.let { list.add(it) }
    } else {
        if (userInfo != null && !isMine) {
            list.add(userInfo!!)
        }
        shopInfo?.let { list.add(it) }
        if (consultant != null && !isMine) {
            list.add(consultant!!)
        }
        bottomBanner?.let { list.add(it) }
    }
    // The report row is always added after the seller section, followed by a row wrapping the raw
    // expiration date string when one is present.
    list.add(ReportAdObject(id))
    expirationDate?.let { list.add(ExpirationDateObject(it)) }
    secureActivationRequest?.let { list.add(it) }
    shopOtherAdsObject?.let {
        // shopInfo is copied onto the other-ads object before the emptiness check, so the object
        // is changed even when its row is not added.
        it.shopInfo = shopInfo
        if (it.ads.isNotEmpty()) {
            list.add(it)
        }
    }
    // Similar ads and similar shops appear only when their lists hold at least one entry.
    similarAdsObject?.let {
        if (it.ads.isNotEmpty()) {
            list.add(it)
        }
    }
    similarShopsObject?.let {
        if (it.shops.isNotEmpty()) {
            list.add(it)
        }
    }
    // The marketing banner, when present, is always the last row.
    marketingBanner?.let { list.add(it) }

    return list
}
