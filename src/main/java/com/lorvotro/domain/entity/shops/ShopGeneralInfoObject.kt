/*
 * Summarises a shop's general info: title, images, counts, slug and flags.
 */
package com.lorvotro.domain.entity.shops

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

/**
 * Only id and showRateAndReviewTab are non-null; every other field may be null.
 */
data class ShopGeneralInfoObject(
    val id: String,
    val title: String?,
    val image: String?,
    val listingCount: Int?,
    val invoiceCount: Int?,
    val coverImage: String?,
    val slug: String?,
    val showRateAndReviewTab: Boolean
) : DomainObject, Serializable
