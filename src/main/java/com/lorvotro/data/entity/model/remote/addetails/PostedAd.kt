/*
 * Holds one posted listing as Gson reads it from a JSON response: its text, price, contact
 * details, images, category attributes, owner, leasing, bump and moderation data in a single
 * record. Nested parts come in as other response types, and each image is a PostedAdImage. Every
 * property is read-only except attributes.
 */
package com.lorvotro.data.entity.model.remote.addetails

import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.network.response.AdDetailsAttribute
import com.lorvotro.core.common.data.network.response.AdDetailsCategoryData
import com.lorvotro.core.common.data.network.response.AdDetailsRequestCertificate
import com.lorvotro.core.common.data.network.response.AdTag
import com.lorvotro.core.common.data.network.response.Leasing
import com.lorvotro.core.common.data.network.response.ModerationStatus
import com.lorvotro.core.common.data.network.response.OwnerInfo
import com.lorvotro.data.entity.model.remote.ad.PostedAdLocation

data class PostedAd(
    @SerializedName("listingID") val id: String,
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
    @SerializedName("ownerID")
    val ownerId: Long,
    @SerializedName("shouldShowContact")
    val showContact: Boolean,
    val phoneNumberIsVerified: Boolean,
    @SerializedName("hiddenPhoneNumber")
    val phoneNumber: String?,
    val isChatEnabled: Boolean,
    val chatId: String?,
    @SerializedName("leasing")
    val leasing: Leasing?,
    val separatorMessage: String?,
    val type: String,
    val shopLogo: String?,
    @SerializedName("isSpecial")
    val speciality: Int,
    @SerializedName("isSpecialInHome")
    val specialityInHome: Int,
    val userInfo: OwnerInfo?,
    val shopInfo: OwnerInfo?,
    val moderationStatus: ModerationStatus?,
    val cabBeBumped: Boolean?,
    val bumpStatus: String?,
    @SerializedName("expirationDateString")
    val expirationDate: String?,
    @SerializedName("carCertify")
    val requestCertificate: AdDetailsRequestCertificate?,
)
