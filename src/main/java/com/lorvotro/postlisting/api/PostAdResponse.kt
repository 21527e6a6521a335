/*
 * Result of posting an ad: its id, an optional title and message, the seller's secure status,
 * payment details, category and location. The action field defaults to 0.
 */
package com.lorvotro.postlisting.api

import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.postlisting.api.model.CategoryItem
import com.lorvotro.postlisting.api.model.LocationItem

data class PostAdResponse(
    val id: Long,
    val title: String?,
    val message: String?,
    val action: Int = 0,
    val sellerSecureStatus: AdSecureStatus,
    val paymentDetails: PaymentDetails?,
    val categoryItem: CategoryItem,
    val locationItem: LocationItem
)
