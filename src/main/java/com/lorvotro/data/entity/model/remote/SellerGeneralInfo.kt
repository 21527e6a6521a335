/*
 * Seller summary record in which only id and image are non-null.
 */
package com.lorvotro.data.entity.model.remote

data class SellerGeneralInfo(
    val id: String,
    val title: String?,
    val image: String,
    val listingCount: Int?,
    val invoiceCount: Int?,
    val coverImage: String?,
    val slug: String?
)
