/*
 * Maps the my-ads server models to the domain objects the my-ads screens use, through a stateless
 * object whose functions can be called in any order. A page goes through toMyAdsObject, which maps
 * each listing with the MyAd overload of toMyAdObject, while a single ad's details go through the
 * AdDetails overload and yield the same MyAdObject type. The two overloads differ where their
 * sources differ. The details overload parses the string id, with 0 when it is not a number, and
 * counts images from the image list. It also treats a missing canBeBumped as false and turns a
 * missing expiration date into an empty string.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.ad.mapToMyAdLocationObject
import com.lorvotro.data.entity.model.remote.addetails.AdDetails
import com.lorvotro.data.entity.model.remote.myad.FeedbackPanel
import com.lorvotro.data.entity.model.remote.myad.MyAd
import com.lorvotro.data.entity.model.remote.myad.MyAds
import com.lorvotro.domain.entity.JobRequestObject
import com.lorvotro.domain.entity.MyAdLocationObject
import com.lorvotro.domain.entity.MyAdObject
import com.lorvotro.domain.entity.MyAdSecureDataObject
import com.lorvotro.domain.entity.MyAdStatisticsObject
import com.lorvotro.domain.entity.MyAdsObject
import com.lorvotro.domain.entity.addetails.AdDetailsAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsCategoryObject
import com.lorvotro.domain.entity.addetails.AdDetailsRequestCertificateObject
import com.lorvotro.domain.entity.addetails.IdentificationCarBadgeObject
import com.lorvotro.domain.entity.myad.EngagementPackageObject
import com.lorvotro.domain.entity.myad.FeedbackPanelObject
import com.lorvotro.domain.entity.myad.ImpressionStatsObject
import com.lorvotro.domain.entity.myad.ModerationStatusObject
import com.lorvotro.domain.entity.myad.TotalPackageDataObject

/**
 * A page of the user's ads as the my-ads list shows it. The list has no job-request or attribute
 * data, and the secure-purchase link comes from the ad's securable block. One own ad's details, as
 * the my-ad info screen shows them, come as listing details.
 */
object MyAdsMapper {

    /** The my-ad info page's feedback panel, section by section. */
    fun toFeedbackPanelObject(panel: FeedbackPanel) = FeedbackPanelObject(
        panel.totalPackageData?.let { TotalPackageDataObject(it.impressions, it.views, it.clicks) },
        panel.engagementPackage?.let { EngagementPackageObject(it.title, it.endAt, it.current, it.total) },
        panel.zaldeFenUrl,
        panel.impressionStatsList?.map { ImpressionStatsObject(it.date, it.countImpressions, it.countPaidImpressions) }
    )

    /**
     * The count is the server's totalCount, not listings.size, so it can be larger than this page;
     * for example, a page of 20 ads may report 57. Because listings hold MyAd, the function
     * reference resolves to the MyAd overload.
     */
    fun toMyAdsObject(ads: MyAds) = MyAdsObject(ads.totalCount, ads.listings.map(::toMyAdObject))

    /**
     * Copies the list entry's fields mostly as they come: location and category are rebuilt field
     * by field, and a null level2 becomes an empty string. Each optional block (moderation status,
     * certificate, statistics, secure data, car badge) stays null when the server omits it. Unlike
     * the AdDetails overload, secureData keeps the open and submit events, jobRequest is always
     * null and attributes are always empty. Both overloads name every argument, so a new
     * MyAdObject field without a default must be added to each.
     */
    fun toMyAdObject(ad: MyAd) = MyAdObject(
        id = ad.id,
        title = ad.title,
        location = ad.location.run { MyAdLocationObject(region, regionId, city, cityId, neighbourhood, locationId, locationType) },
        priceString = ad.priceString,
        sortInfo = ad.sortInfo,
        contactInfo = ad.contactInfo,
        category = ad.category.run { AdDetailsCategoryObject(id, rootCategoryId, secondLevelCategoryId, level1, level2.orEmpty(), level3) },
        thumbImageURL = ad.thumbImageURL,
        isBumped = ad.isBumped,
        imagesCount = ad.imagesCount,
        moderationStatusObject = ad.moderationStatus?.run { ModerationStatusObject(status, title, color) },
        canBeBumped = ad.canBeBumped,
        bumpStatus = ad.bumpStatus,
        expirationDateString = ad.expirationDateString,
        expirationDateText = ad.expirationDateText,
        type = ad.type,
        shopLogo = ad.shopLogo,
        isSpecial = ad.isSpecial,
        isSpecialInHome = ad.isSpecialInHome,
        requestCertificate = ad.requestCertificate?.run { AdDetailsRequestCertificateObject(title, description, icon, price, link) },
        statistics = ad.statistics?.run { MyAdStatisticsObject(title, color, totalLeads, totalViews, pageNumber, isExpanded) },
        jobRequest = null,
        secureData = ad.securable?.run { MyAdSecureDataObject(url, openEvent, submitEvent) },
        carIdentificationInsurance = ad.carIdentificationInsurance,
        identificationCarBadge = ad.identificationCarBadge?.run { IdentificationCarBadgeObject(icon, title, description) },
        emtaIdentification = ad.emtaIdentification,
        attributes = emptyList()
    )

    /** The server sends no bump flag with the details; the contact types are joined by commas. */
    fun toMyAdObject(ad: AdDetails) = MyAdObject(
        id = ad.id.toLongOrNull() ?: 0L,
        title = ad.title,
        location = ad.location.mapToMyAdLocationObject(),
        priceString = ad.priceString,
        sortInfo = ad.sortInfo,
        contactInfo = ad.contactInfo.joinToString(","),
        category = ad.category.run { AdDetailsCategoryObject(id, rootCategoryId, secondLevelCategoryId, level1, level2.orEmpty(), level3) },
        thumbImageURL = ad.thumbImageURL,
        isBumped = false,
        imagesCount = ad.images.size,
        moderationStatusObject = ad.moderationStatus?.run { ModerationStatusObject(status, title, color) },
        canBeBumped = ad.canBeBumped == true,
        bumpStatus = ad.bumpStatus,
        expirationDateString = ad.expirationDate.orEmpty(),
        expirationDateText = ad.expirationDateText,
        type = ad.type,
        shopLogo = ad.shopLogo,
        isSpecial = ad.speciality,
        isSpecialInHome = ad.specialityInHome,
        requestCertificate = ad.requestCertificate?.run { AdDetailsRequestCertificateObject(title, description, icon, price, link) },
        statistics = ad.statistics?.run { MyAdStatisticsObject(title, color, totalLeads, totalViews, pageNumber, isExpanded) },
        jobRequest = ad.jobRequest?.run { JobRequestObject(icon, text, actionText) },
        secureData = ad.securable?.run { MyAdSecureDataObject(url, null, null) },
        carIdentificationInsurance = ad.carIdentificationInsurance,
        identificationCarBadge = ad.identificationCarBadge?.run { IdentificationCarBadgeObject(icon, title, description) },
        emtaIdentification = ad.emtaIdentification,
        attributes = ad.attributes.map { AdDetailsAttributeObject(it.id ?: 0L, it.title, it.value, it.localyticsKey, it.filterKey, it.filterValue, it.attributeRealValue) }
    )
}
