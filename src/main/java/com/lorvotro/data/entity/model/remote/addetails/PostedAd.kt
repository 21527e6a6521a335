package com.lorvotro.data.entity.model.remote.addetails

import J0.c
import com.lorvotro.core.common.data.network.response.AdDetailsAttribute
import com.lorvotro.core.common.data.network.response.AdDetailsCategoryData
import com.lorvotro.core.common.data.network.response.AdDetailsRequestCertificate
import com.lorvotro.core.common.data.network.response.AdTag
import com.lorvotro.core.common.data.network.response.LeasingLink
import com.lorvotro.core.common.data.network.response.ModerationStatus
import com.lorvotro.core.common.data.network.response.OwnerInfo
import com.lorvotro.data.entity.model.remote.ad.PostedAdLocation

/**
 * Remote model of a posted ad. attributes is the only var; a data class builds equals and hashCode
 * from every constructor property, so changing attributes while the object is a hash-map key or
 * set member breaks lookups. cabBeBumped is a nullable Boolean, so null is a third state apart
 * from false.
 */
data class PostedAd(
    @c("listingID") val id: String,
    val title: String,
    val location: PostedAdLocation,
    val priceString: String,
    val sortInfo: String,
    val contactInfo: List<String>,
    val priceTag: AdTag?,
    val certificate: AdDetailsCertificate?,
    val description: String,
    val images: List<PostedAdImage>,
    val category: AdDetailsCategoryData,
    var attributes: List<AdDetailsAttribute>,
    val userType: Int,
    @c("ownerID")
    val ownerId: Long,
    @c("shouldShowContact")
    val showContact: Boolean,
    val phoneNumberIsVerified: Boolean,
    @c("hiddenPhoneNumber")
    val phoneNumber: String?,
    val isChatEnabled: Boolean,
    val chatId: String?,
    @c("leasing")
    val leasing: LeasingLink?,
    val separatorMessage: String?,
    val type: String,
    val shopLogo: String?,
    @c("isSpecial")
    val speciality: Int,
    @c("isSpecialInHome")
    val specialityInHome: Int,
    val userInfo: OwnerInfo?,
    val shopInfo: OwnerInfo?,
    val moderationStatus: ModerationStatus?,
    val cabBeBumped: Boolean?,
    val bumpStatus: String?,
    @c("expirationDateString")
    val expirationDate: String?,
    @c("carCertify")
    val requestCertificate: AdDetailsRequestCertificate?,
)
