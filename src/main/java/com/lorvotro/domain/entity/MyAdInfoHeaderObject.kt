/*
 * Summary of one of the user's own ads, produced by mapToMyAdsInfoHeaderObject and reducible to an
 * AdObject by mapToAdObject.
 */
package com.lorvotro.domain.entity

import com.lorvotro.domain.entity.addetails.AdDetailsRequestCertificateObject
import com.lorvotro.domain.entity.myad.ModerationStatusObject
import java.io.Serializable

/**
 * Java serialization of this data class also writes its nested values, so they must be
 * serializable as well; MyAdLocationObject is.
 */
data class MyAdInfoHeaderObject(
    val id: Long,
    val title: String,
    val location: MyAdLocationObject?,
    val priceString: String,
    val sortInfo: String,
    val contactInfo: String,
    val thumbImageURL: String?,
    val isBumped: Boolean,
    val imagesCount: Int,
    val moderationStatusObject: ModerationStatusObject?,
    val canBeBumped: Boolean,
    val bumpStatus: String?,
    val expirationDateString: String,
    val expirationDateText: String?,
    val type: String,
    val shopLogo: String?,
    val isSpecial: Int,
    val isSpecialInHome: Int,
    val requestCertificate: AdDetailsRequestCertificateObject?,
    val link: String?
) : DomainObject, Serializable
