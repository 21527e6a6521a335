/*
 * An immutable value describing one ad listing: display text already formatted as strings, plus
 * nested objects for location, category, moderation, statistics and optional certificate, job and
 * secure data. It is java.io.Serializable, so any non-null nested field must also be serializable
 * or serializing the whole object fails.
 */
package com.lorvotro.domain.entity

import com.lorvotro.domain.entity.addetails.AdDetailsAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsCategoryObject
import com.lorvotro.domain.entity.addetails.AdDetailsRequestCertificateObject
import com.lorvotro.domain.entity.addetails.IdentificationCarBadgeObject
import com.lorvotro.domain.entity.myad.ModerationStatusObject
import java.io.Serializable

/**
 * As a data class, equality compares every field, including the attributes list. Only secureData
 * has a default, so callers must pass every other argument.
 */
data class MyAdObject(
    val id: Long,
    val title: String,
    val location: MyAdLocationObject,
    val priceString: String,
    val sortInfo: String,
    val contactInfo: String,
    val category: AdDetailsCategoryObject?,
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
    val statistics: MyAdStatisticsObject?,
    val jobRequest: JobRequestObject?,
    val secureData: MyAdSecureDataObject? = null,
    val carIdentificationInsurance: Boolean?,
    val identificationCarBadge: IdentificationCarBadgeObject?,
    val emtaIdentification: Boolean?,
    val attributes: List<AdDetailsAttributeObject>,
) : DomainObject, Serializable
