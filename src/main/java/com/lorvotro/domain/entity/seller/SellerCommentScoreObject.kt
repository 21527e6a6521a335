/*
 * Holds one title and value, both nullable text, as a DomainObject.
 */
package com.lorvotro.domain.entity.seller

import com.lorvotro.domain.entity.DomainObject

data class SellerCommentScoreObject(
    val title: String?,
    val value: String?
) : DomainObject
