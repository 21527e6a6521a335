/*
 * Holds one listing from a remote response, filled by Gson from JSON. Most keys bind by property
 * name, and two use SerializedName to bind differently named keys.
 */
package com.lorvotro.data.entity.model.remote.myad

import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.dto.MyAdLocation
import com.lorvotro.core.common.data.network.response.AdDetailsCategoryData
import com.lorvotro.core.common.data.network.response.AdDetailsRequestCertificate
import com.lorvotro.core.common.data.network.response.ModerationStatus
import com.lorvotro.data.entity.model.remote.addetails.IdentificationCarBadge

/**
 * Gson reads listingID into id and carCertify into requestCertificate. Properties typed with ? may
 * arrive null, so readers check them before use. Price and expiration dates stay as server
 * strings, not parsed values.
 */
data class MyAd(
    @SerializedName("listingID")
    val id: Long,
    val title: String,
    val category: AdDetailsCategoryData,
    val location: MyAdLocation,
    val priceString: String,
    val sortInfo: String,
    val contactInfo: String,
    val thumbImageURL: String?,
    val isBumped: Boolean,
    val imagesCount: Int,
    val moderationStatus: ModerationStatus?,
    val canBeBumped: Boolean,
    val bumpStatus: String?,
    val expirationDateString: String,
    val expirationDateText: String?,
    @SerializedName("carCertify") val requestCertificate: AdDetailsRequestCertificate?,
    val type: String,
    val shopLogo: String?,
    val isSpecial: Int,
    val isSpecialInHome: Int,
    val statistics: MyAdStatistics?,
    val securable: MyAdSecurable?,
    val carIdentificationInsurance: Boolean?,
    val identificationCarBadge: IdentificationCarBadge?,
    val emtaIdentification: Boolean?
)
