/*
 * Holds a nullable total count and text; omitting data gives an empty string, not null.
 */
package com.lorvotro.domain.entity.seller

import com.lorvotro.domain.entity.DomainObject

data class SellerDetailsCommentTitleObject(
    val totalCount: Int?,
    val data: String? = ""
) : DomainObject
