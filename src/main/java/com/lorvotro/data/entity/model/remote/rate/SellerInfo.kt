/*
 * Seller title, subtitle and image string, used as the optional shop of SecurPurchaseRateItemInfo;
 * every field may be null.
 */
package com.lorvotro.data.entity.model.remote.rate

data class SellerInfo(
    val title: String?,
    val subtitle: String?,
    val image: String?
)
