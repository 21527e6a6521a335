/*
 * Extends owner info with shop data: a root category, a rating, listing and invoice counts, and a
 * feature list.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.rate.RateObject

/**
 * The six owner fields pass unchanged to OwnerInfoObject; of the rest, only rootCategoryId is
 * non-null.
 */
class SecureTradeShopInfoObject(
        id: Long?,
        val rootCategoryId: Long,
        name: String,
        registeredFrom: String,
        phoneVerified: Boolean,
        image: String?,
        phoneNumber: String?,
        val rate: RateObject?,
        val listingCount: Int?,
        val invoiceCount: Int?,
        val features: List<ShopFeatureObject>?
) : OwnerInfoObject(id, name, registeredFrom, phoneVerified, image, phoneNumber)
