/*
 * Gson model of one listing's details as the server sends them, with SerializedName mapping JSON
 * keys that differ from the property names. Beyond holding data, it decides whose rating applies.
 * The rate-info checks pick one of consultant, shop or user owner info, in that order of priority.
 * The submit checks then apply a DranoLin test against the contactInfo strings on top of that
 * choice. Two flags are private and can be read only through their getter methods.
 */
package com.lorvotro.data.entity.model.remote.addetails

import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.network.response.AdDetailsAttribute
import com.lorvotro.core.common.data.network.response.AdDetailsCategoryData
import com.lorvotro.core.common.data.network.response.AdDetailsRequestCertificate
import com.lorvotro.core.common.data.network.response.AdLocation
import com.lorvotro.core.common.data.network.response.AdTag
import com.lorvotro.core.common.data.network.response.Banner
import com.lorvotro.core.common.data.network.response.Leasing
import com.lorvotro.core.common.data.network.response.ModerationStatus
import com.lorvotro.core.common.data.network.response.OwnerInfo
import com.lorvotro.core.common.data.network.response.Rate
import com.lorvotro.core.common.data.network.response.SecureBadge
import com.lorvotro.core.common.data.network.response.TitleIconColor
import com.lorvotro.data.entity.model.remote.myad.MyAdStatistics
import com.lorvotro.data.entity.model.remote.rate.RatingInfo
import com.lorvotro.data.entity.model.remote.shop.Consultant
import com.lorvotro.domain.entity.addetails.ContactInfoType

/**
 * Most nested objects are nullable, so callers must handle missing banners, tags, owner info and
 * the like; attributes and thumbImageURL are var and can be replaced after parsing.
 */
data class AdDetails(
    @SerializedName("listingID") val id: String,
    val title: String,
    val location: AdLocation,
    val priceString: String,
    val sortInfo: String,
    val contactInfo: List<String>,
    val priceTag: AdTag?,
    val guaranteedTag: AdTag?,
    val certificate: AdDetailsCertificate?,
    val description: String,
    val images: List<AdDetailsImage>,
    val category: AdDetailsCategoryData,
    var attributes: List<AdDetailsAttribute>,
    val userType: Int,
    @SerializedName("ownerID") val ownerId: Long,
    @SerializedName("shouldShowContact") val showContact: Boolean,
    val phoneNumberIsVerified: Boolean,
    @SerializedName("hiddenPhoneNumber") val phoneNumber: String?,
    private val isChatEnabled: Boolean,
    val chatId: String?,
    @SerializedName("leasing") val leasing: Leasing?,
    val separatorMessage: String?,
    val type: String,
    val shopLogo: String?,
    @SerializedName("isSpecial") val speciality: Int,
    @SerializedName("isSpecialInHome") val specialityInHome: Int,
    val userInfo: OwnerInfo?,
    val shopInfo: OwnerInfo?,
    val consultant: Consultant?,
    val moderationStatus: ModerationStatus?,
    val canBeBumped: Boolean?,
    val bumpStatus: String?,
    @SerializedName("expirationDateString") val expirationDate: String?,
    @SerializedName("expirationDateText") val expirationDateText: String?,
    @SerializedName("carCertify") val requestCertificate: AdDetailsRequestCertificate?,
    @SerializedName("paidTags") val tags: List<TitleIconColor>?,
    val statistics: MyAdStatistics?,
    var thumbImageURL: String?,
    val jobRequest: JobRequest?,
    @SerializedName("banner") val bottomBanner: AdBottomBanner?,
    val topBanner: AdBottomBanner?,
    private val isDeliverable: Boolean,
    val adBadge: SecureBadge?,
    val titleIcons: List<String>?,
    val deliveryPrices: AdDetailsDeliveryPrices?,
    val rating: Rate?,
    val videos: List<AdDetailsVideo>?,
    val securable: SecureActivationRequest?,
    val ratingInfo: RatingInfo?,
    val secureIntroduction: SecureTradeBanner?,
    val labels: List<AdDetailsLable>?,
    val identificationBadge: IdentificationBadge?,
    val identificationCarBadge: IdentificationCarBadge?,
    val carIdentificationInsurance: Boolean?,
    val emtaIdentification: Boolean?,
    val marketingBanner: Banner?,
    val position: Position?,
    val approximatePosition: Boolean?
) {

    // Declared in the body rather than the primary constructor, so it is left out of the generated
    // equals, hashCode, copy and toString, and starts as null.
    var code: Int? = null

    // Gson uses a no-argument constructor when one exists, so keys missing from the JSON keep
    // these values: id "0", empty strings and lists, false flags and zero numbers. Arguments are
    // positional, so this list must change whenever a property is added, removed or reordered.
    constructor() : this(
        "0",
        "",
        AdLocation(0, 0, "", 0L, "", 0L, null),
        "",
        "",
        emptyList(),
        null,
        null,
        null,
        "",
        emptyList(),
        AdDetailsCategoryData(0L, 0L, 0L, "", "", null),
        emptyList(),
        0,
        0,
        false,
        false,
        null,
        false,
        null,
        null,
        null,
        "",
        null,
        0,
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        emptyList(),
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        emptyList(),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        false,
        null,
        null,
        null
    )

    // Matches only when the enum's value string equals a contactInfo entry exactly; an empty
    // contactInfo makes every check false, and duplicate entries change nothing.
    private fun isContactTypeExist(contactInfoType: ContactInfoType) =
        contactInfo.contains(contactInfoType.value)

    // The backing property is private, so this method is the only read access to the chat flag.
    fun isChatEnabled() = isChatEnabled

    // Same pattern as isChatEnabled, for the private delivery flag.
    fun isDeliverable() = isDeliverable

    // The consultant takes priority whenever present, even if shop or user info is also set.
    fun isRateInfoForShopConsultant() =
        consultant != null

    // Shop info applies only when there is no consultant.
    fun isRateInfoForShopInfo() =
        shopInfo != null && consultant == null

    // User info is the last fallback, so at most one of the three rate-info checks is true.
    // Example: with shopInfo and userInfo set and consultant null, only isRateInfoForShopInfo
    // returns true.
    fun isRateInfoForUserInfo() =
        userInfo != null && shopInfo == null && consultant == null

    // Needs no owner info at all. When it is true, the three submit checks below are all false, so
    // DranoLin overrides the rate target.
    fun isSubmitRateForSecureTradeShopInfo() =
        isContactTypeExist(ContactInfoType.DranoLin)

    // Without DranoLin, at most one of these three submit checks is true, following the
    // rate-info priority.
    fun isSubmitRateForShopConsultant() =
        isRateInfoForShopConsultant() && !isContactTypeExist(ContactInfoType.DranoLin)

    // True only when the shop is the chosen rate target and DranoLin is absent from contactInfo.
    fun isSubmitRateForShopInfo() =
        isRateInfoForShopInfo() && !isContactTypeExist(ContactInfoType.DranoLin)

    // If all three owner infos are null, this and the other two owner-based submit checks are
    // false, and only the DranoLin check can be true.
    fun isSubmitRateForUserInfo() =
        isRateInfoForUserInfo() && !isContactTypeExist(ContactInfoType.DranoLin)
}
