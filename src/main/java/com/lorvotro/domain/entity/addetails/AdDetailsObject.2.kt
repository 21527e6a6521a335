package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.domain.entity.ad.AdTagObject
import com.lorvotro.domain.entity.inspection.InspectionDetailsObject
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.domain.entity.shops.ConsultantObject

/**
 * A guaranteed tag, when present, takes precedence over the price tag.
 */
val AdDetailsObject.adTag: AdTagObject
    get() = guaranteedTag ?: priceTag

/**
 * Matches on the enum's value, so contactInfo must hold those raw values.
 */
fun AdDetailsObject.isContactTypeExist(contactInfoType: ContactInfoType): Boolean {
    return contactInfo.contains(contactInfoType.value)
}

fun AdDetailsObject.mapToViewGrowthObject(): ViewGrowthObject = ViewGrowthObject(
    adId = id,
    rootCategoryId = category.rootCategoryId,
    secondLevelCategoryId = category.secondLevelCategoryId,
    level1 = category.level1,
    level2 = category.level2,
    regionId = location.regionId,
    regionName = location.region,
    cityId = location.cityId,
    cityName = location.city
)

/**
 * Builds the detail rows in display order: carousel first, the ad itself after the top banners,
 * and the report row near the end.
 */
fun AdDetailsObject.toAdDetailList(isMine: Boolean): List<DomainObject> {
    val list = arrayListOf<DomainObject>()
    list.add(CarouselIndicatorObject(images, videos))
    topBanner?.let { list.add(it) }
    secureTradeBanner?.let { list.add(it) }
    list.add(this)
    // A suggestion with null or empty text is dropped.
    if (chatSuggestion != null && !chatSuggestion?.suggestionText.isNullOrEmpty()) {
        list.add(chatSuggestion!!)
    }
    locationOnMapObject?.let { list.add(it) }
    certificate?.let { list.add(it) }
    requestCertificate?.let {
        // Mutates the certificate on every call, replacing any inspectionData with defaults built
        // from its price.
        it.inspectionData = InspectionDetailsObject.getDefaultInspectionDetailsObject(it.price)
        list.add(it)
    }
    leasing?.let { list.add(it) }
    // For secure purchase, the bottom banner moves above the seller rows and the consultant is
    // shown even on the user's own ad.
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
    list.add(ReportAdObject(id))
    expirationDate?.let { list.add(ExpirationDateObject(it)) }
    secureActivationRequest?.let { list.add(it) }
    shopOtherAdsObject?.let {
        // Assigned before the empty check, so the object is updated even when the row is skipped.
        it.shopInfo = shopInfo
        if (it.ads.isNotEmpty()) {
            list.add(it)
        }
    }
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
    marketingBanner?.let { list.add(it) }

    return list
}
