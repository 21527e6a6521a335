/*
 * Holds an ad id, an optional title and message, optional support and payment details, a required
 * seller secure status, and category and location ids with their names.
 */
package com.lorvotro.domain.entity.postad

import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.zaldefen.ContactSupportObject
import java.io.Serializable

/**
 * Apart from id and action, which defaults to 0, sellerSecureStatus is the only non-nullable
 * field; code and the category and location fields are var, so they can change after construction.
 */
data class PostAdResponseObject(
    val id: Long,
    val title: String?,
    val message: String?,
    val iap: ContactSupportObject?,
    var code: Int?,
    val action: Int = 0,
    val sellerSecureStatus : SellerSecureStatus,
    var secondLevelCategoryId : Long?,
    var secondLevelCategoryName : String?,
    var firstLevelCategoryId : Long?,
    var firstLevelCategoryName : String?,
    var categoryId : Long?,
    var categoryName : String?,
    var provinceId : Long?,
    var provinceName : String?,
    var cityId : Long?,
    var cityName : String?,
    var locationName : String?,
    val modal: PaymentDetails?
) : DomainObject, Serializable
